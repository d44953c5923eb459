/*
 * Posts a bill code to a server endpoint and hands the parsed WatOrderModel, or an error text, to
 * a listener. sendRequest builds the request with a one-field JSON body and an XTOKEN header when
 * a user model exists, then passes it to NetWorkManager with the shared callback. The callback
 * fills a Message whose what is 200 (obj is the model), 400 (obj is a String) or 401, and posts it
 * to the handler, which calls the matching listener method; 401 calls none.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.WatOrderModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取运单详情业务类
 */
public class ExGetOrderDetailService {

    /**
     * One handler per service instance, fixed at construction with the listener.
     */
    private ExGetOrderDetailHandler handler;

    public ExGetOrderDetailService(@NonNull ExGetOrderDetailListener listener) {
        handler = new ExGetOrderDetailHandler(listener);
    }

    public interface ExGetOrderDetailListener {
        public void onSuccess(WatOrderModel model);

        public void onFail(String msg);
    }

    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // A transport failure ends in onFail with a fixed String.
            msg.what = 400;
            msg.obj = "\u7f51\u7edc\u5f02\u5e38";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200:
                    try {
                        // If reading or parsing the body throws, the catch turns what back to 400
                        // so obj's type always matches what: a WatOrderModel for 200, a String for
                        // 400.
                        msg.what = 200;
                        String temp = response.body().string();
                        WatOrderModel model = JsonUtil.fromJson(temp,WatOrderModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
                case 401:
                    // The unread body is closed; no listener method is called for 401.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        // Any other code, for example 403 with body {"detail":"v"}, ends in
                        // onFail("v"); a body that does not parse gives the fixed text.
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * 发送请求
     */
    public void sendRequest(String billCode) {
        Map<String,Object> map = new HashMap<>();
        // Gives a body with the single field billCode.
        map.put("billCode",billCode);
        JSONObject params = new JSONObject(map);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_WAT_ORDER_DETAIL_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, params.toString()));
        // Without a user model the request carries no XTOKEN header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    class ExGetOrderDetailHandler extends ServiceHandler {

        private ExGetOrderDetailListener listener = null;

        public ExGetOrderDetailHandler(ExGetOrderDetailListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // Safe to cast only because what 200 is kept solely when the model parsed.
                    listener.onSuccess((WatOrderModel) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                // 401 is consumed here without a listener call.
                case 401:
                    break;
            }
        }
    }

}
