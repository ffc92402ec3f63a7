// Stand-in for ShareSDK 2.x cn.sharesdk.tencent.qq.QQ (not served): the platform name only.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
