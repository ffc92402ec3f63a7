/*
 * Shows cancellation reasons as text tags. The highlight comes from each TagVO's own flag, not
 * from a position stored in the adapter.
 */
package anda.travel.passenger.module.cancelorderreason;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.TagVO;

import android.content.Context;

import java.util.ArrayList;

/**
 * 取消原因：单选，选中项由 TagVO.isSelected 标记
 */
public class CancelReasonAdapter extends BaseRecyclerAdapter<TagVO> {

    public CancelReasonAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_tag_text);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, TagVO item) {
        holder.setText(R.id.tv_tag, item.getTagName());
        // Whoever changes the selection has to update the TagVO flags and notify the adapter
        // before the highlight moves.
        holder.getView(R.id.tv_tag).setSelected(item.isSelected());
    }
}
