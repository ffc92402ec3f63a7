// Stand-in for ShareSDK 2.x cn.sharesdk.framework.ShareSDK (not served): accepts calls, shares nothing.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static void setPlatformDevInfo(String name, HashMap<String, Object> devInfo) {
    }

    public static Platform getPlatform(String name) {
        return new Platform();
    }
}
