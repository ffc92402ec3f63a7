// Stand-in for AMap location SDK com.amap.api.location.AMapLocationClient (needs a device and the vendor's
// servers): reports the position set in SharedPreferences "amap_stub" key "location", else the system
// property "amap.location" ("lat,lng"), else a default in Xiamen; address fields from the nearest known place.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceTable;

public class AMapLocationClient {

    public static final String PREFS = "amap_stub";
    public static final String KEY_LOCATION = "location";
    public static final String PROPERTY = "amap.location";
    private static final String DEFAULT = "24.490474,118.110221";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(tick);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * Unlike the AMap SDK, which locates the device, this stub reads a "lat,lng" setting; a
     * setting that fails to parse yields error code 12 with no coordinates and no address.
     */
    private AMapLocation locate() {
        String setting = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LOCATION, null);
        if (setting == null) {
            setting = System.getProperty(PROPERTY, DEFAULT);
        }
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        try {
            String[] parts = setting.split(",");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("bad location setting: " + setting);
            return location;
        }
        location.setAccuracy(30f);
        if (option.isNeedAddress()) {
            PlaceTable.Place p = PlaceTable.nearest(location.getLatitude(), location.getLongitude());
            if (p != null) {
                location.setCity(p.city);
                location.setAdCode(p.adCode);
                location.setAddress(p.province + p.city + p.district + p.address);
                double d = PlaceTable.distance(p.lat, p.lng, location.getLatitude(), location.getLongitude());
                // The nearest place supplies the POI name only within 1000 m and the AOI name only
                // within 500 m, whereas the SDK gets these names from its servers.
                location.setPoiName(d < 1000 ? p.name : "");
                location.setAoiName(d < 500 ? p.name : "");
            }
        }
        return location;
    }
}
