/*
 * Hosts the taxi home screen as three panels (home, confirm and waiting), each wrapped in a holder
 * that shares this fragment's presenter. The presenter is injected in onAttach, before
 * onCreateView builds the holders, and is subscribed between onResume and onPause. Presenter calls
 * through TaxiViewApi either switch which single panel is visible or push data into the matching
 * holder.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.home.HomeState;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.PassengerVO;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TaxiFragment extends BaseFragment implements TaxiContract.TaxiViewApi {

    @javax.inject.Inject
    TaxiHomePresenter presenter;

    private TaxiHomeHolder homeHolder;
    private TaxiConfirmHolder confirmHolder;
    private TaxiWaitingHolder waitingHolder;

    /**
     * Sets an empty arguments Bundle; nothing is read from it in this class.
     */
    public static TaxiFragment newInstance() {
        Bundle args = new Bundle();

        TaxiFragment fragment = new TaxiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mView comes from BaseFragment. The three holders look up their root views inside it, so
        // each of their ids must exist in this layout.
        mView = inflater.inflate(R.layout.fragment_taxi_home, container, false);

        // presenter is already set here because onAttach runs before onCreateView in the fragment
        // lifecycle.
        homeHolder = new TaxiHomeHolder(mView.findViewById(R.id.rl_home_lay), presenter, this);
        confirmHolder = new TaxiConfirmHolder(mView.findViewById(R.id.rl_confirm_lay), presenter,
                this);
        waitingHolder = new TaxiWaitingHolder(mView.findViewById(R.id.rl_waiting_lay), presenter,
                this);

        return mView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Builds a fresh component on every attach. TaxiModule receives this fragment, and inject
        // assigns presenter.
        DaggerTaxiComponent.builder()
                .appComponent(Application.getAppComponent())
                .taxiModule(new TaxiModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with unSubscribe in onPause, so the presenter is subscribed only while the
        // fragment is resumed.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
        // Also stops the no-driver countdown timer while paused; an already open dialog is left as
        // it is.
        waitingHolder.cancelCountdown();
    }

    @Override
    public void showPage(HomeState page) {
        // A HomeState outside these three cases leaves panel visibility unchanged.
        switch (page) {
            case HOME:
                showHomeView();
                break;
            case CONFIRM:
                showConfirmView();
                break;
            case WAITING:
                showWaitingView();
                break;
        }
    }

    /**
     * Each of the three show methods makes exactly one holder visible and sets the other two to
     * GONE.
     */
    private void showHomeView() {
        homeHolder.setVisible(true);
        confirmHolder.setVisible(false);
        waitingHolder.setVisible(false);
    }

    private void showConfirmView() {
        homeHolder.setVisible(false);
        confirmHolder.setVisible(true);
        waitingHolder.setVisible(false);
    }

    private void showWaitingView() {
        homeHolder.setVisible(false);
        confirmHolder.setVisible(false);
        waitingHolder.setVisible(true);
    }

    @Override
    public void showAddress(AddressVO deptAddress) {
        homeHolder.setOrigin(deptAddress);
    }

    @Override
    public void showDestination(AddressVO destAddress) {
    }

    @Override
    public void showPrice(long time) {
        homeHolder.setTime(time);
        confirmHolder.setBookingTime(time);
    }

    @Override
    public void setPanelVisible(boolean visible) {
        // One flag drives two panels: it expands the home panel and selects the confirm tab
        // together.
        homeHolder.setExpanded(visible);
        confirmHolder.setTabSelected(visible);
    }

    @Override
    public void showPassenger(PassengerVO passengerVO) {
        // Stores the passenger in the presenter before displaying it, so the presenter and the
        // confirm panel hold the same value.
        presenter.selectPassenger(passengerVO);

        confirmHolder.setPerson(passengerVO);
    }

    @Override
    public void showRemark(String passengerRemark) {
        presenter.updateRemark(passengerRemark);

        confirmHolder.setWords(passengerRemark);
    }

    @Override
    public void clearConfirmView() {
        // Resets only the scheduling fee selection; the other confirm fields are left as they are.
        confirmHolder.resetSchedulingFee();
    }

    @Override
    public void showWaitingTime(int waitingTime) {
        waitingHolder.setWaitingTime(waitingTime);
    }

    @Override
    public void showCancelWaitingDialog() {
        waitingHolder.showNoResponseDialog();
    }

    @Override
    public void openOrderDetail(String orderId) {
        // Opens order detail with a fixed first argument and the given order id.
        OrderDetailActivity.start(getContext(), "ENTBUSINESS100000000000000000001", orderId);
    }

    @Override
    public void showNoDriverDialog() {
        waitingHolder.showNoDriverDialog();
    }
}
