package anda.travel.network;

import anda.travel.utils.SpHelper;

import android.text.TextUtils;

/**
 * Holds the app key and app id that requests are signed with, and keeps the signed-in user's
 * phone, and the token and uuid of each phone, in the app's {@link SpHelper}.
 */
public class RetrofitRequestTool {
    private static final String KEY_PHONE = "request_phone";
    /**
     * The token and uuid keys get the phone appended, e.g. "request_token_" + phone, so each phone
     * keeps its own.
     */
    private static final String KEY_TOKEN = "request_token_";
    private static final String KEY_UUID = "request_uuid_";

    /**
     * Must be set before the first request; otherwise requests are sent without an appid header
     * and signed with an empty key.
     */
    private static String sKey;
    private static String sAppid;
    /** The store that the calls taking only a phone write to: the last one seen. */
    private static SpHelper sSp;

    private RetrofitRequestTool() {
    }

    public static void setKey(String key) {
        sKey = key;
    }

    public static String getKey() {
        return sKey;
    }

    public static void setAppid(String appid) {
        sAppid = appid;
    }

    public static String getAppid() {
        return sAppid;
    }

    /** Makes sp the store of the calls that take only a phone. */
    public static void bind(SpHelper sp) {
        // null is ignored, so the last non-null store stays bound.
        if (sp != null) sSp = sp;
    }

    public static String getPhone(SpHelper sp) {
        bind(sp);
        // Every getter that takes sp also binds it.
        return sp.getString(KEY_PHONE);
    }

    public static void savePhone(SpHelper sp, String phone) {
        bind(sp);
        sp.putString(KEY_PHONE, phone);
    }

    /** Replaces the signed-in phone with phone, if oldPhone is the one signed in. */
    public static void savePhone(String oldPhone, String phone) {
        // Does nothing until a store has been bound.
        if (sSp != null && TextUtils.equals(getPhone(sSp), oldPhone)) savePhone(sSp, phone);
    }

    /** The token of the signed-in phone, or null. */
    public static String getToken(SpHelper sp) {
        String phone = getPhone(sp);
        // With no signed-in phone the store is not read.
        return phone == null ? null : sp.getString(KEY_TOKEN + phone);
    }

    public static void saveToken(String phone, String token) {
        // Dropped if no store is bound or phone is null.
        if (sSp != null && phone != null) sSp.putString(KEY_TOKEN + phone, token);
    }

    /** The uuid of the signed-in phone, or null. */
    public static String getUuid(SpHelper sp) {
        String phone = getPhone(sp);
        return phone == null ? null : sp.getString(KEY_UUID + phone);
    }

    public static void saveUuid(String phone, String uuid) {
        if (sSp != null && phone != null) sSp.putString(KEY_UUID + phone, uuid);
    }
}
