/*
 * Captures everything an order is placed with as one value. That covers each end's address,
 * display title, city, area code, poi and coordinates, whether the order is immediate or booked
 * and its departure time, the tip, the remark, the rider's name and mobile, the car level, and the
 * estimated distance, fare and time. createFrom fills it in one step from two AddressEntity
 * objects and the remaining arguments. The getters expose it read-only, apart from the rider
 * fields.
 */
package anda.travel.passenger.data.params;

import anda.travel.passenger.data.entity.AddressEntity;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

/**
 * What an order is created from: both ends, the time, the rider and the estimate it was shown.
 */
public class SaveOrderParam {

    private boolean now;
    private long departTime;
    private String originAddress;
    private String originTitle;
    private String originCity;
    private String originAdCode;
    private String originPoi;
    private LatLng originLatlng;
    private String destAddress;
    private String destTitle;
    private String destCity;
    private String destAdCode;
    private String destPoi;
    private LatLng destLatlng;
    private double serviceFare;
    private String words;
    private String actualName;
    private String actualMobile;
    private String carType;
    private double planTrip;
    private double planFare;
    private long planTime;
    private int isValuation;
    private String benefitUuid;

    /**
     * @param isBooking  a booked order, departing at departTime; otherwise an immediate one
     * @param tip        the service fare added by the passenger
     * @param words      the passenger's remark
     * @param carType    the car level uuid
     * @param planTrip   the estimated distance
     * @param planFare   the estimated fare
     * @param planTime   the estimated duration
     */
    public static SaveOrderParam createFrom(AddressEntity origin, AddressEntity dest, boolean isBooking, long departTime,
                                            int tip, String words, String actualName, String actualMobile,
                                            String carType, double planTrip, double planFare, long planTime,
                                            String originAdCode, String destAdCode, int isValuation,
                                            String benefitUuid, String originPoi, String destPoi) {
        // origin and dest are dereferenced straight away, so both must be non-null. The area codes
        // and poi values come from separate arguments, not from the entities, and nothing here
        // checks that they agree with the addresses.
        SaveOrderParam param = new SaveOrderParam();
        param.now = !isBooking;
        // departTime is copied for immediate orders too; nothing here zeroes it when isBooking is
        // false.
        param.departTime = departTime;
        param.originAddress = origin.getAddress();
        // Example: an origin whose addressTitle is null or "" takes its title instead, through
        // titleOf.
        param.originTitle = titleOf(origin);
        param.originCity = origin.getCity();
        param.originAdCode = originAdCode;
        param.originPoi = originPoi;
        // The param gets its own LatLng built from the entity's lat and lng and keeps no reference
        // to the AddressEntity.
        param.originLatlng = new LatLng(origin.getLat(), origin.getLng());
        param.destAddress = dest.getAddress();
        param.destTitle = titleOf(dest);
        param.destCity = dest.getCity();
        param.destAdCode = destAdCode;
        param.destPoi = destPoi;
        param.destLatlng = new LatLng(dest.getLat(), dest.getLng());
        // The int tip is widened to double, so a tip of 5 is stored as 5.0.
        param.serviceFare = tip;
        param.words = words;
        param.actualName = actualName;
        param.actualMobile = actualMobile;
        param.carType = carType;
        param.planTrip = planTrip;
        param.planFare = planFare;
        param.planTime = planTime;
        param.isValuation = isValuation;
        param.benefitUuid = benefitUuid;
        return param;
    }

    /**
     * Prefers addressTitle and falls back to title only when addressTitle is null or empty. A null
     * title is then returned as is.
     */
    private static String titleOf(AddressEntity address) {
        return TextUtils.isEmpty(address.getAddressTitle()) ? address.getTitle() : address.getAddressTitle();
    }

    public boolean isNow() {
        return now;
    }

    public long getDepartTime() {
        return departTime;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getOriginTitle() {
        return originTitle;
    }

    public String getOriginCity() {
        return originCity;
    }

    public String getOriginAdCode() {
        return originAdCode;
    }

    public String getOriginPoi() {
        return originPoi;
    }

    public LatLng getOriginLatlng() {
        return originLatlng;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public String getDestTitle() {
        return destTitle;
    }

    public String getDestCity() {
        return destCity;
    }

    public String getDestAdCode() {
        return destAdCode;
    }

    public String getDestPoi() {
        return destPoi;
    }

    public LatLng getDestLatlng() {
        return destLatlng;
    }

    public double getServiceFare() {
        return serviceFare;
    }

    public String getWords() {
        return words;
    }

    public String getActualName() {
        return actualName;
    }

    /**
     * actualName and actualMobile are the only fields with setters. The rider can change after
     * createFrom, while the ends, the time and the estimate stay as built.
     */
    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public String getActualMobile() {
        return actualMobile;
    }

    public void setActualMobile(String actualMobile) {
        this.actualMobile = actualMobile;
    }

    public String getCarType() {
        return carType;
    }

    public double getPlanTrip() {
        return planTrip;
    }

    public double getPlanFare() {
        return planFare;
    }

    public long getPlanTime() {
        return planTime;
    }

    public int getIsValuation() {
        return isValuation;
    }

    public String getBenefitUuid() {
        return benefitUuid;
    }
}
