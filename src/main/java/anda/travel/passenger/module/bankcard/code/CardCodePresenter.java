/*
 * Drives the SMS-code step for two bank-card flows, chosen by the type passed to init: scan-code
 * payment (1) and top-up (3). Each flow requests a code, starts a 60-second resend countdown and
 * stores the send time in UserRepository, so a screen reopened within that window skips the
 * automatic send, then verifies the entered code. A successful verify stores the returned serial
 * number and, 20 seconds later, queries the top-up result for it, posting a PayEvent and closing
 * the screen. Every request and timer is added to mSubscriptions, and the view must be an Activity
 * because several paths cast it to finish.
 */
package anda.travel.passenger.module.bankcard.code;

import anda.travel.network.RequestError;
import anda.travel.network.RequestParams;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.BankcardPayResult;
import anda.travel.passenger.data.entity.BankcardRechargeResult;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.event.PayEvent;
import anda.travel.passenger.module.vo.BankCardPayVO;
import anda.travel.utils.RxSchedulers;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 扫码支付绑定银行卡
 * 验证码等待界面
 *
 */

public class CardCodePresenter extends BasePresenter implements CardCodeContract.Presenter {

    private static final int COUNTDOWN_SECONDS = 60;

    CardCodeContract.View2 view;
    UserRepository userRepository;

    BankCardPayVO payInfo;
    /**
     * Serial number from the last successful verify in either flow; the delayed poll reads it.
     */
    private String serialNumber;  // 查询订单

    @Inject
    public CardCodePresenter(CardCodeContract.View2 view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void init(int type, BankCardPayVO payInfo) {
        this.payInfo = payInfo;

        // 若距离上次发送时间超过60秒，则重新发送，否则直接显示可重新发送
        long elapsedSeconds = Math.abs(System.currentTimeMillis() - userRepository.getLastSendTime()) / 1000;
        // abs keeps the gap positive if the stored time is ahead of the clock. E.g. a send 25 s
        // ago gives 25, below 60, so no request is made and the countdown starts at 0, which shows
        // resend at once.
        if ((int) elapsedSeconds >= COUNTDOWN_SECONDS) {
            // Types other than 1 and 3 neither send nor start a countdown.
            switch (type) {
                case 1: // 扫码支付
                    sendCode();
                    break;
                case 3: // 充值
                    sendRechargeCode();
                    break;
            }
        } else {
            startCountdown(0);
        }
    }

    @Override
    public BankCardPayVO getPayInfo() {
        return payInfo;
    }

    /**
     * 请求发送绑卡验证码
     */
    @Override
    public void sendCode() {
        // Loading shows while the request runs and is hidden after success or error alike.
        mSubscriptions.add(userRepository.sendBindCode(new RequestParams.Builder()
                .putParam("bankCardUuid", payInfo.getBankCardUuid())
                .putParam("orderUuid", payInfo.getOrderUuid())
                .putParam("counponUuid", payInfo.getCounponUuid())
                .build())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(this::onSendCodeSuccess, this::onSendCodeError));
    }

    private void showLoading() {
        view.showLoadingView(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void onSendCodeSuccess(String data) {
        // The send time is recorded only on success, so a failed request lets the next init send
        // again.
        userRepository.setLastSendTime(System.currentTimeMillis());
        startCountdown(COUNTDOWN_SECONDS);
    }

    private void onSendCodeError(Throwable t) {
        showNetworkError(t, R.string.network_error, view);
    }

    /**
     * 开始倒计时
     *
     * @param current 倒计时秒数
     */
    private void startCountdown(int current) {
        // interval emits 0, 1, 2, ... starting immediately, take keeps current + 1 ticks and the
        // map turns them into a descending count: for 60 the view gets 60, 59, ..., 0 over 60
        // seconds, and for 0 it gets a single 0.
        Subscription subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(current + 1)
                .map((o -> remainingSeconds(current, o)))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::updateCountdown, Throwable::printStackTrace);
        mSubscriptions.add(subscription);
    }

    private static Long remainingSeconds(int current, Long o) {
        return current - o;
    }

    private void updateCountdown(Long countdown) {
        view.showCountdown(countdown.intValue());
    }

    private void onPollTimeout(Long data) {
        // Nothing is queried when no verify has succeeded.
        if (serialNumber != null) {
            submitRechargeResult(serialNumber);
        }
    }

    /**
     * 请求校验绑卡验证码
     */
    @Override
    public void verifyCode(String code) {
        // No doAfterTerminate here: the loading view stays up after success while the result is
        // polled, and is hidden by the error or result handlers.
        mSubscriptions.add(userRepository.verifyBindCode(new RequestParams.Builder()
                .putParam("bankCardUuid", payInfo.getBankCardUuid())
                .putParam("orderUuid", payInfo.getOrderUuid())
                .putParam("counponUuid", payInfo.getCounponUuid())
                .putParam("identifyCode", code)
                .build())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showVerifyLoading())
                .subscribe(this::onVerifySuccess, this::onVerifyError));
    }

    private void showVerifyLoading() {
        view.hideKeyboard();
        view.showLoadingView(true);
    }

    private void onVerifySuccess(BankcardPayResult data) {
        if (data != null) {
            serialNumber = data.getSerialNumber();
            startPollingResult();
        }
    }

    private void onVerifyError(Throwable t) {
        view.hideLoadingView();

        showNetworkError(t, R.string.network_error, view);

        // The match is on the message text of a RequestError; any other error type, or a message
        // without that text, closes the screen.
        if (t instanceof RequestError && ((RequestError) t).getMsg().contains("验证码")) {
            // 验证码错误时留在本页重新输入
        } else {
            ((Activity) view).finish();
        }
    }

    /**
     * 请求发送验证码
     */
    @Override
    public void sendRechargeCode() {
        mSubscriptions.add(userRepository.sendRechargeCode(new RequestParams.Builder()
                .putParam("bankCardUuid", payInfo.getBankCardUuid())
                .putParam("money", payInfo.getMoney())
                .build())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showRechargeLoading())
                .doAfterTerminate(() -> hideRechargeLoading())
                .subscribe(this::onRechargeSent, this::onRechargeSendError));
    }

