/*
 * Asks the server to send a registration verification code to a phone number, then reports the
 * result to a listener. sendRequest turns the phone number, captcha and token into a JSON body and
 * posts it through NetWorkManager's HTTPS send method without an XTOKEN header. The callback turns
 * each outcome into a Message with what 200 or 400 and posts it to the handler, which calls
 * onSuccess or onFail on the thread of the handler's Looper.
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
import java.net.HttpURLConnection;
import java.util.HashMap;

/**
 * 获取注册验证码
 */
public class GetRegisterCaptchaService {

    /**
     * The constructor creates this with the no-argument android.os.Handler constructor, so it
     * binds to the Looper of the thread that builds the service; build the service on a thread
     * that has a Looper, such as the main thread.
     */
    private RegisterCaptchaServiceHandler handler;

    public GetRegisterCaptchaService(@NonNull RegisterCaptchaServiceListener listener) {
        handler = new RegisterCaptchaServiceHandler(listener);
    }

    public void sendRequest(@NonNull String mobilePhone, String captcha, String token) {
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("mobilePhone", mobilePhone);
        parmes.put("captcha", captcha);
        parmes.put("token", token);
        String postBody = JsonUtil.toJson(parmes);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_REGISTER_CAPTCHA_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        NetWorkManager.getInstance().sendAsyHttpsRequest(builder, callback);
    }

    /**
     * Every network outcome ends as a single Message; the listener is called later, when the
     * handler processes that Message, and never directly from here.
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
            // Only 200 counts as success. Any other status, 401 included, takes the default branch
            // and becomes a 400 message.
            switch (response.code()) {
                case HttpURLConnection.HTTP_OK:
                    try {
                        msg.what = 200;
                        // The success body is never read, only closed so the connection is
                        // released, and the listener gets a fixed confirmation text rather than
                        // server content.
                        response.body().close();
                        msg.obj = "验证码已发送成功！";
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                default:
                    try {
                        msg.what = 400;
                        // A failure body is parsed as ErrorMessageModel and its detail value is
                        // passed on, so a failing status ends as onFail(detail). A body that will
                        // not parse, or a null model, throws inside the try and falls back to the
                        // fixed server-error text.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(),
                                ErrorMessageModel.class);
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

    static class RegisterCaptchaServiceHandler extends Handler {

        private RegisterCaptchaServiceListener listener = null;

        public RegisterCaptchaServiceHandler(RegisterCaptchaServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // The switch has no branch for other codes; the callback only sends 200 or 400.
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

    public interface RegisterCaptchaServiceListener {

        void onSuccess(String message);

        void onFail(String message);
    }
}
