package anda.travel.view.refreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A list with pull-to-refresh and load-more: a RecyclerView inside a SwipeRefreshLayout. When the
 * list is scrolled to its end, {@link RefreshListener#onLoadMore()} is called once, until the
 * page has come (setLoadingMore(false), setNoMore… or finishLoadMore); after "no more data" it is
 * not called again until that is cleared.
 */
public class ExRefreshView extends SwipeRefreshLayout {
    private final RecyclerView mRecyclerView;
    private RefreshListener mRefreshListener;
    private boolean mLoadMoreEnabled = true;
    private boolean mLoadingMore;
    private boolean mNoMore;

    public ExRefreshView(Context context) {
        this(context, null);
    }

    public ExRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mRefreshListener != null) mRefreshListener.onRefresh();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll that reaches the end triggers; a list too short to scroll
                // never calls onLoadMore.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore();
            }
        });
    }

    private void loadMore() {
        // Skipped during a pull refresh; mLoadingMore stops a call on every scroll event at the
        // end until the page has come.
        if (!mLoadMoreEnabled || mLoadingMore || mNoMore || isRefreshing() || mRefreshListener == null) return;
        // Set before the call, so a listener that finishes at once and clears the flag is not
        // overridden.
        mLoadingMore = true;
        mRefreshListener.onLoadMore();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setRefreshListener(RefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setLoadingMore(boolean loadingMore) {
        // Call with false once the page has come, or onLoadMore is never called again.
        mLoadingMore = loadingMore;
    }

    /** Ends refreshing and loading; noMore stops further load-more calls. */
    public void setNoMoreData(boolean noMore) {
        // Ends any refresh too; call with false after a refresh to allow load-more again.
        setRefreshing(false);
        mLoadingMore = false;
        mNoMore = noMore;
    }

}
