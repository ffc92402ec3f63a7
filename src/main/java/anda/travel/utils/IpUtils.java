package anda.travel.utils;

import android.content.Context;

/**
 * The device's own IPv4 address, as {@link NetworkUtils#getIpAddress(Context)}.
 */
public final class IpUtils {
    private IpUtils() {
    }

    public static String getIpAddress(Context context) {
        return NetworkUtils.getIpAddress(context);
    }
}
