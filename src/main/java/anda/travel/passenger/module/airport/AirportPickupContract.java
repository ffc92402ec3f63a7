/*
 * Defines both sides of the airport transfer screen. The view methods are called by the presenter
 * to show airports, addresses, car types, fares, times and dialogs. The presenter methods are
 * called by the view to load data, set addresses, times and remarks, and submit an order. Through
 * IBaseView, the view is typed to AirportPresenterContract.
 */
package anda.travel.passenger.module.airport;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.PassengerVO;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Airport transfer screen: AirportFragment is the view, AirportPresenter the presenter.
 */
public interface AirportPickupContract {

    interface AirportPickupView extends IBaseView<AirportPresenterContract> {
        void onBusinessLoaded(BusinessEntity entity, boolean noAddressToResume);

        void showAirports(ArrayList<AirportEntity> airports);

        void showDestAddress(AddressVO address);

        void onPassengerChanged(PassengerVO passengerVO);

        void resetSelection();

        void showOriginAddress(AddressVO address);

        void showNoFare(boolean isLogin);

        void setOrderEnabled(boolean enabled);

        void closePage();

        void onBusinessChanged(BusinessEntity entity);

        void setCity(CityEntity city);

        void clearFare();

        void showCarTypes(List<CarTypeEntity> carTypes);

        void showValuationError();

        void showNoValuation();

        /**
         * distanceFare is a boxed Double and may therefore be null, while startFare is always a
         * plain number.
         */
        void showFare(double startFare, Double distanceFare, boolean loginStateChanged, String token, FareEntity fareEntity);

        /**
         * Both order dialogs receive the order uuid together with a business uuid.
         */
        void showPayingOrderDialog(String orderUuid, String bizUuid);

        void showWaitingOrderDialog(String orderUuid, String bizUuid);

        void showTime(long time);

        void showRemarkDialog(ArrayList<TagEntity> tags, ArrayList<String> selectedIds);
    }

    interface AirportPresenterContract extends IBasePresenter {
        void loadAirportAddress(AirportEntity entity);

        void setLocateAddress(AddressVO address);

        void setAirportDestAddress(AddressVO address);

        void loadAirports();

        void loadStations(BusinessEntity businessEntity);

        void applyAirport(AirportEntity entity);

        void loadCities();

        void loadOrders();

        void loadBusinesses(String cityCode);

        /**
         * bookingType is a double here, while setBookingType takes an int, so callers pass the
         * booking type in two forms.
         */
        void loadFare(String cityUuid, double bookingType, double expectedMileage, long expectedTimeMs, long inTimeMs, boolean autoSend);

        void planRoute(Context context, String cityUuid);

        void submitOrder();

        void setBookTime(long time);

        void saveRemark(String remark, ArrayList<String> userList);

        void loadUserList();

        /**
         * Every other presenter method returns void and reports back through the view; this is the
         * contract's only direct query.
         */
        boolean isLoggedIn();

        void setBookingType(int type);

        void setServiceSelection(String serviceType, int selectedIndex);

        void clearHomeAddress();

        void clearCompanyAddress();

        void applyAddresses(boolean isAi);
    }
}
