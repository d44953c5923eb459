/*
 * Sends a captcha to the server and, on a 200 reply, takes the uuid string from the JSON body and
 * gives it to a required listener. sendRequest posts a captcha-only JSON object, adding an XTOKEN
 * header when a token exists. The callback turns the reply into a Message with code 200 carrying
 * the uuid, or 400 carrying a text. CheckOldPhoneHandler then calls onSuccess or onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 验证当前用户手机号码是否正确，成功返回一个uuid
 */

public class CheckOldPhoneService {

    private CheckOldPhoneHandler handler;

    public interface CheckOldPhoneListener {
        public void onSuccess(String uuid);

        public void onFail(String msg);
    }

    /**
     * CheckOldPhoneHandler is a plain Handler constructed without a Looper, so this constructor
     * must run on a Looper thread, where the listener is later called.
     */
    public CheckOldPhoneService(@NonNull CheckOldPhoneListener listener) {
        handler = new CheckOldPhoneHandler(listener);
    }

    public void sendRequest(String captcha) {
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("captcha", captcha);
        String postBody = JsonUtil.toJson(parmes);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CHACK_PHONE_CAPTCHA_SERVICE);
        RequestBody body = RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody);
        builder.post(body);

        // Without a token the captcha is still posted, only without the XTOKEN header.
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
                case 200:
                    try {
                        msg.what = 200;
                        ResponseBody body = response.body();
                        // The body is read once into a string. A reply like {"uuid":"x"} gives
                        // onSuccess("x"), while a missing uuid key or non-JSON text throws and
                        // becomes onFail with the generic server-error text.
                        String string = body.string();
                        JSONObject jsonObject = new JSONObject(string);
                        String uuid = jsonObject.getString("uuid");
                        msg.obj = uuid;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // Every non-200 status, 401 included, goes to onFail with the detail field of the
                // server's error JSON.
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
            // Sent from the callback so the listener runs on the handler's Looper thread.
            handler.sendMessage(msg);
        }
    };

    /**
     * Static, so it keeps no reference to the service object.
     */
    static class CheckOldPhoneHandler extends Handler {

        private CheckOldPhoneListener listener = null;

        public CheckOldPhoneHandler(CheckOldPhoneListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {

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
