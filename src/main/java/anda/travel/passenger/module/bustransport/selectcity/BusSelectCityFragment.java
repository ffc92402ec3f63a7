/*
 * Lists the open cities and, when one is tapped, posts it on the default EventBus and closes the
 * host activity. The address type read from the arguments decides both the header title and which
 * event code is posted, so a subscriber can tell whether the origin or the destination city was
 * picked. Both argument fields are read in onCreateView before initView, which depends on them.
 */
package anda.travel.passenger.module.bustransport.selectcity;

import anda.travel.adapter.OnItemClickListener;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.event.EventMessage;
import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.widget.HeadView;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BusSelectCityFragment extends BaseFragment implements OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Read from the arguments. ORIGIN_CITY and DEST_CITY are the handled cases; any other value
     * leaves the default title and posts nothing before finishing.
     */
    AddressType addressType;
    List<BusCityEntity> openCities;
    @Inject
    LocationManager cityRepository;
    @BindView(R.id.head_view)
    HeadView headView;


    public static BusSelectCityFragment newInstance(AddressType type, List<BusCityEntity> openCities) {
        Bundle args = new Bundle();
        args.putSerializable("ADDRESS_TYPE", type);
        args.putSerializable("KEY_OPEN_CITIES", (Serializable) openCities);
        BusSelectCityFragment fragment = new BusSelectCityFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_bus_select_city, container, false);
        ButterKnife.bind(this, mView);
        addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");
        openCities = (List<BusCityEntity>) getArguments().getSerializable("KEY_OPEN_CITIES");

        initView();
        return mView;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final BusCityAdapter adapter = new BusCityAdapter(getContext());
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_bus_open_city_footer, recyclerView, false);
        recyclerView.setAdapter(adapter);
        adapter.addFooterView(footerView);
        adapter.setOnItemClickListener(BusSelectCityFragment.this);
        // A null openCities skips setData, so the list gets no city rows.
        if (openCities != null) {
            adapter.setData(openCities);
        }
        // The title asks the user to choose the departure city or the destination city, matching
        // the type.
        switch (addressType) {
            case ORIGIN_CITY:
                headView.setTitle("选择出发城市");
                break;
            case DEST_CITY:
                headView.setTitle("选择目的城市");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onClick(int pos, View view, Object obj) {
        // The adapter passes the row's item as an Object; the cast assumes every item is a
        // BusCityEntity.
        onCityClicked(pos, view, (BusCityEntity) obj);
    }

    /**
     * Posts EventMessage code 7000 for ORIGIN_CITY and 7001 for DEST_CITY, carrying the tapped
     * city, so receivers must check these codes. finish() runs in every case, after the post is
     * made.
     */
    public void onCityClicked(int pos, View view, BusCityEntity city) {
        switch (addressType) {
            case ORIGIN_CITY:
                EventBus.getDefault().post(new EventMessage(7000, city));
                break;
            case DEST_CITY:
                EventBus.getDefault().post(new EventMessage(7001, city));
                break;
        }
        getActivity().finish();
    }
}
