// Stand-in for vivo's union SDK (billing), which is not rebuilt here: every WeChat payment answers
// unpaid, as cancelled by the user.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class VivoPayUtils {
    static final int ERR_USER_CANCEL = -2;

    public static void weiXinPayInit(Activity activity, IWXAPIEventHandler handler) {
        new Handler(Looper.getMainLooper()).post(() -> {
            BaseResp resp = new BaseResp();
            resp.errCode = ERR_USER_CANCEL;
            resp.errStr = "unpaid: the user cancelled";
            handler.onResp(resp);
        });
    }

    public static void weiXinPayResponse(Activity activity, BaseResp resp) {
        Log.i("VivoPayUtils", "WeChat pay result " + resp.errCode + ": " + resp.errStr);
        activity.finish();
    }
}
