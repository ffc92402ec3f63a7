// Stand-in for AMap 3D SDK com.amap.api.maps.model.MarkerOptions (SDK's map engine is native; replaced here):
// only the position is kept; nothing is drawn.
package com.amap.api.maps.model;

public final class MarkerOptions {

    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        return this;
    }
}
