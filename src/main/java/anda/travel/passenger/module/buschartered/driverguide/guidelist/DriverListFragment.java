/*
 * Shows the guide drivers for a booking and lets the user filter them by tag. onCreateView injects
 * the presenter, binds the views, sets up the list and reads the booking parameters from the
 * arguments. It then asks the presenter for the booking's drivers and for all drivers, and results
 * come back through the three show methods. Tapping the filter bar opens FilterOrderPop with the
 * collected sort options: confirm reloads with the chosen tags and reset reloads without them.
 * Tapping a driver opens DriverGuideActivity, and the presenter is subscribed in onResume and
 * unsubscribed in onPause.
 */
package anda.travel.passenger.module.buschartered.driverguide.guidelist;

import anda.travel.adapter.OnItemClickListener;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.DriverSortEntity;
import anda.travel.passenger.data.entity.GuideDriverEntity;
import anda.travel.passenger.module.buschartered.driverguide.driverdetail.DriverGuideActivity;
import anda.travel.passenger.module.buschartered.driverguide.guidelist.adapter.GuideDriverAdapter;
import anda.travel.passenger.module.buschartered.driverguide.guidelist.popwindow.FilterOrderPop;
import anda.travel.passenger.module.vo.DriverSortVO;
import anda.travel.view.refreshview.ExRefreshView;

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
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 向导司机列表
 */
public class DriverListFragment extends BaseFragment implements OnItemClickListener, DriverListContract.View {
    Unbinder unbinder;
    Unbinder headerUnbinder;
    private GuideDriverAdapter adapter;
    private GuideDriverEntity selectedDriver;
    /**
     * The booking parameters from the arguments are kept so the filter pop-up can reload with the
     * same values.
     */
    private String carTypeUuid;
    private String busUuid;
    private long bookTime;
    private int typeTime;

    /**
     * The clicked item is cast to GuideDriverEntity, so an item of any other type would throw
     * ClassCastException.
     */
    @Override
    public void onClick(int position, View v, Object o) {
        onDriverClick(position, v, (GuideDriverEntity) o);
    }

    /**
     * These argument keys are the ones onCreateView reads. Storing them as arguments keeps them
     * across fragment recreation.
     */
    public static DriverListFragment newInstance(String carTypeUuid, String busUuid, long bookTime, int typeTime) {
        DriverListFragment fragment = new DriverListFragment();
        Bundle args = new Bundle();
        args.putString("BUS_CHARTERED_CAR_TYPE_UUID", carTypeUuid);
        args.putString("BUS_CHARTERED_BUS_UUID", busUuid);
        args.putLong("BUS_CHARTERED_BOOK_TIME", bookTime);
        args.putInt("BUS_CHARTERED_TYPE_TIME", typeTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // When mView is already set, injection and inflation are skipped and the existing view is
        // used.
        if (mView == null) {
            // Injection must run before the presenter calls below, because it is what sets the
            // presenter field.
            DaggerDriverListComponent.builder()
                    .appComponent(Application.getAppComponent())
                    .module(new DriverListModule(this))
                    .build()
                    .inject(this);

            mView = inflater.inflate(R.layout.fragment_driver_list, container, false);
            headerUnbinder = ButterKnife.bind(this, mView);

        }


        // This runs on every call, so each time the view is created a new adapter replaces the old
        // one.
        initRecyclerView();

        carTypeUuid = getArguments().getString("BUS_CHARTERED_CAR_TYPE_UUID");
        busUuid = getArguments().getString("BUS_CHARTERED_BUS_UUID");
        bookTime = getArguments().getLong("BUS_CHARTERED_BOOK_TIME");
        typeTime = getArguments().getInt("BUS_CHARTERED_TYPE_TIME");
        // Starts two requests, one for drivers matching the booking and one with no arguments.
        // Their responses come back through the view methods below.
        presenter.loadDrivers(carTypeUuid, busUuid, bookTime, typeTime);
        presenter.loadAllDrivers();

        unbinder = ButterKnife.bind(this, mView);

        return mView;


    }

    @BindView(R.id.refresh_view)
    ExRefreshView refreshView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_tag_filtering)
    LinearLayout mLlTagFiltering;

    /**
     * refreshView must already be bound, so this runs after the ButterKnife.bind call above. Item
     * clicks reach this fragment's onClick.
     */
    private void initRecyclerView() {
        adapter = new GuideDriverAdapter(getContext());
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    /**
     * Set by the component's inject call in onCreateView.
     */
    @Inject
    GuideListPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Presenter subscriptions follow the visible lifecycle: they start in onResume and are
     * released in onPause.
     */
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
        if (headerUnbinder != null) headerUnbinder.unbind();
        unbinder.unbind();
    }

    /**
     * A null driver is ignored; otherwise the detail screen opens for that driver.
     */
    public void onDriverClick(int position, View v, GuideDriverEntity guideDriver) {
        if (guideDriver != null) {
            DriverGuideActivity.start(getContext(), guideDriver);

        }
    }

    private List<GuideDriverEntity> drivers;
    /**
     * Filled by showSortOptions, and the same list instance is passed to each FilterOrderPop.
     */
    private List<DriverSortVO> sortList = new ArrayList<>();


    /**
     * 司机列表
     */
    @Override
    public void showDrivers(List<GuideDriverEntity> data) {
        // A null or empty list hides the list and shows the empty state. A non-empty list replaces
        // the adapter data and turns off load-more.
        if (data != null && data.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            refreshView.setLoadMoreEnabled(false);
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSortOptions(List<DriverSortEntity> sorts) {
        // Each entity becomes a DriverSortVO with its name and uuid copied and its selection
        // cleared. The items are appended to sortList, which is not cleared first.
        if (sorts.size() > 0) {
            for (int i = 0; i < sorts.size(); i++) {
                DriverSortVO vo = new DriverSortVO();
                vo.setName(sorts.get(i).getName());
                vo.setUuid(sorts.get(i).getUuid());
                vo.setSelected(false);
                sortList.add(vo);
            }
        }

    }

    /**
     * 筛选结果
     */
    @Override
    public void showFilteredDrivers(List<GuideDriverEntity> data) {
        // Uses the same display rules as showDrivers, applied to the filtered result.
        if (data != null && data.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            refreshView.setLoadMoreEnabled(false);
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.ll_tag_filtering)
    public void onViewClicked(View view) {
        // onConfirm reloads with the tags chosen in the pop-up. onReset calls loadDrivers with the
        // same booking parameters and no tags.
        FilterOrderPop orderPop = new FilterOrderPop(getContext(), sortList, new FilterOrderPop.OnFilterListener() {
            @Override
            public void onConfirm(List<String> tags) {
                presenter.loadFilteredDrivers(carTypeUuid, busUuid, bookTime, typeTime, tags);
            }

            @Override
            public void onReset() {
                presenter.loadDrivers(carTypeUuid, busUuid, bookTime, typeTime);
            }
        });
        // The pop-up is anchored to the filter bar that was clicked.
        orderPop.show(view);
    }
}
