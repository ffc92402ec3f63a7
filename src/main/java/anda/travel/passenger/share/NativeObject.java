package anda.travel.passenger.share;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * JS 接口 "NativeObject": lets share-for-reward pages share a link through ShareUtil. The page's
 * screen registers its context with initShareAwards and releases it with finishShareAwards.
 */
public class NativeObject {

    /**
     * Static, so the JS bridge object itself holds no context. It is null before initShareAwards
     * and after finishShareAwards.
     */
    private static Context sContext;

    public static void initShareAwards(Context context) {
        sContext = context;
    }

    public static void finishShareAwards() {
        sContext = null;
    }

    /**
     * mediaId: "1" WeChat, "2" Moments, "3" QQ, "4" QZone.
     */
    @JavascriptInterface
    public void share(String title, String content, String url, String imgUrl, String mediaId) {
        // Read once into a local so that finishShareAwards on another thread cannot null it
        // between the check and the use.
        Context context = sContext;
        if (context == null || mediaId == null) return;
        ShareUtil.shareWithUrl(context, title, content, url, imgUrl, mediaId);
    }
}
