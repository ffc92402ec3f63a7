/*
 * Shows AddressVO entries in item_select_address rows, each with the entry's title above its
 * address.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.AddressVO;

import android.content.Context;

import java.util.ArrayList;

public class AddressAdapter extends BaseRecyclerAdapter<AddressVO> {

    public AddressAdapter(Context context) {
        // Starts with an empty list; rows arrive later through the base adapter's setData.
        super(context, new ArrayList<AddressVO>(), R.layout.item_select_address);
    }


    @Override
    public void convert(ViewHolder holder, int viewType, int position, AddressVO item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_address, item.getAddress());
    }
}
