// Stand-in for the WeChat OpenSDK's com.tencent.mm.opensdk.modelbase.BaseReq (payment SDK: no payment is made).
package com.tencent.mm.opensdk.modelbase;

/**
 * Empty here; the SDK's BaseReq also carries transaction and openId, and declares getType and
 * checkArgs.
 */
public abstract class BaseReq {
}
