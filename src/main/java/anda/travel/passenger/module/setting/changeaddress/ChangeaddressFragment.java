/*
 * Shows the saved home and company addresses and opens the address picker for either one. onAttach
 * injects presenter before any view exists, and onCreateView binds the two TextViews. onResume
 * subscribes the presenter, which later calls showAddresses, and onPause unsubscribes it. Tapping
 * a row starts SelectAddressActivity with the matching AddressType, and coming back to this screen
 * reloads the list through onResume.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.module.selectaddress.SelectAddressActivity;
import anda.travel.passenger.module.vo.AddressVO;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import javax.inject.Inject;

@SuppressWarnings("CanBeFinal")
public class ChangeaddressFragment extends BaseFragment implements ChangeaddressContract.ChangeaddressView {
    @Inject
    ChangeaddressPresenter presenter;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_home)
    TextView tvHome;

    public ChangeaddressFragment() {

    }

    public static ChangeaddressFragment newInstance() {
        Bundle args = new Bundle();
        ChangeaddressFragment fragment = new ChangeaddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_changeaddress, container, false);
        // Fills tvHome and tvCompany from this layout. The show methods write to them, and the
        // load that calls those methods only starts later, in onResume.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs in onAttach, before onCreateView and onResume, so presenter is already set when
        // onResume calls subscribe. The module gets this fragment as the view the presenter writes
        // to.
        DaggerChangeaddressComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new ChangeaddressModule(this))
                .build()
                .inject(this);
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
    public void showAddress(AddressVO address) {
        tvHome.setText(address.getAddress());
    }

    @Override
    public void showAddresses(ArrayList<AddressVO> addresses) {
        // Items are applied in order, so when two entries share a type the later title stays on
        // screen. Entries of any other type are skipped and leave the text unchanged.
        for (AddressVO item : addresses) {
            if (item.getAddressType() == AddressType.HOME) {
                tvHome.setText(item.getTitle());
            } else if (item.getAddressType() == AddressType.COMPANY) {
                tvCompany.setText(item.getTitle());
            }
        }
    }

    @OnClick({R.id.ll_company, R.id.ll_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_company:
                SelectAddressActivity.startWithType(getContext(), AddressType.COMPANY);
                break;
            case R.id.ll_home:
                SelectAddressActivity.startWithType(getContext(), AddressType.HOME);
                break;
        }
    }
}
