/*
 * Makes a display object from a wait entity, holding the wait time as an int and beyondWaitFare as
 * a double.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.WaitEntity;
import com.alibaba.fastjson.JSON;

/**
 * How long the driver has waited and the fare for it.
 */
public class WaitVO {

    private int waitTime;
    private double beyondWaitFare;

    public static WaitVO createFrom(WaitEntity entity) {
        // Copies by a JSON round trip, so only properties named waitTime and beyondWaitFare are
        // kept. Any that are absent stay 0.
        return JSON.parseObject(JSON.toJSONString(entity), WaitVO.class);
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public double getBeyondWaitFare() {
        return beyondWaitFare;
    }

    public void setBeyondWaitFare(double beyondWaitFare) {
        this.beyondWaitFare = beyondWaitFare;
    }
}
