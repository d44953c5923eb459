package com.ixvoro.android.dianjia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.msgbus.business.pay.PayConfig;
import com.ixvoro.msgbus.page.ActivityStack;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 微信支付结果回调页：微信客户端付款后打开本页并带回结果。
 * The result goes out as the message {wxpay: tag of the page that paid, payResult: success, fail
 * or cancel}: to the newer pages through ActivityStack with the tag in PayConfig.sourcePage, to the
 * older ones through view.manager.ActivityManager with the tag in sSource. mOrderCode and mAccount
 * are what the older order list sets besides.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static String sSource;
    public static String mOrderCode;
    public static String mAccount;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String payResult = resp.errCode == BaseResp.ErrCode.ERR_OK ? "success"
                    : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "cancel" : "fail";
            Bundle bundle = new Bundle();
            bundle.putString("wxpay", PayConfig.sourcePage);
            bundle.putString("payResult", payResult);
            ActivityStack.getInstance().deliverMessage(bundle);
            HashMap<String, Object> message = new HashMap<>();
            message.put("wxpay", sSource);
            message.put("payResult", payResult);
            ActivityManager.getInstance().setMessage(message);
        }
        finish();
    }
}
