package anda.travel.passenger.module.aorport_pick_up;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.module.vo.AddressVO;

import android.content.Context;

import java.util.List;

/**
 * Pairs the airport pickup presenter with its view. Presenter methods carry the user's choices in,
 * and view methods display what the presenter passes out.
 */
public interface AirportPickupContract {

    /**
     * Setters take the user's choices: car type, passenger, pickup time, flight number and count.
     * Getters return the addresses and the flight number the fragment needs. isValid reports
     * whether the input is enough to submit. The passenger count is an int here, while the view's
     * showPickupInfo receives it as text.
     */
    interface AirportPickupContractPresenter extends IBasePresenter {

        /**
         * submit order
         */
        void submitOrder();

        /**
         * load the car types
         */
        void loadCarTypes();

        /**
         * select the car type
         */
        void selectCarType(CarTypeEntity carTypeEntity);

        /**
         * get the current address
         */
        AddressEntity getCurrentAddress();

        /**
         * get the pick up address
         */
        AddressEntity getStartAddress();

        /**
         * get the destination address
         */
        AddressEntity getEndAddress();

        /**
         * fetch fare
         */
        void fetchFare();

        /**
         * show time picker
         */
        void showTimePicker();

        /**
         * clear the passengers
         */
        void clearPassenger();

        /**
         * set the passenger
         */
        void selectPassenger(PassengerEntity entity);

        /**
         * get the selected address
         */
        AddressEntity getSelectedAddress();

        /**
         * set time
         */
        void setPickupTime(long time);

        /**
         * get select address Vo
         */

        AddressVO getAddressVo();

        /**
         * load the pick up data
         */
        void loadPickupData();

        /**
         * set the flight number
         */
        void setFlightNumber(String flight);

        /**
         * set the passenger count
         */
        void setPassengerCount(int count);

        /**
         * set the submit button enabled or not
         */
        void setConfirmEnabled(boolean enabled);

        /**
         * update the end address
         */
        void setEndAddressText(String address);

        /**
         * get the flight number
         */
        String getFlightNumber();

        /**
         * check whether the input is valid
         */
        boolean isValid();

        /**
         * request the current location
         */
        void requestLocation(Context context);
    }

    /**
     * The presenter drives this side through the IBaseView binding. showDateTime receives the date
     * and time already split into two strings. getFlightNumberText reads the raw input field and
     * is separate from the presenter's getFlightNumber.
     */
    interface AirportPickupView extends IBaseView<AirportPickupContractPresenter> {

        /**
         * show the car type entities
         */
        void showCarTypes(List<CarTypeEntity> carTypes);

        /**
         * set the loading view visible or not
         */
        void setLoading(boolean isLoading);

        /**
         * show the date and time
         */
        void showDateTime(String date, String time);


        /**
         * show the fare
         */
        void showFare(FareEntity fareEntity);

        /**
         * show the pick up info
         */
        void showPickupInfo(String flight, String count);

        /**
         * show start address
         */
        void showStartAddress(AddressEntity addressEntity);

        /**
         * show destination address
         */
        void showEndAddress(AddressEntity address);

        /**
         * get the flight number
         */
        String getFlightNumberText();

        /**
         * clear the inputs
         */
        void clearInputs();

        /**
         * show the passenger
         */
        void showPassenger(PassengerEntity passenger);

        /**
         * hide keyboard
         */
        void hideKeyboard();

        void setConfirmEnabled(boolean enabled);

        void showValuationError();

        void showMeterPrice();

        String getFlightNumber();

        void showUnpaidOrderDialog(String orderUuid, String businessUuid);

        void showWaitingOrderDialog(String orderUuid, String businessUuid);
    }

    interface AirportPresenterContract extends IBasePresenter {
        void locateCurrentAddress();

        AddressVO getLocationVO();

        void setDepartTime(long departTime);

        boolean isLoggedIn();

        void loadServiceSites();

        void setEntBusiCode(String busiCode);

        void setBusiUuid(String busiUuid);

        String getEntBusiCode();

        void setCarType(CarTypeEntity carType);

        void register();

        void unregister();

        void setAirportPickup(boolean airportPickup);

        AddressEntity getOriginAddress();

        AddressEntity getDestAddress();

        AddressEntity getCityOriginAddress();

        AddressEntity getCityDestAddress();

        void planRoute(Context context);

        void queryFare();

        void submitOrder();

        void setPassenger(PassengerEntity passenger);

        void setTransportType(int transportType);
    }
}
