/*
 * Envelope for one socket push: an id for the push, a numeric operation code, and the payload as a
 * raw string. The reader parses the payload according to opCode.
 */
package anda.travel.passenger.service.socket;

/**
 * 推送内容: opCode says what happened, data carries its JSON.
 */
public class SocketPushContent {
    private String pushUuid;
    private int opCode;
    /**
     * Kept as an undecoded string so each opCode's payload can be parsed into its own type.
     */
    private String data;

    public String getPushUuid() {
        return pushUuid;
    }

    public void setPushUuid(String pushUuid) {
        this.pushUuid = pushUuid;
    }

    public int getOpCode() {
        return opCode;
    }

    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
