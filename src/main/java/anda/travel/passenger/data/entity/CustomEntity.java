/*
 * Holds a problem entry's id, tag name and link string in mutable fields. linkUrl is an
 * unvalidated string, and every field stays null until set.
 */
package anda.travel.passenger.data.entity;

/**
 * A customer-service problem entry.
 */
public class CustomEntity {

    private String uuid;
    private String tagName;
    private String linkUrl;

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
