/*
 * Lists orders in one scrolling list, with doing orders first and done orders after them, each
 * group marked by a header layout. setRoutes stores both lists and hands their concatenation to
 * the RefreshAdapter base through setData, and appendRoutes grows the stored lists and rebuilds.
 * getItemType reads the size of doingOrders to decide where the headers fall. convert fills every
 * row with the order's places, time, label and a status text, and opens the order detail screen on
 * tap.
 */
package anda.travel.passenger.module.route.adapter;

import anda.travel.adapter.ItemTypeSupport;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.utils.DateUtils;
import anda.travel.view.refreshview.RefreshAdapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class RouteOrderAdapter extends RefreshAdapter<OrderVO> {
    /**
     * Three distinct view type values; only the fact that they differ matters, since getItemType
     * returns them and getLayoutId maps them back to layouts.
     */
    private static final int TYPE_ITEM = 0x65;
    private static final int TYPE_HEADER_DOING = 0x66;
    private static final int TYPE_HEADER_DONE = 0x67;
    /**
     * allItems is the list given to setData; it is reused, cleared and refilled on every
     * setRoutes.
     */
    private List<OrderVO> allItems = new ArrayList<>();
    private List<OrderVO> doingOrders = new ArrayList<>();
    private List<OrderVO> doneOrders = new ArrayList<>();

    public RouteOrderAdapter(Context context) {
        super(context, new ArrayList<OrderVO>(), null);
    }

    @Override
    public void convert(ViewHolder holder, int type, int position, OrderVO order) {

        holder.setText(R.id.tv_start, order.getOriginTitle());
        holder.setText(R.id.tv_end, order.getDestTitle());
        // The departure time value is wrapped in a date and formatted as month, day, hour and
        // minute.
        holder.setText(R.id.tv_time, DateUtils.format(new Date(order.getDeparTime()), "M月d日 HH:mm"));
        holder.setText(R.id.tv_type, order.getLabel());
        // Status text and colour come from the main status. Status 20 looks further at the sub
        // status. Status 90 shows the to-pay text when pay status is 200; otherwise it shows
        // closed for sub status 90301 and canceled for anything else.
        switch (order.getMainStatus()) {
            case 10:
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                holder.setText(R.id.tv_status, context.getString(R.string.order_wait_reply));
                break;
            case 20:
                switch (order.getSubStatus()) {
                    case 20100:
                    case 20200:
                        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                        holder.setText(R.id.tv_status, context.getString(R.string.order_wait_car));
                        break;
                    case 20300:
                        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                        holder.setText(R.id.tv_status, context.getString(R.string.arrived_title));
                        break;
                    case 20400:
                    case 20500:
                        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                        holder.setText(R.id.tv_status, context.getString(R.string.order_ongoing));
                        break;
                }
                break;
            case 30:
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                holder.setText(R.id.tv_status, context.getString(R.string.order_to_pay));
                break;
            case 40:
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.text_aid_minor));
                holder.setText(R.id.tv_status, context.getString(R.string.order_completed));
                break;
            case 90:
                if (order.getPayStatus() == 200) {
                    holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                    holder.setText(R.id.tv_status, context.getString(R.string.order_to_pay));
                } else {
                    holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.text_aid_minor));
                    String status = order.getSubStatus() == 90301
                            ? context.getString(R.string.closed)
                            : context.getString(R.string.order_canceled);
                    holder.setText(R.id.tv_status, status);
                }
                break;
        }

        // Header rows are still order rows: they get all the fields above, plus the header title
        // for their group.
        switch (type) {
            case TYPE_HEADER_DOING:
                holder.setText(R.id.tv_header, context.getString(R.string.order_uncompleted));
                break;
            case TYPE_HEADER_DONE:
                holder.setText(R.id.tv_header, context.getString(R.string.order_completed));
                break;
        }

        holder.setOnClickListener(R.id.ll_route, view -> openOrderDetail(order, view));
    }

    private void openOrderDetail(OrderVO order, View view) {
        OrderDetailActivity.start(getContext(), order.getEntBusiUuid(), order.getUuid());
    }

    /**
     * The given lists are kept by reference, not copied, so a later appendRoutes adds straight
     * into them.
     */
    public void setRoutes(List<OrderVO> doingOrders, List<OrderVO> doneOrders) {
        allItems.clear();
        this.doingOrders = doingOrders;
        this.doneOrders = doneOrders;
        allItems.addAll(doingOrders);
        allItems.addAll(doneOrders);
        setData(allItems);
    }

    /**
     * Rebuilding through setRoutes keeps new done orders after all doing orders. For example,
     * doing [A] and done [B] plus a page with doing [C] and done [D] gives A, C, B, D.
     */
    public void appendRoutes(List<OrderVO> doingOrders, List<OrderVO> doneOrders) {
        this.doingOrders.addAll(doingOrders);
        this.doneOrders.addAll(doneOrders);
        setRoutes(this.doingOrders, this.doneOrders);
    }

    @Override
    protected ItemTypeSupport<OrderVO> createItemTypeSupport() {
        return new ItemTypeSupport<OrderVO>() {
            @Override
            public int getItemType(int position, OrderVO order) {
                // Positions index the combined list. With 2 doing and 3 done orders, position 0 is
                // the doing header, 1 an item, 2 the done header, and 3 and 4 items. With no doing
                // orders, position 0 equals size 0 and becomes the done header.
                if (!doingOrders.isEmpty() && position == 0) return TYPE_HEADER_DOING;

                return position == doingOrders.size() ? TYPE_HEADER_DONE : TYPE_ITEM;
            }

            @Override
            public int getLayoutId(int viewType) {
                // Both header types share one header layout; any other value falls back to the
                // item layout.
                switch (viewType) {
                    case TYPE_HEADER_DOING:
                    case TYPE_HEADER_DONE:
                        return R.layout.item_route_header;
                    case TYPE_ITEM:
                    default:
                        return R.layout.item_route;
                }
            }
        };
    }
}
