/*
 * Shows the passenger's trips as a checkable, paged list and lets the user pick which ones to
 * invoice. Injection in onAttach supplies the presenter, and onCreateView reads the invoice
 * balance, sets up the list and requests page one. Each tick or select-all recomputes the checked
 * fare through the adapter against the balance, then refreshes the total, the select-all box and
 * the next button. The next button checks the minimum amount before opening the invoice details
 * screen.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.OrderInvoiceEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.manager.ConfigManager;
import anda.travel.passenger.manager.H5Type;
import anda.travel.passenger.module.wallet.invoice.invoiceinfo.InvoiceInfoActivity;
import anda.travel.passenger.module.wallet.invoice.routeinvoice.adapter.RouteInvoiceAdapter;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import javax.inject.Inject;

public class RouteInvoiceFragment extends BaseFragment implements RouteInvoiceContract.View2 {


    @Inject
    RouteInvoicePresenter presenter;
    @BindView(R.id.head_view) HeadView headView;
    @BindView(R.id.ll_count) LinearLayout llCount;
    @BindView(R.id.refresh_view) ExRefreshView refreshView;
    @BindView(R.id.ll_empty) LinearLayout llEmpty;
    @BindView(R.id.tv_next) TextView tvNext;
    @BindView(R.id.tv_statement) TextView tvStatement;
    @BindView(R.id.cb_select_all) CheckBox cbSelectAll;
    @BindView(R.id.tv_total_invoice_money) TextView tvTotalInvoiceMoney;

    private RouteInvoiceAdapter adapter;
    /** 限额规则 */
    private double freeShippingAmount = 300;
    /**
     * The defaults of 300 and 50 apply only when the config leaves a value null; initViews
     * overwrites them and builds the statement text from them.
     */
    private double lowestAmount = 50;
    /**
     * Stays zero unless the passenger argument is present. With zero, every positive fare exceeds
     * it, so the next button never enables.
     */
    private double invoiceBalance;
    private PassengerEntity passenger;
    /**
     * False until the first showInvoices call; later calls come from refresh and must drop
     * existing checks.
     */
    private boolean firstLoaded;

    public static RouteInvoiceFragment newInstance(PassengerEntity passenger) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_PASSENGER_ENTITY", passenger);
        RouteInvoiceFragment fragment = new RouteInvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_route_invoice, container, false);
        passenger = (PassengerEntity) getArguments().getSerializable("KEY_PASSENGER_ENTITY");
        if (passenger !=null){
            invoiceBalance = passenger.getInvoiceBalance();
        }
        // Binding must come before initViews and initRefresh, which use the bound views.
        ButterKnife.bind(this, mView);
        initViews();
        initRefresh();
        // presenter is already set here because onAttach injects it before onCreateView runs.
        presenter.loadFirstPage();
        return mView;
    }

    private void initViews() {
        headView.setOnRightClickListener(this::openInvoiceRule);

        // 限额.
        if (ConfigManager.getInstance().getConfig().getFreeShippingAmount() != null){
            freeShippingAmount = Double.valueOf(ConfigManager.getInstance().getConfig().getFreeShippingAmount());
        }
        if (ConfigManager.getInstance().getConfig().getLowestAmount() != null){
            lowestAmount = Double.valueOf(ConfigManager.getInstance().getConfig().getLowestAmount());
        }
        // Concatenating a double keeps the decimal, so the defaults read ￥50.0 and ￥300.0.
        tvStatement.setText("￥" + lowestAmount + "起开票，￥" + freeShippingAmount + "起包邮");

        // 订单列表
        adapter = new RouteInvoiceAdapter(getContext());
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemCheckChanged);

        // 全选.
        cbSelectAll.setOnClickListener(this::onSelectAllClicked);
    }

    private void openInvoiceRule() {
        H5Activity.actionStart(getContext(), H5Type.INVOICE_RULE, UserManager.getInstance().getUserInfo().getToken());
    }

    /**
     * Toggles first so that getCheckedFare includes the new state, then undoes the toggle only
     * when the item became checked and the sum tops the balance; unchecking is never blocked.
     * Example: with a balance of 100 and 80 already checked, tapping a 30 item gives 110 > 100, so
     * the toast shows and the item flips back.
     */
    private void onItemCheckChanged(int position, View view, OrderInvoiceEntity invoice) {
        adapter.getCheckedState().put(position, ! adapter.getCheckedState().get(position));
        // 超限额
        if (exceedsBalance(adapter.getCheckedFare()) && adapter.getCheckedState().get(position)){
            toast("已超出可开票额度");
            adapter.getCheckedState().put(position, ! adapter.getCheckedState().get(position));
            return;
        }
        adapter.notifyDataSetChanged();

        // 更新统计.
        updateTotalMoney();
        updateNextButton(adapter.getCheckedFare());
        updateSelectAllState();
    }

    private void onSelectAllClicked(View view) {
        // 选择所有
        if (cbSelectAll.isChecked()){
            adapter.checkAll();
        } else { // 取消选择
            adapter.clearChecks();
        }
        adapter.notifyDataSetChanged();

        // 更新统计.
        updateTotalMoney();
        if (exceedsBalance(adapter.getCheckedFare())){
            toast("已超出可开票额度，请手动选取");
        }
        updateNextButton(adapter.getCheckedFare());
    }

    /**
     * Unchecks the box only when it is checked and some item is not, so appending an unchecked
     * page clears it.
     */
    private void updateSelectAllState() {
        if (adapter.isAllChecked()){
            cbSelectAll.setChecked(true);
        } else if (cbSelectAll.isChecked()){
            cbSelectAll.setChecked(false);
        }
    }

    private void updateTotalMoney() {
        SpanTextBuilder
                .of("开票总额 ")
                .append("￥" + MoneyUtils.format(adapter.getCheckedFare())).color(ContextCompat.getColor(getContext(), R.color.text_aid_primary))
                .into(tvTotalInvoiceMoney);
    }

    private void updateNextButton(double fare) {
        // Example with a balance of 200: a fare of 0 or 250 disables the button, while 150 enables
        // it.
        tvNext.setEnabled(fare > 0 && fare <= invoiceBalance);
    }

    private boolean exceedsBalance(double fare) {
        return fare > invoiceBalance;
    }

    private void initRefresh() {
        refreshView.setRefreshListener(new RefreshListener() {
            @Override public void onRefresh() {
                presenter.refresh();
            }
            @Override public void onLoadMore() {
                presenter.loadMore();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerRouteInvoiceComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .module(new RouteInvoiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's subscribe body is empty, so the first load comes from onCreateView
        // rather than from here.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    /***************************** RouteInvoiceContract.View2 *****************************/
    @Override
    public void showInvoices(ArrayList<OrderInvoiceEntity> invoices) {
        // Resets total, select-all and button to the empty-selection state before the new list
        // lands, since checks are stored by position.
        if (firstLoaded){ // 之后刷新，重置勾选状态.
            adapter.clearChecks();
            updateTotalMoney();
            updateSelectAllState();
            updateNextButton(adapter.getCheckedFare());
        }

        firstLoaded = true;

        // An empty result hides the list and count row and shows the empty view; the adapter's
        // previous data stays in place but hidden.
        if (invoices.size() <= 0){
            llEmpty.setVisibility(View.VISIBLE);
            llCount.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
        } else {
            llCount.setVisibility(View.VISIBLE);
            adapter.setData(invoices);
            adapter.notifyDataSetChanged();
            llEmpty.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            // Clears the no-more-data flag so loadMore works again after a refresh.
            refreshView.setNoMoreData(false);
        }
    }

    @Override
    public void appendInvoices(ArrayList<OrderInvoiceEntity> invoices) {
        // An empty page marks the end of the list. A non-empty page adds unchecked rows, so
        // select-all and the totals are recomputed.
        if (invoices.size() <= 0) {
            refreshView.setNoMoreData(true);
        } else {
            adapter.addAll(invoices);
            adapter.notifyDataSetChanged();
            refreshView.setNoMoreData(false);

            updateTotalMoney();
            updateSelectAllState();
            updateNextButton(adapter.getCheckedFare());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        if (adapter.getCheckedUuids().isEmpty()){
            this.toast("请选择开票行程");
            return;
        }

        // Re-reads the minimum from config into a local instead of using the field, falling back
        // to 50. Example: 45 checked against a minimum of 50 is refused.
        double lowestAmount = 50;
        if (ConfigManager.getInstance().getConfig().getLowestAmount() != null){
            lowestAmount = Double.valueOf(ConfigManager.getInstance().getConfig().getLowestAmount());
        }
        if (lowestAmount > adapter.getCheckedFare()){
            toast("开票金额不能少于" + lowestAmount + "元");
            return;
        }

        // Passes the checked ids, the literal 1, the checked fare and the passenger as they stand.
        InvoiceInfoActivity.start(getActivity(), adapter.getCheckedUuids(), 1, adapter.getCheckedFare(), passenger);
    }
}
