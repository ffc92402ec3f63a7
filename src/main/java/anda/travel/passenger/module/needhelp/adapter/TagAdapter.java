/*
 * Shows help reasons as tags in a recycler list. Each tag's selected flag lives on its TagVO and
 * sets the selected state of the row's text view. Several tags can be selected at once.
 */
package anda.travel.passenger.module.needhelp.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.TagVO;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * 求助/投诉原因标签，可多选
 */
public class TagAdapter extends BaseRecyclerAdapter<TagVO> {

    public TagAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_tag_text);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, TagVO item) {
        holder.setText(R.id.tv_tag, item.getTagName());
        holder.getView(R.id.tv_tag).setSelected(item.isSelected());
    }

    /**
     * Flips the tag's flag, then notifyDataSetChanged rebinds every row so convert draws the new
     * state.
     */
    public void toggleTag(int position, View view, TagVO tag) {
        tag.setSelected(!tag.isSelected());
        notifyDataSetChanged();
    }

    /**
     * Resets every flag without notifying the adapter, so rows already on screen keep their old
     * look until they are next bound.
     */
    public void clearSelected() {
        for (TagVO tag : mData) {
            tag.setSelected(false);
        }
    }

    /**
     * @return the names of the selected tags joined by commas, "" when none is selected
     */
    public String getSelectedTags() {
        StringBuilder builder = new StringBuilder();
        for (TagVO tag : mData) {
            if (!tag.isSelected()) continue;
            // The comma goes before every name except the first. For example, with tags A, B and C
            // where A and C are selected, the result is "A,C".
            if (builder.length() > 0) builder.append(',');
            builder.append(tag.getTagName());
        }
        return builder.toString();
    }
}
