package anda.travel.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Identity of the device and of the app's distribution channel.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** An id derived from the device's build properties: the same on every call on one device. */
    public static String getDeviceId() {
        // Only build constants go in, so every device of the same model and build gets the same
        // id.
        String props = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        // nameUUIDFromBytes gives a type-3 (MD5) UUID, so the same input always maps to the same
        // id.
        return UUID.nameUUIDFromBytes(props.getBytes(Charset.forName("UTF-8"))).toString();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The "CHANNEL" meta-data of the application in the manifest; "" if it has none. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares none. A numeric value comes back as a
            // number, hence the toString.
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
