/*
 * Shows activity items in item_text_row rows, each filled by setting three text views from the
 * item at that position.
 */
package anda.travel.passenger.module.activitycenter.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.ActCenterVO;
import anda.travel.utils.DateUtils;

import android.content.Context;

import java.util.ArrayList;

/**
 * 活动中心列表：标题、内容、发布时间
 */
public class ActCenterAdapter extends BaseRecyclerAdapter<ActCenterVO> {

    public ActCenterAdapter(Context context) {
        // The list starts empty; rows appear only after data is handed to the base adapter.
        super(context, new ArrayList<>(), R.layout.item_text_row);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, ActCenterVO item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
        // The raw push time is turned into display text by DateUtils.formatTime here rather than
        // being stored preformatted.
        holder.setText(R.id.tv_time, DateUtils.formatTime(item.getPushTime()));
    }
}
