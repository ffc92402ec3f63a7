/*
 * Lists a driver's tag strings, binding each one to the tv_tag text view of an item_driver_tag
 * row.
 */
package anda.travel.passenger.module.buschartered.driverguide.driverdetail.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;

import android.content.Context;

import java.util.ArrayList;

public class DriverTagAdapter extends BaseRecyclerAdapter<String> {

    public DriverTagAdapter(Context context) {
        // The adapter starts with an empty list, and tags arrive later through the base adapter's
        // addAll.
        super(context, new ArrayList<String>(), R.layout.item_driver_tag);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, String content) {
        String tag = content;

        holder.setText(R.id.tv_tag, tag);



    }

}
