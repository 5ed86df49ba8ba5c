/*
 * Routes payment callbacks from the com.tencent.mm.sdk event handler to VivoPayUtils. onCreate
 * registers this activity through weiXinPayInit, each response in onResp is passed to
 * weiXinPayResponse, and requests are ignored.
 */
package com.zalvelia.gftq.vivo.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.vivo.unionsdk.open.VivoPayUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VivoPayUtils.weiXinPayInit(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReq(BaseReq req) {
    }
    @Override
    public void onResp(BaseResp resp) {
        VivoPayUtils.weiXinPayResponse(this, resp);
    }
}
