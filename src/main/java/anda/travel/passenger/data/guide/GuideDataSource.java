/*
 * Declares the charter-guide operations: placing a charter order, listing guide drivers, fetching
 * driver sort entries and listing nearby guides. Query inputs travel as loose String-to-Object
 * maps, so callers must set the keys themselves.
 */
package anda.travel.passenger.data.guide;

import anda.travel.passenger.data.entity.DriverSortEntity;
import anda.travel.passenger.data.entity.GuideDriverEntity;
import anda.travel.passenger.data.entity.OrderEntity;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface GuideDataSource {

    Observable<OrderEntity> addCharterOrder(HashMap<String, Object> params);

    Observable<List<GuideDriverEntity>> getGuideDrivers(HashMap<String, Object> params);

    Observable<List<DriverSortEntity>> getDriverSorts();

    Observable<List<GuideDriverEntity>> getNearbyGuides(HashMap<String, Object> params);
}
