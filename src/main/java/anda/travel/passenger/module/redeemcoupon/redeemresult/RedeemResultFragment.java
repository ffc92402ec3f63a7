/*
 * Shows the result of redeeming a coupon. newInstance stores the success flag, failure message and
 * coupon list in the arguments, onAttach injects the presenter, and onCreateView binds the views
 * and routes the arguments to showSuccess or showFailure. The presenter is subscribed in onResume
 * and unsubscribed in onPause, and the continue button reopens the redeem screen.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.redeemcoupon.RedeemCouponActivity;
import anda.travel.passenger.module.vo.CouponVO;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class RedeemResultFragment extends BaseFragment implements RedeemResultContract.View {

    Unbinder unbinder;
    @BindView(R.id.img_result)
    ImageView imgResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_continue_redeem)
    TextView tvContinueRedeem;
    @BindView(R.id.nest_scroll)
    NestedScrollView nestScroll;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    @Inject
    RedeemResultPresenter presenter;

    private CouponAdapter adapter;

    /**
     * The list is cast to Serializable for the bundle, so it must be null or a serializable list.
     * A null list is allowed and later means no items are added.
     */
    public static RedeemResultFragment newInstance(boolean success, String failedBodyMessage, List<CouponVO> list) {
        Bundle args = new Bundle();
        RedeemResultFragment fragment = new RedeemResultFragment();
        args.putBoolean("REDEEM_RESULT", success);
        args.putString("REDEEM_FAILED_MSG", failedBodyMessage);
        args.putSerializable("COUPON_LIST", (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_redeem_result, container, false);
        unbinder = ButterKnife.bind(this, mView);

        initView();

        return mView;
    }

    /**
     * Arguments must have been set through newInstance; otherwise getArguments returns null and
     * this method throws. Nested scrolling is turned off so the list moves with the enclosing
     * NestedScrollView instead of scrolling on its own.
     */
    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CouponAdapter(getContext());
        recyclerView.setAdapter(adapter);

        if (getArguments().getBoolean("REDEEM_RESULT")) {
            showSuccess(getArguments().getSerializable("COUPON_LIST") == null ? null : (List<CouponVO>) getArguments().getSerializable("COUPON_LIST"));
        } else {
            showFailure(getArguments().getString("REDEEM_FAILED_MSG"));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreateView, so presenter is already set once the view
        // exists. The ContractModule receives this fragment as the view.
        DaggerRedeemResultComponent.builder()
                .appComponent(Application.getAppComponent())
                .contractModule(new ContractModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields must not be used after this.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_continue_redeem)
    public void onViewClicked() {
        // Ignores the tap whenever isBtnBuffering returns true.
        if (isBtnBuffering()) return;

        RedeemCouponActivity.start(getContext());
        // Finishing the host activity takes this result page out of the task, so leaving the
        // redeem screen does not come back to it.
        getActivity().finish();
    }


    @Override
    public void showSuccess(List<CouponVO> list) {
        if (list != null) {
            adapter.addAll(list);
        }
        tvResult.setText("\u5151\u6362\u6210\u529f");
        imgResult.setImageResource(R.drawable.ic_check_success);
        tvDescription.setText("\u53ef\u5728\u7ed3\u7b97\u65f6\u4f7f\u7528");
        tvContinueRedeem.setVisibility(View.VISIBLE);

        // Posted so the scroll runs after the pending layout pass; scrolling right away would work
        // on the old content height.
        nestScroll.post(new Runnable() {
            @Override
            public void run() {
                nestScroll.fullScroll(View.FOCUS_UP);
            }
        });
    }

    @Override
    public void showFailure(String message) {
        tvResult.setText("\u5151\u6362\u5931\u8d25");
        tvDescription.setVisibility(View.VISIBLE);
        // A null message is shown as empty text rather than being passed to setText.
        tvDescription.setText(message == null ? "" : message);
        imgResult.setImageResource(R.drawable.ic_check_fail);
        tvContinueRedeem.setVisibility(View.GONE);
    }
}
