/*
 * Passenger screen for booking a ride to or from an airport or a train station, acting as the view
 * for its presenter. onCreateView injects the presenter once and, on every call, passes it the
 * business ids from the arguments, then registers it. onStart/onStop subscribe and unsubscribe,
 * and onDestroyView unregisters. Switching between pick-up and drop-off decides which end uses the
 * station picker and which uses the free address picker; it re-locates and redisplays stored
 * addresses, and every address display asks the presenter to plan the route again. The presenter
 * reports back through showFare, showValuationError, showMeterPrice and setConfirmEnabled, and the
 * text then shown in the price view decides what a tap on price or tip does.
 */
package anda.travel.passenger.module.aorport_pick_up;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.event.HomeUIEvent;
import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.module.aorport_pick_up.select_station.SelectStationActivity;
import anda.travel.passenger.module.costdetail.CostDetailActivity;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.passenger.module.selectaddress.SelectAddressActivity;
import anda.travel.passenger.util.ortlistview.ClearEditText;
import anda.travel.passenger.view.dialog.CarTypePickerDialog;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.TimePickerDialog;
import anda.travel.passenger.view.dialog.TwoButtonDialog;
import anda.travel.utils.DateUtils;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.utils.StringUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import anda.travel.utils.KeyboardUtils;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AirportPickupFragment extends BaseFragment
        implements AirportPickupContract.AirportPickupView, TextWatcher {

    @Inject
    AirportPickupPresenter presenter;
    @BindView(R.id.et_flight_number)
    ClearEditText mEtFlightNumber;
    @BindView(R.id.tv_end_address)
    TextView mTvEndAddress;
    @BindView(R.id.tv_person)
    TextView mTvPerson;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    @BindView(R.id.tv_start_address)
    TextView mTvStartAddress;

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_pick_up)
    TextView mTvPickUp;
    @BindView(R.id.tv_drop_off)
    TextView mTvDropOff;
    @BindView(R.id.iv_clear_passenger)
    ImageView mIvClearPassenger;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_fare_tip)
    TextView mTvFareTip;
    @BindView(R.id.ll_loading_view)
    LinearLayout mLlLoadingView;
    @BindView(R.id.loading_view)
    AVLoadingIndicatorView mLoadingView;
    @BindView(R.id.ll_passenger)
    LinearLayout mLlPassenger;
    /**
     * Index into the list last passed to showCarTypes. It is reused as the preselected row the
     * next time the picker opens, and starts at 0.
     */
    private int selectedCarTypeIndex;
    //是否是接机模式
    private boolean pickUpMode = true;
    /**
     * Holds whichever order dialog is open, so that showing a new one dismisses the previous one
     * first.
     */
    private BaseDialog dialog;
    /**
     * Last fare received in showFare, read when the price is tapped to open the cost detail. It
     * stays null until the first fare arrives.
     */
    private FareEntity fareEntity;
    private int businessType = 1;   //1机场 2车站

    public AirportPickupFragment() {
    }

    /**
     * onCreateView reads both ids from the arguments, so the fragment has to be created through
     * this method; otherwise getArguments() returns null there.
     */
    public static AirportPickupFragment newInstance(String entBusiUuid,
                                                    String busiUuid) {
        Bundle arguments = new Bundle();
        AirportPickupFragment fragment = new AirportPickupFragment();
        arguments.putString("KEY_BUSI_UUID", busiUuid);
        arguments.putString("KEY_ENT_BUSI_UUID", entBusiUuid);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView is kept across view recreation, so injection and view binding happen only the
        // first time and the same presenter instance is reused afterwards.
        if (mView == null) {
            DaggerAirportPickupComponent.builder().appComponent(Application.getAppComponent())
                    .pickupModule(new PickupModule(this)).build().injectFragment(this);
            mView = inflater.inflate(R.layout.fragment_airport_pickup, container, false);
            ButterKnife.bind(this, mView);
        }
        presenter.setBusiUuid(getArguments().getString("KEY_BUSI_UUID"));
        // businessType is 1 only when the enterprise id equals this exact constant. Any other
        // value, including null, gives 2.
        businessType = "ENTBUSINESS100000000000000000009".equals(getArguments()
                .getString("KEY_ENT_BUSI_UUID")) ? 1 : 2;
        presenter.setTransportType(businessType);
        presenter.setEntBusiCode(getArguments().getString("KEY_ENT_BUSI_UUID"));
        // Paired with unregister in onDestroyView. Because this runs on every onCreateView, each
        // register has a matching unregister.
        presenter.register();
        initData();
        //发送标示给首页
        EventBus.getDefault().post(new HomeUIEvent(12, false));
        return mView;
    }

    private void initData() {

        // The current time is both displayed and given to the presenter, so an order can be
        // submitted without opening the time picker.
        showTime(DateUtils.formatTime(DateUtils.now()));
        presenter.setDepartTime(DateUtils.now());
        // Every new view starts in pick-up mode, whatever mode was chosen before.
        selectPickUpMode();

        // The station variant relabels the two tabs and the input hint and swaps in a train icon.
        // setBounds is required because setCompoundDrawables draws using the bounds already set on
        // the drawable.
        if (businessType != 1) {
            mTvPickUp.setText("接站");
            mTvDropOff.setText("送站");
            mEtFlightNumber.setHint("请输入车次");

            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_train);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mEtFlightNumber.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void showTime(String timeString) {
        mTvTime.setText(StringUtils.nonNull(timeString));
    }

    /**
     * Pick-up mode shows the flight field, takes the start from the station picker and the end
     * from the address picker. It displays the presenter's origin/dest pair, whereas drop-off mode
     * reads the city origin/dest getters.
     */
    private void selectPickUpMode() {
        pickUpMode = true;
        presenter.setAirportPickup(true);
        mTvPickUp.setSelected(true);
        mTvDropOff.setSelected(false);

        mEtFlightNumber.setVisibility(View.VISIBLE);
        mTvStartAddress.setHint(R.string.hint_select_station);
        mTvEndAddress.setHint(R.string.hint_dest_address);
        presenter.locateCurrentAddress();

        // showStartAddress and showEndAddress each call planRoute, so one mode switch triggers two
        // route plans.
        showStartAddress(presenter.getOriginAddress());
        showEndAddress(presenter.getDestAddress());
    }

    private void selectDropOffMode() {
        pickUpMode = false;
        presenter.setAirportPickup(false);
        mTvPickUp.setSelected(false);
        mTvDropOff.setSelected(true);

        mEtFlightNumber.setVisibility(View.GONE);
        mTvStartAddress.setHint(R.string.hint_origin_address);
        mTvEndAddress.setHint(R.string.hint_select_station);
        //重新拉取定位
        presenter.locateCurrentAddress();

        showStartAddress(presenter.getCityOriginAddress());
        showEndAddress(presenter.getCityDestAddress());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        presenter.unregister();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Single click dispatcher for every tappable view on the form.
     */
    @OnClick({
            R.id.tv_end_address, R.id.tv_time, R.id.tv_car_type, R.id.tv_confirm,
            R.id.tv_pick_up, R.id.tv_drop_off, R.id.iv_clear_passenger, R.id.ll_passenger, R.id
            .tv_fare_tip,
            R.id.tv_start_address, R.id.tv_price
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_passenger:
                presenter.setPassenger(null);
                break;
            // Choosing a passenger requires login; logged-out users are sent to the login screen
            // instead.
            case R.id.ll_passenger: {
                if (presenter.isLoggedIn()) {
                    PassActivity.startForAirport(getContext(), true);
                } else {
                    LoginActivity.start(getContext());
                }
            }
            break;
            // Does not open a picker itself; the car type dialog is opened only from showCarTypes.
            case R.id.tv_car_type:
                presenter.loadServiceSites();
                break;
            case R.id.tv_confirm: {
                presenter.submitOrder();
            }
            break;
            case R.id.tv_pick_up:
                selectPickUpMode();
                break;
            case R.id.tv_drop_off:
                selectDropOffMode();
                break;
            case R.id.tv_time:
                // The picker opens at the current time, and the chosen value goes through
                // updatePickUpTime so the presenter and the label stay in step.
                new TimePickerDialog(getContext(), getString(R.string.select_start_time),
                        System.currentTimeMillis(), this::updatePickUpTime).show();
                break;
            case R.id.tv_start_address:
                // In pick-up mode the start is a station. The station picker is seeded with the
                // current location's city and adcode when a location is known.
                if (pickUpMode) {
                    CityEntity cityEntity = new CityEntity();
                    if (presenter.getLocationVO() != null) {
                        cityEntity.setAdcode(presenter.getLocationVO().getAdCode());
                        cityEntity.setCityName(presenter.getLocationVO().getCity());
                    }
                    SelectStationActivity.start(getContext(), presenter.getEntBusiCode(),
                            cityEntity, AddressType.ORIGIN_STATION);
                } else {
                    // Like the branch above, city and adcode stay empty if there is no location.
                    boolean located = presenter.getLocationVO() != null;
                    SelectAddressActivity.startWithSiteType(getContext(), AddressType
                                    .ORIGIN_STATION,
                            located ? presenter.getLocationVO().getCity() : null,
                            located ? presenter.getLocationVO().getAdCode() : null,
                            presenter.getEntBusiCode());
                }
                break;
            case R.id.tv_end_address:
                // Mirror of the start-address case: in pick-up mode the end is a free address, and
                // in drop-off mode it is a station.
                if (pickUpMode) {
                    boolean located = presenter.getLocationVO() != null;
                    SelectAddressActivity.startWithSiteType(getContext(), AddressType
                                    .DEST_STATION,
                            located ? presenter.getLocationVO().getCity() : null,
                            located ? presenter.getLocationVO().getAdCode() : null,
                            presenter.getEntBusiCode());
                } else {
                    CityEntity cityEntity = new CityEntity();
                    if (presenter.getLocationVO() != null) {
                        cityEntity.setAdcode(presenter.getLocationVO().getAdCode());
                        cityEntity.setCityName(presenter.getLocationVO().getCity());
                    }
                    SelectStationActivity.start(getContext(), presenter.getEntBusiCode(),
                            cityEntity, AddressType.DEST_STATION);
                }
                break;
            // Price and tip share one handler, and the displayed text picks the action. The
            // logged-out tip goes to login first, "暂无费用" does nothing, and the valuation-error
            // text retries queryFare. Anything else opens the cost detail, but only when both a
            // fare and a car type are known.
            case R.id.tv_fare_tip:
            case R.id.tv_price:
                if (getString(R.string.not_login_counpons).equals(mTvFareTip.getText().toString())) {
                    LoginActivity.start(getContext());
                } else if (mTvPrice.getText().toString().equals("暂无费用")) {
                } else if (mTvPrice.getText().toString().equals(mView.getContext().getResources()
                        .getString(R.string.valuation_error))) {
                    presenter.queryFare();
                } else {
                    if (fareEntity != null) {
                        if (presenter.carType != null)
                            CostDetailActivity.startWithFare(getContext(), fareEntity, presenter
                                    .carType.getUuid(), 0);

                    }
                }
                break;
            default:
        }
    }

    /**
     * Keeps the presenter's depart time and the displayed label in step.
     */
    private void updatePickUpTime(long departTime) {
        presenter.setDepartTime(departTime);
        showTime(DateUtils.formatTime(departTime));
    }

    /**
     * A null or empty list only shows a toast. Otherwise the picker's index maps straight back
     * into typeList. For example, with [A, B] and B tapped, index 1 sets car type B, shows B and
     * replans the route so the fare matches the new type.
     */
    @Override
    public void showCarTypes(final List<CarTypeEntity> typeList) {
        if (typeList == null || typeList.size() == 0) {
            toast("无车型信息");
            return;
        }

        List<String> nameList = new ArrayList<>();
        for (CarTypeEntity typeEntity : typeList) {
            nameList.add(typeEntity.getName());
        }
        new CarTypePickerDialog(getContext(), getString(R.string.select_car_type), (index, name) -> {
            selectedCarTypeIndex = index;
            presenter.setCarType(typeList.get(selectedCarTypeIndex));
            mTvCarType.setText(typeList.get(selectedCarTypeIndex).getName());
            presenter.planRoute(getContext());
        }).setData(nameList, selectedCarTypeIndex).show();

    }


    @Override
    public void showStartAddress(AddressEntity addressVO) {
        if (addressVO == null) {
            mTvStartAddress.setText("");
        } else {
            mTvStartAddress.setText(TextUtils.isEmpty(addressVO.getAddressTitle()) ? addressVO
                    .getTitle() : addressVO.getAddressTitle());
        }
        presenter.planRoute(getContext());
    }


    @Override
    public void showEndAddress(AddressEntity addressVO) {
        if (addressVO == null) {
            mTvEndAddress.setText("");
        } else {
            mTvEndAddress.setText(TextUtils.isEmpty(addressVO.getAddressTitle()) ? addressVO
                    .getTitle() : addressVO.getAddressTitle());
        }
        presenter.planRoute(getContext());
    }

    @Override
    public void showUnpaidOrderDialog(String orderUuid, String businessUuid) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new TwoButtonDialog(getContext(), "订单未支付", getString(R.string
                .dialog_title_has_paying_order), getString(R.string.continue_know),
                getString(R.string.continue_pay))
                .setConfirmListener(d -> this.onUnpaidConfirm(businessUuid, orderUuid, d))
                .setCancelListener(BaseDialog::dismiss);
        dialog.show();
    }

    private void onUnpaidConfirm(String businessUuid, String orderUuid, BaseDialog
            dialog) {
        OrderDetailActivity.start(getContext(), businessUuid, orderUuid);
        dialog.dismiss();
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        mTvConfirm.setEnabled(enabled);
        if (!enabled) {
            mTvPrice.setText("暂无费用");
            mTvFareTip.setText("");
            mTvFareTip.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showFare(final FareEntity fareEntity) {
        this.fareEntity = fareEntity;
        double comoney;
        if (fareEntity.getCouponMoney() == null) {
            comoney = 0.0;
        } else {
            comoney = fareEntity.getCouponMoney().doubleValue();
        }
        String totalFare = MoneyUtils.format(fareEntity.getTotalFare() - (comoney));
        final String priceText = "约" + totalFare + "元";
        SpannableString spannableString = new SpannableString(priceText);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(25, true), 1, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), spannableString.length() - 1,
                spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mTvPrice.setText(spannableString);
        // When logged out, the tip shows the not-logged-in string that the price click handler
        // checks for. When logged in, the gift remark is shown if one exists.
        if (!presenter.isLoggedIn()) {
            mTvFareTip.setVisibility(View.VISIBLE);
            mTvFareTip.setText(getResources().getString(R.string
                    .not_login_counpons));
        } else {
            mTvFareTip.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(fareEntity.getGiftRemark())) {
                mTvFareTip.setVisibility(View.VISIBLE);
                mTvFareTip.setText(fareEntity.getGiftRemark());
            }
        }

        // A received fare is what enables the confirm button.
        setConfirmEnabled(true);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public String getFlightNumber() {
        return mEtFlightNumber.getText().toString();
    }

    @Override
    public void showValuationError() {
        SpanTextBuilder.of(getResources()
                .getString(R.string.valuation_error)).size(13, getContext()).into(mTvPrice);
        mTvFareTip.setText("");
        mTvFareTip.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMeterPrice() {
        mTvPrice.setText("计价器计价");
        mTvFareTip.setText("");
        mTvFareTip.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showPassenger(PassengerEntity passengerVO) {
        if (passengerVO != null) {
            mTvPerson.setText(StringUtils.nonNull(passengerVO.getNickname()));
            mIvClearPassenger.setVisibility(View.VISIBLE);
        } else {
            mIvClearPassenger.setVisibility(View.INVISIBLE);
            mTvPerson.setText("");
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) showLoadingView(false);
        else hideLoadingView();
    }

    @Override
    public void showDateTime(String date, String time) {
        showTime(date + " " + time);
    }

    @Override
    public void showPickupInfo(String flight, String count) {
        mEtFlightNumber.setText(flight);
        mTvPerson.setText(StringUtils.nonNull(count));
    }

    @Override
    public String getFlightNumberText() {
        return mEtFlightNumber.getText().toString();
    }

    @Override
    public void clearInputs() {
        mEtFlightNumber.setText("");
        showPassenger(null);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hide(mEtFlightNumber);
    }

    @Override
    public void showWaitingOrderDialog(String orderUuid, String businessUuid) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new ConfirmDialog(getContext(), null,
                getString(R.string.dialog_title_has_waiting_order), getString(R.string.enter_trip))
                .setConfirmListener(d -> this.onWaitingConfirm(businessUuid, orderUuid, d));
        dialog.cancelable(false);
        dialog.show();
    }

    private void onWaitingConfirm(String businessUuid, String orderUuid,
                                  BaseDialog dialog) {
        switch (businessUuid) {
            case "ENTBUSINESS100000000000000000001": {
                presenter.homeUIManager.selectBusiness(orderUuid);
                break;
            }
            case "ENTBUSINESS100000000000000000002": {
                presenter.homeUIManager.selectBusiness(orderUuid);
                break;
            }
            case "ENTBUSINESS100000000000000000003": {
                presenter.homeUIManager.selectBusiness(orderUuid);
                break;
            }
            case "ENTBUSINESS100000000000000000004": {
                presenter.homeUIManager.selectBusiness(orderUuid);
                break;
            }
            default:
        }
        dialog.dismiss();
    }
}
