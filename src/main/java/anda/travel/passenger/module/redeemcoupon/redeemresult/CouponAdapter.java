/*
 * Binds each CouponVO to one item_coupon row of a list. The list starts empty and is filled later
 * through the base adapter, and convert fills in the amount, type label, title, expiry text and
 * rule text of a row.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.utils.MoneyUtils;

import android.content.Context;

import java.util.ArrayList;

public class CouponAdapter extends BaseRecyclerAdapter<CouponVO> {
    public CouponAdapter(Context context) {
        super(context, new ArrayList<CouponVO>(), R.layout.item_coupon);
    }

    @Override
    public void convert(ViewHolder viewHolder, int viewType, int position, CouponVO item) {

        //1 优惠红包 2 打折红包
        if (item.getType() == 2) {//折扣券
            viewHolder.setText(R.id.tv_money, "" + item.getMoney());
            viewHolder.setText(R.id.tv_type, mContext.getString(R.string.discount));
        } else if (item.getType() == 1) {//现金券
            viewHolder.setText(R.id.tv_money, MoneyUtils.format(Double.valueOf(item.getMoney())));
            viewHolder.setText(R.id.tv_type, mContext.getString(R.string.money));
        }
        viewHolder.setText(R.id.tv_title, item.getName());
        viewHolder.setText(R.id.tv_time, mContext.getString(R.string.valid_until) + item.getUseEndTime());
        viewHolder.setText(R.id.tv_rule, item.getInstruction());

    }

}
