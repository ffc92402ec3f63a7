/*
 * Shows each CustomVO as a row of the shared item_text_row layout, filling only the title, which
 * holds the item's tag name.
 */
package anda.travel.passenger.module.custom.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.CustomVO;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * 客服中心的常见问题：每项一个问题标题，点开对应链接
 */
public class CustomAdapter extends BaseRecyclerAdapter<CustomVO> {

    public CustomAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_text_row);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, CustomVO item) {
        holder.setText(R.id.tv_title, item.getTagName());
        // item_text_row also has content and time fields, which FeedbackListAdapter fills. Hiding
        // them on every bind keeps them from showing here, including in recycled rows.
        holder.setVisibility(R.id.tv_content, View.GONE);
        holder.setVisibility(R.id.tv_time, View.GONE);
    }
}
