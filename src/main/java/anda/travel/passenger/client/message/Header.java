/*
 * Names a message's service, app and client, and stamps it with its creation time in milliseconds.
 */
package anda.travel.passenger.client.message;

/**
 * 报文头: which service the message is for, the app and the sending client.
 */
public class Header {
    private int serviceCode;
    private String appid;
    private String clientUuid;
    private long timestamp;

    public Header() {
    }

    public Header(int serviceCode, String appid, String clientUuid) {
        this.serviceCode = serviceCode;
        this.appid = appid;
        this.clientUuid = clientUuid;
        // The time is taken when the header is built, not when it is sent. Headers made by the
        // no-arg constructor keep timestamp 0 until setTimestamp is called.
        this.timestamp = System.currentTimeMillis();
    }

    public int getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
