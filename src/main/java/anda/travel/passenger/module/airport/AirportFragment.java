/*
 * Runs the airport pickup and drop-off booking screen. It reads a BusinessEntity from its
 * arguments, hands it to the injected AirportPresenter, and draws what the presenter sends back
 * through the AirportPickupView callbacks: addresses, car types, fares and dialogs for orders that
 * are still open. Taps from onViewClicked and from the grid adapter mostly turn into presenter
 * calls, which lead to route planning and fare refreshes. AirportEvent messages from EventBus
 * bring airport lists and chosen addresses back into the same presenter. Injection in onAttach
 * must run before onCreateView, because initData uses the presenter at once.
 */
package anda.travel.passenger.module.airport;

import anda.travel.adapter.OnItemClickListener;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.event.AirportEvent;
import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.manager.ConfigManager;
import anda.travel.passenger.module.airport.selectcity.AirportSelectCityActivity;
import anda.travel.passenger.module.costdetail.CostDetailActivity;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.passenger.module.selectaddress.SelectAddressActivity;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.home.special.ConfirmItemAdapter;
import anda.travel.passenger.module.vo.BusinessVo;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.passenger.module.wallet.recharge.RechargeActivity;
import anda.travel.passenger.view.dialog.AirportSelectDialog;
import anda.travel.passenger.view.dialog.CarTypePickerDialog;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.DateTimeWheelDialog;
import anda.travel.passenger.view.dialog.RemarkDialog;
import anda.travel.passenger.view.dialog.StartTimeDialog;
import anda.travel.passenger.view.dialog.TwoButtonDialog;
import anda.travel.utils.DateUtils;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 接送机 UI 布局展示和交互
 */
