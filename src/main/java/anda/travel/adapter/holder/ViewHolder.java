/*
 * Keeps a RecyclerView item view and caches its child views by id, so each one is looked up once.
 * Its setters return the holder, so calls can be chained.
 */
package anda.travel.adapter.holder;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * RecyclerView holder that finds the item's child views by id (cached) and sets them up.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        // SparseArray.get gives null both for a missing key and for a stored null, so an id that
        // is not found is looked up again on every call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is not checked here, so a wrong view type fails with ClassCastException where
        // the caller assigns the result.
        return (V) view;
    }

    public ViewHolder setText(@IdRes int viewId, CharSequence text) {
        // An id that is not in the item gives a null view, so this setter and the ones below throw
        // NullPointerException.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextColor(@IdRes int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public ViewHolder setVisibility(@IdRes int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setChecked(@IdRes int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    public ViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
