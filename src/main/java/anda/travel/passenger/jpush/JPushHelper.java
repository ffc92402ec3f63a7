package anda.travel.passenger.jpush;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * JPush 别名: the device is addressed by the passenger's uuid.
 */
public class JPushHelper {

    /**
     * Pre-incremented on every alias request, so the first request sends 1 and each request in a
     * run gets a new number.
     */
    private static int sequence;

    private JPushHelper() {
    }

    /**
     * Starts the push client for this device and binds it to the passenger.
     */
    public static void register(Context context, String uuid) {
        // The client is initialised before the alias call. A null context throws here, before
        // setAlias can check for it.
        JPushInterface.init(context.getApplicationContext());
        setAlias(context, uuid);
    }

    /**
     * An empty alias unbinds the device.
     */
    public static void setAlias(Context context, String alias) {
        // A null context is ignored silently.
        if (context == null) return;
        if (TextUtils.isEmpty(alias)) {
            JPushInterface.deleteAlias(context.getApplicationContext(), ++sequence);
        } else {
            JPushInterface.setAlias(context.getApplicationContext(), ++sequence, alias);
        }
    }
}
