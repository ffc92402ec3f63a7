/*
 * Immutable map marker data for a car: its position, car type and id.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.constants.CarType;
import anda.travel.passenger.data.entity.CarEntity;

import com.amap.api.maps.model.LatLng;

/**
 * A car to draw on the map.
 */
public class CarVO {

    private final LatLng latLng;
    private final CarType carType;
    private final String carId;

    public CarVO(LatLng latLng, CarType carType, String carId) {
        this.latLng = latLng;
        this.carType = carType;
        this.carId = carId;
    }

    public static CarVO createFrom(CarEntity entity) {
        // Every car built from an entity is typed SPECIAL regardless of the entity; any other type
        // needs the public constructor.
        return new CarVO(new LatLng(entity.getLat(), entity.getLng()), CarType.SPECIAL, entity.getUuid());
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public CarType getCarType() {
        return carType;
    }

    public String getCarId() {
        return carId;
    }
}
