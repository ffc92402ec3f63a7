/*
 * Driver profile with tag counts, copied from its entity by a fastjson round trip.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.DriverDetailEntity;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * A driver's profile for display, with the counts of the tags passengers gave.
 */
public class DriverDetailVO {

    private DriverVO userInfo;
    private List<TagVO> evaluateCount;

    public static DriverDetailVO createFrom(DriverDetailEntity entity) {
        // fastjson fills nested values too: the userInfo object becomes a DriverVO and each
        // evaluateCount element becomes a TagVO; a missing list stays null.
        return JSON.parseObject(JSON.toJSONString(entity), DriverDetailVO.class);
    }

    public DriverVO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(DriverVO userInfo) {
        this.userInfo = userInfo;
    }

    public List<TagVO> getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(List<TagVO> evaluateCount) {
        this.evaluateCount = evaluateCount;
    }
}
