package anda.travel.utils;

import android.content.Context;

/**
 * Older name of {@link AppUtils#getVersionName(Context)}.
 */
public final class VersionUtil {
    private VersionUtil() {
    }

    public static String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }
}
