// Stand-in for AMap 3D SDK com.amap.api.maps.model.Polyline (SDK's map engine is native; replaced here).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final List<Polyline> owner;
    private List<LatLng> points;
    private float width;
    private int color;
    private boolean visible;

    /** Called by AMap.addPolyline; the line removes itself from {@code owner}. */
    public Polyline(PolylineOptions o, List<Polyline> owner) {
        this.owner = owner;
        points = new ArrayList<>(o.points);
        width = o.width;
        color = o.color;
        visible = o.visible;
    }

    public void remove() {
        owner.remove(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
