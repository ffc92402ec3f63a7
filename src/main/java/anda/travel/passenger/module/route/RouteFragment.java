/*
 * Shows the history-route list and acts as the view for RoutePresenter. onAttach builds the route
 * component and injects the presenter, so it is in place before onCreateView binds the views and
 * hooks pull-to-refresh and load-more to it. While the fragment is resumed, the presenter holds a
 * subscription that loads the first page, and onPause releases it. Results come back through
 * showRoutes, which switches between the empty layout and the list, and through appendRoutes,
 * which adds a page.
 */
package anda.travel.passenger.module.route;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.route.adapter.RouteOrderAdapter;
import anda.travel.passenger.module.vo.RouteVO;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

public class RouteFragment extends BaseFragment implements RouteContract.View2 {

    /**
     * Set by RouteFragmentMembersInjector during onAttach; it is null before that.
     */
    @Inject
    RoutePresenter presenter;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.refresh_view)
    ExRefreshView refreshView;

    private RouteOrderAdapter adapter;

    public static RouteFragment newInstance() {
        Bundle args = new Bundle();
        RouteFragment fragment = new RouteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView comes from BaseFragment. ButterKnife needs it inflated before binding llEmpty and
        // refreshView, and both init steps below use refreshView.
        mView = inflater.inflate(R.layout.fragment_route, container, false);
        ButterKnife.bind(this, mView);
        initRecyclerView();
        initRefreshListener();
        return mView;
    }

    private void initRecyclerView() {
        adapter = new RouteOrderAdapter(getContext());
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setAdapter(adapter);
    }

    private void initRefreshListener() {
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This fragment is handed to RouteModule, the module that the view provider in
        // RouteComponentImpl reads from.
        RouteComponentImpl.builder()
                .setAppComponent(Application.getAppComponent())
                .setRouteModule(new RouteModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a fresh first-page load, which also sets the presenter's page counter
        // back to 2.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void showRoutes(RouteVO routes) {
        // Doing and done orders are counted together, so 0 doing and 3 done still shows the list.
        int totalRoutes = routes.getOrderDoing().size() + routes.getOrderDone().size();
        if (totalRoutes <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            refreshView.setRefreshing(false);
            // Replaces the adapter contents with both lists; the order of rows and the placement
            // of headers are decided in RouteOrderAdapter.
            adapter.setRoutes(routes.getOrderDoing(), routes.getOrderDone());

        }
    }

    @Override
    public void appendRoutes(RouteVO routes) {
        // An empty page leaves the list as it is. Only the refreshing flag is set to false.
        int totalRoutes = routes.getOrderDoing().size() + routes.getOrderDone().size();
        if (totalRoutes <= 0) {
            refreshView.setRefreshing(false);
        } else {
            refreshView.setRefreshing(false);
            adapter.appendRoutes(routes.getOrderDoing(), routes.getOrderDone());
        }
    }

}
