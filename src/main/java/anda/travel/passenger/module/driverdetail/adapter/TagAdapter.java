/*
 * Shows evaluation tags as item_tag_text rows, starting from an empty list.
 */
package anda.travel.passenger.module.driverdetail.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.TagVO;

import android.content.Context;

import java.util.ArrayList;

/**
 * 司机详情里乘客给司机的评价标签
 */
public class TagAdapter extends BaseRecyclerAdapter<TagVO> {

    public TagAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_tag_text);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, TagVO item) {
        // Only the tag's name is shown; no other TagVO field reaches the row.
        holder.setText(R.id.tv_tag, item.getTagName());
    }
}
