package anda.travel.passenger.data.guide;

import anda.travel.passenger.data.entity.DriverSortEntity;
import anda.travel.passenger.data.entity.GuideDriverEntity;
import anda.travel.passenger.data.entity.OrderEntity;

import java.util.HashMap;
import java.util.List;

import rx.d_2;

/**
 * Each method returns an observable; params maps go to the backend as request fields.
 */
public interface GuideDataSource {

    d_2<OrderEntity> getOrder(HashMap<String, Object> params);

    d_2<List<GuideDriverEntity>> getGuideDrivers(HashMap<String, Object> params);

    /**
     * The only query with no params.
     */
    d_2<List<DriverSortEntity>> getDriverSorts();

    d_2<List<GuideDriverEntity>> getNearbyGuides(HashMap<String, Object> params);
}
