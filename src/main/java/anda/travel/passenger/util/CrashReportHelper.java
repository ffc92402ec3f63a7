package anda.travel.passenger.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Bugly 崩溃上报
 */
public class CrashReportHelper {

    private CrashReportHelper() {
    }

    /**
     * Starts crash reporting under appId. The icon and the activity are for Bugly's upgrade
     * dialog, which the crash-report-only SDK does not show.
     */
    public static void init(Context context, String appId, int iconRes, Class<? extends Activity> upgradeActivity) {
        // A null context or empty appId skips setup, leaving crash reporting off.
        if (context == null || TextUtils.isEmpty(appId)) return;
        // Uses the application context so the SDK does not hold on to the caller.
        CrashReport.initCrashReport(context.getApplicationContext(), appId, false);
    }
}
