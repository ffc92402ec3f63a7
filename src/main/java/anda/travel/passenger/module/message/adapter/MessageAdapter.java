/*
 * Binds message entities to item_text_row rows, filling title, content and push time into each row
 * of the recycler list.
 */
package anda.travel.passenger.module.message.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.utils.DateUtils;

import android.content.Context;

import java.util.ArrayList;

/**
 * 消息列表：标题、内容、推送时间
 */
public class MessageAdapter extends BaseRecyclerAdapter<ActivityCenterEntity> {

    public MessageAdapter(Context context) {
        // The adapter starts with an empty entity list; rows appear only after data is given to
        // the base adapter.
        super(context, new ArrayList<>(), R.layout.item_text_row);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, ActivityCenterEntity item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
        // The push time reaches the row only after DateUtils.formatTime converts it; the shown
        // format is decided there.
        holder.setText(R.id.tv_time, DateUtils.formatTime(item.getPushTime()));
    }
}
