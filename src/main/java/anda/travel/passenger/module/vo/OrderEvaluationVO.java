/*
 * Display copy of an evaluation, made by a fastjson round trip from its entity.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.OrderEvaluationEntity;
import com.alibaba.fastjson.JSON;

/**
 * A passenger's evaluation for display.
 */
public class OrderEvaluationVO {

    private int score;
    private String remark;
    private long createTime;

    public static OrderEvaluationVO createFrom(OrderEvaluationEntity entity) {
        // Only score, remark and createTime are copied; absent numbers stay 0 and an absent remark
        // stays null.
        return JSON.parseObject(JSON.toJSONString(entity), OrderEvaluationVO.class);
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
