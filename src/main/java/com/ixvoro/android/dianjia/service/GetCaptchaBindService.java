/*
 * Asks the server to send a bind verification code to a phone number and reports only success, or
 * a failure text, to a listener. sendRequest posts the number as JSON with an optional XTOKEN
 * header. The callback reduces the reply to a Message coded 200 or 400, which
 * GetCaptchaBindHandler turns into onSuccess or onFail on the handler's thread.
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

import org.json.JSONObject;

/**
 * 绑定验证码
 */
public class GetCaptchaBindService {
    private GetCaptchaBindHandler handler;

    /**
     * The handler's implicit Handler() constructor binds to the calling thread's Looper. This
     * service must therefore be created on a thread that has one, and listener calls then run on
     * that thread.
     */
    public GetCaptchaBindService(@NonNull GetCaptchaBindListener listener) {
        handler = new GetCaptchaBindHandler(listener);
    }

    /**
     * JSONObject.quote adds the surrounding quotes and escapes special characters. So "123"
     * becomes {"phoneNumber":"123"}, and a quote inside the input cannot break the JSON.
     */
    public void sendRequest(@NonNull String phoneNumber) {
        //构造数据
          String data=  "{\"phoneNumber\":" + JSONObject.quote(phoneNumber) + "}";

        //构造请求
        Request.Builder request = new Request.Builder();
        request.url(NetworkConfig.GET_CAPTCHA_BIND_SERVICE);
        request.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,data));

        //如果用户不为空，添加用户的xtoken
        if (Config.getInstance().getUserModel() != null) {
            // The token header is added only when a user model exists; otherwise the request is
            // sent without it.
            request.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        //提交
        NetWorkManager.getInstance().sendAsyRequest(request, callback);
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
                case 200:
                    //验证码发送成功
                    try {
                        // Success returns no data, so the body is just closed to release the
                        // connection.
                        response.body().close();
                        msg.what = 200;
                        msg.obj = "验证码发送成功";
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // Every status other than 200, including 401, takes this branch and is reported as
                // an error.
                default:
                    //错误
                    try {
                        msg.what = 400;
                        // Unparseable error bodies fall to the catch and produce the generic
                        // server-error text.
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

    public interface GetCaptchaBindListener {
        void onSuccess();
        void onFail(String response);
    }

    static class GetCaptchaBindHandler extends Handler {
        private GetCaptchaBindListener listener = null;

        public GetCaptchaBindHandler(GetCaptchaBindListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only 200 and 400 reach the listener, and the callback never produces any other code.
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
}
