/*
 * Shows ticket counts as text tags and highlights the one whose adapter position equals selected.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;

import android.content.Context;

import java.util.ArrayList;

/**
 * 购票张数：横排数字，选中一项
 */
public class SeatCountAdapter extends BaseRecyclerAdapter<Integer> {

    /**
     * -1 matches no position, so nothing is highlighted until setSelected is called.
     */
    private int selected = -1;

    public SeatCountAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_tag_text);
    }

    /**
     * Only stores the position. For example, setSelected(2) followed by a notify call repaints so
     * that the third tag is selected.
     */
    public void setSelected(int position) {
        selected = position;
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, Integer item) {
        holder.setText(R.id.tv_tag, String.valueOf(item));
        holder.getView(R.id.tv_tag).setSelected(position == selected);
    }
}
