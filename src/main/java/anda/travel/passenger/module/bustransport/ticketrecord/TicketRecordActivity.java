/*
 * Lists the passenger's bus ticket orders in a paged XRecyclerView. Pull-to-refresh loads page 1
 * and replaces the list, and load-more requests page + 1 and appends it. Every request goes
 * through the bus transport repository on the RxSchedulers threads. Its subscription is kept in
 * one CompositeSubscription, which is released in onDestroy. page only moves forward after a page
 * has actually arrived, so a failed load-more asks for the same page again next time.
 */
package anda.travel.passenger.module.bustransport.ticketrecord;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusOrderListEntity;
import anda.travel.passenger.module.bustransport.confirmticket.ConfirmTicketActivity;
import anda.travel.utils.DateUtils;
import anda.travel.utils.RxSchedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 购票记录: the passenger's bus tickets, page by page; a ticket opens its order in
 * ConfirmTicketActivity (refund there).
 */
public class TicketRecordActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private TicketAdapter adapter;
    /**
     * The last page that was successfully shown. It is only written in showPage.
     */
    private int page = 1;
    /**
     * Holds every load subscription so that onDestroy can cancel results still pending. Once
     * unsubscribed, anything added later is unsubscribed immediately.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static void start(Context context) {
        Intent intent = new Intent(context, TicketRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_record);
        ButterKnife.bind(this);
        adapter = new TicketAdapter(this);
        // The clicked order entity itself is handed to the order screen.
        adapter.setOnItemClickListener((position, view, item) -> ConfirmTicketActivity.start(this, item));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
    }

    /**
     * Reloaded on every start, so a refund made in the order screen shows on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    @Override
    public void onLoadMore() {
        load(page + 1);
    }

    private void load(int nowPage) {
        // nowPage travels with the response, so showPage knows which page it received even if
        // other loads are in flight.
        subscriptions.add(Application.getAppComponent().busTransportRepository().getOrderList(nowPage)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(entity -> showPage(nowPage, entity), this::onLoadError));
    }

    private void showPage(int nowPage, BusOrderListEntity entity) {
        page = nowPage;
        // A null list is treated as an empty page, so the code below never deals with null.
        List<BusOrderDetailEntity> list = entity.getList() == null ? new ArrayList<>() : entity.getList();
        // Page 1 replaces the rows and ends the refresh spinner. Any later page appends and ends
        // the load-more spinner.
        if (nowPage == 1) {
            adapter.setData(list);
            recyclerView.refreshComplete();
        } else {
            adapter.addAll(list);
            recyclerView.loadMoreComplete();
        }
        // Load-more stays on while fewer rows are shown than the server total. With a total of 25,
        // showing 20 rows keeps it on, and after the next page adds 5 rows (25) it switches off.
        recyclerView.setLoadingMoreEnabled(adapter.getItemCount() < entity.getTotal());
        // The empty hint appears only when no rows are left after this page.
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void onLoadError(Throwable e) {
        // Both spinners are stopped because this path does not know whether a refresh or a
        // load-more failed. page keeps its old value.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        toast(R.string.network_error);
    }

    static class TicketAdapter extends BaseRecyclerAdapter<BusOrderDetailEntity> {

        TicketAdapter(Context context) {
            super(context, new ArrayList<>(), R.layout.item_ticket_record);
        }

        @Override
        public void convert(ViewHolder holder, int viewType, int position, BusOrderDetailEntity item) {
            holder.setText(R.id.tv_ticket_route, item.getOriginCity() + " - " + item.getDestCity());
            // Formats as the yyyy-MM-dd HH:mm time, two spaces, then the seat count followed by 人.
            holder.setText(R.id.tv_ticket_time, DateUtils.format(item.getDepartTime(), "yyyy-MM-dd HH:mm")
                    + "  " + item.getPassSeat() + "人");
            //2000 待出行 3000 已结束 9000 退款
            int status = item.getStatus() == 2000 ? R.string.ticket_status_waiting
                    : item.getStatus() == 9000 ? R.string.ticket_status_refunded : R.string.ticket_status_finished;
            // Any status other than 2000 or 9000, including unknown codes, falls through to the
            // finished label.
            holder.setText(R.id.tv_ticket_status, mContext.getString(status));
        }
    }
}
