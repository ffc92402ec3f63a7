// Stand-in for AMap 3D SDK com.amap.api.maps.model.BitmapDescriptorFactory (SDK's map engine is native; replaced here).
package com.amap.api.maps.model;

import android.app.AppGlobals;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        // Keeps no bitmap, unlike the AMap SDK's descriptor, which carries the image.
        return bitmap == null ? null : new BitmapDescriptor();
    }

    public static BitmapDescriptor fromResource(int resId) {
        Context context = AppGlobals.getInitialApplication();
        return context == null ? null : fromBitmap(BitmapFactory.decodeResource(context.getResources(), resId));
    }
}
