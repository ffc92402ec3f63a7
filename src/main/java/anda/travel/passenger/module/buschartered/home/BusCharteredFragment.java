/*
 * Runs the bus-charter booking screen. It collects car type, rental length, start time, origin,
 * destination and an optional guide driver, hands each choice to the injected presenter, and asks
 * for a new fare after most changes. The presenter reports back through the contract view methods
 * such as showOrigin, showFare, showError and showOrderSuccess, and isEstimateReady reports
 * whether every input is set. A guide driver arrives as a BusCharteredEvent on the EventBus, and a
 * new car type, start time or rental length clears it, as does a different origin. Injection,
 * binding and tab setup happen only on the first onCreateView, while mView is still null.
 */
package anda.travel.passenger.module.buschartered.home;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.GuideDriverEntity;
import anda.travel.passenger.data.entity.SysConfigEntity;
import anda.travel.passenger.data.params.BusCharteredParams;
import anda.travel.passenger.event.BusCharteredEvent;
import anda.travel.passenger.event.EventMessage;
import anda.travel.passenger.event.HomeUIEvent;
import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.manager.ConfigManager;
import anda.travel.passenger.module.buschartered.driverguide.guidelist.DriverListActivity;
import anda.travel.passenger.module.costdetail.CostDetailActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.selectaddress.SelectAddressActivity;
import anda.travel.passenger.view.dialog.CarTypePickerDialog;
import anda.travel.passenger.view.dialog.ItemPickerDialog;
import anda.travel.passenger.view.dialog.TimeWheelDialog;
import anda.travel.utils.DateUtils;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.ScreenUtils;
import anda.travel.utils.SpHelper;
import anda.travel.utils.SpanTextBuilder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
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

