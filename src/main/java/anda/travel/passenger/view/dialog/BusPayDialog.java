/*
 * Shows a full-screen payment sheet with the fare and three pay choices (balance, WeChat Pay and
 * Alipay) and reports the chosen PayType. The constructor sizes the dialog and writes the amount.
 * It then wires the cancel and confirm buttons, builds one row per option and preselects one. Rows
 * are added in the same order as payOptions, and selectPayType relies on that order to tick the
 * matching row. Confirm passes selectedPayType to the listener and dismisses.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.manager.PayType;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.ScreenUtils;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.utils.ToastUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BusPayDialog extends BaseDialog {
    private List<PayOption> payOptions;
    private ViewGroup payContainer;
    private TextView payingMoneyText;
    private TextView confirmButton;
    /**
     * This starting value is replaced during construction, because buildPayOptions always ends by
     * selecting an option.
     */
    private PayType selectedPayType = PayType.WECHAT_PAY;
    private final PassengerEntity passenger;
    private double amount;
    private OnPayTypeListener listener;
    private Context context;


    public BusPayDialog(Context context, PassengerEntity passenger, double amount, OnPayTypeListener listener) {
        super(context, R.layout.dialog_bus_pay);
        this.amount = amount;
        this.passenger = passenger;
        this.listener = listener;
        this.context = context;

        setupDialogLayout(context);
        bindButtons();
        // Must run after super has inflated the layout, because it looks up the row container by
        // id.
        buildPayOptions();
    }


    private void buildPayOptions() {
        payOptions = new ArrayList<>();

        payOptions.clear();
        // The order sets the index rules used below: index 0 is balance, 1 is WeChat Pay and 2 is
        // Alipay. The balance label shows the raw double, so 12.5 appears as "(12.5)".
        payOptions.add(new PayOption(R.drawable.zhifu_icon_yuer, getContext().getString(R.string.pay_by_balance) + "(" + passenger.getBalance() + ")", PayType.BALANCE_PAY));
        payOptions.add(new PayOption(R.drawable.zhifu_icon_weixin, getContext().getString(R.string.pay_by_wechat), PayType.WECHAT_PAY));
        payOptions.add(new PayOption(R.drawable.zhifu_icon_zhifubao, getContext().getString(R.string.pay_by_alipay), PayType.ALI_PAY));

        payContainer = (ViewGroup) findViewById(R.id.ll_pay_type_container);
        // Clearing first keeps child index i equal to option index i, which selectPayType depends
        // on.
        payContainer.removeAllViews();

        for (int i = 0; i < payOptions.size(); i++) {
            final PayOption payOption = payOptions.get(i);
            // Inflated with attachToRoot false so the container's layout params apply; the row is
            // attached by addView at the end of the loop.
            View payOptionView = LayoutInflater.from(getContext()).inflate(R.layout.item_pay_type, payContainer, false);
            ((ImageView) payOptionView.findViewById(R.id.iv_pay_type_icon)).setImageResource(payOption.iconRes);
            ((TextView) payOptionView.findViewById(R.id.tv_pay_type_name)).setText(payOption.label);

            // Balance is greyed when it is below the amount, and the two online options are greyed
            // when the amount is zero or less. With balance 5 and amount 12, the balance row is
            // grey and tapping it only shows a toast.
            if (i == 0 && passenger.getBalance() < amount) {//余额不足
                ((TextView) payOptionView.findViewById(R.id.tv_pay_type_name)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
            }else if (i == 1 || i == 2) {
                if (amount <= 0)//0 元
                    ((TextView) payOptionView.findViewById(R.id.tv_pay_type_name)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
                else
                    ((TextView) payOptionView.findViewById(R.id.tv_pay_type_name)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
            } else {
                ((TextView) payOptionView.findViewById(R.id.tv_pay_type_name)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
            }

            final int finalI = i;
            payOptionView.setOnClickListener(v -> {
                // Balance reaches selectPayType here only when it covers the amount.
                if (finalI == 0 && passenger.getBalance() < amount)//余额不足
                    ToastUtils.getInstance().show("余额不足");
                else if (finalI == 0 || ((finalI == 1 || finalI == 2) && amount > 0))
                    selectPayType(payOption);
            });
            payContainer.addView(payOptionView);
        }
        // Balance is preselected when it covers the amount or the trip is free; otherwise WeChat
        // Pay is. An amount of 0 with a balance of 0 still picks balance, since 0 >= 0.
        if (passenger.getBalance() >= amount || amount <= 0) {
            selectPayType(payOptions.get(0));
        } else
            selectPayType(payOptions.get(1));
    }

    /**
     * Records the type, then sets the selected state on each row's check view, true only for the
     * row whose option has that type.
     */
    private void selectPayType(PayOption payOption) {
        selectedPayType = payOption.payType;

        for (int i = 0; i < payOptions.size(); i++) {
            View v = payContainer.getChildAt(i);
            boolean selected = selectedPayType == payOptions.get(i).payType;
            v.findViewById(R.id.cb_pay_type_check).setSelected(selected);
        }
    }

    /**
     * Uses the full screen width, and the screen height minus the status bar. The amount is drawn
     * as a prefix and suffix at size 13 around the formatted money at size 25.
     */
    private void setupDialogLayout(Context context) {
        //宽度
        this.setWidth(ScreenUtils.getScreenWidth(context));
        //高度
        this.setHeight(ScreenUtils.getScreenHeight(context) - ScreenUtils.getStatusBarHeight(context));
        //设置弹窗弹出和退出动画
        this.setEnterAnim(R.anim.dialog_selecter_in);
        this.setExitAnim(R.anim.dialog_selecter_out);

        payingMoneyText = (TextView) findViewById(R.id.tv_paying_money);
        confirmButton = (TextView) findViewById(R.id.tv_confirm_pay);
        SpanTextBuilder.of(context.getString(R.string.pay_money_prefix)).size(13, context)
                .append(MoneyUtils.format(amount)).size(25, context)
                .append(context.getString(R.string.pay_money_suffix)).size(13, context)
                .into(payingMoneyText);
    }

    private void bindButtons() {
        setClickListener(R.id.tv_dialog_pay_cancel, BaseDialog::dismiss);
        setClickListener(R.id.tv_confirm_pay, this::confirmPay);
    }

    /**
     * Shows a hint and keeps the dialog open when no type is set; otherwise it notifies the
     * listener, if there is one, and then dismisses.
     */
    private void confirmPay(BaseDialog baseDialog) {
        if (selectedPayType == null) {
            ToastUtils.getInstance().show(getContext().getString(R.string.select_pay_type_hint));
            return;
        }
        if (listener != null) {
            listener.onPayType(selectedPayType);
        }
        baseDialog.dismiss();
    }


    public interface OnPayTypeListener {
        void onPayType(PayType payType);
    }


    /**
     * Holds one row's icon resource, its label text and the PayType the row selects.
     */
    private class PayOption {
        int iconRes;
        String label;
        PayType payType;

        PayOption(int iconRes, String label, PayType payType) {
            this.iconRes = iconRes;
            this.label = label;
            this.payType = payType;
        }
    }


}
