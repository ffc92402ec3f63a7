package anda.travel.view.refreshview;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.ItemTypeSupport;

import android.content.Context;
import android.support.annotation.LayoutRes;

import java.util.List;

/**
 * Adapter of the list inside an {@link ExRefreshView}; pages are added with addAll.
 */
public class RefreshAdapter<T> extends BaseRecyclerAdapter<T> {

    /**
     * Only passes both constructors through to BaseRecyclerAdapter; all behaviour lives there.
     */
    public RefreshAdapter(Context context, List<T> data, @LayoutRes int layoutId) {
        super(context, data, layoutId);
    }

    public RefreshAdapter(Context context, List<T> data, ItemTypeSupport<T> itemTypes) {
        super(context, data, itemTypes);
    }
}
