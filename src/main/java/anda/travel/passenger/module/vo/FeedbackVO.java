/*
 * Display copy of a feedback entry, made by serializing its entity with fastjson and parsing the
 * text into this class.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.FeedbackEntity;
import com.alibaba.fastjson.JSON;

/**
 * A feedback for display.
 */
public class FeedbackVO {

    private String uuid;
    private String content;
    /**
     * Null when the source has no reply property.
     */
    private String reply;
    /**
     * A primitive long, so a missing time reads as 0 rather than null.
     */
    private long createTime;

    public static FeedbackVO createFrom(FeedbackEntity entity) {
        return JSON.parseObject(JSON.toJSONString(entity), FeedbackVO.class);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
