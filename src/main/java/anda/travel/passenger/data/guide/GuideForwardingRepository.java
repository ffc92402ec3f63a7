/*
 * Wraps GuideRepository and exposes the GuideDataSource methods plus alternate names that map onto
 * the same three repository calls: order creation, driver listing and driver sorts. The alternates
 * accept a plain Map or a raw HashMap and adapt it to HashMap<String, Object>.
 */
package anda.travel.passenger.data.guide;

import anda.travel.passenger.data.entity.DriverSortEntity;
import anda.travel.passenger.data.entity.GuideDriverEntity;
import anda.travel.passenger.data.entity.OrderEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Passes every call on to {@link GuideRepository}.
 */
@Singleton
public class GuideForwardingRepository implements GuideDataSource {

    private final GuideRepository repository;

    @Inject
    public GuideForwardingRepository(GuideRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<OrderEntity> addCharterOrder(HashMap<String, Object> params) {
        return repository.addCharterOrder(params);
    }

    @Override
    public Observable<List<GuideDriverEntity>> getGuideDrivers(HashMap<String, Object> params) {
        return repository.getGuideDrivers(params);
    }

    @Override
    public Observable<List<DriverSortEntity>> getDriverSorts() {
        return repository.getDriverSorts();
    }

    @Override
    public Observable<List<GuideDriverEntity>> getNearbyGuides(HashMap<String, Object> params) {
        // Forwards to getGuideDrivers; in GuideRepository that reaches the same getCharterDrivers
        // endpoint as getNearbyGuides.
        return repository.getGuideDrivers(params);
    }

    public Observable<List<GuideDriverEntity>> getGuideList(Map<String, Object> params) {
        // Copies params into a new HashMap, so any Map is accepted and the caller's own map is not
        // the one sent; a null map throws.
        return repository.getGuideDrivers(new HashMap<>(params));
    }

    public Observable<List<GuideDriverEntity>> getFilteredGuideList(Map<String, Object> params) {
        return repository.getGuideDrivers(new HashMap<>(params));
    }

    public Observable<List<DriverSortEntity>> getSortTypes() {
        return repository.getDriverSorts();
    }

    /**
     * Places the charter order (see addCharterOrder).
     */
    @SuppressWarnings("unchecked")
    public Observable<OrderEntity> createOrder(HashMap params) {
        // The unchecked cast checks no key or value types at runtime, so non-String keys pass
        // through.
        return repository.addCharterOrder((HashMap<String, Object>) params);
    }
}
