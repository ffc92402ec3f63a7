/*
 * A singleton GuideDataSource built by injection from a CharterApi and a UserLocationParams, which
 * it stores in fields. Because its methods hand back no Observable at all, a caller must test the
 * result for null before subscribing or chaining operators. Otherwise it gets a
 * NullPointerException.
 */
package anda.travel.passenger.data.guide;

import anda.travel.passenger.api.CharterApi;
import anda.travel.passenger.data.entity.DriverSortEntity;
import anda.travel.passenger.data.entity.GuideDriverEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.params.UserLocationParams;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Local guide source; it keeps no data, so every query returns null.
 */
@Singleton
public class GuideLocalDataSource implements GuideDataSource {

    private CharterApi guideApi;

    private final UserLocationParams locationParams;

    @Inject
    public GuideLocalDataSource(CharterApi guideApi, UserLocationParams locationParams) {
        this.guideApi = guideApi;
        this.locationParams = locationParams;
    }

    @Override
    public Observable<List<DriverSortEntity>> getDriverSorts() {
        return null;
    }

    @Override
    public Observable<OrderEntity> addCharterOrder(HashMap<String, Object> params) {
        // No request is built, so passing params here places no charter order.
        return null;
    }

    @Override
    public Observable<List<GuideDriverEntity>> getGuideDrivers(HashMap<String, Object> params) {
        return null;
    }

    @Override
    public Observable<List<GuideDriverEntity>> getNearbyGuides(HashMap<String, Object> params) {
        return null;
    }
}
