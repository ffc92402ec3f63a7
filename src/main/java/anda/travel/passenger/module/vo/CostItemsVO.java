/*
 * One fare line, copied from its entity by a fastjson round trip into item, cost and isCounpon.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.CostItemEntity;
import com.alibaba.fastjson.JSON;

/**
 * One line of a fare breakdown for display.
 */
public class CostItemsVO {

    private String item;
    private String cost;
    private int isCounpon;

    public static CostItemsVO createFrom(CostItemEntity entity) {
        // Properties with no matching field are ignored, and a missing isCounpon reads as 0.
        return JSON.parseObject(JSON.toJSONString(entity), CostItemsVO.class);
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public int getIsCounpon() {
        return isCounpon;
    }

    public void setIsCounpon(int isCounpon) {
        this.isCounpon = isCounpon;
    }
}
