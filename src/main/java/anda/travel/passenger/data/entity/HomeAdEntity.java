/*
 * Holds one advert's title, image string, target string and two int codes in mutable fields.
 */
package anda.travel.passenger.data.entity;

/**
 * An advert shown on the home screen.
 */
public class HomeAdEntity {

    private String title;
    private String imgUrl;
    /**
     * href is stored unchecked, whatever jumpType holds.
     */
    private String href;
    private int jumpType; // 1 原生页面, 2 网页
    /**
     * pageType is an int code with no meaning defined here. It defaults to 0, as does jumpType,
     * and 0 matches neither of jumpType's commented values.
     */
    private int pageType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
