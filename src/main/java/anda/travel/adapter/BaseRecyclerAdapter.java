/*
 * Shows a list of items in a RecyclerView, with header views before them and footer views after
 * them, all within one adapter position range. getItemViewType gives each header and footer its
 * own negative view type, and onCreateViewHolder turns that type back into an index into mHeaders
 * or mFooters. Item positions are shifted by the header count into data indexes. onBindViewHolder
 * attaches the registered click listeners and then calls convert, which a subclass overrides to
 * fill the views. The data list is changed in place by setData and addAll, so the two list fields
 * always refer to the same list.
 */
package anda.travel.adapter;

import anda.travel.adapter.holder.ViewHolder;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, each shown with one layout (or with the layout that
 * an {@link ItemTypeSupport} gives for its type), plus header and footer views around the items.
 * Subclasses bind an item by overriding convert.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Header i gets view type -10000 - i and footer j gets -20000 - j, so header types stay apart
     * from footer types only while there are fewer than 10000 headers.
     */
    private static final int TYPE_HEADER = -10000;
    private static final int TYPE_FOOTER = -20000;

    protected final Context mContext;
    /**
     * Holds the same Context as mContext.
     */
    protected final Context context;
    /** The items; {@link #data} is the same list. */
    protected List<T> mData;
    /**
     * The list given to the constructor is kept as it is, not copied, so the caller's list and
     * this adapter share it.
     */
    protected List<T> data;

    /**
     * This is 0 when the adapter is built with an ItemTypeSupport, because that layout then comes
     * from the item types.
     */
    private final int mLayoutId;
    private ItemTypeSupport<T> mItemTypes;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    /** Click listeners by view id; 0 stands for the whole item. */
    private final SparseArray<OnItemClickListener<T>> mClickListeners = new SparseArray<>();

    public BaseRecyclerAdapter(Context context, List<T> data, @LayoutRes int layoutId) {
        this.mContext = context;
        this.context = context;
        this.mData = data != null ? data : new ArrayList<T>();
        this.data = mData;
        this.mLayoutId = layoutId;
    }

    public BaseRecyclerAdapter(Context context, List<T> data, ItemTypeSupport<T> itemTypes) {
        this(context, data, 0);
        this.mItemTypes = itemTypes;
    }

    public Context getContext() {
        return mContext;
    }

    /** Gives the item types when none was passed to the constructor; null for one layout. */
    protected ItemTypeSupport<T> createItemTypeSupport() {
        return null;
    }

    /**
     * Asks createItemTypeSupport only while no types are set, so a subclass that returns null is
     * asked again on every call.
     */
    private ItemTypeSupport<T> itemTypes() {
        if (mItemTypes == null) {
            mItemTypes = createItemTypeSupport();
        }
        return mItemTypes;
    }

    // ---- data

    public void setData(List<T> list) {
        // The copy is taken before clearing because list may be mData itself, and clearing first
        // would empty it before addAll.
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        mData.clear();
        mData.addAll(copy);
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        // A view that is already present is not added twice, but the adapter is still refreshed.
        if (!mHeaders.contains(view)) mHeaders.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        if (!mFooters.contains(view)) mFooters.add(view);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        if (mFooters.remove(view)) notifyDataSetChanged();
    }

    // ---- clicks

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        // Key 0 means the whole item view; another registration with key 0 replaces this listener.
        mClickListeners.put(0, listener);
    }

    /** Calls listener when the view viewId inside an item is clicked. */
    public void setOnItemClickListener(@IdRes int viewId, OnItemClickListener<T> listener) {
        mClickListeners.put(viewId, listener);
    }

    // ---- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return mHeaders.size() + mData.size() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, 3 items and 1 footer, positions 0 and 1 give -10000 and -10001,
        // positions 2 to 4 give the types of items 0 to 2, and position 5 gives -20000.
        if (position < mHeaders.size()) return TYPE_HEADER - position;
        int index = position - mHeaders.size();
        if (index >= mData.size()) return TYPE_FOOTER - (index - mData.size());
        ItemTypeSupport<T> types = itemTypes();
        // Item types at or below -10000 would be taken for headers or footers in
        // onCreateViewHolder.
        return types == null ? 0 : types.getItemType(index, mData.get(index));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer types are checked first because every footer type is also at or below
        // TYPE_HEADER.
        if (viewType <= TYPE_FOOTER) return new ViewHolder(detach(mFooters.get(TYPE_FOOTER - viewType)));
        if (viewType <= TYPE_HEADER) return new ViewHolder(detach(mHeaders.get(TYPE_HEADER - viewType)));
        ItemTypeSupport<T> types = itemTypes();
        int layoutId = types == null ? mLayoutId : types.getLayoutId(viewType);
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    private static View detach(View view) {
        // A view can have only one parent, so a header or footer that is still attached to an
        // earlier holder's parent is taken out of it before it is reused.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final int index = position - mHeaders.size();
        // Headers and footers are not bound and get no click listeners.
        if (index < 0 || index >= mData.size()) return;
        for (int i = 0; i < mClickListeners.size(); i++) {
            final int viewId = mClickListeners.keyAt(i);
            final OnItemClickListener<T> listener = mClickListeners.valueAt(i);
            View view = viewId == 0 ? holder.itemView : holder.getView(viewId);
            if (view == null || listener == null) continue;
            // Each bind sets a new listener on the view, which replaces the one from the holder's
            // previous item.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is the one captured when the holder was bound, and the bounds
                    // check skips the click if the list has since shrunk below it.
                    int current = index;
                    if (current >= 0 && current < mData.size()) listener.onClick(current, v, mData.get(current));
                }
            });
        }
        // convert receives the data index, not the adapter position, so the header count is
        // already taken off.
        convert(holder, holder.getItemViewType(), index, mData.get(index));
    }

    /**
     * Does nothing by default, so items are shown exactly as inflated.
     */
    public void convert(ViewHolder holder, int viewType, int position, T item) {
    }
}
