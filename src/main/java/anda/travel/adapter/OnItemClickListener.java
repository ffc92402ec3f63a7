package anda.travel.adapter;

import android.view.View;

/**
 * Click on an adapter item (or on a view inside it): its position in the data, the clicked view
 * and the item.
 */
public interface OnItemClickListener<T> {
    /**
     * position counts from the first data item; headers are not counted.
     */
    void onClick(int position, View view, T item);
}
