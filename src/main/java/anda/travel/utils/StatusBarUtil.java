package anda.travel.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon style.
 */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /** Dark icons on the status bar if dark (API 23 and up), light ones otherwise. */
    public static void setStatusBarStyle(Activity activity, boolean dark) {
        // The light-status-bar flag exists only from API 23; older versions keep their icons
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // The LIGHT flag draws dark icons for a light bar. All other flags are kept.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** Colours the status bar (API 21 and up) with color at alpha 0 to 1. */
    public static void setColor(Activity activity, @ColorInt int color, float alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        // Without this flag, setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Clamped to 0..1 and scaled, so 0.5 gives 128 and 1.5 gives 255. The colour's own alpha
        // is replaced.
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        window.setStatusBarColor(Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
