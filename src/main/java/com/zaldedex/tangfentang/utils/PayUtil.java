package com.zaldedex.tangfentang.utils;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaldedex.commonlib.constants.AppContants;

import java.util.Map;

/**
 * Hands an order's WeChat Pay parameters (the server's info map: appid, partnerid, prepayid,
 * package, noncestr, timestamp, sign) to the WeChat app. The result is not reported back here;
 * the caller asks the server whether the order is paid.
 */
public class PayUtil {
    private static PayUtil instance;

    public static PayUtil getInstance() {
        if (instance == null) {
            instance = new PayUtil();
        }
        return instance;
    }

    public void wechatPay(Activity activity, Map<String, String> info) {
        if (info == null) return;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppContants.WX_APP_ID);
        api.registerApp(AppContants.WX_APP_ID);
        PayReq req = new PayReq();
        req.appId = info.get("appid");
        req.partnerId = info.get("partnerid");
        req.prepayId = info.get("prepayid");
        req.packageValue = info.get("package");
        req.nonceStr = info.get("noncestr");
        req.timeStamp = info.get("timestamp");
        req.sign = info.get("sign");
        // Without WeChat on the device nothing is sent and the order stays unpaid.
        api.sendReq(req);
    }
}
