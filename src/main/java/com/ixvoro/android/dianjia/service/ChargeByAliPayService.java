/*
 * Sends an order's sequenceId to the server and reports the Alipay payment data it returns.
 * sendRequest builds the JSON body with org.json, logs it, attaches XTOKEN when present and sends
 * it with the shared callback. The callback parses the reply into a ChargeByAliPayResponse or an
 * error text and sends a Message to the handler. handleMessage passes that object to the matching
 * listener method.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ChargeByAliPayResponse;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 向服务器提交充值请求，获取alipay订单身份标识
 */
public class ChargeByAliPayService {
    /**
     * onSuccess receives the parsed response object; onFail receives the server's error detail or
     * a fixed network or parse error text.
     */
    public interface ChargeByAliPayListener {
        void onFail(String error);

        void onSuccess(ChargeByAliPayResponse response);
    }

    private ChargeByAliPayHandler handler;

    public ChargeByAliPayService(@NonNull ChargeByAliPayListener listener) {
        handler = new ChargeByAliPayHandler(listener);
    }

    /**
     * Going through a Map and JSONObject lets org.json quote and escape the value, so a sequenceId
     * A1 becomes {"sequenceId":"A1"}.
     */
    public void sendRequest(String sequenceId) {

        //JSONObject是org.json包下面的类:
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sequenceId", sequenceId);
        JSONObject json = new JSONObject(map);
        // The exact request JSON is logged before sending.
        LogUtil.i("request", json.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CHARGE_BY_ALIPAY_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case HttpURLConnection.HTTP_OK:
                    try {
                        msg.what = 200;
                        String temp = response.body().string();
                        // msg.obj holds the parsed response object, which handleMessage casts back
                        // to ChargeByAliPayResponse; any parse exception turns the result into a
                        // 400 with the generic text.
                        msg.obj = JsonUtil.fromJson(temp, ChargeByAliPayResponse.class);
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // Closed unread to release the connection.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Error replies report the model's detail field here, not its title.
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * 处理提交订单结果
     */
    static class ChargeByAliPayHandler extends ServiceHandler {
        private ChargeByAliPayListener listener = null;

        public ChargeByAliPayHandler(ChargeByAliPayListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((ChargeByAliPayResponse) msg.obj);
                    break;
                case 400:
                    // A 401 is ignored by this switch, so neither listener method runs for it.
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
