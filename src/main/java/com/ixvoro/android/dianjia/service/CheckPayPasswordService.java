/*
 * Sends a payment password to the server for checking and tells a required listener whether the
 * check passed. sendRequest wraps the password in a JSON object and posts it, adding an XTOKEN
 * header when a token exists. The callback maps 200 to success, 401 to its own code, and other
 * statuses or network failures to 400 with a text. CheckPayPasswordHandler forwards only 200 and
 * 400 to the listener.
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
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CheckPayPasswordService {

    private CheckPayPasswordHandler handler;

    public interface CheckPayPasswordListener {
        public void onSuccess();
        public void onFail(String msg);
    }

    public CheckPayPasswordService(@NonNull CheckPayPasswordListener listener) {
        handler = new CheckPayPasswordHandler(listener);
    }

    /**
     * org.json builds the body from the map, so password "123456" becomes
     * {"paymentPassword":"123456"}.
     */
    public void sendRequest(String paymentPassword) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("paymentPassword", paymentPassword);
        JSONObject json = new JSONObject(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CHECK_PAY_PASSWORD_SERVICE);
        RequestBody body = RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString());
        builder.post(body);

        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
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
                // A 200 reply needs no body content; the body is closed after the message is sent.
                case 200:
                    try {
                        msg.what = 200;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // 401 gets its own code, which the handler's switch does not forward, so the
                // listener is not called for it.
                case 401:
                    msg.what = 401;
                    break;
                // Other statuses pass the server's detail text to onFail, or the generic text if
                // the error body cannot be parsed.
                default:
                    try {
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        msg.obj = model.detail;

                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
            // This close runs after the message is queued on every status path, so the body is
            // released whichever case was taken.
            response.body().close();
        }
    };

    /**
     * Static, so it holds only the listener; its handleMessage passes every message to
     * ServiceHandler before switching.
     */
    static class CheckPayPasswordHandler extends ServiceHandler {

        private CheckPayPasswordListener listener = null;

        public CheckPayPasswordHandler(CheckPayPasswordListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess();
                    break;
                case 400:
                    listener.onFail((String)msg.obj);
                    break;
            }
        }
    }
}
