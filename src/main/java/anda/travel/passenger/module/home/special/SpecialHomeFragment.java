/*
 * Hosts the special-car home screen, whose layout is split into home, confirm and waiting panels,
 * each driven by its own holder sharing the injected SpecialHomePresenter. The presenter calls the
 * SpecialHomeContract.View2 methods, and this class mostly forwards each call to the holder that
 * owns the affected views, or switches the visible panel in showState. Dependencies are injected
 * in onAttach. Holders are built and EventBus registered in onCreateView and unregistered in
 * onDestroyView. The presenter is subscribed in onStart and unsubscribed in onStop. EventBus
 * messages decide whether to refresh the location on the next start and which home tab to show.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.event.EventMessage;
import anda.travel.passenger.event.HomeUIEvent;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.home.HomeState;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.PassengerVO;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.socks.library.KLog;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上车点选择，发送请求
 */

public class SpecialHomeFragment extends BaseFragment implements SpecialHomeContract.View2 {

    @Inject SpecialHomePresenter presenter;
    private SpecialHomeHolder homeHolder;
    private SpecialConfirmHolder confirmHolder;
    private SpecialWaitingHolder waitingHolder;
    /**
     * Set by an EventMessage of type 10000 after at least 30 minutes on the home screen, and
     * consumed by the next onStart.
     */
    private boolean refreshOnStart;
    @BindView(R.id.ll_loading_view) LinearLayout ll_loading_view;
    @BindView(R.id.loading_view) AVLoadingIndicatorView loading_view;

    /**
     * Android needs a public no-argument constructor to recreate the fragment.
     */
    public SpecialHomeFragment() {
    }

