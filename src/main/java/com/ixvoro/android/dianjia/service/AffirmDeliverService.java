/*
 * Confirms receipt of an order on the server and reports back either the finished amount text or
 * an error message. sendRequest posts the order code as JSON, with the token header when one is
 * available. The callback reads the response and posts a Message, which the handler turns into
 * onSuccess or onFail. A 401 produces what 401, which the handler ignores.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 确认收货请求服务
 */
public class AffirmDeliverService {

    private AffirmDeliverHandler handler;

    public AffirmDeliverService(@NonNull AffirmDeliverListener listener) {
        handler = new AffirmDeliverHandler(listener);
    }

    public void sendRequest(String orderCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        JSONObject jsonObject = new JSONObject(map);

        LogUtil.i("request", jsonObject.toString());

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.AFFIRM_DELIVER_SERVICE);
        // The JSON is posted with the plain-text media type from the network configuration.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, jsonObject.toString()));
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
            // Connection-level failures never reach onResponse; they become what 400 with the
            // fixed network-error text.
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
                        // Only the finishedAmountStr field of the success body is used. If it is
                        // missing, getString throws and the result becomes a 400 with the fixed
                        // server-error text.
                        String finishedAmountStr = new JSONObject(temp).getString("finishedAmountStr");
                        msg.obj = finishedAmountStr;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The body is closed unread. The handler has no branch for 401, so this path
                    // ends without a listener call.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel messageModel = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        // Every other status is reported with the server's detail text. If the
                        // body is not a parsable error model, the fixed text is used instead.
                        msg.obj = messageModel.detail;

                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }

            handler.sendMessage(msg);
        }
    };


    public interface AffirmDeliverListener {
        void onSuccess(String amount);

        void onFail(String errorMsg);
    }

    static class AffirmDeliverHandler extends ServiceHandler {
        private AffirmDeliverListener listener = null;

        public AffirmDeliverHandler(AffirmDeliverListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both cast branches match what the callback stores: a String for 200 and for 400.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((String) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }
}
