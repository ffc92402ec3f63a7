/*
 * Lets the user type a redemption code and tap next. onAttach builds a component with this
 * fragment as the view and injects the presenter, and onCreateView binds the views and ties the
 * next button's enabled state to the code field being non-empty. onResume and onPause subscribe
 * and unsubscribe the presenter. A click passes the typed code to presenter.redeem. Either result
 * opens RedeemResultActivity; success also finishes the host activity, while failure leaves this
 * screen open for another try.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.redeemcoupon.redeemresult.RedeemResultActivity;
import anda.travel.passenger.module.vo.CouponVO;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import javax.inject.Inject;

public class RedeemCouponFragment
        extends BaseFragment
        implements RedeemCouponContract.View2 {

    @Inject
    RedeemCouponPresenter presenter;

    @BindView(R.id.edt_redeem_code)
    EditText edtRedeemCode;
    @BindView(R.id.tv_btn_next)
    TextView tvBtnNext;
    Unbinder unbinder;

    public static RedeemCouponFragment newInstance() {
        // The arguments bundle is empty; this factory exists so callers do not use the constructor
        // directly.
        Bundle args = new Bundle();
        RedeemCouponFragment fragment =
                new RedeemCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView is inherited from BaseFragment, and binding to it must come before initTextWatcher
        // touches edtRedeemCode.
        mView = inflater.inflate(R.layout.fragment_redeem_coupon, container, false);
        unbinder = ButterKnife.bind(this, mView);

        initTextWatcher();

        return mView;
    }

    private void initTextWatcher() {
        edtRedeemCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Button and field state follow every edit: typing one character enables the
                // button, and deleting it disables it again. Before the first edit, both keep
                // whatever state the layout declares.
                tvBtnNext.setEnabled(isInputValid());
                edtRedeemCode.setSelected(isInputValid());
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, before onCreateView and onResume, so the presenter exists
        // before subscribe or any click reaches it.
        DaggerRedeemCouponComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .redeemCouponModule(new RedeemCouponModule(this)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the presenter is subscribed only while the fragment is in the
        // foreground.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's unSubscribe defers to BasePresenter, which holds the subscriptions
        // started by redeem.
        presenter.unSubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; this must not run before that bind, or
        // unbinder is null.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_btn_next)
    public void onViewClicked() {
        // isBtnBuffering comes from BaseFragment; when it returns true the click is ignored.
        if (isBtnBuffering()) return;

        // Only emptiness is checked: a code made of spaces passes and is sent exactly as typed.
        if (isInputValid()) {
            presenter.redeem(edtRedeemCode.getText().toString());
        }
    }

    private boolean isInputValid() {
        return !TextUtils.isEmpty(edtRedeemCode.getText().toString());
    }

    @Override
    public void showCoupons(List<CouponVO> coupons) {
        // Success passes true, no message and the coupon list, then finishes the host activity, so
        // back from the result does not return to the entry form.
        RedeemResultActivity.start(getContext(), true, null, coupons);
        getActivity().finish();
    }

    @Override
    public void showError(String message) {
        // Failure passes false with the server's message and no coupons, and this screen stays
        // open underneath the result.
        RedeemResultActivity.start(getContext(), false, message, null);
    }
}
