/*
 * Singleton that shows short toasts once init has been called with any Context; until then every
 * show call does nothing. Calls from a thread other than the main one are posted to a main-looper
 * handler, so the Toast is always created and shown on the main thread.
 */
package anda.travel.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows short toasts with the application context that {@link #init(Context)} was given.
 */
public final class ToastUtils {
    private static final ToastUtils INSTANCE = new ToastUtils();
    /**
     * Only the application context is stored, so no activity is held for the life of the process.
     */
    private static Context sContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void show(final String msg) {
        // Null or empty messages are dropped silently, as is every call made before init.
        if (sContext == null || TextUtils.isEmpty(msg)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void show(@StringRes int resId) {
        if (sContext != null) show(sContext.getString(resId));
    }
}
