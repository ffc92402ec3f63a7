/*
 * Holds a system message push: a pop-up flag, a type label and the message text, each with a
 * getter and setter. No logic runs here, so readers decide how to present it.
 */
package anda.travel.passenger.service.socket;

/**
 * 系统消息推送; isPopUps 2 means no dialog.
 */
public class PushSystemMsg {
    /**
     * An int rather than a boolean. It is 0 until set, which differs from the no-dialog value 2.
     */
    private int isPopUps;
    private String typeStr;
    private String content;

    public int getIsPopUps() {
        return isPopUps;
    }

    public void setIsPopUps(int isPopUps) {
        this.isPopUps = isPopUps;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
