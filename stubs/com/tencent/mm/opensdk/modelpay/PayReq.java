// Stand-in for the WeChat OpenSDK's com.tencent.mm.opensdk.modelpay.PayReq (payment SDK: no payment is made).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * The SDK's extData and signType fields and checkArgs() are absent.
 */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
