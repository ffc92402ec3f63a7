// Stand-in for ShareSDK 2.x cn.sharesdk.tencent.qzone.QZone (not served): the platform name only.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
