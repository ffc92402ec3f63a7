/*
 * Request message asking for one driver's position, carrying the driver id plus client and app
 * ids. The no-argument constructor leaves all three null. The one-argument constructor sets only
 * driverUuid, so clientUuid and appid come only from their setters.
 */
package anda.travel.passenger.service.socket.message;

/**
 * 请求司机位置报文
 */
public class GetDriverLocationMessage {
    private String driverUuid;
    private String clientUuid;
    private String appid;

    public GetDriverLocationMessage() {
    }

    public GetDriverLocationMessage(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
