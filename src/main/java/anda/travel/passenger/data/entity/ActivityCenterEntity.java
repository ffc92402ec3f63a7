/*
 * A plain get/set bean for one pushed item: title, content, optional link and order uuid, its type
 * and its push time. Implementing Serializable requires every field to be serializable, which
 * holds here because all fields are strings and primitives.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * A message or activity pushed to the passenger.
 */
public class ActivityCenterEntity implements Serializable {

    private String uuid;
    private String title;
    private String content;
    private String linkUrl;
    private String orderUuid;
    private int type; // 1 系统, 2 意见反馈, 4 急救
    private long pushTime;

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

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }
}
