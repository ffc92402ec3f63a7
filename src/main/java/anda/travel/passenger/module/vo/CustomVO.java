/*
 * Display entry for a customer-service problem, built from either a tag entity or a custom entity
 * by the same fastjson round trip.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.CustomEntity;
import anda.travel.passenger.data.entity.TagEntity;
import com.alibaba.fastjson.JSON;

/**
 * A customer-service problem entry for display.
 */
public class CustomVO {

    private String uuid;
    private String tagName;
    private String linkUrl;

    /**
     * Both overloads copy only uuid, tagName and linkUrl by property name, so a source lacking one
     * of them leaves that field null.
     */
    public static CustomVO createFrom(TagEntity entity) {
        return JSON.parseObject(JSON.toJSONString(entity), CustomVO.class);
    }

    public static CustomVO createFrom(CustomEntity entity) {
        return JSON.parseObject(JSON.toJSONString(entity), CustomVO.class);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
