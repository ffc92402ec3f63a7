/*
 * Carries the driver's car position together with the kind of bubble to draw over it. Every field
 * is set only through a constructor and read through getters.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.constants.CarType;

import com.amap.api.maps.model.LatLng;

/**
 * The driver's car on the map and the bubble shown over it. amount is the distance or the waiting
 * fare the bubble shows; waitingTime is in milliseconds.
 */
public class DriverCarVO {

    public enum BubbleType {
        SHOW_ROUTE_DISTANCE_AND_TIME,
        SHOW_WAITING_TIME_AND_MONEY,
        SHOW_CAR_NO_BUBBLE,
        SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY,
        REMOVE_CAR_AND_BUBBLE
    }

    private LatLng latLng;
    private String carId;
    private CarType carType;
    /**
     * The only final field, and the one value that both constructors set.
     */
    private final BubbleType bubbleType;
    private boolean smoothMove;
    private double amount;
    /**
     * As an int of milliseconds, it tops out at 2147483647 ms, about 24.8 days.
     */
    private int waitingTime;

    public DriverCarVO(LatLng latLng, String carId, CarType carType, BubbleType bubbleType,
                       boolean smoothMove, double amount, int waitingTime) {
        this.latLng = latLng;
        this.carId = carId;
        this.carType = carType;
        this.bubbleType = bubbleType;
        this.smoothMove = smoothMove;
        this.amount = amount;
        this.waitingTime = waitingTime;
    }

    /**
     * Leaves the position, id and car type null, amount and waitingTime at 0 and smoothMove false,
     * so code reading such an instance should use only its bubble type.
     */
    public DriverCarVO(BubbleType bubbleType) {
        this.bubbleType = bubbleType;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getCarId() {
        return carId;
    }

    public CarType getCarType() {
        return carType;
    }

    public BubbleType getBubbleType() {
        return bubbleType;
    }

    public boolean isSmoothMove() {
        return smoothMove;
    }

    public double getAmount() {
        return amount;
    }

    public int getWaitingTime() {
        return waitingTime;
    }
}
