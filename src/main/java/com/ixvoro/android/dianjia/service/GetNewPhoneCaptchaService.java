/*
 * Asks the server to send a captcha to a phone number and tells a listener only whether that
 * worked. sendRequest posts {"mobilePhone": phone} asynchronously, with the XTOKEN header when
 * Config holds a user model. The callback turns the reply into a Message with what 200 or 400. It
 * posts that Message to GetNewPhoneCaptchaHandler, a plain android Handler, which calls onSuccess
 * with no data or onFail with a text.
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
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;

public class GetNewPhoneCaptchaService {
    private GetNewPhoneCaptchaHandler handler;

    public GetNewPhoneCaptchaService(@NonNull GetNewPhoneCaptchaListener listener) {
        this.handler = new GetNewPhoneCaptchaHandler(listener);
    }

    public void sendRequest(String phone) {
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("mobilePhone", phone);
        // Serialized through JsonUtil rather than org.json; the body has the single key
        // mobilePhone.
        String postBody = JsonUtil.toJson(parmes);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_NEW_PHONE_CAPTCHA_SERVICE);
        RequestBody body = RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody);
        builder.post(body);
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            // Connection-level failures report 400 with a fixed network-error text.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                // A 200 carries nothing the listener needs, so its body is closed unread and
                // success has no payload.
                case HttpURLConnection.HTTP_OK:
                    try {
                        msg.what = 200;
                        response.body().close();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // There is no 401 case here, so unauthorized replies go through this branch and
                // report an error detail like any other non-200 status.
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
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
     * Extends Handler directly with its no-argument constructor, which binds it to the Looper of
     * the thread that creates the service. That thread must therefore have a Looper, and the
     * listener runs on it.
     */
    static class GetNewPhoneCaptchaHandler extends Handler {
        private GetNewPhoneCaptchaListener listener = null;

        public GetNewPhoneCaptchaHandler(GetNewPhoneCaptchaListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // There is no super call. The callback only ever sends what 200 or 400, so these two
            // cases cover all of its messages.
            switch (msg.what) {
                case 200:
                    listener.onSuccess();
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public interface GetNewPhoneCaptchaListener {
        void onSuccess();

        void onFail(String string);
    }
}
