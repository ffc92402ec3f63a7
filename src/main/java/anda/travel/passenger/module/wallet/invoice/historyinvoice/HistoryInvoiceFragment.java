/*
 * Lists the passenger's past invoices, with pull-to-refresh and paged loading. onAttach injects a
 * presenter whose view is this fragment, onResume has it load the first page, and onPause stops
 * it. Gestures on refreshView call refresh and loadMore, and their results come back through
 * showInvoices, which replaces the list, or appendInvoices, which adds to it. An empty result
 * shows the empty layout for a first page and marks the end of the list for a later page.
 */
package anda.travel.passenger.module.wallet.invoice.historyinvoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.manager.H5Type;
import anda.travel.passenger.data.entity.HistoryInvoiceEntity;
import anda.travel.passenger.module.wallet.invoice.historyinvoice.adapter.HistoryInvoiceAdapter;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.passenger.widget.HeadView;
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

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class HistoryInvoiceFragment extends BaseFragment implements HistoryInvoiceContract.HistoryInvoiceContractView {

    @Inject
    HistoryInvoicePresenter presenter;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.refresh_view)
    ExRefreshView refreshView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Created in setupViews; showInvoices replaces its data and appendInvoices adds to it.
     */
    private HistoryInvoiceAdapter adapter;

    public static HistoryInvoiceFragment newInstance() {
        Bundle args = new Bundle();
        HistoryInvoiceFragment fragment = new HistoryInvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_history_invoice, container, false);
        ButterKnife.bind(this, mView);
        // Both calls need the views bound above. The adapter is in place before any presenter
        // result can arrive, since loading only starts in onResume.
        setupViews();
        setupRefresh();
        return mView;
    }

    /**
     * 初始化视图
     */
    private void setupViews() {
        headView.setOnRightClickListener(() -> openInvoiceRule());

        adapter = new HistoryInvoiceAdapter(getContext());
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setAdapter(adapter);
    }

    /**
     * 查看开票规则
     */
    private void openInvoiceRule() {
        // Opens the same rule page as the main invoice screen, with the current user's token.
        H5Activity.actionStart(getContext(), H5Type.INVOICE_RULE, UserManager.getInstance().getUserInfo().getToken());
    }

    /**
     * 设置刷新列表
     */
    private void setupRefresh() {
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
        DaggerHistoryInvoiceComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new HistoryInvoiceModule(this))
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 展示首页面历史发票
     * @param invoices  历史发票列表
     */
    @Override
    public void showInvoices(ArrayList<HistoryInvoiceEntity> invoices) {

        // An empty first page shows llEmpty and hides the list, and the adapter keeps the rows it
        // held before.
        if (invoices.size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        } else {
            adapter.setData(invoices);
            adapter.notifyDataSetChanged();
            llEmpty.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            // Clears any end-of-list mark left by an earlier empty page, so load-more works again
            // after a refresh.
            refreshView.setNoMoreData(false);
        }
    }

    /**
     * 展示分页加载后的数据
     */
    @Override
    public void appendInvoices(ArrayList<HistoryInvoiceEntity> invoices) {
        // An empty page only sets the no-more-data mark; a page with rows is appended and the mark
        // is cleared.
        if (invoices.size() <= 0) {
            refreshView.setNoMoreData(true);
        } else {
            adapter.addAll(invoices);
            adapter.notifyDataSetChanged();
            refreshView.setNoMoreData(false);
        }
    }

}