public class AirportFragment extends BaseFragment implements OnItemClickListener, AirportPickupContract.AirportPickupView {

    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_save_order)
    TextView tvSaveOrder;
    @BindView(R.id.img_head_left)
    ImageView imgHeadLeft;
    @BindView(R.id.img_car_type)
    ImageView imgCarType;
    @BindView(R.id.tv_more_car)
    TextView tvMoreCar;
    @BindView(R.id.tv_line_pickup)
    TextView tvLinePickup;
    @BindView(R.id.tv_line_dropoff)
    TextView tvLineDropoff;
    @BindView(R.id.tv_airport_pickup)
    TextView tvAirportPickup;
    @BindView(R.id.tv_airport_drop_off)
    TextView tvAirportDropOff;
    @BindView(R.id.tv_origin_address)
    TextView tvOriginAddress;
    @BindView(R.id.tv_dest_address)
    TextView tvDestAddress;
    @BindView(R.id.fare_ll)
    LinearLayout fareLl;
    @BindView(R.id.ll_airport_pickup)
    LinearLayout llAirportPickup;
    @BindView(R.id.ll_airport_drop_off)
    LinearLayout llAirportDropOff;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Inject
    AirportPresenter presenter;

    /**
     * Names, ids and picture URLs of car types are kept as three parallel lists. showCarTypes
     * fills them together and clearFare empties them together, so one index picks matching entries
     * from each.
     */
    private List<String> carTypeNames = new ArrayList<>();

    private List<String> carTypeIds = new ArrayList<>();

    private List<String> carTypePics = new ArrayList<>();

    /**
     * Position of the selected car type in the parallel lists. resetSelection sets it back to 0,
     * and so does updateCarType when the stored value is past the end.
     */
    private int carTypeIndex;

    /**
     * Selected position in buildScheduleFareList. Position i there stands for a fee of i for i
     * from 1 to 20, so the index itself is added to the base fare when a price is shown.
     */
    private int scheduleFareIndex;

    /**
     * Preselected and last chosen position in the airport chooser. It is reset to 0 whenever an
     * AirportEvent of type 100 brings a new list.
     */
    private int airportIndex;

    private BusinessEntity businessEntity;

    /**
     * One slot for the open-order dialogs, so showing a new one first dismisses whichever is open.
     */
    private BaseDialog activeDialog;

    /**
     * Kept so a newly arrived airport list can close the previous chooser before opening another.
     */
    private AirportSelectDialog airportDialog;

    /**
     * true means the origin is the airport, false means the destination is. It starts false so
     * that the first selectPickupMode call in initData gets past its early return.
     */
    private boolean pickupMode;

    private AddressVO originAddress;

    /**
     * City of the current airport list, used for the chooser's header label. It is set from
     * AirportEvent data or from setCity.
     */
    private CityEntity city;

    /**
     * 预约时间确认没
     */
    private boolean timeChosen = true;

    /**
     * Whether a booked start time is used rather than the current time. Every change is copied
     * into presenter.orderStateStore.
     */
    private boolean useBookedTime;

    private ConfirmItemAdapter adapter;

    private ArrayList<BusinessVo> businessVos;

    /**
     * Start time in milliseconds that the time dialogs open with. showTime, setBookTime and
     * updateBookTime set it.
     */
    private long selectedTime;

    /**
     * Last values passed to showFare, kept so showScheduleFare can recompute the price without a
     * new fare request.
     */
    private double baseFare, discount;

    private GridLayoutManager gridLayoutManager;

    /**
     * Grid item clicks land here. The unchecked cast means every adapter item must be a
     * BusinessVo.
     */
    @Override
    public void onClick(int position, View view, Object item) {
        handleItemClick(position, view, (BusinessVo) item);
    }

    public static AirportFragment newInstance(BusinessEntity entity) {
        Bundle args = new Bundle();
        // Stores the business under the same key that initData reads back, which requires
        // BusinessEntity to be Serializable.
        args.putSerializable("CURRENT_BUSINESS_ENTITY", entity);
        AirportFragment fragment = new AirportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_airport, container, false);
        // Views are bound before initData, because initData touches bound views such as
        // llAirportPickup and recyclerView.
        ButterKnife.bind(this, mView);
        initData();
        // 加载数据
        loadBusinessData();
        // Registration here is paired with unregister in onDestroyView, so events reach only a
        // fragment whose view exists.
        EventBus.getDefault().register(this);
        return mView;
    }


    /**
     * 初始数据
     */
    private void initData() {
        // getArguments is non-null when the fragment is built through newInstance. The entity may
        // still be null, and loadBusinessData then skips loading stations.
        businessEntity = (BusinessEntity) getArguments().getSerializable("CURRENT_BUSINESS_ENTITY");
        presenter.setBusinessEntity(businessEntity);
        // Pushes the starting value false, so the store begins in current-time mode.
        presenter.orderStateStore.setUseBookedTime(useBookedTime);
        // Because useBookedTime is still false, the label shows the fixed current-time text rather
        // than a formatted date.
        showTime(System.currentTimeMillis());
        presenter.loadOrders();
        // 初始化selected 为第一项
        selectPickupMode();
        // 初始化区域数据
        adapter = new ConfirmItemAdapter(getContext());
        // The adapter is attached empty, and onBusinessLoaded fills it later.
        recyclerView.setAdapter(adapter);
    }

    private void loadBusinessData() {
        if (businessEntity != null) {
            presenter.loadStations(businessEntity);
        }
    }

    @Override
    public void onBusinessLoaded(BusinessEntity entity, boolean noAddressToResume) {
        if (entity == null) {
            return;
        }
        // 获取业务数据转化成需要显示的列表
        businessVos = BusinessVo.createFromList(entity, noAddressToResume);
        // The layout manager is rebuilt before the data is set, so the span rule matches the new
        // item count.
        setupLayoutManager();
        adapter.setData(businessVos);
        adapter.setOnItemClickListener(this);
    }

    private void setupLayoutManager() {
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // 处理单数item的情况
        if (businessVos.size() % 2 == 1) {
            // With an odd number of items, the first one spans both columns. For example, 5 items
            // become one full-width row followed by two rows of two.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? 2 : 1;
                }
            });
        }
    }

    /**
     * 选择为接机
     */
    private void selectPickupMode() {
        // Tapping the mode that is already selected does nothing, so the addresses are not
        // reapplied.
        if (pickupMode) {
            return;
        }
        pickupMode = true;
        presenter.setDepartureMode(pickupMode);
        llAirportPickup.setSelected(true);
        llAirportDropOff.setSelected(false);
        // In pickup mode the origin field takes the airport and the destination takes a normal
        // address, and the hints follow that split.
        tvOriginAddress.setHint(R.string.dialog_title_select_airport);
        tvDestAddress.setHint(R.string.hint_dest_address);
        // 通知地点更改
        notifyModeChanged();
    }

    private void selectDropOffMode() {
        // Mirror of selectPickupMode: the guard returns early when drop-off mode is already
        // active.
        if (!pickupMode) {
            return;
        }
        pickupMode = false;
        presenter.setDepartureMode(pickupMode);
        llAirportDropOff.setSelected(true);
        llAirportPickup.setSelected(false);
        tvOriginAddress.setHint(R.string.hint_origin_address);
        tvDestAddress.setHint(R.string.dialog_title_select_airport);
        // 通知更改
        notifyModeChanged();
    }

    private void notifyModeChanged() {
        // The presenter reapplies its stored addresses for the new direction.
        presenter.applyAddresses(pickupMode);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before onCreateView, because initData calls presenter and its
        // orderStateStore.
        DaggerAirportComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new AirportModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The presenter's subscriptions live only while the fragment is resumed; onPause ends
        // them.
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
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.ll_airport_pickup, R.id.ll_airport_drop_off, R.id.tv_origin_address,
            R.id.tv_recharge, R.id.fare_ll, R.id.tv_coupons, R.id.tv_save_order, R.id.tv_dest_address,
            R.id.img_head_left, R.id.tv_more_car, R.id.tv_time})
    public void onViewClicked(View view) {
        // Ignores the click while the base class reports buffering, which drops rapid repeated
        // taps.
        if (isBtnBuffering()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_head_left:
                // Clears presenter state before finishing the activity, the same steps as
                // closePage.
                presenter.resetState();
                getActivity().finish();
                break;
            case R.id.ll_airport_pickup:
                selectPickupMode();
                break;
            case R.id.ll_airport_drop_off:
                selectDropOffMode();
                break;
            case R.id.tv_recharge:
                // 如果开启购买渠道
                if (ConfigManager.getInstance().getConfig().getRchgInlet() != 2) {
                    RechargeActivity.start(getContext());
                }
                break;
            case R.id.tv_time:
                // The dialog opens with the current booking flag and time, and its result goes to
                // setBookTime.
                new StartTimeDialog(getContext(), getString(R.string.select_start_time), useBookedTime, selectedTime,
                        (time, isBooking) -> setBookTime(time, isBooking)).show();
                break;
            case R.id.tv_coupons:
                // The coupon text also acts as a state marker. When showFare has set it to the
                // not-logged-in string, a tap opens login instead of cost details.
                if (getResources().getString(R.string.not_login_counpons).equals(tvCoupons.getText().toString())) {
                    LoginActivity.start(getContext());
                } else {
                    // 暂无估价
                    if (tvCost.getText().toString().equals(
                            mView.getContext().getResources().getString(R.string.Str_No_Valuation))) {
                        return;
                    }
                    // 估价失败
                    if (tvCost.getText().toString().equals(
                            mView.getContext().getResources().getString(R.string.valuation_error))) {
                        presenter.refreshFare();
                        return;
                    }
                    // Cost details only open once a fare is loaded, as on the fare_ll path below.
                    if (businessEntity != null && presenter.fareEntity != null) {
                        CostDetailActivity.startWithFare(getContext(), presenter.fareEntity, businessEntity.getUuid(), this.scheduleFareIndex);
                    }
                }
                break;
            case R.id.fare_ll:
                // The text in tvCost decides the action: the no-valuation text does nothing, the
                // error text retries the fare, and any other text opens details once a fare
                // exists.
                if (!tvCost.getText().toString().equals(
                        mView.getContext().getResources().getString(R.string.Str_No_Valuation))) {
                    if (tvCost.getText().toString().equals(mView.getContext().getResources().getString(R.string.valuation_error))) {
                        presenter.refreshFare();
                    } else {
                        if (presenter.fareEntity != null && businessEntity != null) {
                            CostDetailActivity
                                    .startWithFare(getContext(), presenter.fareEntity, businessEntity.getUuid(), this.scheduleFareIndex);
                        }
                    }
                }
                break;
            case R.id.tv_more_car:
                // The picker opens at the current carTypeIndex, and onCarTypeSelected handles the
                // choice.
                new CarTypePickerDialog(getContext(), getString(R.string.select_car_type), (index, o) -> onCarTypeSelected(index, o))
                        .setData(carTypeNames, carTypeIndex)
                        .show();
                break;
            case R.id.tv_origin_address:
                // If no start time is chosen, a toast is shown and no address screen opens.
                if (!timeChosen) {
                    toast("\u8bf7\u5148\u9009\u62e9\u51fa\u53d1\u65f6\u95f4");
                    return;
                }
                // In pickup mode the origin is the airport, so airports are loaded through the
                // presenter. In drop-off mode the origin is a normal address picked in
                // SelectAddressActivity.
                if (pickupMode) {
                    presenter.loadAirports();
                } else {
                    SelectAddressActivity.startWithType(getContext(), AddressType.AIRPORT_CITY_ORIGIN);
                }
                break;
            case R.id.tv_dest_address:
                if (!timeChosen) {
                    toast("\u8bf7\u5148\u9009\u62e9\u51fa\u53d1\u65f6\u95f4");
                    return;
                }
                // The destination needs a business. Without one, a toast is shown and nothing
                // opens.
                if (null == presenter.getBusinessEntity()) {
                    toast(R.string.city_not_open);
                    return;
                }
                // Mirror of the origin case: a normal address for pickup, the airport for
                // drop-off.
                if (pickupMode) {
                    SelectAddressActivity.startWithType(getContext(), AddressType.AIRPORT_CITY_DEST);
                } else {
                    presenter.loadAirports();
                }
                break;
            case R.id.tv_save_order:
                // Submission is blocked only while tvCost shows the valuation-error text. Every
                // other state goes on to presenter.submitOrder.
                if (!tvCost.getText().toString().equals(mView.getContext().getResources().getString(R.string.valuation_error))) {
                    presenter.submitOrder();
                }
                break;
            default:
                break;
        }
    }

    private void setBookTime(long time, boolean isBooking) {
        timeChosen = true;
        // When isBooking is false the current clock time replaces the picked time. In both cases
        // the flag, the time and a fare refresh reach the presenter.
        useBookedTime = isBooking;
        // 设置当前订单的使用预约时间
        presenter.orderStateStore.setUseBookedTime(useBookedTime);
        if (useBookedTime) {
            selectedTime = time;
            presenter.setBookTime(time);
        } else {
            selectedTime = System.currentTimeMillis();
            presenter.setBookTime(System.currentTimeMillis());
        }
        // A fresh fare is requested because the chosen start time has changed.
        presenter.refreshFare();
    }

    private void onCarTypeSelected(int index, String o) {
        this.carTypeIndex = index;
        // 记录用户选择的车型
        presenter.setServiceSelection(carTypeNames.get(index), getCarIconRes(carTypePics.get(index)));
        // 车型切换之后重新估价
        if (presenter.isLocateReady()) {
            // A route is planned only when the presenter reports that location is ready. Either
            // way, the displayed car type is updated next.
            presenter.planRoute(getContext(), carTypeIds.get(index));
        }
        updateCarType(index);
    }

    /**
     * 更新车型
     */
    private void updateCarType(int index) {
        // When the stored index is past the end of the new list, selection falls back to the first
        // car type and carTypeIndex is reset. Nothing is updated when the lists are empty.
        if (carTypePics.size() - 1 >= index) {
            // Glide shows the placeholder drawable while the picture URL loads. The fare key then
            // follows the selected car type's id.
            Glide.with(getContext()).load(carTypePics.get(index))
                    .placeholder(R.drawable.car_type_haohuawuzuo).into(imgCarType);
            tvCarType.setText(carTypeNames.get(index));
            presenter.setFareKey(this.carTypeIds.get(index));
        } else if (!carTypePics.isEmpty()) {
            carTypeIndex = 0;
            Glide.with(getContext()).load(carTypePics.get(0))
                    .placeholder(R.drawable.car_type_haohuawuzuo).into(imgCarType);
            tvCarType.setText(carTypeNames.get(0));
            presenter.setFareKey(this.carTypeIds.get(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(AirportEvent event) {
        // Type 100 carries an airport list in obj3 and a CityEntity in obj2. Types 200 and 300
        // carry an AddressVO in obj1, which goes to setLocateAddress and setAirportDestAddress
        // respectively.
        switch (event.type) {
            case 100:
                ArrayList<AirportEntity> airports = (ArrayList<AirportEntity>) event.obj3;
                // Hides a chooser that is still showing before the new list takes over.
                if (airportDialog != null && airportDialog.isShowing()) {
                    airportDialog.hide();
                }
                // The first airport is loaded immediately, and airportIndex is reset to 0 at
                // the same time. The chooser dialog only opens when there is more than one airport
                // to pick from.
                if (airports != null) {
                    this.airportIndex = 0;
                    this.city = (CityEntity) event.obj2;
                    // The first airport's address is loaded and applied before any dialog opens,
                    // so one airport needs no user choice.
                    presenter.loadAirportAddress(airports.get(0));
                    presenter.applyAirport(airports.get(0));
                    if (airports.size() > 1) {
                        // The header shows the city name followed by ">". Its second callback
                        // opens the city picker, so the user can switch cities.
                        airportDialog = new AirportSelectDialog(getContext(), airports, 0, ((CityEntity) event.obj2).getCityName() + ">",
                                (index, airport) -> onAirportChosen(event, airports, index, airport),
                                () -> openCityPicker());
                        airportDialog.show();
                    }
                }
                break;
            case 200:
                presenter.setLocateAddress((AddressVO) event.obj1);
                break;
            case 300:
                presenter.setAirportDestAddress((AddressVO) event.obj1);
                break;
            default:
                break;
        }
    }

    private void onAirportChosen(AirportEvent event, ArrayList airports, int whichButton, AirportEntity airport) {
        // whichButton is a position in the same airports list the dialog was built from. The casts
        // are needed because the parameter is a raw ArrayList.
        this.airportIndex = whichButton;
        this.city = (CityEntity) event.obj2;
        presenter.loadAirportAddress((AirportEntity) airports.get(whichButton));
        presenter.applyAirport((AirportEntity) airports.get(whichButton));
    }


    private void openCityPicker() {
        // The picker type follows the mode: origin type for pickup, destination type for drop-off.
        AirportSelectCityActivity.start(getContext(), pickupMode ? AddressType.AIRPORT_CITY_ORIGIN : AddressType.AIRPORT_CITY_DEST);
    }

    @Override
    public void showAirports(ArrayList<AirportEntity> airports) {
        if (airports == null || airports.size() == 0) {
            toast("\u672a\u83b7\u53d6\u5230\u822a\u7ad9\u697c");
        }
        // A chooser that is still open is dismissed before the new one is built.
        if (airportDialog != null && airportDialog.isShowing()) {
            airportDialog.dismiss();
        }
        // airportIndex is passed as the preselected dialog position, and the chosen index is
        // written back into the same field in onAirportSelected.
        airportDialog = new AirportSelectDialog(getContext(), airports, this.airportIndex, buildCityLabel(),
                (index, airport) -> onAirportSelected(airports, index, airport),
                () -> openCitySelect());
        airportDialog.show();
    }

    private void onAirportSelected(ArrayList airports, int whichButton, AirportEntity airport) {
        this.airportIndex = whichButton;
        presenter.loadAirportAddress((AirportEntity) airports.get(whichButton));
        presenter.applyAirport((AirportEntity) airports.get(whichButton));
    }

    private void openCitySelect() {
        AirportSelectCityActivity.start(getContext(), pickupMode ? AddressType.AIRPORT_CITY_ORIGIN : AddressType.AIRPORT_CITY_DEST);
    }

    @NonNull
    private String buildCityLabel() {
        // Uses fixed text when no city is known. Otherwise it shows the city name plus ">", the
        // same format as the event path.
        return city == null ? "\u9009\u62e9\u57ce\u5e02" : city.getCityName() + ">";
    }

    @Override
    public void showDestAddress(AddressVO address) {
        // A null address clears the field.
        tvDestAddress.setText(address == null ? "" : address.getTitle());
    }

    @Override
    public void onPassengerChanged(PassengerVO passengerVO) {
        // The passenger is shown in the grid, so the grid is redrawn.
        notifyAdapter();
    }

    @Override
    public void resetSelection() {
        // Only the two indexes are reset; the price on screen is not recomputed here.
        this.carTypeIndex = 0;
        this.scheduleFareIndex = 0;
    }


    @Override
    public void showOriginAddress(AddressVO address) {
        this.originAddress = address;
        tvOriginAddress.setText(this.originAddress == null ? "" : this.originAddress.getTitle());
        // A non-null address loads the businesses for its area code through the presenter.
        if (address != null) {
            presenter.loadBusinesses(address.getAdCode());
        }
    }

    @Override
    public void showNoFare(boolean isLogin) {
        // The fare row is always made visible. Only when the argument is false are the placeholder
        // price set and the coupon and recharge texts cleared.
        fareLl.setVisibility(View.VISIBLE);
        if (!isLogin) {
            Spannable span = new SpannableString("-- \u5143");

            //设置字体大小，true表示单位为dip
            span.setSpan(new AbsoluteSizeSpan(25, true), 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(13, true), span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tvCost.setText(span);
            tvCoupons.setText("");
            tvRecharge.setText("");
        }
    }

    @Override
    public void setOrderEnabled(boolean enabled) {
        tvSaveOrder.setEnabled(enabled);
        // Passing false here also writes the placeholder price through showNoFare and clears the
        // coupon and recharge texts. Passing true only leaves the fare row visible.
        showNoFare(enabled);
    }

    @Override
    public void closePage() {
        presenter.resetState();
        getActivity().finish();
    }

    @Override
    public void onBusinessChanged(BusinessEntity entity) {
        this.businessEntity = entity;
        // Without a business, the company address is cleared. So is the non-airport destination:
        // the airport-dest setter in pickup mode and the locate-dest setter in drop-off mode.
        if (businessEntity == null) {
            presenter.clearCompanyAddress();
            if (pickupMode) {
                presenter.setAirportDestAddress((AddressVO) null);
            } else {
                presenter.setLocateDestAddress(null);
            }
        }
    }

    @Override
    public void setCity(CityEntity city) {
        this.city = city;
    }

    @Override
    public void clearFare() {
        tvCost.setText("");
        tvCoupons.setText("");
        tvRecharge.setText("");
        // With the three lists empty, updateCarType changes nothing until showCarTypes refills
        // them.
        carTypeNames.clear();
        carTypeIds.clear();
        carTypePics.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCarTypes(List<CarTypeEntity> carTypes) {
        // The lists are rebuilt in the order of carTypes, which keeps the indexes of names, ids
        // and pictures aligned.
        this.carTypeNames.clear();
        this.carTypeIds.clear();
        this.carTypePics.clear();
        for (CarTypeEntity carTypeEntity : carTypes) {
            carTypeNames.add(carTypeEntity.getName());
            carTypeIds.add(carTypeEntity.getUuid());
            carTypePics.add(carTypeEntity.getPic());
        }
        // The "more" entry appears only when there is more than one type to choose from.
        tvMoreCar.setVisibility(carTypes.size() > 1 ? View.VISIBLE : View.GONE);
        // Keeps the previous carTypeIndex if it is still in range, otherwise falls back to the
        // first type.
        updateCarType(carTypeIndex);
        // 请求车型之后对选中的车型进行估价
        if (presenter.isLocateReady()) {
            if (carTypes.size() < 2) {
                // With zero or one type, the route is planned with the first id, or with an empty
                // string when the list is empty.
                presenter.planRoute(getContext(), carTypeIds.size() > 0 ? carTypeIds.get(0) : "");
            } else {
                // With several types, the presenter's selection is updated to the stored index and
                // the grid is redrawn before the route is planned.
                if (carTypeIndex < carTypes.size()) {
                    presenter.setServiceSelection(carTypes.get(carTypeIndex).getName(), getCarIconRes(carTypePics.get(carTypeIndex)));
                    notifyAdapter();
                    presenter.planRoute(getContext(), carTypeIds.get(carTypeIndex));
                } else {
                    presenter.setServiceSelection(carTypes.get(carTypeIndex).getName(), getCarIconRes(carTypePics.get(carTypeIndex)));
                    notifyAdapter();
                    presenter.planRoute(getContext(), carTypeIds.get(0));
                }
            }
        }
    }

    @Override
    public void showValuationError() {
        // onViewClicked compares tvCost against this same resource string to decide on a retry, so
        // the two must stay the same.
        SpanTextBuilder.of(getResources().getString(R.string.valuation_error))
                .size(13, getContext()).into(tvCost);
        tvCoupons.setText("");
        tvRecharge.setText("");
    }

    @Override
    public void showNoValuation() {
        // onViewClicked compares against this same resource to ignore taps on the fare.
        tvCost.setText(R.string.Str_No_Valuation);
        tvCoupons.setText("");
        tvRecharge.setText("");
    }

    @Override
    public void showFare(double startFare, Double distanceFare, boolean loginStateChanged, String token, FareEntity fareEntity) {
        baseFare = startFare;
        // The second argument is kept as a discount and subtracted. For example, startFare 30,
        // distanceFare 5 and scheduleFareIndex 2 give 30 + 2 - 5 = 27, which MoneyUtils formats
        // and a prefix and suffix character wrap.
        discount = distanceFare;
        String amount = MoneyUtils.format(baseFare + (double) this.scheduleFareIndex - discount);
        amount = "\u7ea6" + amount + "\u5143";
        Spannable span = new SpannableString(amount);
        //设置字体大小，true表示单位为dip
        span.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(25, true), 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(13, true), span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvCost.setText(span);

        // false shows the not-logged-in coupon text, which makes a coupon tap open login, and
        // hides recharge. true shows the fareEntity remarks, and recharge visibility changes only
        // when its remark is non-empty.
        if (!loginStateChanged) {
            tvCoupons.setVisibility(View.VISIBLE);
            tvCoupons.setText(getResources().getString(R.string.not_login_counpons));
            tvRecharge.setVisibility(View.GONE);
        } else {
            tvCoupons.setVisibility(View.VISIBLE);
            tvCoupons.setText(TextUtils.isEmpty(fareEntity.getGiftRemark()) ? "" : fareEntity.getGiftRemark());
            if (!TextUtils.isEmpty(fareEntity.getRechargeRemark())) {
                tvRecharge.setVisibility(View.VISIBLE);
                tvRecharge.setText(fareEntity.getRechargeRemark());
            }
        }
        // Any shown fare enables ordering.
        setOrderEnabled(true);
    }

    @Override
    public void showPayingOrderDialog(String orderUuid, String bizUuid) {
        // Only one open-order dialog is shown at a time.
        if (activeDialog != null) {
            activeDialog.dismiss();
        }
        // The positive button opens the order detail and closes the dialog. The negative button
        // only closes it.
        activeDialog = new TwoButtonDialog(getContext(), "\u8ba2\u5355\u672a\u652f\u4ed8",
                getString(R.string.dialog_title_has_paying_order),
                getString(R.string.continue_know), getString(R.string.continue_pay))
                .setPositiveListener((dialog) -> openOrderDetail(bizUuid, orderUuid, dialog))
                .setNegativeListener(BaseDialog::dismiss);

        activeDialog.show();
    }

    private void openOrderDetail(String bizUuid, String orderUuid, BaseDialog dialog) {
        OrderDetailActivity.start(getContext(), bizUuid, orderUuid);
        dialog.dismiss();
    }

    @Override
    public void showWaitingOrderDialog(String orderUuid, String bizUuid) {
        if (activeDialog != null) {
            activeDialog.dismiss();
        }
        activeDialog = new ConfirmDialog(getContext(),
                null,
                getString(R.string.dialog_title_has_waiting_order),
                getString(R.string.enter_trip))
                .setConfirmListener(dialog -> enterBusinessOrder(bizUuid, orderUuid, dialog));
        // Back and outside taps cannot close this dialog, so the confirm button is the only way
        // out.
        activeDialog.setCancelable(false);
        activeDialog.show();
    }

    private void enterBusinessOrder(String bizUuid, String orderUuid, BaseDialog dialog) {
        // Only these four business ids store orderUuid as the current order. For any other business
        // nothing is stored, and the dialog still closes.
        switch (bizUuid) {
            case "ENTBUSINESS100000000000000000001":
                presenter.orderStateStore.setOrderUuid(orderUuid);
                break;
            case "ENTBUSINESS100000000000000000002":
                presenter.orderStateStore.setOrderUuid(orderUuid);
                break;
            case "ENTBUSINESS100000000000000000003":
                presenter.orderStateStore.setOrderUuid(orderUuid);
                break;
            case "ENTBUSINESS100000000000000000004":
                presenter.orderStateStore.setOrderUuid(orderUuid);
                break;
            default:
                break;
        }
        // The dialog closes whether or not an order id was stored.
        dialog.dismiss();
    }

    @Override
    public void showTime(long time) {
        // The time is always stored, but it is formatted into the label only when a booked time is
        // in use.
        this.selectedTime = time;
        if (useBookedTime) {
            tvTime.setText(DateUtils.format(time));
        } else {
            tvTime.setText("\u73b0\u5728");
        }
    }

    @Override
    public void showRemarkDialog(ArrayList<TagEntity> tags, ArrayList<String> selectedIds) {
        // The dialog's result goes to saveRemark, which passes it to the presenter and redraws the
        // grid.
        RemarkDialog dialog = new RemarkDialog(getContext(), tags, selectedIds, (comment, selected) -> saveRemark(comment, selected));
        dialog.show();
        dialog.setCancelable(true);
    }

    private void saveRemark(String comment, ArrayList tags) {
        presenter.saveRemark(comment, tags);
        // 刷新列表
        notifyAdapter();
    }


    public void handleItemClick(int position, View view, BusinessVo item) {
        // REMARK asks the presenter for the user list. CAR_TYPE, BOOK_TIME and SCHEDULER_FARE open
        // pickers. CHANGE_PASSENGER opens the passenger screen only after login.
        switch (item.getType()) {
            case REMARK:
                presenter.loadUserList();
                break;
            case CAR_TYPE:
                new CarTypePickerDialog(getContext(), getString(R.string.select_car_type), (index, o) -> applyCarType(index, o))
                        .setData(carTypeNames, carTypeIndex)
                        .show();
                break;
            case BOOK_TIME:
                // The wheel dialog opens at selectedTime. Its result goes to updateBookTime, which
                // does not change useBookedTime.
                new DateTimeWheelDialog(getContext(), getString(R.string.select_start_time), selectedTime, o -> updateBookTime(o))
                        .show();
                break;
            case SCHEDULER_FARE:
                new CarTypePickerDialog(getContext(), getString(R.string.dialog_title_schedule), (index, o) -> onScheduleFareSelected(index, o))
                        .setData(buildScheduleFareList(), scheduleFareIndex)
                        .show();
                break;
            case CHANGE_PASSENGER:
                // 登陆状态屏蔽切换乘车人跳转
                if (presenter.isLoggedIn()) {
                    PassActivity.start(getContext());
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            default:
                break;
        }
    }

    private void updateBookTime(long millis) {
        selectedTime = millis;
        // Stores the new time, updates the grid and requests a new fare.
        presenter.setBookTime(selectedTime);
        notifyAdapter();
        presenter.refreshFare();
    }


    private void applyCarType(int index, String o) {
        // Unlike onCarTypeSelected, this routes without checking isLocateReady and does not call
        // updateCarType.
        this.carTypeIndex = index;
        presenter.setServiceSelection(carTypeNames.get(index), getCarIconRes(carTypePics.get(index)));
        notifyAdapter();
        // 车辆的变更触发估价请求
        presenter.planRoute(getContext(), carTypeIds.get(index));
    }

    private void onScheduleFareSelected(int index, String o) {
        this.scheduleFareIndex = index;
        // Position 0 is the no-fee entry and maps to 0. Any other label is a number followed by
        // one suffix character, so stripping that character leaves the number; position 5, for
        // example, gives 5.
        if (index != 0) {
            presenter.setBookingType(Integer.parseInt(buildScheduleFareList().get(index).replaceAll("\u5143", "")));
        } else {
            presenter.setBookingType(0);
        }
        notifyAdapter();
        // The price is recomputed from the stored baseFare and discount, with no new fare request.
        showScheduleFare(this.scheduleFareIndex);
    }

    /**
     * Maps the car type picture string to a drawable. Null and unknown values fall back to the
     * kuaiche drawable.
     */
    private int getCarIconRes(String carType) {
        if (null == carType) {
            return R.drawable.kuaiche;
        }
        switch (carType) {
            case "kuaiche":
                return R.drawable.kuaiche;
            case "shangwu":
                return R.drawable.shangwu;
            case "haohua":
                return R.drawable.haohua;
            default:
                return R.drawable.kuaiche;
        }
    }

    private void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private List<String> buildScheduleFareList() {
        // Holds 21 entries: position 0 is the no-fee label, and positions 1 to 20 are that number
        // plus a suffix. This makes each position equal to its fee.
        List<String> list = new ArrayList<>(21);
        list.add("\u4e0d\u52a0\u8c03\u5ea6\u8d39");
        for (int i = 1; i < 21; i++) {
            list.add(i + "\u5143");
        }
        return list;
    }


    private String passThrough(String value) {
        return value;
    }


    /**
     * 显示调度费的情况
     *
     * @param index 加的价格
     */
    public void showScheduleFare(int index) {
        // Same formula as showFare, with index in place of scheduleFareIndex. For example,
        // baseFare 30, index 4 and discount 5 give 29.
        String amount = MoneyUtils.format(baseFare + (double) index - discount);
        amount = "\u7ea6" + amount + "\u5143";
        Spannable span = new SpannableString(amount);
        //设置字体大小，true表示单位为dip
        span.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(25, true), 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(13, true), span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCost.setText(span);
    }

}
