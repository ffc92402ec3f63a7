// Stand-in for AMap 3D SDK com.amap.api.maps.model.Marker (SDK's map engine is native; replaced here):
// the marker's state, kept in the list of the map that added it.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {

    private static int sNextId;

    private final String id = "Marker" + (++sNextId);
    private final List<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private float anchorU;
    private float anchorV;
    private float zIndex;
    private float rotateAngle;
    private boolean visible;
    private boolean draggable;
    private boolean clickable = true;
    private boolean infoWindowShown;
    private Object object;

    /** Called by AMap.addMarker; the marker removes itself from {@code owner}. */
    public Marker(MarkerOptions o, List<Marker> owner) {
        this.owner = owner;
        position = o.position;
        icon = o.icon;
        title = o.title;
        snippet = o.snippet;
        anchorU = o.anchorU;
        anchorV = o.anchorV;
        zIndex = o.zIndex;
        rotateAngle = o.rotateAngle;
        visible = o.visible;
        draggable = o.draggable;
    }

    public String getId() {
        return id;
    }

    public void remove() {
        owner.remove(this);
        infoWindowShown = false;
    }

    public void destroy() {
        remove();
        icon = null;
        object = null;
    }

    public boolean isRemoved() {
        return !owner.contains(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void showInfoWindow() {
        infoWindowShown = !isRemoved();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
