/*
 * Reads and writes strings and booleans in one private SharedPreferences file, opened through the
 * application context so the helper holds no activity. Missing strings read as null, missing
 * booleans as false unless a default is passed. Writes use apply, which saves asynchronously.
 */
package anda.travel.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the app over one SharedPreferences file.
 */
public class SpHelper {
    private static final String NAME = "anda_travel_sp";
    private final SharedPreferences mSp;

    public SpHelper(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return mSp.getString(key, null);
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return mSp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public void put(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }
}
