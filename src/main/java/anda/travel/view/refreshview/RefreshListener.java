package anda.travel.view.refreshview;

/**
 * Pull-to-refresh and load-more callbacks of an {@link ExRefreshView}.
 */
public interface RefreshListener {
    void onRefresh();

    /**
     * Not called again until setLoadingMore(false) or setNoMoreData clears loading.
     */
    void onLoadMore();
}
