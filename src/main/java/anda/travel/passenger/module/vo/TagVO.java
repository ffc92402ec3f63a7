/*
 * Makes a display tag from a tag entity and adds a selected flag for the UI.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.TagEntity;
import com.alibaba.fastjson.JSON;

/**
 * A tag for display, with whether it is chosen.
 */
public class TagVO {

    private String uuid;
    private String tagName;
    private boolean selected;

    public static TagVO createFrom(TagEntity entity) {
        // Copies through a JSON round trip. Properties named uuid, tagName and selected carry over
        // and all others are dropped. selected stays false unless the entity has a property of
        // that name.
        return JSON.parseObject(JSON.toJSONString(entity), TagVO.class);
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
