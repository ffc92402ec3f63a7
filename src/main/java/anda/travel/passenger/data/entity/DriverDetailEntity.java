/*
 * Groups a DriverEntity profile with a list of TagEntity counts. Both are references stored as
 * set, so either may be null until it is set.
 */
package anda.travel.passenger.data.entity;

import java.util.List;

/**
 * A driver's profile with the counts of the tags passengers gave.
 */
public class DriverDetailEntity {

    private DriverEntity userInfo;
    private List<TagEntity> evaluateCount;

    public DriverEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(DriverEntity userInfo) {
        this.userInfo = userInfo;
    }

    public List<TagEntity> getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(List<TagEntity> evaluateCount) {
        this.evaluateCount = evaluateCount;
    }
}