    private void showRechargeLoading() {
        view.showLoadingView(false);
    }

    private void hideRechargeLoading() {
        view.hideLoadingView();
    }

    private void onRechargeSent(String data) {
        userRepository.setLastSendTime(System.currentTimeMillis());
        startCountdown(COUNTDOWN_SECONDS);
    }

    private void onRechargeSendError(Throwable t) {
        showNetworkError(t, R.string.network_error, view);
    }

    /**
     * 请求校验验证码
     */
    @Override
    public void verifyRechargeCode(String code) {
        mSubscriptions.add(userRepository.verifyRechargeCode(new RequestParams.Builder()
                .putParam("bankCardUuid", payInfo.getBankCardUuid())
                .putParam("money", payInfo.getMoney())
                .putParam("identifyCode", code)
                .build())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showRechargeVerifyLoading())
                .subscribe(this::onRechargeVerified, this::onRechargeVerifyError));
    }

    private void showRechargeVerifyLoading() {
        view.hideKeyboard();
        view.showLoadingView(true);
    }

    private void onRechargeVerified(BankcardPayResult data) {
        if (data != null) {
            serialNumber = data.getSerialNumber();

            // 开始等待超时计时
            startPollingResult();
        }
    }

    /**
     * Unlike the payment flow, a failed top-up verify always leaves the screen open.
     */
    private void onRechargeVerifyError(Throwable t) {
        view.hideLoadingView();
        showNetworkError(t, R.string.network_error, view);
    }

    /**
     * 延时20秒后查询结果
     */
    private void startPollingResult() {
        // The timer runs on a new thread and delivers on the main thread, because the handlers
        // touch the view.
        mSubscriptions.add(Observable.timer(20, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPollTimeout, this::onPollError));
    }

    /**
     * Reached only if the timer itself fails; hides loading, shows the timeout toast and closes
     * the screen.
     */
    private void onPollError(Throwable e) {
        view.hideLoadingView();
        view.toast("等待超时，请稍后查看支付结果");
        ((Activity) view).finish();

        e.printStackTrace();
    }

    /**
     * 获取充值结果
     */
    @Override
    public void submitRechargeResult(String serialNumber) {
        // Both flows query through the top-up result call.
        mSubscriptions.add(userRepository.queryRechargeResult(serialNumber)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onRechargeResult, this::onRechargeSubmitError));
    }

    private void onRechargeResult(BankcardRechargeResult data) {
        view.hideLoadingView();

        // A success value of 1 posts PayEvent 1; a null body or any other value shows the timeout
        // toast and posts PayEvent 3. The screen closes either way.
        if (data == null || data.getSuccess() != 1) {
            view.toast("等待超时，请稍后查看支付结果");
            EventBus.getDefault().post(new PayEvent(3));
        } else {
            EventBus.getDefault().post(new PayEvent(1));
        }
        ((Activity) view).finish();
    }

    /**
     * A failed query is treated like an unknown result: timeout toast, PayEvent 3, close.
     */
    private void onRechargeSubmitError(Throwable t) {
        view.hideLoadingView();
        view.toast("等待超时，请稍后查看支付结果");
        EventBus.getDefault().post(new PayEvent(3));
        ((Activity) view).finish();
    }
}
