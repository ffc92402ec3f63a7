// Stand-in for AMap 3D SDK com.amap.api.maps.model.Marker (SDK's map engine is native; replaced here):
// the marker's position and object, kept in the list of the map that added it; nothing is drawn.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> owner;
    private LatLng position;
    private Object object;

    /** Called by AMap.addMarker; the marker removes itself from {@code owner}. */
    public Marker(MarkerOptions o, List<Marker> owner) {
        this.owner = owner;
        position = o.position;
    }

    public void remove() {
        owner.remove(this);
    }

    public void destroy() {
        remove();
        object = null;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setTitle(String title) {
    }

    public void setSnippet(String snippet) {
    }

    public void setRotateAngle(float rotateAngle) {
    }

    public void setClickable(boolean clickable) {
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void showInfoWindow() {
    }

    public void hideInfoWindow() {
    }
}
