// Stand-in for KLog (com.socks.library.KLog, library not served): logs through android.util.Log.
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KLog {

    private static boolean sShowLog = true;
    private static String sTag = "KLog";

    private KLog() {
    }

    public static void init(boolean isShowLog, String tag) {
        sShowLog = isShowLog;
        sTag = tag;
    }

    public static void d(Object msg) {
        if (sShowLog) {
            Log.d(sTag, where() + msg);
        }
    }

    public static void e(Object msg) {
        if (!sShowLog) {
            return;
        }
        if (msg instanceof Throwable) {
            Log.e(sTag, where() + msg, (Throwable) msg);
        } else {
            Log.e(sTag, where() + msg);
        }
    }

    public static void json(String json) {
        if (!sShowLog) {
            return;
        }
        String text;
        try {
            String s = json == null ? "" : json.trim();
            text = s.startsWith("{") ? new JSONObject(s).toString(4)
                    : s.startsWith("[") ? new JSONArray(s).toString(4) : "Invalid Json: " + json;
        } catch (JSONException e) {
            text = "Invalid Json: " + json;
        }
        Log.d(sTag, where() + "\n" + text);
    }

    private static String where() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 3) {
            return "";
        }
        StackTraceElement caller = trace[2];
        return "[ (" + caller.getFileName() + ":" + caller.getLineNumber() + ")#" + caller.getMethodName() + " ] ";
    }
}
