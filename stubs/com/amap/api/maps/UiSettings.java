// Stand-in for AMap 3D SDK com.amap.api.maps.UiSettings (SDK's map engine is native; replaced here): the
// stand-in map draws no controls or gestures, so the settings are accepted and change nothing.
package com.amap.api.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setZoomInByScreenCenter(boolean enabled) {
    }

    public void setGestureScaleByMapCenter(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }
}
