package anda.travel.passenger.data.guide;

import anda.travel.passenger.data.entity.DriverSortEntity;
import anda.travel.passenger.data.entity.GuideDriverEntity;
import anda.travel.passenger.data.entity.OrderEntity;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.d_2;

/**
 * Passes every call on to {@link GuideRepository}.
 */
@Singleton
public class GuideForwardingRepository implements GuideDataSource {

    private final GuideRepository repository;

    /**
     * Takes the concrete repository rather than the interface, so this wrapper cannot be pointed
     * at GuideLocalDataSource.
     */
    @Inject
    public GuideForwardingRepository(GuideRepository repository) {
        this.repository = repository;
    }

    @Override
    public d_2<OrderEntity> getOrder(HashMap<String, Object> params) {
        return repository.getOrder(params);
    }

    @Override
    public d_2<List<GuideDriverEntity>> getGuideDrivers(HashMap<String, Object> params) {
        return repository.getGuideDrivers(params);
    }

    @Override
    public d_2<List<DriverSortEntity>> getDriverSorts() {
        return repository.getDriverSorts();
    }

    /**
     * Routes to getGuideDrivers, not getNearbyGuides; the result matches only because the
     * repository sends both to the same endpoint.
     */
    @Override
    public d_2<List<GuideDriverEntity>> getNearbyGuides(HashMap<String, Object> params) {
        return repository.getGuideDrivers(params);
    }
}
