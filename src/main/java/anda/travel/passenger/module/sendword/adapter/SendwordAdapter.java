/*
 * Shows tag names in a recycler list and marks each row selected from a position-keyed
 * SparseBooleanArray held in a static field. setData clears that state before loading a new list,
 * and convert reads it each time a row is bound.
 */
package anda.travel.passenger.module.sendword.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.adapter.OnItemClickListener;
import anda.travel.passenger.module.vo.TagVO;

import android.content.Context;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 给司机捎句话：常用语标签，选中状态按位置记在 {@link #getSelectedStates()}
 */
public class SendwordAdapter extends BaseRecyclerAdapter<TagVO> {

    /**
     * Static, so every instance of this adapter shares one selection map; a position absent from
     * it reads as false.
     */
    private static final SparseBooleanArray selectedStates = new SparseBooleanArray();

    public SendwordAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_tag_text);
    }

    public static SparseBooleanArray getSelectedStates() {
        return selectedStates;
    }

    public List<TagVO> getData() {
        return mData;
    }

    @Override
    public void setData(List<TagVO> list) {
        // Cleared first so that a selection made at position 2 of the old list does not mark
        // position 2 of the new one.
        selectedStates.clear();
        super.setData(list);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, TagVO item) {
        holder.setText(R.id.tv_tag, item.getTagName());
        holder.getView(R.id.tv_tag).setSelected(selectedStates.get(position));
    }
}
