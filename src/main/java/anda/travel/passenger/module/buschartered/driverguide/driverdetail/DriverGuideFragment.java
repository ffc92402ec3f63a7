/*
 * Lets the user page through guide drivers and confirm one. onAttach injects the presenter, and
 * onCreateView either shows the single driver from PARAMS or asks the presenter to load drivers.
 * The presenter answers through showDrivers; both paths fill drivers, set the page counter and
 * build the pager. A page listener keeps currentDriver in step with the visible page. The confirm
 * button closes the activity and posts a BusCharteredEvent with code 7010 carrying that driver.
 */
package anda.travel.passenger.module.buschartered.driverguide.driverdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.GuideDriverEntity;
import anda.travel.passenger.event.BusCharteredEvent;
import anda.travel.passenger.module.buschartered.driverguide.driverdetail.adapter.DriverGuidePagerAdapter;
import anda.travel.passenger.widget.CustomScrollViewPager;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DriverGuideFragment extends BaseFragment implements DriverGuidePagerAdapter.OnDriverSelectListener, DriverGuideContract.DriverGuideViewContract {

    @Inject
    DriverGuidePresenter presenter;

    @BindView(R.id.tv_current_page)
    TextView tvCurrentPage;
    @BindView(R.id.tv_total_page)
    TextView tvTotalPage;
    @BindView(R.id.vp_grallery)
    CustomScrollViewPager voDrivers;
    @BindView(R.id.rl_data_layout)
    RelativeLayout rl_data_layout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * The driver on the visible page; it stays null until some drivers are shown.
     */
    private GuideDriverEntity currentDriver;
    /**
     * Read by the page listener, so it must be assigned before setupPager runs.
     */
    private List<GuideDriverEntity> drivers;
    Unbinder unbinder;
    private GuideDriverEntity driver;

    /**
     * These argument keys match the ones the activity reads from its intent.
     */
    public static DriverGuideFragment newInstance(String collectUuid, String providerUuid, long prepareHours, int retainHours) {
        DriverGuideFragment fragment = new DriverGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BUS_CHARTERED_CAR_TYPE_UUID", collectUuid);
        bundle.putString("BUS_CHARTERED_BUS_UUID", providerUuid);
        bundle.putLong("BUS_CHARTERED_BOOK_TIME", prepareHours);
        bundle.putInt("BUS_CHARTERED_TYPE_TIME", retainHours);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static DriverGuideFragment newInstance(GuideDriverEntity driverEntity) {
        DriverGuideFragment fragment = new DriverGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAMS", driverEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_driver_guide, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Without PARAMS the drivers are requested with the ids and hours; with it, the list built
        // below holds exactly that one driver.
        String carType = getArguments().getString("BUS_CHARTERED_CAR_TYPE_UUID");
        String busUuid = getArguments().getString("BUS_CHARTERED_BUS_UUID");
        long prepareHours = getArguments().getLong("BUS_CHARTERED_BOOK_TIME");
        int retainHours = getArguments().getInt("BUS_CHARTERED_TYPE_TIME");
        driver = (GuideDriverEntity) getArguments().getSerializable("PARAMS");
        if (driver == null) {
            // presenter is already set here because onAttach runs before onCreateView.
            presenter.loadDrivers(carType, busUuid, prepareHours, retainHours);
            return mView;
        }
        List<GuideDriverEntity> guideList = new ArrayList<>();
        guideList.add(driver);
        ll_empty.setVisibility(View.GONE);
        rl_data_layout.setVisibility(View.VISIBLE);
        drivers = guideList;
        // With one driver the counter reads page 1 of 1.
        tvCurrentPage.setText("1");
        tvTotalPage.setText(drivers.size() + "");
        currentDriver = drivers.get(0);
        setupPager(drivers);
        return mView;
    }

    /**
     * A new adapter replaces any previous one on the pager, with this fragment as its selection
     * listener.
     */
    private void setupPager(List<GuideDriverEntity> drivers) {
        DriverGuidePagerAdapter pageAdapter = new DriverGuidePagerAdapter(getContext(), drivers, this);
        voDrivers.setAdapter(pageAdapter);
        // Keeps up to two pages alive on each side of the current one; the margin is in pixels.
        voDrivers.setOffscreenPageLimit(2);
        voDrivers.setPageMargin(15);
        voDrivers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based and the counter shows it plus one, so the third page
                // shows 3.
                currentDriver = DriverGuideFragment.this.drivers.get(position);
                tvCurrentPage.setText((position + 1) + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        // Injection happens on attach so the presenter exists before onCreateView uses it; the
        // module is given this fragment as the view.
        DaggerDriverGuideComponent.builder().setAppComponent(Application.getAppComponent())
                .setDriverGuideModule(new DriverGuideModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is subscribed only between onResume and onPause.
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
        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDriverSelect(int index) {

    }

    @Override
    public void showDrivers(List<GuideDriverEntity> drivers) {
        // Null and empty lists both show the empty layout and leave drivers and currentDriver
        // unchanged.
        if (drivers == null || drivers.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            rl_data_layout.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.GONE);
            rl_data_layout.setVisibility(View.VISIBLE);
            this.drivers = drivers;
            tvCurrentPage.setText("1");
            tvTotalPage.setText(this.drivers.size() + "");
            currentDriver = this.drivers.get(0);
            setupPager(this.drivers);
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // finish() only schedules the close, so the event below is still posted, carrying
                // the driver on the visible page.
                getActivity().finish();
                EventBus.getDefault().post(new BusCharteredEvent(7010, currentDriver));
                break;
        }
    }
}
