/*
 * Shows bus routes between two cities for one of the next seven days. The user changes the day
 * with previous and next buttons or a picker, and can pull to refresh or load more pages. The
 * arguments give the starting day index, time and cities. Injection in onAttach supplies the
 * presenter, which calls back into showRoutes and appendRoutes. Every day change sends the same
 * city pair with the new time to presenter.loadRoutes, and tapping a route opens the ticket
 * confirmation screen.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.adapter.OnItemClickListener;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.BusTransportRouteBean;
import anda.travel.passenger.data.entity.TimeItem;
import anda.travel.passenger.module.bustransport.confirmticket.ConfirmTicketActivity;
import anda.travel.passenger.view.dialog.DayOptionsDialog;
import anda.travel.utils.DateUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectRouteFragment extends BaseFragment implements OnItemClickListener, SelectRouteContract.View, XRecyclerView.LoadingListener {

    private final static String KEY_TIME = "KEY_TIME";
    private final static String KEY_ORIGIN_CITY = "KEY_ORIGIN_CITY";
    private final static String KEY_DEST_CITY = "KEY_DEST_CITY";
    private final static String KEY_SELECT_POSITION = "KEY_SELECT_POSITION";
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.ll_select_date)
    LinearLayout llSelectDate;
    /**
     * Holds the seven days built by initDates. selectedIndex points into this list and the day
     * buttons keep it between 0 and 6.
     */
    private List<TimeItem> timeItems = new ArrayList<TimeItem>();
    private int selectedIndex;
    /**
     * Millisecond time sent to the presenter. It comes first from the arguments and later from
     * timeItems, so it carries the current time of day plus whole-day offsets.
     */
    private long selectedTime;

    private SelectRouteAdapter adapter;
    private View footerView;
    private View headerView;
    private String originCity;
    private String destCity;
    @BindView(R.id.tv_next_day)
    TextView tvNextDay;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @Inject
    SelectRoutePresenter presenter;

    public static SelectRouteFragment newInstance(int selectedPosition, long time, String origin, String destCode) {
        Bundle args = new Bundle();
        args.putLong(SelectRouteFragment.KEY_TIME, time);
        args.putInt(SelectRouteFragment.KEY_SELECT_POSITION, selectedPosition);
        args.putString(SelectRouteFragment.KEY_ORIGIN_CITY, origin);
        args.putString(SelectRouteFragment.KEY_DEST_CITY, destCode);
        SelectRouteFragment fragment = new SelectRouteFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_select_route, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // initViews must run first, because it reads the cities and time that loadRoutes uses. The
        // presenter is already set, since onAttach runs before onCreateView.
        initViews();
        initDates();
        presenter.loadRoutes(originCity, destCity, selectedTime);
        return mView;
    }

    // One entry per day, starting today, for the next 7 days
    private void initDates() {
        for (int i = 0; i < 7; i++) {
            // The offset is i days in milliseconds: i * 24 * 3600 gives seconds within int range,
            // and the 1000L makes the product a long. For i = 2 that is 172,800,000 ms.
            timeItems.add(new TimeItem(DateUtils.formatDate(System.currentTimeMillis() + (i * 24 * 3600 * 1000L)),
                    System.currentTimeMillis() + (i * 24 * 3600 * 1000L)));
        }

    }

    private void initViews() {
        selectedTime = getArguments().getLong(KEY_TIME);
        selectedIndex = getArguments().getInt(KEY_SELECT_POSITION);
        originCity = getArguments().getString(KEY_ORIGIN_CITY);
        destCity = getArguments().getString(KEY_DEST_CITY);
        tvSelectDate.setText(DateUtils.formatDate(selectedTime));

        adapter = new SelectRouteAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreProgressStyle(-1);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // showRoutes and appendRoutes show or hide the footer to mark the end of the list; the
        // header is added once.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_route_footer, recyclerView, false);
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_route_header_gray, recyclerView, false);
        adapter.addFooterView(footerView);
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Building the component here, before onCreateView, sets presenter. The module is
        // constructed with this fragment.
        DaggerSelectRouteComponent.builder().appComponent(Application.getAppComponent())
                .selectRouteModule(new SelectRouteModule(this)).build().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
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
        // Releases the ButterKnife bindings; the bound views must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onClick(int pos, View view, Object obj) {
        onRouteClicked(pos, view, (BusTransportRouteBean) obj);
    }

    @OnClick({R.id.ll_select_date, R.id.tv_pre_day, R.id.tv_next_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_date:
                showDatePicker();
                break;
            case R.id.tv_pre_day:
                // Index 0 is today, so going back is refused with a toast saying past tickets
                // cannot be searched.
                if (selectedIndex == 0) {
                    toast("不支持查询历史车票");
                } else {
                    --selectedIndex;
                    // Example: from index 2 this moves to 1 and sends the time of timeItems entry
                    // 1, one day after the moment initDates ran.
                    selectedTime = timeItems.get(selectedIndex).getTime();
                    tvSelectDate.setText(DateUtils.formatDate(selectedTime));
                    presenter.loadRoutes(originCity, destCity, selectedTime);
                }
                break;
            case R.id.tv_next_day:
                // Index 6 is the last of the seven days; going further is refused with a toast
                // saying only tickets within 7 days can be booked.
                if (selectedIndex == 6) {
                    toast("仅支持预定7天内的车票");
                } else {
                    ++selectedIndex;
                    selectedTime = timeItems.get(selectedIndex).getTime();
                    tvSelectDate.setText(DateUtils.formatDate(selectedTime));
                    presenter.loadRoutes(originCity, destCity, selectedTime);
                }
                break;
        }
    }

    private void showDatePicker() {
        new DayOptionsDialog(getContext(), "选择用车日期",
                selectedIndex, this::onDateSelected).show();
    }

    /**
     * The label comes from the dialog's item, but the time comes from this fragment's own list at
     * the same index.
     */
    private void onDateSelected(int index, TimeItem item) {
        this.selectedIndex = index;
        tvSelectDate.setText(item.getTimeStr());
        selectedTime = timeItems.get(selectedIndex).getTime();
        presenter.loadRoutes(originCity, destCity, selectedTime);
    }

    @Override
    public void onRefresh() {
        // Clears the list's child views before the presenter fetches page 1 again; showRoutes then
        // sets the new data.
        recyclerView.removeAllViews();
        presenter.refreshRoutes();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMoreRoutes();
    }

    @Override
    public void showRoutes(List<BusTransportRouteBean> routes) {
        // A result with fewer than 10 routes is taken as the last page: the footer shows and
        // load-more is turned off. With 10 or more, load-more is enabled and the footer is hidden.
        // Example: 7 routes show the footer and allow no further paging.
        if (routes.size() < 10) {
            adapter.clear();
            footerView.setVisibility(View.VISIBLE);
            recyclerView.setLoadingMoreEnabled(false);
        } else {
            recyclerView.setLoadingMoreEnabled(true);
            footerView.setVisibility(View.GONE);
        }
        adapter.setData(routes);
        // Ends the pull-to-refresh indicator started by onRefresh.
        recyclerView.refreshComplete();
    }

    @Override
    public void appendRoutes(List<BusTransportRouteBean> routes) {
        // Rows are added even when the page is short. Fewer than 10 shows the footer; 10 or more
        // hides it.
        adapter.addAll(routes);
        recyclerView.loadMoreComplete();
        if (routes.size() < 10) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    public void onRouteClicked(int pos, View view, BusTransportRouteBean route) {
        ConfirmTicketActivity.start(getContext(), route);
    }
}
