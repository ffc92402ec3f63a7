/*
 * Reports whether the device can give a location fix at all, by asking the system location service
 * about its GPS and network providers.
 */
package anda.travel.passenger.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位服务开关
 */
public class LocationUtil {

    private LocationUtil() {
    }

    /**
     * True when GPS or network location is switched on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A device with no location service counts as having location off.
        if (manager == null) return false;
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