    public static SpecialHomeFragment newInstance() {
        Bundle args = new Bundle();
        SpecialHomeFragment fragment = new SpecialHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_special_home, container, false);
        ButterKnife.bind(this, mView);
        // The holders receive presenter, which is already injected because onAttach runs before
        // onCreateView.
        homeHolder = new SpecialHomeHolder(mView.findViewById(R.id.rl_home_lay), presenter, this);
        confirmHolder = new SpecialConfirmHolder(mView.findViewById(R.id.rl_confirm_lay), presenter, this);
        waitingHolder = new SpecialWaitingHolder(mView.findViewById(R.id.rl_waiting_lay), presenter, this);
        // Paired with unregister in onDestroyView, so events reach the fragment only while its
        // views and holders exist.
        EventBus.getDefault().register(this);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the component with this fragment as the view for SpecialHomeModule and injects
        // presenter before any view is created.
        SpecialHomeComponentImpl.builder()
            .appComponent(Application.getAppComponent())
            .module(new SpecialHomeModule(this))
            .build()
            .injectFragment(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.subscribe();
        // The refresh runs once and only while the presenter is in the HOME state; in other states
        // the flag stays set for a later start.
        if (refreshOnStart && presenter.homeState.getState() == HomeState.HOME) {
            refreshOnStart = false;
            presenter.refreshCurrentLocation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unSubscribe();
    }

    @Override
    public void showState(HomeState state) {
        switch (state) {
            case HOME:
                // HOME and CONFIRM post HomeUIEvent type 13 with the current business. This
                // fragment receives it in onSocketEvent(HomeUIEvent) and puts the home tab back
                // into non-booking mode; WAITING posts nothing.
                EventBus.getDefault().post(new HomeUIEvent(13, presenter.homeState.getBusiness()));
                showHomeState();
                break;
            case CONFIRM:
                EventBus.getDefault().post(new HomeUIEvent(13, presenter.homeState.getBusiness()));
                showConfirmState();
                break;
            case WAITING:
                showWaitingState();
                break;
            default:
                // Any other state falls back to the home panel.
                showHomeState();
                break;
        }
    }

    private void showHomeState() {
        // After each of these three helpers exactly one panel is visible.
        homeHolder.setVisible(true);
        confirmHolder.setVisible(false);
        waitingHolder.setVisible(false);
    }

    private void showConfirmState() {
        homeHolder.setVisible(false);
        confirmHolder.setVisible(true);
        waitingHolder.setVisible(false);
    }

    private void showWaitingState() {
        homeHolder.setVisible(false);
        confirmHolder.setVisible(false);
        waitingHolder.setVisible(true);
    }

    @Override
    public void showStart(AddressVO addressVO) {
        homeHolder.showAddress(addressVO);
    }

    @Override
    public void showReserveTime(long timestamp) {
        // Time and booking mode go to both the home and confirm holders so the two panels stay in
        // step.
        homeHolder.setBookTime(timestamp);
        confirmHolder.setBookTime(timestamp);
    }

    @Override
    public void showReserve(boolean isBooking) {
        homeHolder.setBookingTab(isBooking);
        confirmHolder.setBookingTab(isBooking);
    }

    @Override
    public void showPassenger(PassengerVO passengerVO) {
        // The presenter is told first, then the confirm grid redraws.
        presenter.onPassengerChanged(passengerVO);
        confirmHolder.onPassengerChanged(passengerVO);
    }

    @Override
    public void onNoteChanged(String note) {
        confirmHolder.onNoteChanged(note);
    }

    @Override
    public void showScheduleFare(int day) {
        homeHolder.showScheduleFare(day);
    }

    @Override
    public void showCountdown(int countdown) {
        waitingHolder.showCountdown(countdown);
    }

    @Override
    public void resetWaiting() {
        waitingHolder.reset();
    }

    @Override
    public void showWaitingCancelled() {
        waitingHolder.showCancelled();
    }


    @Override
    public void showBusiness(BusinessEntity business) {
    }

    @Override
    public void openBusiness(String orderUuid) {
        // Opens order details with a fixed business id string and the given order uuid.
        OrderDetailActivity.start(getContext(), "ENTBUSINESS100000000000000000002", orderUuid);
    }

    @Override
    public void showCarTypes(List<CarTypeEntity> carTypeEntities) {
        // showCarTypes, showCarLevels and showCarLevelOptions all end in setCarTypes, which also
        // starts a route request for the selected or first type.
        confirmHolder.setCarTypes(carTypeEntities);
    }

    @Override
    public void showEnd(AddressVO addressVO) {
        homeHolder.showEndText(addressVO == null ? "" : addressVO.getTitle());
    }

    @Override
    public void showEstimate(double basePrice, double discount, boolean loginState, String type, FareEntity fare) {
        // type is passed through as showPrice's price argument.
        confirmHolder.showPrice(basePrice, discount, loginState, type, fare);
    }

    @Override
    public void showFare(FareEntity fare) {
        // Stores the fare on the confirm panel and shows the no-valuation text in place of a
        // price.
        confirmHolder.resetPrice(fare);
    }

    @Override
    public void resetOrderView() {
        confirmHolder.resetSelection();
    }

    @Override
    public void showAirports(ArrayList<AirportEntity> airports) {
        homeHolder.showAirports(airports);
    }

    @Override
    public void showHomeOrder(String type) {
        homeHolder.showHomeOrder(type);
    }

    @Override
    public void showHomeMessage(String type) {
        homeHolder.showHomeMessage(type);
    }

    @Override
    public void showOrderEnded() {
        waitingHolder.showDone();
    }

    @Override
    public void showBusinessLabel(boolean isBooking, String label) {
        confirmHolder.setCallButtonText(isBooking, label);
    }

    @Override
    public void showFareError() {
        confirmHolder.showValuationError();
    }

    @Override
    public void showBusiness(BusinessEntity business, boolean bookingState) {
        confirmHolder.setBusiness(business, bookingState);
    }

    @Override
    public void showTags(ArrayList<TagEntity> tags, ArrayList<String> checks) {
        confirmHolder.showRemarkDialog(tags, checks);
    }

    @Override
    public void showUnfinishedOrder(String type, String note) {
        // The dialog is shown only when the host context is MainActivity; otherwise the call does
        // nothing.
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).showUnpaidOrderDialog(type, note);
        }
    }

    @Override
    public void showAirportOptions(ArrayList<AirportEntity> options) {
        homeHolder.showAirportOptions(options);
    }

    @Override
    public void showOngoingOrder(String type, String note) {
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).showWaitingOrderDialog(type, note);
        }
    }

    @Override
    public void resetFareView() {
        confirmHolder.clearAll();
    }

    @Override
    public void resetHomeView() {
        homeHolder.reset();
    }

    @Override
    public void showHomeTab(boolean bookingState) {
        homeHolder.showHomeTab(bookingState);
    }

    @Override
    public void setSpecialVisibility(int visibility) {
        // Only the airport business (ENT...003) has a part of its own, and this layout has none;
        // the panel itself stays, as it serves every business that MainActivity sends here.
    }

    @Override
    public void showStartText(String text) {
        homeHolder.showStartText(text);
    }

    @Override
    public void showEndText(String text) {
        homeHolder.showEndText(text);
    }

    @Override
    public void showTip(String tip) {
        homeHolder.showTip(tip);
    }

    @Override
    public void showCarLevels(ArrayList<CarTypeEntity> carLevels) {
        confirmHolder.setCarTypes(carLevels);
    }

    @Override
    public void showCarLevelOptions(ArrayList<CarTypeEntity> carLevels) {
        confirmHolder.setCarTypes(carLevels);
    }

    @Override
    public void showAddressLoading(boolean loading) {
        homeHolder.showAddressLoading(loading);
    }

    @Override
    public void showLoadingView(boolean cancelBtn) {
        // The container and the indicator are both shown here, and hideLoadingView hides both
        // again.
        ll_loading_view.setVisibility(View.VISIBLE);
        loading_view.setVisibility(View.VISIBLE);
        loading_view.show();
    }

    @Override
    public void hideLoadingView() {
        loading_view.hide();
        ll_loading_view.setVisibility(View.GONE);
    }
    
    @Override
    public void netConnect() {
        // When the network comes back the passenger info is reloaded.
        presenter.loadPassengerInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(EventMessage eventMessage) {
        //进入首页，如果首页停留超过半小时刷新首页定位
        if (eventMessage.getType() == 10000 && presenter.homeState != null && presenter.homeState.getEnterTime() != null) {
            // 30 minutes is 1,800,000 ms: 40 minutes after entering home the flag is set, 10
            // minutes after it is cleared. Events of other types, or with no enter time, leave the
            // flag unchanged.
            if ((System.currentTimeMillis() - presenter.homeState.getEnterTime()) < 1000 * 60 * 30) {
                refreshOnStart = false;
            } else {
                KLog.e("" + (System.currentTimeMillis() - presenter.homeState.getEnterTime()));
                refreshOnStart = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(HomeUIEvent event) {
        // Type 13 shows the home tab in non-booking mode. Type 14 marks a map event as pending on
        // the presenter before switching to booking mode. Other types are ignored.
        switch (event.type) {
            case 13:
                showHomeTab(false);
                break;
            case 14:
                presenter.setMapEventPending(true);
                showHomeTab(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