import com.amap.api.services.core.LatLonPoint;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusCharteredFragment extends BaseFragment implements BusCharteredContract.View, TabLayout.OnTabSelectedListener {

    @Inject
    SpHelper tokenStore;

    @Inject
    HomePresenter presenter;

    @BindView(R.id.tv_select_car_type)
    TextView tvSelectCarType;
    @BindView(R.id.tv_rental_days)
    TextView tvRentalDays;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_origin_address)
    TextView tvOriginAddress;
    @BindView(R.id.tv_dest_address)
    TextView tvDestAddress;
    @BindView(R.id.tv_guide_driver)
    TextView tvGuideDriver;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_fare_tip)
    TextView mTvFareTip;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tl_bus_chartered)
    TabLayout mTlBusChartered;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.tv_custom_made_tip)
    TextView tv_custom_made_tip;
    @BindView(R.id.ll_loading_view)
    LinearLayout ll_loading_view;
    @BindView(R.id.loading_view)
    AVLoadingIndicatorView loading_view;

    private AddressEntity originAddress;
    private AddressEntity destAddress;
    private CarTypeEntity carType;
    private GuideDriverEntity guideDriver;
    private long startTime = 0;//预约时间
    /**
     * Slot selection returned by the last TimeWheelDialog, handed back to the next one; null until
     * a time is first picked.
     */
    private int[] timeSlots;
    private int dayCount;//选择的天数
    /**
     * Rental length in days: 0.5 for the first picker entry, otherwise the whole number chosen. A
     * value of 0 means not chosen, which blocks the time and guide pickers and makes
     * isEstimateReady false.
     */
    private double rentalDays;
    /**
     * Rental type code sent with the order and to the driver list: 3, 4 or 5 for the first, second
     * and third tab, starting at 3 to match the first tab.
     */
    private int rentType = 3;

    private long lastTime = 0;
    /**
     * Per-day guide driver fee as text from the system config; while it is null or empty, no fee
     * is added to the shown price or passed to the cost detail screen.
     */
    private String driverCharterFare;
    private long reservedLongA = 0;
    private long reservedLongB = 0;
    private String halfDayDateText = "";
    private String dayDateText = "";
    private String twoDayDateText = "";

    private int reservedIntA = 0;
    private int reservedIntB = 0;
    private int reservedIntC = 0;
    private int reservedIntD = 0;
    private int reservedIntE = 0;
    /**
     * Copy of rentalDays set in onDaysSelected, used to scale the per-day driver fee.
     */
    private double rentalDayFactor;
    private int reservedIntF = 0;
    /**
     * Last fare received in showFare; the price tap opens the cost detail screen only once this is
     * set.
     */
    private FareEntity fare;



    /**
     * The business uuid is stored under KEY_BUSI_UUID, and onCreateView reads it back and passes
     * it to the presenter each time the view is created.
     */
    public static BusCharteredFragment newInstance(String busiUuid) {
        Bundle args = new Bundle();
        BusCharteredFragment fragment = new BusCharteredFragment();
        args.putString("KEY_BUSI_UUID", busiUuid);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so injection, binding, config loading and tab setup run once.
        // Locating, setting the business uuid, posting the HomeUIEvent and registering on the
        // EventBus run on every call.
        if (mView == null) {
            DaggerBusCharteredHomeComponent.builder()
                    .appComponent(Application.getAppComponent())
                    .homeModule(new HomeModule(this))
                    .build()
                    .inject(this);
            mView = inflater.inflate(R.layout.fragment_bus_chartered, container, false);
            ButterKnife.bind(this, mView);
            presenter.loadSysConfig();
            initTabs();
        }
        presenter.locate();
        presenter.setBusiUuid(getArguments().getString("KEY_BUSI_UUID"));
        EventBus.getDefault().post(new HomeUIEvent(12, false));
        EventBus.getDefault().register(this);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Presenter subscriptions follow the visible lifecycle: they start here and end in onStop.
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds three tabs in the order half-day, day and two-day rental; onTabSelected maps their
     * positions to rentType 3, 4 and 5. rentType is set to 3 directly so it matches the first tab,
     * whichever listener callback the selection fires.
     */
    private void initTabs() {
        mTlBusChartered.removeAllTabs();
        TabLayout.Tab halfDay = mTlBusChartered.newTab();
        mTlBusChartered.addTab(halfDay.setText("半日租"));
        TabLayout.Tab day = mTlBusChartered.newTab();
        mTlBusChartered.addTab(day.setText("日租"));
        TabLayout.Tab twoDays = mTlBusChartered.newTab();
        mTlBusChartered.addTab(twoDays.setText("两日租"));
        mTlBusChartered.addOnTabSelectedListener(this);
        mTlBusChartered.getTabAt(0).select();
        rentType = 3;
        // The booking tip ends with a tappable phrase in the accent colour, and tapping it posts
        // HomeUIEvent 1105.
        SpanTextBuilder.of(getResources().getString(R.string.bus_chartered_book_tip))
            .color(ContextCompat.getColor(getContext(), R.color.text_aid_minor))
            .size(ScreenUtils.dp2px(getContext(), 13), false)
            .append("定制用车")
            .color(ContextCompat.getColor(getContext(), R.color.accent_color))
            .size(ScreenUtils.dp2px(getContext(), 13), false)
            .click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new HomeUIEvent(1105));
                }
            },false)
            .append("功能")
                .color(ContextCompat.getColor(getContext(), R.color.text_aid_minor))
                .size(ScreenUtils.dp2px(getContext(), 13), false)
            .into(tv_custom_made_tip);
    }

    /**
     * Position 0 maps to rentType 3, 1 to 4, and any other to 5, and the date label shows that
     * tab's kept text. In the shown code those texts stay empty, so switching tabs blanks the
     * label and isEstimateReady stays false until a time is picked again.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int selectedTabPosition = tab.getPosition();
        if (selectedTabPosition == 0) {
            rentType = 3;
            tvDate.setText(halfDayDateText);
        } else if (selectedTabPosition == 1) {
            rentType = 4;
            tvDate.setText(dayDateText);

        } else {
            rentType = 5;
            tvDate.setText(twoDayDateText);

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }


    /**
     * One handler serves all booking controls. Each tap first passes the isBtnBuffering check,
     * then a login check: with no stored token the login screen opens and the tap does nothing
     * else.
     */
    @OnClick({R.id.tv_select_car_type, R.id.ll_select_days, R.id.ll_select_time, R.id.tv_origin_address,
        R.id.tv_dest_address, R.id.tv_guide_driver, R.id.tv_price, R.id.tv_fare_tip, R.id.tv_confirm,
        R.id.iv_clear})
    public void onViewClicked(View view) {

        if (isBtnBuffering())
            return;

        if (TextUtils.isEmpty(RetrofitRequestTool.getToken(tokenStore))) {
            LoginActivity.start(getContext());
            return;
        }

        switch (view.getId()) {
        case R.id.iv_clear:
            // Removing the guide also removes the driver fee from the total, so the price is
            // requested again.
            clearGuide();
            presenter.requestPrice();
            iv_clear.setVisibility(View.GONE);
            break;
        case R.id.tv_select_car_type:
            presenter.loadCarTypes();
            break;
        case R.id.ll_select_days:
            // Builds 16 entries, "0.5" then "1" to "15". The picker hands back the index, so index
            // 0 becomes half a day and index 3 becomes 3 days in onDaysSelected.
            List<String> carTypes = new ArrayList<>();
            for (int i = 0; i <= 15; i++) {
                if (i == 0) {
                    carTypes.add("0.5");
                } else {
                    carTypes.add(i + "");
                }
            }
            new CarTypePickerDialog(getContext(), "选择用车天数", (day, days)->onDaysSelected(day,days))
                .setData(carTypes,0)
                .show();
            break;
        case R.id.ll_select_time:
            if (rentalDays <= 0) {
                toast("请选择用车天数");
                return;
            }
            // The fare is refreshed as soon as the picker opens, and again in onStartTimeSelected
            // after a time is chosen.
            showStartTimePicker();
            presenter.requestPrice();//刷新价格
            break;
        case R.id.tv_origin_address:
            // Does nothing until the presenter has a current location, whose city and adcode go to
            // the address screen.
            if (presenter.getCurrentLocation() != null) {
                SelectAddressActivity.startWithSiteType(getContext(),
                    AddressType.BUS_CHARTERED_ORIGIN,
                    presenter.getCurrentLocation().getCity(),
                    presenter.getCurrentLocation().getAdCode(),
                    "ENTBUSINESS100000000000000000006");
            }
            break;
        case R.id.tv_dest_address:
            // A destination can only be picked once an origin exists.
            if (originAddress == null) {
                toast("请选择起点");
                return;
            }
            SelectAddressActivity.startWithType(getContext(), AddressType.BUS_CHARTERED_DEST);
            break;
        case R.id.tv_guide_driver:
            // The driver list needs days, a start time, a car type and the current business,
            // because it is opened for that car type, business, start time and rentType.
            if (rentalDays <= 0) {
                toast("请选择用车天数");
                return;
            }

            if (TextUtils.isEmpty(tvDate.getText().toString())) {
                toast("请选择时间");
                return;
            }
            if (carType == null) {
                toast("请选择车型");
                return;
            }
            if (presenter.homeUIManager.getCurrentBusiness() == null) {
                toast("未获取到当前业务线");
                return;
            }
            DriverListActivity
                .start(getContext(), carType.getUuid(), presenter.homeUIManager.getCurrentBusiness().getUuid(),
                    startTime,rentType);
            break;
        case R.id.tv_fare_tip:
        case R.id.tv_price:
            // The price labels act as a state check. The not-logged-in tip opens login, the
            // no-fare text ("暂无费用") does nothing, the valuation-error text retries the estimate,
            // and otherwise the cost detail screen opens. The driver fee passed there is the
            // per-day fee times the days, e.g. "200" and 2 days give "400.0", and it is sent only
            // while a guide is shown.
            if (getString(R.string.not_login_counpons)
                .equals(mTvFareTip.getText().toString())){//如果是没有登录
                LoginActivity.start(getContext());
                return;
            }

            if (mTvPrice.getText().toString().equals("暂无费用")) {
                return;
            }

            if (mTvPrice.getText()
                .toString()
                .equals(mView.getContext().getResources().getString(R.string.valuation_error))){
                presenter.requestPrice();
                return;
            }
            if (fare != null && presenter.homeUIManager.getCurrentBusiness()!=null) {
                if (!TextUtils.isEmpty(driverCharterFare)){
                    CostDetailActivity.startWithFareAndDriverFee(getContext(),
                        fare,
                        presenter.homeUIManager.getCurrentBusiness().getUuid(),0,!TextUtils.isEmpty(tvGuideDriver.getText().toString())?String.valueOf(Double.valueOf(driverCharterFare)*rentalDayFactor):"");
                }else {
                    CostDetailActivity.startWithFareAndDriverFee(getContext(), fare,
                        presenter.homeUIManager.getCurrentBusiness().getUuid(),0,"");
                }
            }
            break;
        case R.id.tv_confirm:
            if (carType == null) {
                toast("请选择车型");
                return;
            }
            if (originAddress == null) {
                toast("请选择起点");
                return;
            }
            if (destAddress == null) {
                toast("请选择终点");
                return;
            }
            if (TextUtils.isEmpty(tvDate.getText())) {
                toast("请选择时间");
                return;
            }

            // Checks the start time again on confirm, because a time picked earlier may have
            // passed by now.
            long currentTime = new Date().getTime();
            if (startTime<currentTime) {
                toast("请重新选择时间");
                return;
            }

            // guideDriver may be null here when no guide was chosen.
            BusCharteredParams params =
                BusCharteredParams.createFrom(rentType, guideDriver, carType, originAddress, destAddress,
                    startTime);
            presenter.submitOrder(params);
            break;
        }
    }

    private void onDaysSelected(int day, String days) {
        // The index becomes the rental length, e.g. index 2 gives 2.0 and the label "2.0天", while
        // index 0 gives 0.5. Changing the length resets the start time, because the time picker's
        // hour window differs for half-day rentals.
        this.dayCount = day;
        if (dayCount == 0) {
            this.rentalDays = 0.5;
        } else {
            this.rentalDays = day;
        }
        resetSelection();
        presenter.setCharterDays(rentalDays);
        tvRentalDays.setText(rentalDays + "天");
        rentalDayFactor = rentalDays;
        presenter.requestPrice();//刷新价格

    }

    /**
     * presenter.setDepartTime(0) is called twice. The rental-days label is cleared here too, and
     * onDaysSelected sets it again afterwards.
     */
    private void resetSelection() {
        presenter.setDepartTime(0);//重置日期
        clearGuide();
        // With startTime at 0, the check against the current time fails, so confirm and
        // isEstimateReady wait for a new time.
        startTime = 0;
        presenter.setDepartTime(0);//重置日期
        tvDate.setText("");
        tvRentalDays.setText("");

    }

    /**
     * The picker opens on the first car type, and the choice goes to onCarTypeSelected.
     */
    @Override
    public void showCarTypes(List<CarTypeEntity> carTypes) {
        new ItemPickerDialog(getContext(), getContext().getString(R.string.select_car_type),
            (index, carType) -> onCarTypeSelected(index, carType))
            .setItems(carTypes, 0)
            .show();
    }



    private void onCarTypeSelected(int index, CarTypeEntity carType) {
        // The guide is dropped because the driver list is opened for a specific car type uuid.
        clearGuide();
        this.carType = carType;
        presenter.setCarType(this.carType);
        tvSelectCarType.setText(carType.getName());
        presenter.requestPrice();//刷新价格
    }



    /**
     * The hour window defaults to 8–18, or 8–14 for a half-day rental. A config string "start-end"
     * overrides it, e.g. "9-17" gives 9 and 17. On a parse failure only startHour goes back to 8,
     * and endHour keeps whatever value it held when the exception was thrown.
     */
    private void showStartTimePicker() {
        int startHour = 8;
        int endHour = 18;
        if (rentalDays == 0.5) {
            endHour = 14;
            try {
                String halfDayRentStartTime = ConfigManager.getInstance().getConfig().getHalfDayRentStartTime();
                if (!TextUtils.isEmpty(halfDayRentStartTime)){
                    String[] split = halfDayRentStartTime.split("-");
                    startHour = Integer.parseInt(split[0]);
                    endHour = Integer.parseInt(split[1]);
                }
            } catch (Exception	 e) {
                startHour = 8;
            }
        } else {
            try {
                String dayRentStartTime = ConfigManager.getInstance().getConfig().getDayRentStartTime();
                if (!TextUtils.isEmpty(dayRentStartTime)){
                    String[] split = dayRentStartTime.split("-");
                    startHour = Integer.parseInt(split[0]);
                    endHour = Integer.parseInt(split[1]);
                }
            } catch (Exception	 e) {
                startHour = 8;
            }

        }

        // Passes the current startTime and timeSlots so the dialog receives the previous choice.
        new TimeWheelDialog(getContext(), getContext().getString(R.string.select_start_time),
            startTime, startHour, endHour, timeSlots,
            (time, type) -> onStartTimeSelected(time, type))
            .show();
    }

    private void onStartTimeSelected(long time, int[] type) {
        // The guide is cleared because the driver list depends on the start time.
        clearGuide();
        this.startTime = time;
        presenter.setDepartTime(startTime);
        tvDate.setText(DateUtils.format(this.startTime, "MM-dd HH:mm"));
        presenter.requestPrice();//刷新价格
        this.timeSlots = type;
    }



    @Override
    public void showOrigin(AddressEntity address) {
        // Compares by reference, so a new AddressEntity object clears the guide even when it holds
        // the same place. The address must be non-null, because it is dereferenced just below.
        if (originAddress != address) {
            clearGuide();//地址变更时清除导游
        }
        this.originAddress = address;
        tvOriginAddress.setText(
            !TextUtils.isEmpty(originAddress.getAddressTitle()) ? originAddress.getAddressTitle()
                : originAddress.getAddress());
        updateRoute();
    }

    /**
     * A null destination is allowed: the label is emptied and no route is planned.
     */
    @Override
    public void showDestination(AddressEntity address) {
        this.destAddress = address;
        if (destAddress != null) {
            tvDestAddress.setText(
                !TextUtils.isEmpty(destAddress.getAddressTitle()) ? destAddress.getAddressTitle()
                    : destAddress.getAddress());
        } else {
            tvDestAddress.setText("");
        }
        updateRoute();
    }

    private void updateRoute() {
        // A route needs both ends. The coordinates go to LatLonPoint with latitude first.
        if (originAddress == null || destAddress == null) return;
        LatLonPoint originPoint =
            new LatLonPoint(originAddress.getLat(), originAddress.getLng());
        LatLonPoint destPoint = new LatLonPoint(destAddress.getLat(), destAddress.getLng());

        presenter.planRoute(originPoint, destPoint);
    }

    private void clearGuide() {
        guideDriver = null;
        tvGuideDriver.setText("");
    }

    /**
     * Only the guide is cleared here; other selections stay.
     */
    @Override
    public void showEmptyState() {
        clearGuide();
    }


    /**
     * True only when car type, rental length, both addresses and a date label are set and the
     * start time has not passed. Half a day passes the rental-length check because only 0 fails
     * it.
     */
    @Override
    public boolean isEstimateReady() {
        if (carType == null) {
            return false;
        }
        if (rentalDays == 0) {
            return false;
        }
        if (originAddress == null) {
            return false;
        }
        if (destAddress == null) {
            return false;
        }
        if (TextUtils.isEmpty(tvDate.getText())) {
            return false;
        }

        long currentTime = new Date().getTime();
        if (startTime<currentTime) {
            return false;
        }

        return true;
    }

    @Override
    public void showOrderSuccess() {
      // Clears the guide, the time and the rental length, and the car type in the presenter and
      // its label. Origin and destination stay for the next booking.
      showEmptyState();
      resetSelection();
      presenter.setCarType(null);
      tvSelectCarType.setText("");
      rentalDays = 0;
      presenter.setCharterDays(rentalDays);
    }

    @Override
    public void showSysConfig(SysConfigEntity sysConfig) {
        // Only the driver charter fee is kept from the config.
        driverCharterFare = sysConfig.getDriverCharterFare();
    }


    @Override
    public void showError() {
        // The valuation-error text set here is what the price tap compares against to retry the
        // estimate.
        SpanTextBuilder.of(getResources().getString(R.string.valuation_error))
            .size(13, getContext())
            .into(mTvPrice);
        mTvFareTip.setText("");
        mTvFareTip.setVisibility(View.INVISIBLE);
        mTvConfirm.setEnabled(false);
    }

    @Override
    public void showEstimateFailed() {
        // The price tap checks for this exact text and ignores taps while it is shown.
        mTvPrice.setText("暂无费用");
        mTvFareTip.setText("");
        mTvFareTip.setVisibility(View.INVISIBLE);
        mTvConfirm.setEnabled(false);
    }

    @Override
    public void showFare(FareEntity fareEntity) {
        this.fare=fareEntity;
        double couponPrice = 0d;
        if (fareEntity.getCouponMoney() != null) {
            couponPrice = fareEntity.getCouponMoney().doubleValue();
        }
        // The shown total is the fare plus the driver-charter fee times the rental days, minus any
        // coupon. The fee is added only while a guide driver's text is shown and driverCharterFare
        // has been set by showSysConfig, and it assumes the fee parses as a number. Example: fare
        // 300, fee 200, 1.5 days, coupon 50 gives 300 + 200*1.5 - 50 = 550.
        SpannableString price = new SpannableString("约"
                + MoneyUtils.format((fareEntity.getTotalFare()+(!TextUtils.isEmpty(tvGuideDriver.getText().toString()) && !TextUtils.isEmpty(driverCharterFare)?Double.valueOf(driverCharterFare)*rentalDayFactor:0)) - couponPrice) + "元");
        // The first character ("约") and the last ("元") are shown at 13sp, and the amount between
        // them at 25sp; the third span overrides the end of the second.
        price.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        price.setSpan(new AbsoluteSizeSpan(25, true), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        price.setSpan(new AbsoluteSizeSpan(13, true), price.length() - 1, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvPrice.setText(price);

        // Logged-out users see the coupon login tip, which the price tap recognises and answers by
        // opening login. Logged-in users see the gift remark when one exists; otherwise the tip
        // keeps its earlier text.
        if (!presenter.isLoggedIn()) {//没有登录
            mTvFareTip.setVisibility(View.VISIBLE);
            mTvFareTip.setText(getResources().getString(R.string.not_login_counpons));
        } else {//已经登录
            mTvFareTip.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(fareEntity.getGiftRemark())) {
                mTvFareTip.setVisibility(View.VISIBLE);
                mTvFareTip.setText(fareEntity.getGiftRemark());
            }
        }
        // Confirm is enabled only after a fare is shown. showError and showEstimateFailed disable
        // it.
        mTvConfirm.setEnabled(true);
    }

  /**
   * Event type 7010 carries the chosen GuideDriverEntity in obj1; a null obj1 is ignored. The
   * label joins the name (actual name preferred), plate, brand and colour with spaces, and a
   * missing part leaves an empty slot. While this label is non-empty, the driver fee is counted in
   * showFare and in the cost detail.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBusCharteredEvent(BusCharteredEvent event) {
    if (event.type == 7010) {
      if (event.obj1 == null) return;
      guideDriver = (GuideDriverEntity) event.obj1;
      String sb = (!TextUtils.isEmpty(guideDriver.getActualName()) ?
          guideDriver.getActualName() :
          !TextUtils.isEmpty(guideDriver.getName()) ? guideDriver.getName() : "") + " " + (
          !TextUtils.isEmpty(guideDriver.getVehicleNo()) ?
              guideDriver.getVehicleNo() :
              "") + " " + (
          !TextUtils.isEmpty(guideDriver.getVehicleBrand()) ?
              guideDriver.getVehicleBrand() :
              "") + " " + (!TextUtils.isEmpty(guideDriver.getVehicleColor()) ?
          guideDriver.getVehicleColor() :
          "");
      tvGuideDriver.setText(sb);
      iv_clear.setVisibility(View.VISIBLE);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(EventMessage event) {
  }
}
