/*
 * Implements GuideDataSource over two network APIs. Charter orders and guide-driver lists go
 * through CharterApi, while driver sort entries come from PassengerApi's getDriverTags. Params
 * maps are forwarded exactly as given, with no location entries merged in.
 */
package anda.travel.passenger.data.guide;

import anda.travel.passenger.api.CharterApi;
import anda.travel.passenger.api.PassengerApi;
import anda.travel.passenger.data.entity.DriverSortEntity;
import anda.travel.passenger.data.entity.GuideDriverEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.params.UserLocationParams;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class GuideRepository implements GuideDataSource {

    private CharterApi guideApi;
    /**
     * Serves only getDriverSorts.
     */
    private PassengerApi driverApi;

    private final UserLocationParams locationParams;

    @Inject
    public GuideRepository(CharterApi guideApi, PassengerApi driverApi, UserLocationParams locationParams) {
        this.guideApi = guideApi;
        this.driverApi = driverApi;
        this.locationParams = locationParams;
    }

    /**
     * Posts params to the add-charter-order endpoint, so each call can create an order.
     */
    @Override
    public Observable<OrderEntity> addCharterOrder(HashMap<String, Object> params) {
        return guideApi.addCharterOrder(params);
    }

    @Override
    public Observable<List<GuideDriverEntity>> getGuideDrivers(HashMap<String, Object> params) {

        // Uses the same endpoint and arguments as getNearbyGuides, so the two methods return
        // equivalent requests.
        return guideApi.getCharterDrivers(params);
    }

    @Override
    public Observable<List<DriverSortEntity>> getDriverSorts() {
        // Takes no params; the sort list is fetched from the passenger API rather than the charter
        // one.
        return driverApi.getDriverTags();
    }

    @Override
    public Observable<List<GuideDriverEntity>> getNearbyGuides(HashMap<String, Object> params) {
        return guideApi.getCharterDrivers(params);
    }

}
