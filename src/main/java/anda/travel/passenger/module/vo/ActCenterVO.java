/*
 * Display copy of an activity center entry, filled by writing the entity to a JSON string with
 * fastjson and reading that string back into this class.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.ActivityCenterEntity;
import com.alibaba.fastjson.JSON;

/**
 * An activity for display.
 */
public class ActCenterVO {

    private String uuid;
    private String title;
    private String content;
    private String linkUrl;
    private long pushTime;

    /**
     * Only properties whose JSON names match uuid, title, content, linkUrl or pushTime are copied;
     * others are ignored, and unmatched fields keep their defaults, such as 0 for pushTime.
     */
    public static ActCenterVO createFrom(ActivityCenterEntity entity) {
        return JSON.parseObject(JSON.toJSONString(entity), ActCenterVO.class);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }
}
