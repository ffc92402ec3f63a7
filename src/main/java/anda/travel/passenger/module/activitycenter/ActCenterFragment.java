/*
 * Shows the activity center as a refreshable list. onAttach builds the component that supplies the
 * presenter, and onCreateView binds views and wires the adapter and refresh listener. onResume and
 * onPause subscribe and unsubscribe the presenter. Pull to refresh and load more go to
 * presenter.refresh and loadMore, whose results come back through showList and appendList. Tapping
 * an item opens its link in H5Activity.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.manager.H5Type;
import anda.travel.passenger.module.activitycenter.adapter.ActCenterAdapter;
import anda.travel.passenger.module.vo.ActCenterVO;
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

import java.util.List;

import javax.inject.Inject;

/**
 * 列表Fragment
 *
 */
public class ActCenterFragment extends BaseFragment implements ActCenterContract.View2 {

  @Inject
  ActCenterPresenter presenter;

  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;
  @BindView(R.id.refresh_view)
  ExRefreshView refreshView;

  private ActCenterAdapter adapter;

  public ActCenterFragment() { }

  public static ActCenterFragment newInstance() {
    Bundle args = new Bundle();
    ActCenterFragment fragment = new ActCenterFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    // The inherited mView holds the root, and ButterKnife must bind before initAdapter because
    // initAdapter uses refreshView.
    mView = inflater.inflate(R.layout.fragment_activity_center, container, false);
    ButterKnife.bind(this, mView);

    initAdapter();
    // Must run after initAdapter, because the click listener is set on the adapter that
    // initAdapter creates.
    initListeners();

    return mView;
  }

  private void initAdapter() {
    adapter = new ActCenterAdapter(getContext());

    refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
    refreshView.setAdapter(adapter);
  }

  private void initListeners() {
    adapter.setOnItemClickListener(this::onItemClick);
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

  private void onItemClick(int i, View v, ActCenterVO vo) {
    H5Activity.actionStart(getContext(), H5Type.ACTIVITY_CENTER, vo.getLinkUrl());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injecting in onAttach sets presenter before onCreateView and onResume use it. The module
    // receives this fragment as the View2 that the presenter reports to.
    DaggerActCenterComponent.builder()
      .appComponent(Application.getAppComponent())
      .actCenterModule(new ActCenterModule(this))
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
  public void showList(List<ActCenterVO> events) {
    // An empty first page hides the list and shows the empty layout. Otherwise the data replaces
    // the adapter contents and the no-more flag is cleared, so load more works again after a
    // refresh.
    if (events.size() <= 0) {
      llEmpty.setVisibility(View.VISIBLE);
      refreshView.setVisibility(View.GONE);
    } else {
      llEmpty.setVisibility(View.GONE);
      refreshView.setVisibility(View.VISIBLE);
      refreshView.setNoMoreData(false);
      adapter.setData(events);
    }
  }

  @Override
  public void appendList(List<ActCenterVO> events) {
    // An empty page from load more marks the list as exhausted and leaves the items as they are; a
    // non-empty page is appended.
    if (events.size() <= 0) {
      refreshView.setNoMoreData(true);
    } else {
      refreshView.setNoMoreData(false);
      adapter.addAll(events);
    }
  }
}
