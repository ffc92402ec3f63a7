/*
 * Serializable display copy of a coupon, filled by writing its entity to JSON with fastjson and
 * parsing the text back into this class.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.CouponEntity;
import com.alibaba.fastjson.JSON;
import java.io.Serializable;

/**
 * A coupon for display.
 */
public class CouponVO implements Serializable {

    private String uuid;
    private String name;
    private int type; // 1 现金券, 2 折扣券
    /**
     * Kept as a string, so no numeric formatting or rounding happens here.
     */
    private String money;
    /**
     * Also a string, copied without any date parsing.
     */
    private String useEndTime;
    private String instruction;

    public static CouponVO createFrom(CouponEntity entity) {
        // Only matching property names are copied; a missing type stays 0, which is neither of the
        // listed values.
        return JSON.parseObject(JSON.toJSONString(entity), CouponVO.class);
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }
}
