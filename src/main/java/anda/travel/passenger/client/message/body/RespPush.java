/*
 * Holds the uuid of the push being acknowledged, set through the constructor or the setter.
 */
package anda.travel.passenger.client.message.body;

/**
 * 推送反馈报文体: acknowledges one push.
 */
public class RespPush {
    private String pushUuid;

    public RespPush() {
    }

    public RespPush(String pushUuid) {
        this.pushUuid = pushUuid;
    }

    public String getPushUuid() {
        return pushUuid;
    }

    public void setPushUuid(String pushUuid) {
        this.pushUuid = pushUuid;
    }
}
