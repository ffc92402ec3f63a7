/*
 * Lists the pay types from the server, shows the amount due after any coupon, and on confirm hands
 * the chosen type and account ids to the listener. The constructor reads the order's fare and
 * coupon, then builds one row per recognised pay type and preselects the first row. Tapping a row
 * goes through select. For kinship pay, select first asks for a family account in KinshipDialog
 * and marks the row only once one is chosen. confirm checks that a type (and for kinship, an
 * account) is set before calling the listener.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.BankCardPayEntity;
import anda.travel.passenger.data.entity.KinshipEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.manager.PayType;
import anda.travel.passenger.module.vo.CostVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.ScreenUtils;
import anda.travel.utils.ToastUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单支付方式：列出服务端给的支付方式，确认后把所选方式交给 listener 去发起支付
 * （本对话框不做支付，也不改订单状态）
 */
public class PayTypeDialog extends BaseDialog {

    private final OnPayTypeSelectedListener listener;
    private final List<PayOption> options = new ArrayList<>();
    private final ViewGroup container;
    private final TextView mTvMoney;
    private final TextView mTvCoupon;
    /**
     * The option whose row is checked; null until a row is marked.
     */
    private PayOption selected;
    /**
     * Amount payable after the coupon, kept so KinshipDialog can be shown the sum to pay.
     */
    private double amount;
    private String couponUuid;
    /**
     * False unless setAutoDismiss(true) is called; while false the dialog stays open after
     * confirm.
     */
    private boolean autoDismiss;
    private List<KinshipEntity> kinships = new ArrayList<>();
    private KinshipEntity kinship;
    /**
     * Starts as an empty entity and is replaced only by the first card parsed from the bank card
     * entry, so confirm can read its uuid and mobile even when no card data came.
     */
    private BankCardPayEntity bankCard = new BankCardPayEntity();

    public PayTypeDialog(Context context, OrderVO order, List<PayTypeEntity> payTypes, OnPayTypeSelectedListener listener) {
        super(context, R.layout.dialog_pay_type);
        this.listener = listener;
        setWidth(ScreenUtils.getScreenWidth(context));
        setEnterAnim(R.anim.dialog_selecter_in);
        setExitAnim(R.anim.dialog_selecter_out);
        container = (ViewGroup) findViewById(R.id.ll_pay_type_container);
        mTvMoney = (TextView) findViewById(R.id.tv_paying_money);
        mTvCoupon = (TextView) findViewById(R.id.tv_paying_coupon);
        setClickListener(R.id.tv_dialog_pay_cancel, BaseDialog::dismiss);
        setClickListener(R.id.tv_confirm_pay, dialog -> confirm());

        couponUuid = order.getCouponUuid();
        showAmount(order.getTotalFare(), order.getCouponFare());
        // A null list from the server falls back to PayTypeEntity's default list.
        buildOptions(payTypes == null ? PayTypeEntity.getDefaultList() : payTypes);
    }

