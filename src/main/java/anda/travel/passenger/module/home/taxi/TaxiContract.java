/*
 * Pairs the presenter and view interfaces of the taxi home screen. The presenter takes user
 * actions: choosing now or booking, picking a time, fee or passenger, submitting an order,
 * relocating, and cancelling or restarting the wait. The view switches between HomeState pages and
 * shows the address, time, passenger, remark, waiting time and dialogs.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.home.HomeState;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.PassengerVO;

public interface TaxiContract {

    interface TaxiPresenterApi extends IBasePresenter {
        void callTaxi();

        void selectPassenger(PassengerVO passenger);

        void updateRemark(String passengerRemark);

        void onLocationChanged(double longitude, double latitude);

        void selectSchedulingFee(int fee);

        void selectTime(long time);

        void relocate();

        void chooseNow();

        void chooseBooking();

        void submitOrder();

        void cancelWaiting();

        void restartWaiting();

        boolean hasPendingOrder();
    }

    interface TaxiViewApi extends IBaseView<TaxiPresenterApi> {

        /**
         * Takes a time value despite its name; TaxiFragment passes it to both the home and confirm
         * holders.
         */
        void showPrice(long time);

        void showPage(HomeState page);

        void showAddress(AddressVO deptAddress);

        void showDestination(AddressVO destAddress);

        void clearConfirmView();

        void showPassenger(PassengerVO passengerVO);

        void showRemark(String passengerRemark);

        void setPanelVisible(boolean visible);

        void showWaitingTime(int waitingTime);

        void showCancelWaitingDialog();

        void openOrderDetail(String orderId);

        void showNoDriverDialog();
    }
}
