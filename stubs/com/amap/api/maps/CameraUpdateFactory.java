// Stand-in for AMap 3D SDK com.amap.api.maps.CameraUpdateFactory (SDK's map engine is native; replaced here).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((c, w, h) -> position);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }




    /** Centres the bounds and picks the largest zoom (256 px tiles) at which they fit inside the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> {
            LatLng sw = bounds.southwest;
            LatLng ne = bounds.northeast;
            LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double width = Math.max(1, (w > 0 ? w : 1080) - 2 * padding);
            double height = Math.max(1, (h > 0 ? h : 1920) - 2 * padding);
            double lngSpan = Math.max(1e-6, ne.longitude - sw.longitude);
            double latSpan = Math.max(1e-6, mercatorY(ne.latitude) - mercatorY(sw.latitude));
            double zoomX = Math.log(width * 360.0 / (256.0 * lngSpan)) / Math.log(2);
            double zoomY = Math.log(height * 2 * Math.PI / (256.0 * latSpan)) / Math.log(2);
            return new CameraPosition(center, (float) Math.min(zoomX, zoomY), c.tilt, c.bearing);
        });
    }

    private static double mercatorY(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 * Math.log((1 + s) / (1 - s));
    }
}
