/*
 * Requests a verification code for resetting the payment password, sent to the given phone number.
 * sendRequest wraps the number in JSON, adds XTOKEN when a user model exists, and queues the call.
 * The callback converts the reply into a Message coded 200 or 400.
 * GetCaptchaResetPaymentPasswordHandler relays that as onSuccess or onFail on its own thread.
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
 * 重置密码验证码
 */
public class GetCaptchaResetPaymentPasswordService {
    private GetCaptchaResetPaymentPasswordHandler handler;

    public GetCaptchaResetPaymentPasswordService(@NonNull GetCaptchaResetPaymentPasswordListener listener) {
        // Handler() binds to the Looper of the thread running this constructor, so build the
        // service on such a thread. That thread is where the listener will be called.
        handler = new GetCaptchaResetPaymentPasswordHandler(listener);
    }

    /**
     * JSONObject.quote escapes the input and adds its quotes. For example, 123 produces the body
     * {"phoneNumber":"123"}.
     */
    public void sendRequest(@NonNull String phoneNumber) {
        //构造数据
        String data = "{\"phoneNumber\":" + JSONObject.quote(phoneNumber) + "}";

        //构造请求
        Request.Builder request = new Request.Builder();
        request.url(NetworkConfig.GET_CAPTCHA_RESET_PAYMENT_SERVICE);
        request.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, data));

        //如果用户不为空，添加用户的xtoken
        if (Config.getInstance().getUserModel() != null) {
            // Requests made while no user model is set carry no XTOKEN header.
            request.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        //提交
        NetWorkManager.getInstance().sendAsyRequest(request, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Any IOException from the transport is reported as a 400 with the network-error text.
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
                        // The body is closed unread, because success needs no data from it and
                        // closing releases the connection.
                        response.body().close();
                        msg.what = 200;
                        msg.obj = "验证码发送成功";
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // Non-200 statuses, 401 among them, are all reported as failures with the server's
                // detail text.
                default:
                    //错误
                    try {
                        msg.what = 400;
                        // If parsing the error body throws, the catch falls back to the generic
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

    public interface GetCaptchaResetPaymentPasswordListener {
        void onSuccess();
        void onFail(String response);
    }

    static class GetCaptchaResetPaymentPasswordHandler extends Handler {
        private GetCaptchaResetPaymentPasswordListener listener = null;

        public GetCaptchaResetPaymentPasswordHandler(GetCaptchaResetPaymentPasswordListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only the two codes the callback emits are handled here.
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
