// Stand-in for AMap 3D SDK com.amap.api.maps.model.BitmapDescriptor (SDK's map engine is native; replaced here).
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
