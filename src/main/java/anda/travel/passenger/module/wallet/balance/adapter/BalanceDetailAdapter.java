/*
 * Binds each balance entry to a row of item_balance_detail, starting from an empty list.
 */
package anda.travel.passenger.module.wallet.balance.adapter;

import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.BalanceDetailEntity;
import anda.travel.utils.DateUtils;
import anda.travel.utils.MoneyUtils;
import anda.travel.view.refreshview.RefreshAdapter;

import android.content.Context;

import java.sql.Date;
import java.util.ArrayList;

public class BalanceDetailAdapter extends RefreshAdapter<BalanceDetailEntity> {

    public BalanceDetailAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_balance_detail);
    }

    /**
     * A null remark or money shows as empty text rather than failing; the creation time is read as
     * epoch milliseconds by java.sql.Date and formatted as month, day and 24-hour time.
     */
    @Override
    public void convert(ViewHolder holder, int viewType, int position, BalanceDetailEntity detail) {
        holder.setText(R.id.tv_title,detail.getRemark() != null ? detail.getRemark():"");
        holder.setText(R.id.tv_time,
                DateUtils.format(new Date(detail.getCreateTime()), "M月d日 HH:mm"));
        holder.setText(R.id.tv_money,detail.getMoney()!= null ?MoneyUtils.format(Double.valueOf(detail.getMoney())):"");
    }

}
