package anda.travel.utils;

/**
 * Older name of {@link Logger}; logs through it.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        // Same tag and message as Logger, so the output is identical.
        Logger.e(tag, msg);
    }
}
