/*
 * Asks the server to send a password-reset verification code to a phone number and tells a
 * listener whether this succeeded. sendRequest posts the phone, a captcha and a token as JSON over
 * NetWorkManager's HTTPS path, with no XTOKEN header. The callback maps the reply to a Message
 * with what 200 or 400 and sends it to a plain android.os.Handler built in the constructor. That
 * handler calls onSuccess with a fixed confirmation text or onFail with the error text.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

/**
 * 类描述：忘记密码获取验证码的接口
 */
public class GetForgotPasswordCaptchaService {

    public interface ForgotPassWordCaptchaServiceListener {
        void onSuccess(String message);

        void onFail(String errorMsg);
    }

    private ForgotPassWordServiceHandler handler;

    public GetForgotPasswordCaptchaService(@NonNull ForgotPassWordCaptchaServiceListener listener) {
        // The handler uses Handler's no-argument constructor, so it binds to the Looper of the
        // thread constructing this service, and that thread must have a Looper.
        handler = new ForgotPassWordServiceHandler(listener);
    }

    public void sendRequest(String phone, String captcha, String token) {

        // All three arguments go into the body as given, under the keys mobilePhone, captcha and
        // token.
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("mobilePhone", phone);
        parmes.put("captcha", captcha);
        parmes.put("token", token);

        String postBody = JsonUtil.toJson(parmes);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_FORGOT_PASSWORD_CAPTCHA_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        // Uses sendAsyHttpsRequest rather than sendAsyRequest, and returns at once.
        NetWorkManager.getInstance().sendAsyHttpsRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // With no HTTP reply, onFail receives the network-error text.
            Message message = new Message();
            message.what = 400;
            message.obj = "网络异常";
            handler.sendMessage(message);
        }

        @Override
        public void onResponse(Response response) throws IOException {

            Message message = new Message();
            // There is no 401 branch here, so a 401 falls to default and is reported through
            // onFail with the server's detail text.
            switch (response.code()) {
                case 200:

                    // The body of a 200 reply is not read, only closed.
                    try {
                        // If closing throws, the reply is reported as a 400 with the generic text
                        // even though the status was 200.
                        response.body().close();
                        message.what = 200;
                        message.obj = "验证码发送成功";
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;

                default:
                    try {
                        // Any non-200 status is parsed as ErrorMessageModel and its detail is
                        // used; a read or parse exception gives the generic text.
                        message.what = 400;
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string()
                                , ErrorMessageModel.class);
                        message.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
            }

            // One Message is sent per reply.
            handler.sendMessage(message);

        }
    };

    static class ForgotPassWordServiceHandler extends Handler {

        private ForgotPassWordCaptchaServiceListener listener = null;

        public ForgotPassWordServiceHandler(ForgotPassWordCaptchaServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // There is no super call here; callback only ever sends 200 or 400, and both are
            // handled.
            switch (msg.what) {
                case 200:

                    // obj for 200 is always the fixed success text set in callback.
                    listener.onSuccess((String) msg.obj);
                    break;

                case 400:

                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
