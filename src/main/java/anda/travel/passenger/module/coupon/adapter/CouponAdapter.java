/*
 * Binds each coupon value object to one row of the item_coupon layout in a refreshable list. The
 * coupon's numeric type decides how the amount and its label appear, and title, expiry and rule
 * text are filled for every row.
 */
package anda.travel.passenger.module.coupon.adapter;

import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.utils.MoneyUtils;
import anda.travel.view.refreshview.RefreshAdapter;

import android.content.Context;

import java.util.ArrayList;

public class CouponAdapter extends RefreshAdapter<CouponVO>{

    public CouponAdapter(Context context) {
        // Starts from an empty list, so no rows show until data is supplied.
        super(context, new ArrayList<>(), R.layout.item_coupon);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position,
                           CouponVO data) {
        // Type 2 prints the amount as it is, and type 1 converts it with Double.valueOf and
        // formats it through MoneyUtils. Any other type sets neither tv_money nor tv_type here.
        if (data.getType() == 2) {
            holder.setText(R.id.tv_money, data.getMoney() + "");
            holder.setText(R.id.tv_type, context.getString(R.string.discount));
        }else if(data.getType()==1){
            holder.setText(R.id.tv_money, MoneyUtils.format(Double.valueOf(data.getMoney())));
            holder.setText(R.id.tv_type, context.getString(R.string.money));
        }

        holder.setText(R.id.tv_title, data.getName());
        // The valid_until string and the end time are joined directly, with no separator added
        // here.
        holder.setText(R.id.tv_time, context.getString(R.string.valid_until)+data.getUseEndTime());
        holder.setText(R.id.tv_rule, data.getInstruction());
    }





}
