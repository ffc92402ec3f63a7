/*
 * Fills the shared item_text_row layout for each FeedbackVO. The title holds the feedback content,
 * the content field holds the reply, and the time field holds the creation time formatted by
 * DateUtils.
 */
package anda.travel.passenger.module.custom.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.FeedbackVO;
import anda.travel.utils.DateUtils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 历史反馈：反馈内容、客服回复、提交时间
 */
public class FeedbackListAdapter extends BaseRecyclerAdapter<FeedbackVO> {

    public FeedbackListAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_text_row);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, FeedbackVO item) {
        holder.setText(R.id.tv_title, item.getContent());
        // A null or empty reply falls back to the complain_status_do string, so a row whose reply
        // is "" shows that text rather than a blank line.
        holder.setText(R.id.tv_content, TextUtils.isEmpty(item.getReply())
                ? mContext.getString(R.string.complain_status_do) : item.getReply());
        holder.setText(R.id.tv_time, DateUtils.formatTime(item.getCreateTime()));
    }
}
