/*
 * Backs the station RecyclerView with SiteEntity rows in the item_address layout; the fragment
 * sets the row list and receives clicks through the base adapter's item click listener.
 */
package anda.travel.passenger.module.aorport_pick_up.select_station;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.SiteEntity;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows only the site name per row; rows come from setData.
 */
public class SelectStationAdapter extends BaseRecyclerAdapter<SiteEntity> {

  public SelectStationAdapter(Context context) {
    // Starts with an empty list, so the screen shows no rows until the first load returns.
    super(context, new ArrayList<>(), R.layout.item_address);
  }

  @Override
  public void convert(ViewHolder holder, int viewType, int position, SiteEntity siteEntity) {
    holder.setText(R.id.tv_address, siteEntity.getName());
  }

}
