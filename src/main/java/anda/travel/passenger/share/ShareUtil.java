/*
 * Shares a link, text and image to one chat or social platform, chosen by a mediaId code, through
 * ShareSDK. When the logged-in user's info holds both a WeChat app id and secret, these are first
 * registered for the Wechat and WechatMoments platforms. The outcome of the share is shown to the
 * user as a toast from the platform listener.
 */
package anda.travel.passenger.share;

import anda.travel.passenger.util.user.UserManager;
import anda.travel.utils.ToastUtils;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareUtil {

    public static void shareWithUrl(Context context, final String title, final String content, final String url,
                                          String imgUrl, String mediaId) {
        // The SDK is initialised on every call, so callers need no separate setup step.
        ShareSDK.initSDK(context);
        // Registration happens only when user info exists and both the app id and the secret are
        // non-empty; otherwise the platform dev info is left untouched here.
        if (UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().getWxAppId() != null && !TextUtils.isEmpty(UserManager
                .getInstance().getUserInfo().getWxAppId()) && UserManager.getInstance().getUserInfo().getWxAppSecret() != null && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo()
                .getWxAppSecret())) {
            HashMap<String, Object> mWeChatMap = new HashMap<>();
            mWeChatMap.put("Id", "4");
            mWeChatMap.put("SortId", "1");
            mWeChatMap.put("AppId", UserManager.getInstance().getUserInfo().getWxAppId());
            mWeChatMap.put("AppSecret", UserManager.getInstance().getUserInfo().getWxAppSecret());
            mWeChatMap.put("BypassApproval", "false");
            mWeChatMap.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(Wechat.NAME, mWeChatMap);
            HashMap<String, Object> mWeChatMoments = new HashMap<>();
            mWeChatMoments.put("Id", "5");
            mWeChatMoments.put("SortId", "2");
            mWeChatMoments.put("AppId", UserManager.getInstance().getUserInfo().getWxAppId());
            mWeChatMoments.put("AppSecret", UserManager.getInstance().getUserInfo().getWxAppSecret());
            mWeChatMoments.put("BypassApproval", "false");
            mWeChatMoments.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(WechatMoments.NAME, mWeChatMoments);
        }
        // Title, title URL, text and image are set for every platform, while only the two WeChat
        // cases also set the web page type and url.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(url);
        sp.setText(content);
        sp.setImageUrl(imgUrl);

        Platform weChat;
        // mediaId must be non-null, because switching on a null String throws
        // NullPointerException. "1" picks Wechat, "2" WechatMoments, "3" QQ and "4" QZone.
        switch (mediaId) {
            case "1":
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setUrl(url);
                weChat = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case "2":
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setUrl(url);
                weChat = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case "3":
                weChat = ShareSDK.getPlatform(QQ.NAME);
                break;
            case "4":
                weChat = ShareSDK.getPlatform(QZone.NAME);
                break;
            default:
                weChat = null;
        }
        // Any other mediaId returns silently, with no toast and no share.
        if (weChat == null){
            return;
        }
        // Despite its name, weChat holds whichever platform was chosen above.
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Each callback shows one toast, for success, failure or cancel.
                ToastUtils.getInstance().show("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.getInstance().show("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.getInstance().show("取消分享");
            }
        });
        weChat.share(sp);
    }
}
