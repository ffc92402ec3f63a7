/*
 * Renders each DriverSortVO as a row with its name and a CheckedTextView whose state comes from
 * isSelected(). A tap toggles the box and, if a listener is set, reports the item, its adapter
 * position at click time and the new state. The adapter never writes that state back to the item;
 * the listener must do it. sortKey is only stored and returned.
 */
package anda.travel.passenger.module.buschartered.driverguide.guidelist.popwindow;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.DriverSortVO;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import java.util.ArrayList;

public class FilterDriverAdapter extends BaseRecyclerAdapter<DriverSortVO> {

    private String sortKey;

    public FilterDriverAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_filter_driver);
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getSortKey() {
        return sortKey;
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, DriverSortVO data) {
        holder.setText(R.id.tv_type, data.getName());

        CheckedTextView checkedTextView = (CheckedTextView) holder.itemView.findViewById(R.id.ctv_tag);
        checkedTextView.setChecked(data.isSelected());//设置是否选中
        // A new click listener is attached on every bind, so a reused view always reports the item
        // it currently shows. getAdapterPosition() is read when the tap happens, not when the row
        // was bound.
        checkedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedTextView.toggle();
                if (checkListener != null) {
                    checkListener.onChecked(data, holder.getAdapterPosition(), checkedTextView.isChecked());
                }
            }
        });
    }


    /**
     * Until setCheckListener is called this is null; taps still toggle the box but report nothing.
     */
    private OnDriverCheckedListener checkListener;

    public void setCheckListener(OnDriverCheckedListener checkListener) {
        this.checkListener = checkListener;
    }

    public interface OnDriverCheckedListener {
        void onChecked(DriverSortVO label, int position, boolean isCheck);
    }
}
