/*
 * Fragment that shows the user's feedback entries in a pull-to-refresh list. onAttach builds the
 * Dagger component and injects the presenter, so the presenter exists before onCreateView wires
 * refresh and load-more gestures to it. onResume subscribes the presenter, which loads the first
 * page, and onPause unsubscribes it. Results come back through showRefreshData, which replaces the
 * adapter contents, and showMoreData, which appends and toggles the no-more-data flag.
 */
package anda.travel.passenger.module.custom.feedbacklist;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.custom.adapter.FeedbackListAdapter;
import anda.travel.passenger.module.vo.FeedbackVO;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

public class FeedbackListFragment extends BaseFragment implements FeedbackListContract.View2 {

    @Inject
    FeedbackListPresenter presenter;

    ExRefreshView refreshView;

    private FeedbackListAdapter adapter;

    /**
     * Arguments are an empty Bundle; no values are passed in.
     */
    public static FeedbackListFragment newInstance(){
        Bundle bundle = new Bundle();
        FeedbackListFragment fragment = new FeedbackListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_feedback_list,container,false);
        initViews();
        return mView;
    }

    private void initViews() {
        // The layout must hold an ExRefreshView under the recyclerView id, or this lookup and cast
        // fail.
        refreshView = (ExRefreshView) mView.findViewById(R.id.recyclerView);

        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FeedbackListAdapter(getContext());
        refreshView.setAdapter(adapter);
        initRefreshListener();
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
        // Injection happens here, before onCreateView, because the refresh listeners and onResume
        // call the presenter field directly.
        DaggerFeedbackListComponent.builder()
                .appComponent(Application.getAppComponent())
                .feedbackModule(new FeedbackListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void showRefreshData(List<FeedbackVO> data) {
        // a first page shorter than 10 items means there is nothing more to load
        if (data != null && data.size() < 10){
            refreshView.setNoMoreData(true);
        }
        adapter.setData(data);
    }

    @Override
    public void showMoreData(List<FeedbackVO> data) {
        // An empty page marks the end of the list; a non-empty page is appended and clears the
        // flag so further load-more requests stay allowed. For example, a page of 3 items is
        // appended and loading stays on even though it is under 10, unlike the first-page check
        // above.
        if (data.size() <= 0){
            refreshView.setNoMoreData(true);
        }else {
            adapter.addAll(data);
            adapter.notifyDataSetChanged();
            refreshView.setNoMoreData(false);
        }
    }
}
