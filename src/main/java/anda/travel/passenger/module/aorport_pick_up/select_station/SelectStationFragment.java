/*
 * Lists the stations for one city and turns a tapped station into an address event. onAttach
 * injects the presenter. onCreateView binds the views, hands the site type and city from the
 * arguments to the presenter, which shows the city name and loads sites, and registers the
 * presenter on EventBus; onDestroyView unbinds and unregisters. Tapping a row posts an
 * AddressEvent and closes the activity.
 */
package anda.travel.passenger.module.aorport_pick_up.select_station;

import anda.travel.adapter.OnItemClickListener;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.SiteEntity;
import anda.travel.passenger.event.AddressEvent;
import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.module.selectcity.SelectCityActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 接送机站点列表
 */

public class SelectStationFragment extends BaseFragment implements OnItemClickListener, SelectStationContract.View2 {

    @Inject
    SelectStationPresenter presenter;
    private AddressType addressType;
    private Unbinder unbinder;
    @BindView(R.id.iv_select_address_icon)
    ImageView mIvSelectAddressIcon;
    @BindView(R.id.tv_select_address_city)
    TextView mTvSelectAddressCity;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_select_address_cancel)
    TextView mTvSelectAddressCancel;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    private SelectStationAdapter adapter;
    /**
     * Backing list handed to the adapter; showSites clears and refills it on every result.
     */
    List<SiteEntity> sites = new ArrayList<>();

    /**
     * The clicked object is cast to SiteEntity.
     */
    @Override
    public void onClick(int clickType, View view, Object object) {
        onSiteSelected(clickType, view, (SiteEntity) object);
    }

    public static SelectStationFragment newInstance(String siteType,CityEntity cityInfo,AddressType addressType) {
        Bundle bundle = new Bundle();
        SelectStationFragment fragment = new SelectStationFragment();
        bundle.putString("SITE_TYPE", siteType);
        bundle.putSerializable("CITY_INFO", cityInfo);
        bundle.putSerializable("ADDRESS_TYPE", addressType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_select_station, container, false);
        unbinder = ButterKnife.bind(this, mView);
        addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");
        // The site type must be set before setCity, because setCity starts loadSites, which picks
        // the service type from it. It must also come before setupViews, which picks the title
        // texts from it.
        presenter.setSiteType(getArguments().getString("SITE_TYPE"));
        presenter.setCity((CityEntity) getArguments().getSerializable("CITY_INFO"));
        setupViews();
        // Registered only while the view exists and unregistered in onDestroyView, so city changes
        // arriving on the bus reach the presenter only in that window.
        presenter.registerBus();
        return mView;
    }

    private void setupViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelectStationAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);


        // The texts depend only on whether the site type equals this constant: pick-up point
        // wording if it does, airport wording otherwise. The presenter tests the same constant to
        // choose service type 2.
        mTvTitle.setText("ENTBUSINESS100000000000000000010".equals(presenter.getSiteType()) ? "请选择接送点" : "请选择机场");
        mTvEmpty.setText("ENTBUSINESS100000000000000000010".equals(presenter.getSiteType()) ? "该城市暂无接送点" : "该城市暂无航站楼");

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on every attach, so a reattached fragment gets a fresh
        // presenter.
        SelectStationComponentImpl.builder()
                .appComponent(Application.getAppComponent())
                .module(new SelectStationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // subscribe is empty in this presenter, so resuming does not reload sites; loads start
        // from setCity.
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
        unbinder.unbind();
        presenter.unregisterBus();
    }

    /**
     * ButterKnife OnClick
     *
     */
    @OnClick({R.id.tv_select_address_city, R.id.tv_select_address_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_address_cancel:
                getActivity().finish();
                break;
            case R.id.tv_select_address_city:
                // Passes the current site type and address type to the city picker.
                SelectCityActivity.startWithBusiness(getContext(), presenter.getSiteType(), addressType, true);
                break;
        }
    }



    /**
     * 位置显示到列表
     *
     * @param list 站点合集
     */
    @Override
    public void showSites(List<SiteEntity> list) {
        // Clearing first means a null or empty result leaves no stale rows. In that case the empty
        // label replaces the list, and the adapter still receives the empty list.
        sites.clear();
        if (list != null && list.size() > 0) {
            mTvEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            sites.addAll(list);
        } else {
            mTvEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        adapter.setData(sites);
    }

    @Override
    public void showCityName(String cityName) {
        mTvSelectAddressCity.setText(cityName);
    }

    /**
     * The site's name fills the title, address title and address, and its lat and lng come from
     * the site. Adcode and city name are set only when the presenter holds a city. Event type is
     * 1001 when addressType is ORIGIN_STATION and 1002 otherwise, including a null addressType.
     * Finishing the activity closes the picker after one choice.
     */
    public void onSiteSelected(int clickType, View view, SiteEntity site) {
        AddressEntity addressEntity = new AddressEntity();
        addressEntity.setTitle(site.getName());
        addressEntity.setAddressTitle(site.getName());
        addressEntity.setAddress(site.getName());
        addressEntity.setLat(site.getSiteLat());
        addressEntity.setLng(site.getSiteLng());
        if (presenter.getCity() != null) {
            addressEntity.setAdCode(presenter.getCity().getAdcode());
            addressEntity.setCity(presenter.getCity().getCityName());
        }
        EventBus.getDefault().post(new AddressEvent(AddressType.ORIGIN_STATION == addressType ? 1001 : 1002, addressEntity));
        getActivity().finish();
    }
}
