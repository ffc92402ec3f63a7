/*
 * Thin wrappers over android.util.Log at error, debug and info levels. Every message passes
 * through String.valueOf, so a null message is logged as the text "null" instead of reaching Log
 * as null.
 */
package anda.travel.utils;

import android.util.Log;

/**
 * Logging through android.util.Log; messages without a tag use {@link #TAG}.
 */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, Object msg) {
        d(tag, String.valueOf(msg));
    }
}
