/*
 * Requests a verification code for recovering a lost payment password, sent to the given phone
 * number. sendRequest posts the number as JSON and attaches XTOKEN when a user model exists. The
 * network callback condenses the response into a Message coded 200 or 400.
 * GetCaptchaLostPaymentPasswordHandler turns that code into onSuccess or onFail on the thread
 * whose Looper it was created on.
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
 * 密码找回
 */
public class GetCaptchaLostPaymentPasswordService {
    private GetCaptchaLostPaymentPasswordHandler handler;

    /**
     * The handler created here uses Handler's no-argument constructor, which requires a Looper on
     * the calling thread. All listener callbacks are delivered on that thread.
     */
    public GetCaptchaLostPaymentPasswordService(@NonNull GetCaptchaLostPaymentPasswordListener listener) {
        handler = new GetCaptchaLostPaymentPasswordHandler(listener);
    }

    /**
     * A phone number of 123 yields {"phoneNumber":"123"}. JSONObject.quote escapes any quote or
     * backslash in the input, so the body stays valid JSON.
     */
    public void sendRequest(@NonNull String phoneNumber) {
        //构造数据
        String data = "{\"phoneNumber\":" + JSONObject.quote(phoneNumber) + "}";

        //构造请求
        Request.Builder request = new Request.Builder();
        request.url(NetworkConfig.GET_CAPTCHA_LOST_PAYMENT_PASSWORD_SERVICE);
        request.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, data));

        //如果用户不为空，添加用户的xtoken
        if (Config.getInstance().getUserModel() != null) {
            // The XTOKEN header is skipped entirely when getUserModel returns null.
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
                        // No payload is needed on success, so the body is closed rather than read.
                        response.body().close();
                        msg.what = 200;
                        msg.obj = "验证码发送成功";
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // All statuses except 200 land here, so a 401 is also reported through onFail.
                default:
                    //错误
                    try {
                        msg.what = 400;
                        // Reading string() consumes the body. A body that does not parse into
                        // ErrorMessageModel sends the generic server-error text instead.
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

    public interface GetCaptchaLostPaymentPasswordListener {
        void onSuccess();
        void onFail(String response);
    }

    static class GetCaptchaLostPaymentPasswordHandler extends Handler {
        private GetCaptchaLostPaymentPasswordListener listener = null;

        public GetCaptchaLostPaymentPasswordHandler(GetCaptchaLostPaymentPasswordListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // The switch covers both codes the callback can produce; any other code would be
            // dropped.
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
