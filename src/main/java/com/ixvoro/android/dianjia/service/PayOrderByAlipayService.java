/*
 * Posts an order code to the Alipay payment endpoint and passes the sParamText string from a 200
 * reply to the listener. The okhttp callback maps the response to a Message with what 200, 400 or
 * 401. The ServiceHandler subclass hands every message to its superclass, then forwards 200 and
 * 400 to the listener. Network failures, unreadable replies and other statuses all become 400 with
 * text for onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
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
 * 通过支付宝支付
 */
public class PayOrderByAlipayService {

    private PayOrderByAlipayHandler handler;

    public PayOrderByAlipayService(@NonNull PayOrderByAlipayListener listener) {
        handler = new PayOrderByAlipayHandler(listener);
    }

    public void sendRequest(String orderCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        JSONObject json = new JSONObject(map);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.PAY_ORDER_BY_ALIPAY_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // Without a user model the request is sent with no XTOKEN header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Runs on okhttp's background thread; results reach the listener only through handler
     * messages.
     */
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
                case 200:
                    try {
                        msg.what = 200;
                        String temp = response.body().string();
                        JSONObject obj = new JSONObject(temp);
                        // getString throws when sParamText is absent, which the catch turns into a
                        // 400 failure.
                        msg.obj = obj.getString("sParamText");
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // A 401 carries no payload here; the unread body is closed so the connection is
                // released.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(),
                                ErrorMessageModel.class);
                        // Failures show the detail field of the server's error body.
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

    public interface PayOrderByAlipayListener {
        void onSuccess(String response);

        void onFail(String message);
    }

    /**
     * Static nested class, so it holds the listener but not the service.
     */
    static class PayOrderByAlipayHandler extends ServiceHandler {
        private PayOrderByAlipayListener listener = null;

        public PayOrderByAlipayHandler(PayOrderByAlipayListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message, including 401, reaches ServiceHandler before the switch.
            super.handleMessage(msg);
            // 401 has no case here, so the listener is not called for it.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((String) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
