/*
 * Keeps one shared instance that builds a WeChat pay request from a WechatEntity. It also
 * remembers the pay type of the last request it sent.
 */
package anda.travel.passenger.core;

import anda.travel.passenger.data.entity.WechatEntity;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付: hands the server's prepay order to the WeChat app. The result comes back to the
 * WeChat callback activity, which reads getPayType() to know what was paid.
 */
public class WechatPayLauncher {

    private static WechatPayLauncher instance;
    private final Context context;
    private int payType;

    private WechatPayLauncher(Context context) {
        // The application context is kept so the shared instance holds no Activity. The given
        // context is used only when it has no application context.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later context arguments are ignored.
     */
    public static synchronized WechatPayLauncher getInstance(Context context) {
        if (instance == null) instance = new WechatPayLauncher(context);
        return instance;
    }

    public int getPayType() {
        return payType;
    }

    public void pay(WechatEntity entity, int payType) {
        // A null entity returns before payType is touched, so getPayType() still reports the
        // previous request.
        if (entity == null) return;
        // Set before sendReq so the callback can read it. A later pay() call overwrites it.
        this.payType = payType;
        IWXAPI api = WXAPIFactory.createWXAPI(context, entity.getAppid());
        api.registerApp(entity.getAppid());
        PayReq req = new PayReq();
        req.appId = entity.getAppid();
        req.partnerId = entity.getPartnerid();
        req.prepayId = entity.getPrepayid();
        req.packageValue = entity.getPackageValue();
        req.nonceStr = entity.getNoncestr();
        req.timeStamp = entity.getTimestamp();
        req.sign = entity.getSign();
        api.sendReq(req);
    }
}
