// Stand-in for AMap search SDK com.amap.api.services.geocoder.GeocodeSearch (needs the vendor's servers):
// reverse geocoding from the stand-in's place list (admin fields of the nearest place within 50 km,
// places within the query radius as POIs, nearest first).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.Collections;
import java.util.Comparator;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        LatLonPoint p = query == null ? null : query.getPoint();
        if (p == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        RegeocodeAddress address = new RegeocodeAddress();
        PlaceTable.Place near = PlaceTable.nearest(p.getLatitude(), p.getLongitude());
        if (near != null) {
            address.city = near.city;
            address.adCode = near.adCode;
            // If no listed place lies within 50 km, the address, city and adcode stay empty
            // strings, where the SDK returns the real address.
            address.formatAddress = near.province + near.city + near.district + near.address;
        }
        for (PlaceTable.Place place : PlaceTable.all()) {
            PoiItem item = place.toPoiItem(p.getLatitude(), p.getLongitude());
            if (item.getDistance() <= query.getRadius()) {
                address.pois.add(item);
            }
        }
        Collections.sort(address.pois, Comparator.comparingInt(PoiItem::getDistance));
        return address;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        // Unlike the SDK, which queries in the background, the lookup runs on the main thread when
        // the posted task runs.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            try {
                listener.onRegeocodeSearched(new RegeocodeResult(getFromLocation(query)),
                        AMapException.CODE_AMAP_SUCCESS);
            } catch (AMapException e) {
                listener.onRegeocodeSearched(null, e.getErrorCode());
            }
        });
    }
}
