/*
 * Shows a pull-to-refresh list of balance entries and forwards gestures to the presenter. The
 * presenter is injected in onAttach, so it exists before onCreateView wires the listener and
 * before onResume starts loading; onPause calls its unSubscribe. Results come back through
 * showDetails, which replaces the list, or appendDetails, which extends it.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.BalanceDetailEntity;
import anda.travel.passenger.module.wallet.balance.BalanceContract.BalanceContractView;
import anda.travel.passenger.module.wallet.balance.adapter.BalanceDetailAdapter;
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

import java.util.ArrayList;

import javax.inject.Inject;

public class BalanceDetailFragment extends BaseFragment implements BalanceContractView{
    private BalanceDetailAdapter adapter;

    @Inject
    BalanceDetailPresenter presenter;

    @BindView(R.id.refresh_view)
    ExRefreshView refreshView;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;


    public static BalanceDetailFragment newInstance() {
        Bundle args = new Bundle();
        BalanceDetailFragment fragment = new BalanceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_balance_detail, container, false);
        ButterKnife.bind(this, mView);
        setupAdapter();
        setupRefreshListener();
        return mView;
    }

    /**
     * Starts with an empty adapter; rows only appear once showDetails or appendDetails hands it
     * data.
     */
    private void setupAdapter() {
        adapter = new BalanceDetailAdapter(getContext());
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setAdapter(adapter);
    }

    /**
     * Pull-down asks for page 1 again and pull-up asks for the next page; both results return
     * through the view callbacks below.
     */
    private void setupRefreshListener() {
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
        // Passing this into BalanceModule makes the fragment the view the presenter reports to.
        DaggerBalanceComponent.builder()
                .appComponent(Application.getAppComponent())
                .balanceModule(new BalanceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen reloads page 1 and replaces the list.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void showDetails(ArrayList<BalanceDetailEntity> details) {
        // Requires a non-null list, as size() is called on it. An empty first page swaps the list
        // for the empty layout; otherwise the rows are replaced and the no-more-data flag is
        // cleared so load-more can run again.
        if (details.size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        } else {
            adapter.setData(details);
            adapter.notifyDataSetChanged();
            llEmpty.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            refreshView.setNoMoreData(false);
        }
    }

    @Override
    public void appendDetails(ArrayList<BalanceDetailEntity> details) {
        // An empty page sets the no-more-data flag and leaves the rows as they are; a non-empty
        // page is added after the existing rows.
        if (details.size() <= 0) {
            refreshView.setNoMoreData(true);
        } else {
            adapter.addAll(details);
            adapter.notifyDataSetChanged();
            refreshView.setNoMoreData(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
