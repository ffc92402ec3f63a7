/*
 * Screen where the user enters an SMS code for a scan-code payment (type 1) or a bank-card top-up
 * (type 3). It passes the intent's BankCardPayVO to the injected CardCodePresenter and routes the
 * resend tap and each completed code to the presenter method for that type. The presenter calls
 * back into showCountdown and hideKeyboard, and final results arrive as SocketEvent messages that
 * toast and close the screen.
 */
package anda.travel.passenger.module.bankcard.code;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.event.PayEvent;
import anda.travel.passenger.event.SocketEvent;
import anda.travel.passenger.module.bankcard.code.component.CardCodeModule;
import anda.travel.passenger.module.bankcard.code.component.DaggerCardCodeComponent;
import anda.travel.passenger.module.vo.BankCardPayVO;
import anda.travel.passenger.widget.CodeInputView;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.KeyboardUtils;
import anda.travel.utils.SpanTextBuilder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePalApplication;

public class CardCodeActivity extends BaseActivity implements CardCodeContract.View2 {

    @BindView(R.id.head_view)
    HeadView mHeadView;

    @BindView(R.id.code_input)
    CodeInputView mCodeInput;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_send)
    TextView mTvSend;

    @Inject
    CardCodePresenter presenter;

    /**
     * Flow selector from the pay info: 1 for scan-code payment, 3 for top-up; any other value,
     * including the default 0, makes taps and codes do nothing.
     */
    private int type;

    /**
     * 发起请求短信验证码
     */
    public static void start(Context context, BankCardPayVO payInfo) {
        Intent intent = new Intent(context, CardCodeActivity.class);
        intent.putExtra("data", payInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_code);
        ButterKnife.bind(this);

        // Injection must finish before presenter.init below; the module is given this activity as
        // the view.
        DaggerCardCodeComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new CardCodeModule(this))
                .build()
                .inject(this);

        BankCardPayVO payInfo = (BankCardPayVO) getIntent().getSerializableExtra("data");
        // Without pay info the screen stays open but init never runs, so type stays 0.
        if (payInfo == null) {
            return;
        }

        type = payInfo.getType();
        // init runs before the notice text is set and may already start a code request or the
        // countdown.
        presenter.init(type, payInfo);

        // The notice shows only the phone's last four characters, e.g. a number ending in 5678
        // shows 5678; with no phone a generic notice is used.
        mTvNotice.setText(!TextUtils.isEmpty(payInfo.getPhone()) ?
                getResources().getString(R.string.code_notice, maskPhone(payInfo.getPhone())) :
                getResources().getString(R.string.code_notice_no_phone));

        mCodeInput.setCodeInputListener(() -> submitVerificationCode());
    }

    private void submitVerificationCode() {
        String code = mCodeInput.getVerificationCode();
        // Only a full six-character code is sent; shorter input from the listener is ignored.
        if (code.length() == 6) {
            switch (type) {
                case 1: // 扫码支付
                    presenter.verifyCode(code);
                    break;
                case 3: // 充值
                    presenter.verifyRechargeCode(code);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unSubscribe();
    }

    private String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }

        int length = phone.length();
        if (length > 4) {
            phone = phone.substring(length - 4, length);
        }
        return phone;
    }

    @OnClick(R.id.tv_send)
    public void onClick(View view) {
        switch (type) {
            case 1: // 扫码支付
                presenter.sendCode();
                break;
            case 3: // 充值
                presenter.sendRechargeCode();
                break;
        }
    }

    @Override
    public void showCountdown(int countdown) {
        // Zero or less re-enables the button; the presenter's countdown ends on 0, so this is the
        // normal finish.
        if (countdown <= 0) {
            mTvSend.setEnabled(true);
            mTvSend.setText(R.string.code_resend);
            mTvSend.setTextColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.text_aid_primary));
        } else {
            mTvSend.setEnabled(false);
            // While counting, the button is disabled and shows the seconds and the wait text in
            // two colours.
            SpanTextBuilder.of(countdown + "秒")
                    .color(ContextCompat.getColor(LitePalApplication.getContext(), R.color.aid_hint))
                    .append(getString(R.string.code_resend_wait))
                    .color(ContextCompat.getColor(LitePalApplication.getContext(), R.color.text_aid_minor))
                    .into(mTvSend);
        }
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hide(mCodeInput.getCurrentEditText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketEvent event) {

        switch (event.type) {
            case 1000: // 银行卡支付结果
                // Payment result: obj1 must be the order UUID string and obj2 a boolean; events
                // for another order are ignored.
                if (event.obj1 != null && event.obj2 != null                        // 不为null
                        && ((String) event.obj1).equals(presenter.getPayInfo().getOrderUuid())) {   // 订单一致
                    hideLoadingView();
                    toast((boolean) event.obj2 ? R.string.pay_bankcard_success : R.string.pay_bankcard_fail);
                    finish();
                }
                break;
            case 2000: // 银行卡充值结果
                // The top-up result carries no order check; obj1 must be an Integer, 1 meaning
                // success, which is re-posted as PayEvent 1, anything else as PayEvent 2.
                hideLoadingView();
                int success = (int) event.obj1;
                PayEvent payEvent = new PayEvent(success == 1 ? 1 : 2);
                EventBus.getDefault().post(payEvent);

                toast(success == 1 ? R.string.recharge_bankcard_success : R.string.recharge_bankcard_fail);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Keeps the user on the page while a send or verify request is showing its loading view.
        if (isLoadingViewShow()) {
            return;
        }
        super.onBackPressed();
    }
}
