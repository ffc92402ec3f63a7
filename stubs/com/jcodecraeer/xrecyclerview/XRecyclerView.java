// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview, library not served): a RecyclerView with a
// pull-down refresh header and a load-more footer wrapped around the given adapter.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = -10001;
    private static final int TYPE_FOOTER = -10002;

    private final LinearLayout refreshHeader;
    private final ImageView arrow;
    private final TextView headerText;
    private final ProgressBar headerProgress;
    private final LinearLayout footer;
    private final int refreshHeight;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingData;
    private float lastY = -1;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        refreshHeader = row(context);
        // The arrow starts with no image and shows one only after setArrowImageView is called. The
        // library's refresh header comes with a default arrow drawable.
        arrow = new ImageView(context);
        headerProgress = new ProgressBar(context);
        headerProgress.setVisibility(GONE);
        headerText = new TextView(context);
        headerText.setText("下拉刷新");
        refreshHeader.addView(arrow);
        refreshHeader.addView(headerProgress);
        refreshHeader.addView(headerText);
        setHeaderHeight(0);
        footer = row(context);
        footer.addView(new ProgressBar(context));
        TextView loading = new TextView(context);
        loading.setText("正在加载...");
        footer.addView(loading);
        footer.setVisibility(GONE);
    }

    private static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            footer.setVisibility(GONE);
        }
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This stub ignores the style, and the footer always shows a plain ProgressBar. In the
     * library, this call switches the load-more footer's loading animation.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        arrow.setImageResource(resId);
    }

    public void refreshComplete() {
        refreshing = false;
        headerProgress.setVisibility(GONE);
        arrow.setVisibility(VISIBLE);
        headerText.setText("下拉刷新");
        setHeaderHeight(0);
    }

    public void loadMoreComplete() {
        loadingData = false;
        footer.setVisibility(GONE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public Adapter getAdapter() {
        return wrapAdapter != null ? wrapAdapter.adapter : null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingData || refreshing
                || !loadingMoreEnabled || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        if (lm.getChildCount() > 0 && lm.findLastVisibleItemPosition() >= lm.getItemCount() - 1
                && lm.getItemCount() > lm.getChildCount()) {
            loadingData = true;
            footer.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (!refreshing && loadingListener != null && refreshHeader.getParent() != null
                        && !canScrollVertically(-1) && (dy > 0 || headerHeight() > 0)) {
                    setHeaderHeight(Math.max(0, headerHeight() + (int) (dy / 2)));
                    headerText.setText(headerHeight() > refreshHeight ? "释放立即刷新" : "下拉刷新");
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (!refreshing && headerHeight() > refreshHeight && loadingListener != null) {
                    refreshing = true;
                    setHeaderHeight(refreshHeight);
                    arrow.setVisibility(GONE);
                    headerProgress.setVisibility(VISIBLE);
                    headerText.setText("正在刷新...");
                    loadingListener.onRefresh();
                } else if (!refreshing) {
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private int headerHeight() {
        return refreshHeader.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        lp.height = height;
        refreshHeader.setLayoutParams(lp);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter adapter;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + 1, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 1, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 1, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + (loadingMoreEnabled ? 2 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (loadingMoreEnabled && position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER) {
                View view = viewType == TYPE_REFRESH_HEADER ? refreshHeader : footer;
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return new ViewHolder(view) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type != TYPE_REFRESH_HEADER && type != TYPE_FOOTER) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
