/*
 * Shows one order's detail screen by switching among four panel holders (ongoing, paying,
 * completed, canceled) according to the OrderStatus the presenter reports, and routes the
 * presenter's later callbacks to whichever panel is visible. onAttach injects the presenter and
 * passes it the order uuid and car type from the arguments. onCreateView then builds the holders
 * around that presenter, and onResume/onPause subscribe and unsubscribe it. showDriver and
 * showOrder switch on the status stored by showDetail, so showDetail has to run first. Payment
 * flows from the pay-type dialog through showPayParams to a presenter pay call or a bank-card
 * screen, and EventBus messages make the presenter pay with the chosen coupon.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.passenger.R;
import anda.travel.passenger.a.PayHelper;
import anda.travel.passenger.manager.PayType;
import anda.travel.passenger.core.WechatPayLauncher;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.event.BankCardEvent;
import anda.travel.passenger.event.EventMessage;
import anda.travel.passenger.module.bankcard.code.CardCodeActivity;
import anda.travel.passenger.module.bankcard.input.CardInputActivity;
import anda.travel.passenger.module.detail.OrderStatus;
import anda.travel.passenger.module.needhelp.NeedHelpActivity;
import anda.travel.passenger.module.vo.BankCardPayVO;
import anda.travel.passenger.module.vo.CostVO;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.TwoButtonDialog;
import anda.travel.utils.DateUtils;
import anda.travel.utils.SpHelper;
import anda.travel.view.dialog.BaseDialog;

import android.app.Dialog;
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

import java.sql.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialDetailFragment extends BaseFragment implements SpecialDetailContract.View2 {

    @Inject
    SpecialDetailPresenter presenter;
    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tx_head_title)
    TextView mTvHeadTitle;
    /**
     * One holder per section of the same layout; exactly one root is visible at a time, chosen in
     * showDetail.
     */
    private SpecialDetailHolder onGoingHolder;
    private SpecialDetailPayHolder payHolder;
    private SpecialDetailCompletedHolder completedHolder;
    private SpecialDetailCancelHolder cancelHolder;
    /**
     * Null until showDetail runs; switching on it in showDriver or showOrder before then throws a
     * NullPointerException.
     */
    private OrderStatus orderStatus;
    /**
     * Latest order from showOrder; the event handlers and the bank-card branch of showPayParams
     * read its uuids.
     */
    private OrderVO order;
    @Inject
    SpHelper spHelper;
    private String orderUuid;
    /**
     * Coupon picked through a type-100 event; stays null until one arrives or when that event
     * carries null.
     */
    private String couponUuid;
    /**
     * Starts true so a type-101 event before any coupon choice falls back to the order's own
     * coupon.
     */
    private boolean useCoupon = true;

    /**
     * The car type is stored under CAR_TYPE and read back in onAttach, where it is passed to
     * presenter.setUserUuid.
     */
    public static SpecialDetailFragment newInstance(String carType, String uuid) {
        Bundle args = new Bundle();
        SpecialDetailFragment fragment = new SpecialDetailFragment();
        args.putString("CAR_TYPE", carType);
        args.putString("KEY_ORDER_UUID", uuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_taxi_detail, container, false);
        // Binds only the header views (back icon and title) inside fl_detail_header; each holder
        // binds its own section.
        ButterKnife.bind(this, mView.findViewById(R.id.fl_detail_header));
        initBackIcon();
        // Registered on the default bus as soon as the view exists, and unregistered with the
        // view in onDestroyView, so a recreated view registers once again.
        EventBus.getDefault().register(this);
        // All four holders share this presenter and fragment, so they must be created after
        // onAttach has injected the presenter.
        onGoingHolder = new SpecialDetailHolder(mView.findViewById(R.id.rl_come_over), presenter, this);
        payHolder = new SpecialDetailPayHolder(mView.findViewById(R.id.rl_taxi_paying), presenter, this);
        completedHolder = new SpecialDetailCompletedHolder(mView.findViewById(R.id.rl_taxi_completed), presenter, this);
        cancelHolder = new SpecialDetailCancelHolder(mView.findViewById(R.id.rl_taxi_cancel), presenter, this);
        // Paired with presenter.unregisterEventBus in onDestroyView, mirroring the fragment's own
        // bus registration.
        presenter.registerEventBus();
        return mView;
    }

    private void initBackIcon() {
        mImgHeadLeft.setImageResource(R.drawable.nav_icon_back);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, because the holders are built with the
        // injected presenter and the holders read spHelper.
        DaggerSpecialDetailComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .module(new SpecialDetailModule(this))
                .build()
                .inject(this);
        // getArguments() is non-null only when the fragment was created through newInstance.
        orderUuid = getArguments().getString("KEY_ORDER_UUID");
        presenter.setOrderUuid(orderUuid);
        String carType = getArguments().getString("CAR_TYPE");
        presenter.setUserUuid(carType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter stays subscribed only while the fragment is resumed.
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
        EventBus.getDefault().unregister(this);
        presenter.unregisterEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Type 100 carries the picked coupon uuid; null clears useCoupon and pays with "". Type
        // 101 pays again: with the picked coupon, else the order's coupon uuid or "", unless
        // useCoupon was cleared. Example: a type 100 with null followed by a type 101 passes ""
        // both times. Both branches read order, so showOrder must have run.
        if (event.getType() == 100){
            couponUuid = (String)event.getObject();
            useCoupon = couponUuid == null ? false : true;
            presenter.pay(order.getEntBusiUuid(),orderUuid, couponUuid == null ? "" : couponUuid);
        } else if (event.getType() == 101){
            if (useCoupon) {
                if (couponUuid != null) presenter.pay(order.getEntBusiUuid(),orderUuid,couponUuid);
                else presenter.pay(order.getEntBusiUuid(),orderUuid, order.getCouponUuid() == null ? "" : order.getCouponUuid());
            } else {
                presenter.pay(order.getEntBusiUuid(),orderUuid,"");
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BankCardEvent event) {
        // Only type 1 bank-card events reset the presenter; other types are ignored.
        if (event.type == 1){
            presenter.resetState();
        }
    }

    @Override
    public void showDetail(OrderStatus orderStatus) {
        // Stored so showDriver and showOrder fill the panel chosen here.
        this.orderStatus = orderStatus;
        switch (orderStatus) {
            case ON_GOING:
                onGoingHolder.setVisible(true);
                payHolder.setVisible(false);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(false);
                break;
            case PAYING:
                onGoingHolder.setVisible(false);
                payHolder.setVisible(true);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(false);
                break;
            case CANCELED:
                onGoingHolder.setVisible(false);
                payHolder.setVisible(false);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(true);
                // Leaving the paying state also closes any open pay-type dialog so it does not
                // stay over the canceled panel.
                payHolder.dismissPayTypeDialog();
                break;
            case COMPLETED:
                onGoingHolder.setVisible(false);
                payHolder.setVisible(false);
                completedHolder.setVisible(true);
                cancelHolder.setVisible(false);
                // Same as for CANCELED: the pay-type dialog is closed once the order is completed.
                payHolder.dismissPayTypeDialog();
                break;
        }
    }

    @Override
    public void showDriver(DriverVO driver) {
        // CANCELED has no case, so a driver delivered for a canceled order is dropped.
        switch (orderStatus) {
            case ON_GOING:
                onGoingHolder.setDriver(driver);
                break;
            case PAYING:
                payHolder.setDriver(driver);
                break;
            case COMPLETED:
                completedHolder.setDriver(driver);
                break;
        }
    }

    @Override
    public void showOrder(OrderVO order) {
        this.order = order;
        // In ON_GOING the sub-status picks the title, the tip text with its buttons, and the back
        // icon. An unlisted sub-status leaves the title and tip unchanged, but the order is still
        // stored below.
        switch (orderStatus) {
            case ON_GOING:
                // 按订单子状态设置标题、提示和返回键
                switch (order.getSubStatus()) {
                    case 20100:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        // Depart time is treated as epoch milliseconds and formatted with the
                        // pattern MM-dd HH:mm into the replied tip.
                        onGoingHolder.setRepliedTip(DateUtils.format(new Date(order.getDepartTime()), "MM-dd HH:mm"));
                        mImgHeadLeft.setVisibility(View.VISIBLE);
                        break;
                    case 20200:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        onGoingHolder.setComeOverTip();
                        // A hidden back icon also makes finishIfBackVisible do nothing, so back
                        // presses don't close the screen in sub-statuses 20200 to 20500.
                        mImgHeadLeft.setVisibility(View.INVISIBLE);
                        break;
                    case 20300:
                        mTvHeadTitle.setText(R.string.arrived_title);
                        onGoingHolder.setArrivedTip();
                        mImgHeadLeft.setVisibility(View.INVISIBLE);
                        break;
                    case 20400:
                    case 20500:
                        mTvHeadTitle.setText(R.string.ongoing_title);
                        onGoingHolder.setOnGoingTip();
                        mImgHeadLeft.setVisibility(View.INVISIBLE);
                        break;
                    // This sub-status sets only the title and back icon; the tip and buttons keep
                    // whatever was last set.
                    case 40200:
                        mTvHeadTitle.setText(R.string.complete_title);
                        mImgHeadLeft.setVisibility(View.VISIBLE);
                        break;
                }
                onGoingHolder.setOrder(order);
                break;
            case PAYING:
                mTvHeadTitle.setText(R.string.paying_title);
                payHolder.setOrder(order);
                mImgHeadLeft.setVisibility(View.VISIBLE);
                break;
            case COMPLETED:
                // Only 40200 and 40100 change the title; other sub-statuses keep the current one.
                switch (order.getSubStatus()){
                    case 40200:
                        mTvHeadTitle.setText(R.string.completed_title);
                        break;
                    case 40100:
                        mTvHeadTitle.setText(R.string.evaluating_title);
                        break;
                }
                completedHolder.setOrder(order);
                mImgHeadLeft.setVisibility(View.VISIBLE);
                break;
            case CANCELED:
                // Sub-status 90301 shows the closed title; every other canceled sub-status shows
                // canceled.
                mTvHeadTitle.setText(order.getSubStatus() == 90301 ? R.string.closed : R.string.canceled );
                cancelHolder.setOrder(order);
                mImgHeadLeft.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showMessage(String customMsg) {
        NeedHelpActivity.start(getContext(), customMsg);
    }

    @Override
    public void showPayParams(PayType payType, String orderNum, String kinShipUserUuid, String bankCardUuid, String bankCardCode) {
        // Returns without paying when isBtnBuffering() reports true.
        if (isBtnBuffering()) return;
        // Dispatches on the method picked in the pay-type dialog. Pay types not listed here do
        // nothing.
        if (payType == PayType.BALANCE_PAY) {
            presenter.payByBalance(orderNum);
        } else if (payType == PayType.ALI_PAY) {
            presenter.payByAli(orderNum);
        } else if (payType == PayType.WECHAT_PAY) {
            presenter.payByWechat(orderNum);
        } else if (payType == PayType.KINSHIP_PAY) {
            presenter.payByKinship(orderNum, kinShipUserUuid);
        } else if (payType == PayType.BANK_PAY) {
            // With a saved card uuid the user goes to code entry carrying a BankCardPayVO; without
            // one they go to card input first.
            if (!TextUtils.isEmpty(bankCardUuid)){
                BankCardPayVO bankCardPayVO = new BankCardPayVO(bankCardUuid, order.getUuid(), orderNum, bankCardCode);
                CardCodeActivity.start(getContext(), bankCardPayVO);
            } else {
                CardInputActivity.start(getContext());
            }
        } else if (payType == PayType.CASH_PAY) {
            // The cash branch calls presenter.toggleFavorite.
            presenter.toggleFavorite();
        }
    }

    @Override
    public void showProgress() {
        // showProgress, hideProgress and showEmpty each toast a payment-success message and then
        // call presenter.init to reload the order.
        toast("支付成功");
        presenter.init();
    }

    @Override
    public void showError(String msg) {
        PayHelper.getInstance().pay(getActivity(), msg, 1);
    }

    @Override
    public void showWechatPay(WechatEntity wechatEntity) {
        WechatPayLauncher.getInstance(getContext()).pay(wechatEntity, 1);
    }

    @Override
    public void hideProgress() {
        toast("亲情账户支付成功");
        presenter.init();
    }

    @Override
    public void showEmpty() {
        toast("银行卡支付成功");
        presenter.init();
    }

    @Override
    public void showTags(List<TagVO> tags) {
        completedHolder.setTags(tags);
    }

    @Override
    public void showPaymentResult(int score, String tagStr, String remark) {
        // After an evaluation is submitted, the title switches to completed and the holder shows
        // the score, tags and remark.
        toast(getString(R.string.eva_successe));
        mTvHeadTitle.setText(R.string.completed_title);
        completedHolder.showEvaluation(score, tagStr, remark);
    }

    @Override
    public void showCost(CostVO costVO, String couponStr) {
        // Assumes the pay-type dialog already exists. Calling this before showPayTypes would
        // dereference null. The panel and the dialog show again with the amount for the picked coupon.
        payHolder.setCoupon(costVO);
        payHolder.payTypeDialog.setCost(costVO, couponStr);
        payHolder.payTypeDialog.show();
    }

    @Override
    public void showPayTypes(List<PayTypeEntity> payTypes, boolean onlyUpdate) {
        // onlyUpdate decides whether an open dialog is replaced or kept; see the pay holder.
        payHolder.showPayTypeDialog(payTypes, onlyUpdate);
    }
    @Override
    public void showRetry() {
        payHolder.dismissPayTypeDialog();
    }

    @Override
    public void showCashPay(CashPayEntity cashPayEntity) {
        // A null entity shows nothing; the dialog's only button just dismisses it.
        if (cashPayEntity == null) return;
        new ConfirmDialog(getContext(), cashPayEntity.getTitle(), cashPayEntity.getContent(), "我知道了")
                .setConfirmListener(new BaseDialog.DialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Package-private so the holders can call it when the emergency config is not "2". Cancel only
     * dismisses; confirm goes on to onCallPoliceConfirmed.
     */
    void showCallPoliceDialog() {
        new TwoButtonDialog(getContext(),
                getString(R.string.call_police_dialog_title),
                getString(R.string.call_police_dialog_content),
                getString(R.string.cancel),
                getString(R.string.confirm))
                .setCancelAutoDismiss(true)
                .setConfirmAutoDismiss(true)
                .setCancelListener(Dialog::dismiss)
                .setConfirmListener(dialog -> {
                    // 确定拨打110
                    onCallPoliceConfirmed(dialog);
                })
                .show();


    }

    private void onCallPoliceConfirmed(BaseDialog dialog) {
        dialog.dismiss();
        // Confirming dismisses the dialog first and then calls presenter.startTrip.
        presenter.startTrip();
    }

    @OnClick({R.id.img_head_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                // The header back icon finishes the hosting activity.
                getActivity().finish();
                break;
        }
    }


    @Override
    public void notifyOrderChanged() {
        toast("订单状态已更新");
    }

    /**
     * Honors a back request only while showOrder has left the back icon visible.
     */
    public void finishIfBackVisible() {
        if (mImgHeadLeft.getVisibility() == View.VISIBLE) {
            getActivity().finish();
        }
    }


}
