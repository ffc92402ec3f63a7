/*
 * Drives the payment panel: it shows the fare and coupon amount, handles the panel's clicks, and
 * owns the PayTypeDialog that the fragment also reaches through the public payTypeDialog field.
 * setOrder fills the coupon text and amount and then calls presenter.completeTrip, as the pay
 * button does. The fragment's showPayTypes passes the pay types on to showPayTypeDialog. The
 * dialog reports the chosen method to fragment.showPayParams. The driver-call icon decides between
 * contacting service, a virtual-number notice or a direct call from the order's overtime and
 * virtual-number fields.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.passenger.R;
import anda.travel.passenger.manager.ConfigManager;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.module.costdetail.CostDetailActivity;
import anda.travel.passenger.module.detail.DriverInfoHolder;
import anda.travel.passenger.module.selectcoupon.SelectCouponActivity;
import anda.travel.passenger.module.vo.CostVO;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.util.CallUtil;
import anda.travel.passenger.view.dialog.PayTypeDialog;
import anda.travel.passenger.view.dialog.TwoButtonDialog;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class SpecialDetailPayHolder {
    private final View rootView;
    private final SpecialDetailPresenter presenter;
    private final SpecialDetailFragment fragment;
    private DriverVO driver;
    private OrderVO order;
    @BindView(R.id.tv_paying_money)
    TextView mTvPayingMoney;
    @BindView(R.id.tv_paying_coupon)
    TextView mTvPayingCoupon;
    private DriverInfoHolder driverInfoHolder;
    /**
     * Null until showPayTypeDialog first runs, and replaced on every rebuild; fragment.showCost
     * reads it directly.
     */
    public PayTypeDialog payTypeDialog;

    public SpecialDetailPayHolder(View rootView, SpecialDetailPresenter presenter, SpecialDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
        initNothing();
    }

    private void initNothing() {
    }

    public void setVisible(boolean isVisible) {
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setDriver(DriverVO driver) {
        this.driver = driver;
        driverInfoHolder.setDriverInfo(driver);
    }

    public void setPayMoney(String money) {
        Context context = fragment.getContext();
        // Three spans are built: the prefix at size 13, the amount at 25 and the suffix at 13, so
        // the amount stands out.
        SpanTextBuilder.of(context.getString(R.string.pay_money_prefix))
                .size(13, context)
                .append(money)
                .size(25, context)
                .append(context.getString(R.string.pay_money_suffix))
                .size(13, context)
                .into(mTvPayingMoney);
    }

    public void setCoupon(CostVO costVO) {
        if (costVO == null) return;
        // A null coupon money shows "0元"; otherwise the value gets the 元 suffix, e.g. 5 becomes
        // "5元".
        mTvPayingCoupon.setText(costVO.getCouponMoney() == null ? "0元" : costVO.getCouponMoney() + "元");
    }

    @OnClick({R.id.tv_paying_view_details, R.id.tv_pay, R.id.tv_paying_need_help, R.id.tv_paying_money, R.id.tv_paying_police,
    R.id.tv_paying_coupon,
            R.id.iv_driver_info_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_driver_info_call:// 拨打司机电话
                // An order with overTime 1 offers only customer service; the message names 24
                // hours when vrPhoneExprTime is 0, otherwise that many hours, e.g. 48. Otherwise
                // virtual-number orders confirm before dialing the driver, and the rest dial at
                // once.
                if (order.getOverTime() == 1){
                    TwoButtonDialog dialog ;
					if (order.getVrPhoneExprTime() == 0){
                        dialog = new TwoButtonDialog(fragment.getContext(), null,
                                "行程结束已超过24小时，请联系客服为您处理",
                                "取消",
                                "联系客服");
                        dialog.setCancelListener(BaseDialog::dismiss)
                                .setConfirmListener(this::onContactServiceConfirmed)
                                .show();
					}else{
                        dialog = new TwoButtonDialog(fragment.getContext(), null,
                                "行程结束已超过" + order.getVrPhoneExprTime() + "小时，请联系客服为您处理",
                                "取消",
                                "联系客服");
                        dialog.setCancelListener(BaseDialog::dismiss)
                                .setConfirmListener(this::onContactServiceConfirmed)
                                .show();
					}

                }else{
					if(order.getIsVrPhoneNum() == 1){
                        TwoButtonDialog dialog = new TwoButtonDialog(fragment.getContext(), null,
                                "行程结束未超过"+order.getVrPhoneExprTime() + "小时，您仍可通过匿名小号直接与司机联系。",
                                "取消",
                                "联系司机");
                        dialog.setCancelListener(BaseDialog::dismiss)
                                .setConfirmListener(this::onCallDriverConfirmed)
                                .show();
					}else{
                        CallUtil.call(fragment.getContext(), driver.getPhone());
					}
					
                }

                break;
            case R.id.tv_pay:// 支付
                // The pay button asks for pay types again through presenter.completeTrip, the same
                // call setOrder makes.
                presenter.completeTrip();
                break;
            case R.id.tv_paying_police:// 拨打110
                // Same emergency rule as the ongoing panel: "2" dials 110 directly, anything else
                // asks first.
                if (ConfigManager.getInstance().getConfig().getEmergency_methods() != null && "2".equals(ConfigManager.getInstance().getConfig().getEmergency_methods())) {
                    CallUtil.call(fragment.getContext(), "110");
                } else {
                    fragment.showCallPoliceDialog();
                }
                break;
            case R.id.tv_paying_view_details://详情
            case R.id.tv_paying_money:// 用户点击金额处(即上面的详情)也弹出详情
                // Tapping either the details link or the amount opens the cost detail with a null
                // coupon argument.
                CostDetailActivity.startWithCoupon(fragment.getContext(), order.getBusiUuid(), order.getUuid(), null);
                break;
            case R.id.tv_paying_coupon:
                // Changing the coupon is offered only when the order already carries a coupon
                // uuid; otherwise a toast is shown.
                if (!TextUtils.isEmpty(order.getCouponUuid())){
                    SelectCouponActivity.start(fragment.getContext(), order.getBusiUuid(), order.getUuid(), order.getCouponUuid());
                }else{
                    fragment.toast(R.string.is_to_use_coupons);
                }
                break;
            case R.id.tv_paying_need_help:// 求助
                presenter.callDriver();
                break;
        }
    }

    private void onContactServiceConfirmed(BaseDialog dialog){
        dialog.dismiss();
        CallUtil.call(fragment.getContext(),
                fragment.getContext().getString(R.string.app_config_contact_us_phone));
    }

    private void onCallDriverConfirmed(BaseDialog dialog){
        dialog.dismiss();
        CallUtil.call(fragment.getContext(), driver.getPhone());
    }

    public void setOrder(OrderVO order) {
        this.order = order;
        // The coupon text is replaced only when a coupon is set; otherwise it keeps earlier text,
        // such as what setCoupon wrote.
        if(!TextUtils.isEmpty(order.getCouponUuid())){
            mTvPayingCoupon.setText(order.getCouponFareStr());
        }
        setPayMoney(MoneyUtils.format(order.getTotalFare()));
        // Every setOrder call requests the pay types again, so each order refresh can rebuild the
        // pay-type dialog.
        presenter.completeTrip();
    }

    public void dismissPayTypeDialog(){
        // Does nothing when no dialog has been built yet.
        if (payTypeDialog != null)
            payTypeDialog.dismiss();
    }


    public void showPayTypeDialog(List<PayTypeEntity> payTypes, boolean onlyUpdate) {

        // With onlyUpdate an open dialog is closed and rebuilt with the new list; without it an
        // open dialog is kept and the call returns. Example: two non-update calls while the dialog
        // is open leave only the first dialog.
        if(onlyUpdate){
            if (payTypeDialog != null && payTypeDialog.isShowing()){
                payTypeDialog.dismiss();
            }
        } else {
            if (payTypeDialog != null && payTypeDialog.isShowing()){
                return;
            }
        }

        // Reads order, so setOrder must have run; the chosen pay method is reported to
        // fragment.showPayParams.
        payTypeDialog = new PayTypeDialog(fragment.getContext(), order, payTypes, fragment::showPayParams);
        payTypeDialog.setAutoDismiss(true);
        payTypeDialog.show();
    }


}
