/*
 * Shows each city's name in a shared text-row layout. The row's other two text fields are hidden,
 * so only the title is visible.
 */
package anda.travel.passenger.module.bustransport.selectcity;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.BusCityEntity;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * 客运开通城市列表
 */
public class BusCityAdapter extends BaseRecyclerAdapter<BusCityEntity> {

    public BusCityAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_text_row);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, BusCityEntity item) {
        holder.setText(R.id.tv_title, item.getCity());
        // GONE, not INVISIBLE, so the hidden fields take up no space in the row.
        holder.setVisibility(R.id.tv_content, View.GONE);
        holder.setVisibility(R.id.tv_time, View.GONE);
    }
}
