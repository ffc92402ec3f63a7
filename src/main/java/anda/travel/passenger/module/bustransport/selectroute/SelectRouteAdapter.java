/*
 * Draws one row per departure with the time, the origin and destination as "city station", the
 * price and the tickets left.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.BusTransportRouteBean;
import anda.travel.utils.DateUtils;

import android.content.Context;

import java.util.ArrayList;

/**
 * 客运班次：发车时间、起终点站、票价、余票
 */
public class SelectRouteAdapter extends BaseRecyclerAdapter<BusTransportRouteBean> {

    public SelectRouteAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_select_route);
    }

    /**
     * Empties the list by way of setData(null) and does not touch mData directly.
     */
    public void clear() {
        setData(null);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, BusTransportRouteBean item) {
        holder.setText(R.id.tv_time, DateUtils.formatTime(item.getDepartTime()));
        holder.setText(R.id.tv_start, item.getOriginCity() + " " + item.getOriginStation());
        holder.setText(R.id.tv_end, item.getDestCity() + " " + item.getDestStation());
        // The price is the raw number followed by 元, so 35 shows as "35元". The remaining count is
        // wrapped the same way, so 5 shows as "余票5张".
        holder.setText(R.id.tv_price, item.getPrice() + "元");
        holder.setText(R.id.tv_remain_count, "余票" + item.getRemindTicket() + "张");
    }
}
