/*
 * Lists recharge tiers as selectable items showing the recharge amount, an optional gift label and
 * a highlight on one selected position, and computes the credited total for a typed amount from
 * the loaded tiers.
 */
package anda.travel.passenger.module.wallet.recharge.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.utils.MoneyUtils;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class RechargeAdapter extends BaseRecyclerAdapter<RechargeEntity> {

    /**
     * Starts at 0, so the first tier is highlighted before any selection is made.
     */
    private int selectedPosition = 0;
    private boolean autoSelect = true;

    public RechargeAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_recharge);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, RechargeEntity entity) {
        // 充值金额
        holder.setText(R.id.tv_money_recharge, MoneyUtils.format(entity.getMoneyRchg()) + "元");
        // 赠送
        if (entity.getMoneyGift() != 0.0f) {
            holder.setVisibility(R.id.tv_money_gift, View.VISIBLE);
            holder.setText(R.id.tv_money_gift, "赠" + MoneyUtils.format(entity.getMoneyGift()) + "元");
        } else {
            holder.setVisibility(R.id.tv_money_gift, View.GONE);
        }
        // 设置选择状态
        holder.getView(R.id.ll_item_recharge).setSelected(position == selectedPosition);
    }

    /**
     * 设置选中状态
     *
     * @param selectedPosition 选中的位置
     */
    public void setSelectedPosition(int selectedPosition) {
        // Only a real change triggers notifyDataSetChanged, which rebinds every row so both the
        // old and the new selection redraw.
        boolean changed = selectedPosition != this.selectedPosition;
        this.selectedPosition = selectedPosition;
        if (changed) {
            notifyDataSetChanged();
        }
    }


    /**
     * 格式化充值金额
     *
     * @param money 充值金额
     * @return 格式化之后的充值金额
     */
    public String formatGiftAmount(float money) {

        float total = 1;
        // Scans tiers in list order and keeps the gift ratio of the first tier whose upper limit
        // exceeds money, or of the last tier if none does; e.g. tiers (100 to 500, 100 gives 10)
        // and (500 to 1000, 500 gives 100) give 330 for 300, 2400 for 2000, and 50 for 50 since it
        // is below the first lower limit.
        if (mData.size() > 0 && money >= mData.get(0).getLimitLower()) {
            for (RechargeEntity entity : mData) {
                if (money >= entity.getLimitUpper()) {
                    total = 1 + entity.getMoneyGift() / entity.getMoneyRchg();
                } else {
                    total = 1 + entity.getMoneyGift() / entity.getMoneyRchg();
                    break;
                }
            }
        }

        // total exceeds Float.MAX_VALUE only when it is infinite; then the amount is formatted
        // without any gift.
        return total > Float.MAX_VALUE ? MoneyUtils.format(money) : MoneyUtils.format(total * money);
    }
}
