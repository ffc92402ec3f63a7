// Stand-in for AMap 3D SDK com.amap.api.maps.model.Polyline (SDK's map engine is native; replaced here).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final List<Polyline> owner;
    private final List<LatLng> points;

    /** Called by AMap.addPolyline; the line removes itself from {@code owner}. */
    public Polyline(PolylineOptions o, List<Polyline> owner) {
        this.owner = owner;
        points = new ArrayList<>(o.points);
    }

    public void remove() {
        owner.remove(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
