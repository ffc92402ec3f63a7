/*
 * Runs the wallet recharge screen: subscribe fetches recharge options and pay types, payByWechat
 * and payByAlipay ask the passenger repository for a payment order and hand the reply to the
 * matching payment launcher, and loadBankCards fetches and converts the user's cards. Every
 * request is an Rx chain that applies RxSchedulers, shows the view's loading dialog on subscribe,
 * hides it after terminate and is added to the inherited mSubscriptions. Payment and bank card
 * updates arrive later as PayEvent and BankCardEvent posts, which reach this presenter only
 * between registerEventBus and unregisterEventBus.
 */
package anda.travel.passenger.module.wallet.recharge;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.data.passenger.PassengersRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.event.BankCardEvent;
import anda.travel.passenger.event.PayEvent;
import anda.travel.passenger.core.WechatPayLauncher;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.passenger.a.PayHelper;
import anda.travel.utils.NetworkUtils;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargePresenter extends BasePresenter implements RechargeContract.Presenter {
    private RechargeContract.View2 view;
    /**
     * Source of the recharge option list and of the WeChat and Alipay recharge orders.
     */
    private PassengersRepository rechargeRepository;
    /**
     * Source of the bank card list and of the pay type list.
     */
    private UserRepository cardRepository;

    /**
     * Built by Dagger; the SpHelper dependency of BasePresenter is not passed here but set
     * afterwards by RechargePresenterMembersInjector.
     */
    @Inject
    public RechargePresenter(RechargeContract.View2 view,
                             PassengersRepository rechargeRepository,
                             UserRepository cardRepository) {
        this.view = view;
        this.rechargeRepository = rechargeRepository;
        this.cardRepository = cardRepository;
    }

    /**
     * 注册事件总线
     */
    public void registerEventBus() {
        // greenrobot EventBus throws if the same instance is registered twice, so each call must
        // be paired with unregisterEventBus before registering again.
        EventBus.getDefault().register(this);
    }


    /**
     * 订阅
     */
    @Override
    public void subscribe() {
        // Both requests start at once and share one loading view, so whichever terminates first
        // hides it while the other may still be running.
        loadRechargeList();
        loadPayTypes();
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPayType(int position) {
        // Selection state is kept by the view; the presenter only forwards the index.
        view.setPaySelected(position);
    }

    @Override
    public void clearMoneyInput() {
        view.clearMoneyInput();
    }


    /**
     * 加载充值列表
     */
    @Override
    public void loadRechargeList() {
        // The option list goes to the view as received; any error goes to the inherited
        // showNetworkError with R.string.network_error.
        mSubscriptions.add(rechargeRepository.getRechargeList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe((List options) -> {
                    showRechargeOptions(options);
                }, this::handleLoadError));
    }

    /**
     * 显示加载等待框
     */
    private void showLoading() {
        view.showLoadingView(false);
    }

    /**
     * 隐藏加载等待框
     */
    private void hideLoading() {
        view.hideLoadingView();
    }

    private void showRechargeOptions(List options) {
        view.showRechargeList(options);
    }

    private void handleLoadError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }


    /**
     * 微信充值
     *
     * @param money 充值金额
     */
    @Override
    public void payByWechat(String money) {
        // The amount string is forwarded unparsed together with the device IP from NetworkUtils;
        // the returned WechatEntity goes to launchWechatPay, and what happens after payment
        // reaches this presenter only through onPayEvent.
        mSubscriptions.add(rechargeRepository.wechatRecharge(money, NetworkUtils.getIpAddress(view.getContext()))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showWechatLoading)
                .doAfterTerminate(this::hideWechatLoading)
                .subscribe(this::launchWechatPay, this::handleWechatError));
    }

    /**
     * 显示微信加载等待框
     */
    private void showWechatLoading() {
        view.showLoadingView(false);
    }

    /**
     * 隐藏微信加载等待框
     */
    private void hideWechatLoading() {
        view.hideLoadingView();
    }

    /**
     * Passes the same constant 2 that launchAlipayPay gives PayHelper and loadPayTypes gives
     * getPayTypes.
     */
    private void launchWechatPay(WechatEntity wechatPayEntity) {
        // 调起微信支付
        WechatPayLauncher.getInstance(view.getContext())
                .pay(wechatPayEntity, 2);
    }

    private void handleWechatError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    /**
     * 支付宝充值
     *
     * @param money 充值金额
     */
    @Override
    public void payByAlipay(String money) {
        // Unlike the WeChat path, no IP is sent, and the server reply is a plain string handed
        // unchanged to PayHelper.
        mSubscriptions.add(rechargeRepository.alipayRecharge(money)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showAlipayLoading)
                .doAfterTerminate(this::hideAlipayLoading)
                .subscribe(this::launchAlipayPay, this::handleAlipayError));
    }

    /**
     * 显示支付宝加载等待框
     */
    private void showAlipayLoading() {
        view.showLoadingView(false);
    }

    /**
     * 隐藏支付宝加载等待框
     */
    private void hideAlipayLoading() {
        view.hideLoadingView();
    }

    private void launchAlipayPay(String data) {
        // 调起支付宝
        PayHelper.getInstance().pay(view.getContext(), data, 2);
    }

    private void handleAlipayError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    /**
     * 加载银行卡列表
     */
    @Override
    public void loadBankCards() {
        // flatMapIterable splits the card list into single entities, map converts each with
        // BankCardVO.createFrom and toList gathers them again, so each successful load gives the
        // view one list; an empty card list still yields a call with an empty list.
        mSubscriptions.add(cardRepository.getBankCards()
                .compose(RxSchedulers.applySchedulers())
                .flatMapIterable(bankCards -> bankCards)
                .map(bankCardEntity -> BankCardVO.createFrom(bankCardEntity))
                .toList()
                .doOnSubscribe(this::showBankCardLoading)
                .doAfterTerminate(this::hideBankCardLoading)
                .subscribe((List bankCardVOs) -> {
                    showBankCards(bankCardVOs);
                }, this::handleBankCardError));
    }

    /**
     * 显示银行卡加载等待框
     */
    private void showBankCardLoading() {
        view.showLoadingView(false);
    }

    /**
     * 隐藏银行卡加载等待框
     */
    private void hideBankCardLoading() {
        view.hideLoadingView();
    }

    private void showBankCards(List bankCardVOs) {
        view.showBankCards(bankCardVOs);
    }

    private void handleBankCardError(Throwable throwable) {
        // Cards are cleared first so the view does not keep showing the previous list after a
        // failed reload.
        view.clearBankCards();
        showNetworkError(throwable, R.string.network_error, view);
    }


    @Override
    public void loadPayTypes() {
        mSubscriptions.add(cardRepository.getPayTypes(2)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showPayTypesLoading)
                .doAfterTerminate(this::hidePayTypesLoading)
                .subscribe((List payTypes) -> {
                    showPayTypes(payTypes);
                }, this::handlePayTypesError));
    }

    /**
     * 显示加载等待框
     */
    private void showPayTypesLoading() {
        view.showLoadingView(false);
    }

    /**
     * 隐藏加载等待框
     */
    private void hidePayTypesLoading() {
        view.hideLoadingView();
    }

    private void handlePayTypesError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    private void showPayTypes(List payTypes) {
        view.showPayTypes(payTypes);
    }

    //====================================== EventBus ==============================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // ThreadMode.MAIN delivers on the main thread whichever thread posted the event, so the
        // view is called directly; types other than 1, 2 and 3 are ignored.
        switch (event.type) {
            case 1:
                view.showRechargeSuccess();
                break;
            case 2:
                view.showLoading();
                break;
            case 3:
                view.finishPage();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BankCardEvent bankCardEvent) {
        // Only type 1 is acted on; the list is emptied before loadBankCards so stale cards are not
        // shown while the reload runs.
        switch (bankCardEvent.type) {
            case 1:
                view.clearBankCards();
                loadBankCards();
                break;
        }
    }
}
