/*
 * Shows the rental screen. onAttach builds DaggerRentComponent with this fragment as the view, and
 * the injected presenter loads the rental config in onStart and stops in onStop. When the
 * presenter calls showRentalConfig, the fragment stores the entity and fills the slogan, title,
 * content, hotline label and background image from its non-empty fields. The stored entity also
 * decides which number the call button dials.
 */
package anda.travel.passenger.module.rent;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.RentalConfigEntity;
import anda.travel.passenger.event.HomeUIEvent;
import anda.travel.passenger.util.CallUtil;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RentFragment extends BaseFragment implements RentContract.View2 {
    Unbinder unbinder;

    @Inject
    RentPresenter presenter;
    @BindView(R.id.tv_slogan)
    TextView mTvSlogan;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_offer)
    TextView mTvOffer;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_call)
    TextView mTvCall;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    private RentalConfigEntity rentalConfig;

    public static RentFragment newInstance() {
        Bundle args = new Bundle();
        RentFragment fragment = new RentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in mView and reused when onCreateView runs again, so the
        // layout is inflated once per fragment instance.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_rent, container, false);
            ButterKnife.bind(this, mView);
        }
        // Posts a HomeUIEvent built from 12 and false on the default EventBus each time the view
        // is created, including when mView is reused.
        HomeUIEvent homeUIEvent = new HomeUIEvent(12, Boolean.valueOf(false));
        EventBus.getDefault().post(homeUIEvent);


        // unbinder holds the latest binding, which onDestroyView releases.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs on attach so that presenter is set before onStart uses it. Each attach
        // builds a new component and a new presenter.
        DaggerRentComponent.builder().appComponent(Application.getAppComponent())
            .rentModule(new RentModule(this)).build().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Needs presenter to have been injected in onAttach; without it this throws
        // NullPointerException.
        presenter.subscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unSubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the call button's listener; a second unbind on
        // the same binding throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_call)
    public void onViewClicked() {
        // Dials the configured customer mobile only when a config has arrived with a non-empty
        // number. Before the load finishes, or when the config lacks a number, it falls back to
        // the fixed number.
        if(rentalConfig != null && !TextUtils.isEmpty(rentalConfig.getCustomerMobile())){
            CallUtil.call(getContext(), rentalConfig.getCustomerMobile());
        }else {
            CallUtil.call(getContext(), "0000-000000");
        }
    }

    @Override
    public void showRentalConfig(RentalConfigEntity rentalConfig) {
        // Stored even when null, so that a later click falls back to the fixed number.
        this.rentalConfig = rentalConfig;
        if(rentalConfig != null){
            // Each field is applied only when non-empty, so a blank value leaves the layout's
            // existing text or image in place.
            if(!TextUtils.isEmpty(rentalConfig.getSlogan())){
                mTvSlogan.setText(rentalConfig.getSlogan());
            }
            if(!TextUtils.isEmpty(rentalConfig.getTitle())){
                mTvTitle.setText(rentalConfig.getTitle());
            }
            if(!TextUtils.isEmpty(rentalConfig.getContent())){
                mTvContent.setText(rentalConfig.getContent());
            }
            if(!TextUtils.isEmpty(rentalConfig.getCustomerMobile())){
                mTvCall.setText(String.format("租车热线：%s", rentalConfig.getCustomerMobile()));
            }
            if(!TextUtils.isEmpty(rentalConfig.getBackground())){
                Glide.with(getContext()).load(rentalConfig.getBackground()).into(mIvBg);
            }

        }
    }
}
