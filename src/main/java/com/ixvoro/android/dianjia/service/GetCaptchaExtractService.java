/*
 * Requests a withdrawal verification code for a phone number and tells a listener whether the
 * request succeeded. sendRequest sends the number as a JSON body, with an XTOKEN header when a
 * user is present. The callback maps the HTTP result onto Message codes 200 and 400, and
 * GetCaptchaExtractHandler dispatches them to onSuccess or onFail.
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
 * 提现验证码
 */
public class GetCaptchaExtractService {
    private GetCaptchaExtractHandler handler;

    /**
     * The handler is a plain Handler built here, so it attaches to this thread's Looper. Construct
     * the service on a thread that has one, usually the one that should receive the listener
     * calls.
     */
    public GetCaptchaExtractService(@NonNull GetCaptchaExtractListener listener) {
        handler = new GetCaptchaExtractHandler(listener);
    }

    /**
     * The body is built by hand. JSONObject.quote both quotes and escapes the number, giving
     * {"phoneNumber":"123"} for an input of 123.
     */
    public void sendRequest(@NonNull String phoneNumber) {
        //构造数据
        String data = "{\"phoneNumber\":" + JSONObject.quote(phoneNumber) + "}";

        //构造请求
        Request.Builder request = new Request.Builder();
        request.url(NetworkConfig.GET_CAPTCHA_EXTRACT_SERVICE);
        request.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, data));

        //如果用户不为空，添加用户的xtoken
        if (Config.getInstance().getUserModel() != null) {
            // Without a user model, no XTOKEN header is added.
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
                        // The success reply carries nothing the listener needs; closing the body
                        // frees the connection.
                        response.body().close();
                        msg.what = 200;
                        msg.obj = "验证码发送成功";
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // Any non-200 status, 401 included, is treated as an error carrying the server's
                // detail text.
                default:
                    //错误
                    try {
                        msg.what = 400;
                        // If the body is not a valid error model, the exception is caught and the
                        // generic server-error text replaces the detail.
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

    public interface GetCaptchaExtractListener {
        void onSuccess();
        void onFail(String response);
    }

    static class GetCaptchaExtractHandler extends Handler {
        private GetCaptchaExtractListener listener = null;

        public GetCaptchaExtractHandler(GetCaptchaExtractListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages with other codes are ignored; this callback only posts 200 or 400.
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
