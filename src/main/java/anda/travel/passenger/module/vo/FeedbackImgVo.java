package anda.travel.passenger.module.vo;

/**
 * A picture slot of the feedback form: either a chosen picture's path or the "add picture" button.
 */
public class FeedbackImgVo {

    private final boolean showAddImg;
    private final String path;

    /**
     * Nothing ties path to showAddImg; the caller decides which one is used.
     */
    public FeedbackImgVo(boolean showAddImg, String path) {
        this.showAddImg = showAddImg;
        this.path = path;
    }

    public boolean isShowAddImg() {
        return showAddImg;
    }

    public String getPath() {
        return path;
    }
}
