/*
 * Binds each cost line of a fare breakdown into an item_cost row, showing the item name and its
 * amount formatted by MoneyUtils with a yuan suffix. Rows flagged as coupon entries are tinted
 * with the accent color, and all other rows get the minor aid color.
 */
package anda.travel.passenger.module.costdetail.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.CostItemsVO;
import anda.travel.utils.MoneyUtils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class CostItemAdapter extends BaseRecyclerAdapter<CostItemsVO> {

    public CostItemAdapter(Context context) {
        // Starts with an empty list, and every row uses the item_cost layout.
        super(context, new ArrayList<>(), R.layout.item_cost);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, CostItemsVO item) {
        holder.setText(R.id.tv_name, item.getItem());
        holder.setText(R.id.tv_money, MoneyUtils.format(Double.valueOf(item.getCost()).doubleValue()) + "元");
        // Any non-zero flag counts as a coupon entry. Both branches set both colors because a
        // recycled holder would otherwise keep the color of the row it showed before.
        if (item.getIsCounpon() == 0) { // 无优惠券
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.text_aid_minor));
            holder.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, R.color.text_aid_minor));
        } else { // 有优惠券
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.accent_color));
            holder.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, R.color.accent_color));
        }
    }
}
