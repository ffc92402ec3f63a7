/*
 * Reports whether the GPS location provider is enabled, returning false when the system gives no
 * LocationManager.
 */
package anda.travel.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * The GPS check.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
