/*
 * Plain bean for one evaluation: an int score, a free-text remark and a createTime long, each read
 * and written through its own getter and setter with no range or null checks.
 */
package anda.travel.passenger.data.entity;

/**
 * A passenger's evaluation of an order.
 */
public class OrderEvaluationEntity {

    private int score;
    private String remark;
    private long createTime;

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
