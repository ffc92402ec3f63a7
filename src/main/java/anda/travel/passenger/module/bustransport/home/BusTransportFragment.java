/*
 * Drives the intercity bus search screen, holding the chosen origin city, destination city and
 * travel date until the user searches. On first view creation it shows a cached ad and asks the
 * presenter for the origin city list. The presenter matches that list against the company address
 * and pushes the result back through showOriginCity. Picked cities arrive as EventBus messages
 * handled in onMessageEvent, so the fragment is registered only while its view exists. Every click
 * first checks for a stored token, and picking or matching a new origin clears the destination.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.HomeAdEntity;
import anda.travel.passenger.data.entity.TimeItem;
import anda.travel.passenger.event.EventMessage;
import anda.travel.passenger.event.HomeUIEvent;
import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.module.bustransport.selectcity.BusSelectCityActivity;
import anda.travel.passenger.module.bustransport.selectroute.SelectRouteActivity;
import anda.travel.passenger.module.bustransport.ticketrecord.TicketRecordActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.util.CallUtil;
import anda.travel.passenger.view.dialog.DayOptionsDialog;
import anda.travel.utils.SpHelper;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusTransportFragment extends BaseFragment implements BusTransportContract.View2 {
    @BindView(R.id.tv_origin_address)
    TextView tvOriginAddress;
    @BindView(R.id.tv_dest_address)
    TextView tvDestAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.img_ad)
    ImageView imgAd;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_loading_view)
    LinearLayout ll_loading_view;

    @BindView(R.id.loading_view)
    AVLoadingIndicatorView loading_view;

    @Inject
    BusTransportPresenter presenter;
    @Inject
    SpHelper cache;

    /**
     * Stays 0 until onTimeSelected runs, and is passed back into DayOptionsDialog each time it
     * opens.
     */
    private int selectedTimeType; //已选的时间类型
    /**
     * 0 means no date was picked; the search click turns 0 into the current time.
     */
    private long selectedTime; //已选的时间

    /**
     * Null means not chosen; the destination picker and the search both refuse to go on while the
     * origin is null.
     */
    private BusCityEntity originCity; //出发城市
    private BusCityEntity destCity; //目的城市

    /**
     * The list from loadNearbyCities, kept so a recreated view can rematch the origin without
     * asking the repository again.
     */
    private List<BusCityEntity> nearbyCities;

    public BusTransportFragment() {
    }

    public static BusTransportFragment newInstance() {
        Bundle args = new Bundle();
        BusTransportFragment fragment = new BusTransportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When mView is already set, the existing view is returned without rebinding, reloading
        // the ad or refetching cities.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_bus_transport, container, false);
            ButterKnife.bind(this, mView);
            loadAd();
            // Type 1 fetches origin cities, so no origin name is given.
            presenter.loadNearbyCities(1, null);
        }
        // Posted on every view creation and paired with the same event carrying true in
        // onDestroyView.
        EventBus.getDefault().post(new HomeUIEvent(12, false));
        // Registered here and unregistered in onDestroyView, so city messages reach this fragment
        // only while its view exists.
        EventBus.getDefault().register(BusTransportFragment.this);

        //城市列表已加载时，重新匹配出发城市
        if (nearbyCities != null) {
            // On the first creation this is still null; the list arrives later through
            // onCityListLoaded.
            presenter.matchCurrentCity(nearbyCities);
        }
        return mView;
    }

    private void loadAd() {
        try {
            // The ad comes only from the local cache under BUS_TRANS_AD; when that key is missing
            // the image is left alone.
            if (cache.getString("BUS_TRANS_AD") != null) {
                final HomeAdEntity entity = JSON.parseObject(cache.getString("BUS_TRANS_AD"), HomeAdEntity.class);
                if (entity != null) {
                    Glide.with(getContext())
                            .load(entity.getImgUrl())
                            .into(imgAd);
                    // The parsed entity is captured so a click opens its href in H5Activity under
                    // its title.
                    imgAd.setOnClickListener(view -> onAdClicked(entity,view));
                }
            }
        } catch (Exception e) {
            // Any parse or image failure is swallowed so a bad cached ad cannot stop the screen
            // from opening.
            e.printStackTrace();
        }
    }

    private void onAdClicked(HomeAdEntity entity, View view){
        H5Activity.actionStart(getContext(), entity.getTitle(), entity.getHref());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so presenter and cache are set before onCreateView uses them;
        // the module is built around this fragment as the view.
        DaggerBusTransportComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new BusTransportModule(this))
                .build()
                .inject(this);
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
        EventBus.getDefault().unregister(BusTransportFragment.this);
        EventBus.getDefault().post(new HomeUIEvent(12, true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage msg) {
        // Messages without a payload are dropped before the cast, so a null city never reaches the
        // text views.
        if (msg.getObject() == null) {
            return;
        }
        switch (msg.getType()) {
            // 7000 carries the picked origin; the destination is cleared because its list was
            // requested for the old origin.
            case 7000:
                originCity = (BusCityEntity) msg.getObject();
                tvOriginAddress.setText(originCity.getCity());
                clearDestCity();
                break;

            // 7001 carries the picked destination and leaves the origin as it is.
            case 7001:
                destCity = (BusCityEntity) msg.getObject();
                tvDestAddress.setText(destCity.getCity());
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.img_reverse, R.id.tv_origin_address, R.id.tv_dest_address,
            R.id.tv_search, R.id.ll_select_time, R.id.ll_ticket_history, R.id.tv_bus_tel})
    public void onViewClicked(View view) {
        // Each control here needs a stored token; without one the user goes to LoginActivity and
        // the click does nothing else.
        if (TextUtils.isEmpty(RetrofitRequestTool.getToken(cache))) {
            LoginActivity.start(getContext());
            return;
        }

        switch (view.getId()) {
            case R.id.img_reverse:
                swapCities();
                break;
            case R.id.tv_origin_address:
                // The picker opens later from openCitySelector, once the list has loaded.
                presenter.loadCities(1, null);
                break;
            case R.id.tv_dest_address:
                // The destination list is requested with the origin's city name, so an origin must
                // exist first.
                if (originCity == null) {
                    toast("请选择出发城市");
                    return;
                }
                presenter.loadCities(2, originCity.getCity());
                break;
            case R.id.tv_search:
                if (originCity == null) {
                    toast("请选择出发城市");
                    return;
                }
                if (destCity == null) {
                    toast("请选择目的城市");
                    return;
                }
                // With no date picked, selectedTime is 0 and selectedTimeType is 0, so the route
                // search starts from System.currentTimeMillis().
                SelectRouteActivity.start(getContext(), selectedTimeType,
                        selectedTime == 0 ? System.currentTimeMillis() : selectedTime,
                        originCity.getCity(), destCity.getCity());
                break;
            case R.id.ll_select_time:
                showDatePicker();
                break;
            case R.id.ll_ticket_history:
                TicketRecordActivity.start(getContext());
                break;
            case R.id.tv_bus_tel:
                CallUtil.call(getContext(), getResources().getString(R.string.app_config_bus_phone));
                break;
            default:
                break;
        }
    }

    private void swapCities() {
        // Nothing happens when both sides are empty. With only one side set, for example origin A
        // and no destination, A moves to the destination and the origin shows blank text. Unlike a
        // new origin pick, a swap keeps both cities.
        if (originCity == null && destCity == null) {
            return;
        }
        BusCityEntity city = originCity;
        originCity = destCity;
        destCity = city;
        if (originCity != null) {
            tvOriginAddress.setText(originCity.getCity());
        } else {
            tvOriginAddress.setText("");
        }
        if (destCity != null) {
            tvDestAddress.setText(destCity.getCity());
        } else {
            tvDestAddress.setText("");
        }
    }

    private void showDatePicker() {
        // Opens on the last selected type; the dialog reports the new type and item to
        // onTimeSelected.
        new DayOptionsDialog(getContext(), "选择用车日期", selectedTimeType,
                this::onTimeSelected).show();
    }

    /**
     * Shows the item's text and keeps its time, which replaces the 0 default used by the search.
     */
    private void onTimeSelected(int selectedTimeType, TimeItem item) {
        this.selectedTimeType = selectedTimeType;
        tvDate.setText(item.getTimeStr());
        selectedTime = item.getTime();
    }

    @Override
    public void openCitySelector(int type, List<BusCityEntity> cities) {
        switch (type) {
            case 1:
                BusSelectCityActivity.start(getActivity(), AddressType.ORIGIN_CITY, cities);
                break;
            case 2:
                BusSelectCityActivity.start(getActivity(), AddressType.DEST_CITY, cities);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCityListLoaded(List<BusCityEntity> cities, AMapLocation lastMapLocation) {
        this.nearbyCities = cities;
    }

    @Override
    public void showOriginCity(BusCityEntity city) {
        this.originCity = city;
        tvOriginAddress.setText(city == null ? "" : city.getCity());
        clearDestCity();
    }

    /**
     * The text view is touched only when a destination exists, so calling this with none set
     * changes nothing.
     */
    private void clearDestCity() {
        if (destCity != null) {
            destCity = null;
            tvDestAddress.setText("");
        }
    }
}
