/*
 * Plain bean describing an available version: whether an update exists, a used flag, a title and
 * body text, a download URL and the file size.
 */
package anda.travel.passenger.data.entity;

/**
 * The newest app version.
 */
public class UpgradeEntity {

    private boolean update;
    private boolean used;
    private String updTitle;
    private String updContent;
    /**
     * Starts as an empty string, so getUpdUrl returns non-null unless setUpdUrl is given null.
     */
    private String updUrl = "";
    /**
     * Whole kilobytes as an int; for example, 2048 here is 2 MB when shown in megabytes (2048 /
     * 1024).
     */
    private int fileSize; // KB

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public String getUpdTitle() {
        return updTitle;
    }

    public void setUpdTitle(String updTitle) {
        this.updTitle = updTitle;
    }

    public String getUpdContent() {
        return updContent;
    }

    public void setUpdContent(String updContent) {
        this.updContent = updContent;
    }

    public String getUpdUrl() {
        return updUrl;
    }

    public void setUpdUrl(String updUrl) {
        this.updUrl = updUrl;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }
}
