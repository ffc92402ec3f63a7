// Stand-in for ShareSDK 2.x cn.sharesdk.wechat.moments.WechatMoments (not served): the platform name only.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