    /**
     * The fare recomputed for the chosen coupon (couponUuid may be null: no coupon).
     */
    public void setCost(CostVO cost, String couponUuid) {
        // The coupon id is replaced even when cost is null, so the amount shown then stays as
        // before.
        this.couponUuid = couponUuid;
        if (cost != null) showAmount(cost.getTotalFare(), cost.getCouponMoney());
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    private void showAmount(double totalFare, Double couponMoney) {
        double coupon = couponMoney == null ? 0 : couponMoney;
        // Clamped at zero, e.g. fare 30 with coupon 5 gives 25, and fare 30 with coupon 35 gives 0
        // rather than -5.
        amount = Math.max(0, totalFare - coupon);
        mTvMoney.setText(getContext().getString(R.string.pay_money_prefix) + MoneyUtils.format(amount)
                + getContext().getString(R.string.pay_money_suffix));
        // The discount line is blank when there is no coupon or it is zero.
        mTvCoupon.setText(coupon > 0 ? getContext().getString(R.string.discount) + " -" + MoneyUtils.format(coupon) + "元" : "");
    }

    /**
     * Pay types are told apart by a keyword of their name, as on the recharge screen; the kinship
     * and bank card entries carry their accounts as JSON.
     */
    private void buildOptions(List<PayTypeEntity> payTypes) {
        for (PayTypeEntity entity : payTypes) {
            String name = entity.getPayType();
            // Entries without a name are skipped, as are names matching none of the keywords
            // below.
            if (TextUtils.isEmpty(name)) continue;
            // Keywords are tried in this order, so a name containing both "亲情" and "余额" becomes
            // kinship pay.
            if (name.contains("亲情")) {
                options.add(new PayOption(R.drawable.zhifu_icon_qinqingzhanghu, name, PayType.KINSHIP_PAY));
                // Each kinship entry replaces the family account list, so the last such entry
                // wins.
                kinships = parseList(entity.getData(), KinshipEntity.class);
            } else if (name.contains("余额")) {
                options.add(new PayOption(R.drawable.zhifu_icon_yuer, name, PayType.BALANCE_PAY));
            } else if (name.contains("微信")) {
                options.add(new PayOption(R.drawable.zhifu_icon_weixin, name, PayType.WECHAT_PAY));
            } else if (name.contains("支付宝")) {
                options.add(new PayOption(R.drawable.zhifu_icon_zhifubao, name, PayType.ALI_PAY));
            } else if (name.contains("银行卡")) {
                options.add(new PayOption(R.drawable.zhifu_icon_xinyongka, name, PayType.BANK_PAY));
                List<BankCardPayEntity> cards = parseList(entity.getData(), BankCardPayEntity.class);
                if (!cards.isEmpty()) bankCard = cards.get(0);
            } else if (name.contains("现金")) {
                options.add(new PayOption(R.drawable.zhifu_icon_yuer, name, PayType.CASH_PAY));
            }
        }
        // Rows are added in options order, so child i of the container is the row of
        // options.get(i); mark depends on this.
        container.removeAllViews();
        for (PayOption option : options) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_pay_type, container, false);
            ((ImageView) item.findViewById(R.id.iv_pay_type_icon)).setImageResource(option.iconRes);
            ((TextView) item.findViewById(R.id.tv_pay_type_name)).setText(option.label);
            item.setOnClickListener(v -> select(option));
            container.addView(item);
        }
        // The first option starts selected. If it is kinship pay, this opens the family-account
        // dialog straight away.
        if (!options.isEmpty()) select(options.get(0));
    }

    /**
     * Never returns null: empty json, a null parse result or any parse exception all give an empty
     * list.
     */
    private static <T> List<T> parseList(String json, Class<T> type) {
        try {
            List<T> list = TextUtils.isEmpty(json) ? null : JSON.parseArray(json, type);
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private void select(PayOption option) {
        if (option.payType == PayType.KINSHIP_PAY) {
            // The row is not marked here; it is marked only in the callback once an account is
            // chosen. If the user leaves KinshipDialog without choosing, the previous selection
            // stays.
            new KinshipDialog(getContext(), kinships, kinship, amount, (chosen, dialog) -> {
                kinship = chosen;
                dialog.dismiss();
                mark(option);
            }).show();
            return;
        }
        mark(option);
    }

    private void mark(PayOption option) {
        selected = option;
        for (int i = 0; i < options.size(); i++) {
            // setSelected on the check view of every row makes exactly the row of this option
            // checked and clears the others.
            container.getChildAt(i).findViewById(R.id.cb_pay_type_check).setSelected(options.get(i) == option);
        }
    }

    private void confirm() {
        // Kinship pay needs a chosen family account as well; otherwise the same hint is shown and
        // the listener is not called.
        if (selected == null || (selected.payType == PayType.KINSHIP_PAY && kinship == null)) {
            ToastUtils.getInstance().show(getContext().getString(R.string.select_pay_type_hint));
            return;
        }
        if (listener != null) {
            listener.onPayTypeSelected(selected.payType, couponUuid,
                    kinship == null ? null : kinship.getUuid(), bankCard.getUuid(), bankCard.getMobile());
        }
        if (autoDismiss) dismiss();
    }

    public interface OnPayTypeSelectedListener {
        /**
         * @param couponUuid      coupon to use, or null
         * @param kinshipUuid     family account that pays (kinship pay only)
         * @param bankCardUuid    saved bank card, or null when none is bound yet (bank pay only)
         * @param bankCardPhone   phone of that card, for the verification code
         */
        void onPayTypeSelected(PayType payType, String couponUuid, String kinshipUuid, String bankCardUuid, String bankCardPhone);
    }

    private static class PayOption {
        final int iconRes;
        final String label;
        final PayType payType;

        PayOption(int iconRes, String label, PayType payType) {
            this.iconRes = iconRes;
            this.label = label;
            this.payType = payType;
        }
    }
}
