/*
 * Drives the ongoing-trip panel: it binds the tip text, four action buttons, the call and relocate
 * icons, and a DriverInfoHolder inside the given root view. The fragment calls one set...Tip
 * method per sub-status to fill the tip and buttons. It calls setOrder and setDriver to store the
 * data the click handler later reads. Clicks on the action buttons are dispatched on each button's
 * current label rather than its id, so the labels set by setButtons decide the action. Driver
 * calls go through CallUtil, with the fragment's spHelper remembering which order last showed the
 * anonymous-number notice.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.passenger.R;
import anda.travel.passenger.constants.CarType;
import anda.travel.passenger.manager.ConfigManager;
import anda.travel.passenger.manager.H5Type;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.common.iconfont.TaxiIcon;
import anda.travel.passenger.module.cancelorder.CancelActivity;
import anda.travel.passenger.module.cancelorderreason.CancelOrderReasonActivity;
import anda.travel.passenger.module.detail.DriverInfoHolder;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.util.CallUtil;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.passenger.view.dialog.AnonymousOrderDialog;
import anda.travel.passenger.view.dialog.TwoButtonDialog;
import anda.travel.utils.IconBuilder;
import anda.travel.utils.Logger;
import anda.travel.view.dialog.BaseDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class SpecialDetailHolder {
    private final View rootView;
    private final SpecialDetailPresenter presenter;
    private final SpecialDetailFragment fragment;
    /**
     * Both stay null until setDriver/setOrder run; the click handlers dereference them.
     */
    private DriverVO driver;
    private OrderVO order;

    @BindView(R.id.tv_detail_tip)
    TextView mTvDetailTip;
    @BindViews({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    List<TextView> mOnGoingBtns;
    @BindView(R.id.iv_driver_info_call)
    ImageView mIvDriverInfoCall;
    @BindView(R.id.iv_detail_locate)
    ImageView mIvDetailLocate;
    private DriverInfoHolder driverInfoHolder;

    public SpecialDetailHolder(View rootView, SpecialDetailPresenter presenter, SpecialDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, this.rootView);
        driverInfoHolder = new DriverInfoHolder(this.rootView.findViewById(R.id.ll_detail_driver_info));
        initLocateButton();
    }

    private void initLocateButton() {
        // Two icon specs are chained into one image: the first uses the icon_main_press color and
        // the second icon_main, both size 35 with padding 5 on white.
        IconBuilder.of(true, TaxiIcon.Icon.txi_map_relocation).size(35).padding(5)
                .color(R.color.icon_main_press).background(R.color.white)
                .icon(TaxiIcon.Icon.txi_map_relocation).size(35).padding(5)
                .color(R.color.icon_main).background(R.color.white)
                .into(mIvDetailLocate);
    }

    public void setRepliedTip(String uploadTime) {
        // The uploadTime string fills the placeholder in on_going_replied_tip; the fragment passes
        // the formatted depart time.
        mTvDetailTip.setText(fragment.getContext().getString(R.string.on_going_replied_tip, uploadTime));
        setButtons(R.string.detail_cancel_order, R.string.detail_help);
    }

    public void setComeOverTip() {
        mTvDetailTip.setText(R.string.on_going_come_over_tip);
        setButtons(R.string.detail_cancel_order, R.string.detail_help);
    }

    public void setArrivedTip() {
        mTvDetailTip.setText(R.string.on_going_arrived_tip);
        setButtons(R.string.detail_cancel_order, R.string.detail_help);
    }

    public void setOnGoingTip() {
        mTvDetailTip.setText(R.string.on_going_on_going_tip);
        // Once the trip is under way only the help button remains; the cancel button is hidden.
        setButtons(R.string.detail_help);
    }

    public void setDriver(DriverVO driver) {
        // A null driver is logged and ignored, keeping any driver set earlier.
        if (driver == null) {
            Logger.e("bin-->","TaxiOnGoingHolder#setDriverInfo(): driverInfo == null");
            return;
        }
        this.driver = driver;
        driverInfoHolder.setDriverInfo(driver);
    }

    private void setButtons(int... ids) {
        // Labels fill buttons from the first; the rest are set to GONE. Example:
        // setButtons(cancel, help) shows btn0 as cancel and btn1 as help and hides btn2 and btn3.
        // Ids beyond four are ignored.
        for (int i = 0; i < 4; i++) {
            TextView textView = mOnGoingBtns.get(i);
            if (i < ids.length) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(ids[i]);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_detail_locate, R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3, R.id.iv_driver_info_call})
    public void onEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_driver_info_call:// 拨打司机电话
                // For virtual-number orders, the first tap shows a non-cancelable
                // AnonymousOrderDialog whose callback dials the driver, and records the order
                // uuid. Later taps on the same order dial directly. Only one uuid is kept, so
                // another order's uuid overwrites it and the notice shows again when that earlier
                // order is reopened.
                if (order.getIsVrPhoneNum() == 1){
                    if(!order.getUuid().equals(fragment.spHelper.getString("KEY_SHOW_ANONYMOUS_ORDER"))){
                        AnonymousOrderDialog anonymousOrderDialog = new AnonymousOrderDialog(fragment.getContext(), this::callDriver);
                        anonymousOrderDialog.setCancelable(false);
                        anonymousOrderDialog.show();
                        fragment.spHelper.putString("KEY_SHOW_ANONYMOUS_ORDER",order.getUuid());
                    }else{
                        CallUtil.call(fragment.getContext(), driver.getPhone());
                    }
                }else{
                    CallUtil.call(fragment.getContext(), driver.getPhone());
                }
                break;
            case R.id.iv_detail_locate:// 地图定位
                // The relocate icon asks the presenter to refresh.
                presenter.refresh();
                break;
            case R.id.tv_detail_btn0:
            case R.id.tv_detail_btn1:
            case R.id.tv_detail_btn2:
            case R.id.tv_detail_btn3:
                // Labels are compared with the resource strings; a label matching none of them
                // does nothing.
                String text = ((TextView) view).getText().toString();
                // The emergency config value "2" dials 110 at once; any other value, including
                // null, asks first through the fragment's dialog.
                if (text.equals(fragment.getText(R.string.detail_cancel_order))) {
                    //取消订单
                    cancelOrder();
                } else if (text.equals(fragment.getText(R.string.detail_help))) {
                    //求助
                    presenter.callDriver();
                } else if (text.equals(fragment.getText(R.string.detail_police))) {
                    // 拨打110
                    if (ConfigManager.getInstance().getConfig().getEmergency_methods() != null && "2".equals(ConfigManager.getInstance().getConfig().getEmergency_methods())) {
                        CallUtil.call(fragment.getContext(), "110");
                    } else {
                        fragment.showCallPoliceDialog();
                    }
                } else if(text.equals(fragment.getText(R.string.ongoing_share_order))) {
                    // Any exception while opening the shared-trip page is printed and swallowed.
                    try {
                        H5Activity.actionStart(fragment.getContext(),H5Type.SHARE_TRIP,UserManager.getInstance().getUserInfo().getUuid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    private void callDriver(){
        CallUtil.call(fragment.getContext(), driver.getPhone());
    }

    private void showCancelDialog() {
        new TwoButtonDialog(fragment.getContext(),
                getStringRes(R.string.dialog_cancel_order_title),
                getStringRes(R.string.dialog_cancel_order_content_come_over),
                getStringRes(R.string.cancel_contract_driver),
                getStringRes(R.string.cancel_order_confirm))
                .setCancelListener(this::onCallDriverConfirmed)
                .setConfirmListener(this::onCancelReasonConfirmed)
                .show();
    }

    private void onCallDriverConfirmed(BaseDialog dialog) {
        CallUtil.call(fragment.getContext(), driver.getPhone());
        dialog.dismiss();
    }

    private void onCancelReasonConfirmed(BaseDialog dialog) {
        CancelOrderReasonActivity.start(fragment.getContext(), order.getUuid(), order.getSubStatus());
        dialog.dismiss();
    }

    private void cancelOrder() {
        // Cancelling goes straight to CancelActivity with FAST_CAR and the order's uuid and
        // sub-status.
        CancelActivity.start(fragment.getContext(), CarType.FAST_CAR, order.getUuid(), order.getSubStatus());
    }

    private String getStringRes(int id) {
        return fragment.getContext().getString(id);
    }

    public void setVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so hidden panels take no layout space.
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setOrder(OrderVO order) {
        this.order = order;
    }

}
