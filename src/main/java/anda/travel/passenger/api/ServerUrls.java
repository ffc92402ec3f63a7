/*
 * Builds server URLs from a fixed https scheme, a host set at runtime through setHost, and a fixed
 * path. Every getter joins scheme, host and path with no separator of its own, so the host must
 * already be set and must not carry a scheme or a trailing slash.
 */
package anda.travel.passenger.api;

/**
 * 接口地址
 */
public final class ServerUrls {
    public final static String SCHEME = "https://";

    /**
     * Starts as an empty string, so any URL built before setHost is called has no host part and
     * begins with three slashes.
     */
    private static String host = "";

    private ServerUrls() {
    }

    /**
     * 设置动态域名
     *
     * @param host 域名
     */
    public static void setHost(String host) {
        ServerUrls.host = host;
    }

    /**
     * 获取当前动态域名
     *
     */
    public static final String getHost() {
        return host;
    }

    /**
     * 获取配置地址
     *
     */

    public static final String getConfigUrl() {
        return SCHEME + host + "/api/pass/config/android";
    }

    /**
     * getPassUrl, getPassBaseUrl, getPassRootUrl and getPassApiUrl return the same string, and
     * getTokenOrderUrl and getOrderUrl also match each other. All of these end in a slash, which
     * Retrofit requires of a base URL.
     */
    public static final String getPassUrl() {
        return SCHEME + getHost() + "/api/pass/";
    }
    public static final String getPassBaseUrl() {
        return SCHEME + getHost() + "/api/pass/";
    }
    public static final String getPassRootUrl() {
        return SCHEME + getHost() + "/api/pass/";
    }

    public static final String getTokenOrderUrl() {
        return SCHEME + getHost() + "/api/pass/token/order/";
    }

    public static final String getPassApiUrl() {
        return SCHEME + getHost() + "/api/pass/";
    }

    public static final String getVcPassengerUrl() {
        return SCHEME + getHost() + "/api/vc/passenger/";
    }
    //订单

    public static final String getOrderUrl() {
        return SCHEME + getHost() + "/api/pass/token/order/";
    }
}
