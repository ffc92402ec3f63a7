/*
 * Fills item_kinship_order rows from KinshipOrderVO objects and, once setEmptyView is called,
 * shows or hides an empty-state label as the data changes. The adapter starts with an empty list,
 * which the observer reads back through mData.
 */
package anda.travel.passenger.module.kinship.detail;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.KinshipOrderVO;
import anda.travel.utils.DateUtils;
import anda.travel.utils.MoneyUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 亲情账户代付的订单：时间、起终点、金额；没有订单时显示空视图
 */
public class KinshipOrderAdapter extends BaseRecyclerAdapter<KinshipOrderVO> {

    public KinshipOrderAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_kinship_order);
    }

    public void setEmptyView(TextView emptyView) {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // onChanged fires on notifyDataSetChanged, not on range inserts or removals, so
                // the label tracks only full data refreshes.
                emptyView.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, KinshipOrderVO item) {
        // A null time or fare becomes an empty text; a present fare is formatted by MoneyUtils and
        // gets 元 appended.
        holder.setText(R.id.tv_time, item.getCreateTime() == null ? "" : DateUtils.formatTime(item.getCreateTime()));
        holder.setText(R.id.tv_start, item.getOriginAddress());
        holder.setText(R.id.tv_end, item.getDestAddress());
        holder.setText(R.id.tv_money, item.getActualFare() == null ? "" : MoneyUtils.format(item.getActualFare()) + "元");
    }
}
