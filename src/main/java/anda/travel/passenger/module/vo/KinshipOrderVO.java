/*
 * Slim display copy of an order that takes only uuid, origin and destination addresses, actual
 * fare and creation time from the OrderEntity through a fastjson round trip.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.OrderEntity;

import com.alibaba.fastjson.JSON;

/**
 * An order paid through a kinship account, for display.
 */
public class KinshipOrderVO {

    private String uuid;
    private String originAddress;
    private String destAddress;
    /**
     * Boxed types keep an absent fare or time as null, so callers must check before unboxing.
     */
    private Double actualFare;
    private Long createTime;

    public static KinshipOrderVO createFrom(OrderEntity order) {
        // The parse ignores all other order properties.
        return JSON.parseObject(JSON.toJSONString(order), KinshipOrderVO.class);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public Double getActualFare() {
        return actualFare;
    }

    public void setActualFare(Double actualFare) {
        this.actualFare = actualFare;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
