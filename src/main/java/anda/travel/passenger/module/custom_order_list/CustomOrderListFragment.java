/*
 * Shows the passenger's custom orders in a pull-to-refresh list and opens the detail screen for a
 * tapped order. The presenter is injected on the first onCreateView and loads page 1 on each
 * onStart. Pull and scroll gestures call its refresh and loadMore. Results come back through
 * showOrders, which replaces the list or shows the empty layout, and appendOrders, which adds a
 * page or marks the end of the data.
 */
package anda.travel.passenger.module.custom_order_list;

import anda.travel.adapter.OnItemClickListener;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.OrderListEntity;
import anda.travel.passenger.module.custom_order_list.adapter.OrderListAdapter;
import anda.travel.passenger.module.custom_order_list.customdetail.CustomOrderDetailActivity;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import javax.inject.Inject;

public class CustomOrderListFragment extends BaseFragment implements OnItemClickListener, CustomOrderListContract.ViewContract {

    @BindView(R.id.refresh_view)
    ExRefreshView refreshView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private OrderListAdapter adapter;

    Unbinder unbinder;

    @Inject
    CustomOrderListPresenter presenter;

    public static CustomOrderListFragment newInstance() {
        Bundle bundle = new Bundle();
        CustomOrderListFragment fragment = new CustomOrderListFragment();
        // The arguments bundle is empty, and the fragment reads no arguments from it.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView is kept across view recreation, so injection and inflation run once per fragment
        // instance. Binding runs each time, as onDestroyView unbinds.
        if (mView == null) {
            DaggerCustomOrderListComponent.builder()
                    .setAppComponent(Application.getAppComponent())
                    .setCustomOrderListModule(new CustomOrderListModule(this))
                    .build()
                    .inject(this);
            mView = inflater.inflate(R.layout.fragment_custom_order_list, container, false);
        }
        unbinder = ButterKnife.bind(this, mView);
        // Both setups run on every view creation, so a recreated view gets a new, empty adapter,
        // and the subscribe in onStart then fills it with page 1 again.
        setupRecyclerView();
        setupRefreshListener();
        return mView;
    }

    private void setupRecyclerView() {
        adapter = new OrderListAdapter(getContext());
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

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
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStart, so page 1 is fetched again each time the fragment becomes visible.
        presenter.subscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unSubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onDestroyView runs before any binding has taken place.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showOrders(List<OrderListEntity> orders) {
        // An empty first page hides the list and shows the llEmpty layout. A non-empty page also
        // clears the no-more-data flag, so load-more works again after an earlier page marked the
        // end.
        if(orders != null && orders.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            refreshView.setNoMoreData(false);
            adapter.setData(orders);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendOrders(List<OrderListEntity> orders) {
        // Only an empty page marks the end of the data. Any other page, such as 10 more orders,
        // clears the flag and is added through refreshData.
        if(orders != null && orders.size() <= 0){
            refreshView.setNoMoreData(true);
            return;
        }
        refreshView.setNoMoreData(false);
        adapter.refreshData(orders);
    }

    /**
     * 订单点击事件
     */
    @Override
    public void onClick(final int position, View view, Object object) {
        // The item object is cast to OrderListEntity, so the adapter must pass the order entry as
        // the click's object.
        openOrderDetail(position, view, (OrderListEntity) object);
    }

    public void openOrderDetail(int position, View view, OrderListEntity orderListEntity) {
        String orderId = orderListEntity.getUuid();

        // An order without a uuid is not opened.
        if (!TextUtils.isEmpty(orderId)) {
            CustomOrderDetailActivity.start(getContext(), orderId);
        }
    }

}
