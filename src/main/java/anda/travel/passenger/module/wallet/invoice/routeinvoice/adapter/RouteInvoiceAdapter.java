/*
 * Lists orders that can be invoiced and tracks which rows are checked in a SparseBooleanArray
 * keyed by row position. convert draws each row's addresses, date, fare and checkbox from that
 * state. The aggregate methods walk the current data to sum checked fares or join checked uuids.
 * State is keyed by position, not by entity, so callers reset or refill it when the data changes.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice.adapter;

import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.OrderInvoiceEntity;
import anda.travel.utils.DateUtils;
import anda.travel.utils.MoneyUtils;
import anda.travel.view.refreshview.RefreshAdapter;

import android.content.Context;
import android.util.SparseBooleanArray;

import java.util.ArrayList;

public class RouteInvoiceAdapter extends RefreshAdapter<OrderInvoiceEntity> {

    /**
     * Returns the live array, so a caller that toggles rows writes straight into the state that
     * convert and the aggregate methods read.
     */
    public SparseBooleanArray getCheckedState() {
        return checkedState;
    }

    private SparseBooleanArray checkedState = new SparseBooleanArray();

    public RouteInvoiceAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_route_invoice);
        // Data is still the empty list here, so this puts no keys; SparseBooleanArray.get then
        // reads every missing position as false.
        clearChecks();
    }

    public void clearChecks() {
        for (int i = 0; i < data.size(); i++) {
            checkedState.put(i, false);
        }
    }

    public void checkAll() {
        for (int i = 0; i < data.size(); i++) {
            checkedState.put(i, true);
        }
    }

    public boolean isAllChecked() {
        for (int i = 0; i < data.size(); i++) {
            if (!checkedState.get(i)) {
                return false;
            }
        }
        // An empty list never enters the loop, so it counts as all checked.
        return true;
    }

    public double getCheckedFare() {
        double sum = 0;

        for (int i = 0; i < data.size(); i++) {
            if (checkedState.get(i)) {
                sum += data.get(i).getActualFare();
            }
        }
        return sum;
    }

    public String getCheckedUuids() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < data.size(); i++) {
            if (checkedState.get(i)) {
                builder.append(",");
                builder.append(data.get(i).getUuid());
            }
        }

        // Each id gets a leading comma, so rows 0 and 2 with uuids a and c build ",a,c" and this
        // returns "a,c"; with no checked rows the result is an empty string.
        if (builder.toString().startsWith(",")) {
            return builder.toString().replaceFirst(",", "");
        }

        return builder.toString();
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, OrderInvoiceEntity entity) {
        holder.setText(R.id.tv_start, entity.getOriginAddress());
        holder.setText(R.id.tv_end, entity.getDestAddress());

        holder.setText(R.id.tv_time, DateUtils.formatDate(entity.getCreateTime()));
        holder.setText(R.id.can_invoice_money,"￥" + MoneyUtils.format(
                entity.getActualFare().doubleValue()));

        if (checkedState.get(position)) {
            holder.setChecked(R.id.cb_item,true);
        } else {
            holder.setChecked(R.id.cb_item,false);
        }
    }
}
