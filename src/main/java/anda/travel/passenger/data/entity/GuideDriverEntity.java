/*
 * Holds a guide driver's names, avatar, rating, confirmed-order count, vehicle details, remark and
 * tag list in mutable fields with plain accessors. The class is Serializable, so whole instances
 * can be serialized, including the tag list, which is stored by reference as set. Nothing here
 * derives, formats or checks any field.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A guide driver for chartered trips.
 */
public class GuideDriverEntity implements Serializable {

    private String uuid;
    private String name;
    /**
     * name and actualName are separate fields, and nothing here picks one over the other.
     */
    private String actualName;
    private String avatar;
    /**
     * score is a string here, unlike the double score of DriverEntity, so it is neither parsed nor
     * compared as a number.
     */
    private String score;
    private int countConfirm;
    private String vehicleNo;
    /**
     * vehicleInfo is kept apart from vehicleBrand and vehicleColor, and nothing here builds it
     * from them.
     */
    private String vehicleInfo;
    private String vehicleBrand;
    private String vehicleColor;
    private String driverRemark;
    /**
     * tags stays null until set, and setTags stores the list passed in rather than a copy.
     */
    private List<String> tags;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getCountConfirm() {
        return countConfirm;
    }

    public void setCountConfirm(int countConfirm) {
        this.countConfirm = countConfirm;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getVehicleInfo() {
        return vehicleInfo;
    }

    public void setVehicleInfo(String vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public String getDriverRemark() {
        return driverRemark;
    }

    public void setDriverRemark(String driverRemark) {
        this.driverRemark = driverRemark;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
