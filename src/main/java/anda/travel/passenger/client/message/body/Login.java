/*
 * Holds the login fields as plain get/set properties, so a JSON library can write and read them.
 * The full constructor fills every field at once.
 */
package anda.travel.passenger.client.message.body;

/**
 * 登录报文体: the user's token and the device it runs on.
 */
public class Login {
    /**
     * An int, so it is 0 when the no-arg constructor leaves it unset.
     */
    private int userType;
    private String token;
    private String deviceId;
    private String model;
    private String osVersion;
    private String channel;

    public Login() {
    }

    /**
     * Five of the six parameters are Strings, so passing token, deviceId, model, osVersion and
     * channel in another order still compiles. Keep this order.
     */
    public Login(int userType, String token, String deviceId, String model, String osVersion, String channel) {
        this.userType = userType;
        this.token = token;
        this.deviceId = deviceId;
        this.model = model;
        this.osVersion = osVersion;
        this.channel = channel;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
