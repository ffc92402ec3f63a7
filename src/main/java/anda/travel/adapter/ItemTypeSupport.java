package anda.travel.adapter;

import android.support.annotation.LayoutRes;

/**
 * Lets an adapter show items with several layouts: the view type of each item, and the layout of
 * each view type.
 */
public interface ItemTypeSupport<T> {
    /**
     * Must return a value above -10000, the range kept for headers and footers.
     */
    int getItemType(int position, T item);

    @LayoutRes
    int getLayoutId(int viewType);
}
