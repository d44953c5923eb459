/*
 * Requests a phone captcha by POSTing an empty plain-text body to the configured captcha endpoint,
 * then reports the outcome to a listener. The OkHttp callback turns each HTTP outcome into a
 * Message whose what is 200 or 400. The handler unpacks that Message into onSuccess or onFail. It
 * extends android.os.Handler with the no-argument constructor, so it runs on the Looper of the
 * thread that built the service, and that thread must have a Looper. The handler is set in the
 * constructor before any request can be sent, so the callback always finds it.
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

import java.io.IOException;

/**
 * 
    * @ClassName: GetChangePhoneCaptchaService
    * @Description: 绑定手机的服务
 */
public class GetChangePhoneCaptchaService {
    private GetChangePhoneCaptchaBindHandler handler;

    public GetChangePhoneCaptchaService(@NonNull GetChangePhoneCaptchaListener listener) {
        handler = new GetChangePhoneCaptchaBindHandler(listener);
    }

    public void sendRequest(){
        // The endpoint needs no parameters, so the body is empty but a POST is still used.
        String postBody = "";
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_PHONE_CAPTCHA_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,postBody));
        // The XTOKEN header is added only when a user model is stored; otherwise the request goes
        // out without it.
        if (Config.getInstance().getUserModel() != null){
            builder.addHeader("XTOKEN",Config.getInstance().getUserModel().token);
        }
        // The callback may run off the handler's thread; it hands its result over only through
        // handler.sendMessage.
        NetWorkManager.getInstance().sendAsyRequest(builder,callback);
    }

    public interface GetChangePhoneCaptchaListener{
        void onSuccess();

        void onFail(String msg);
    }

    static class GetChangePhoneCaptchaBindHandler extends Handler {
        private GetChangePhoneCaptchaListener listener = null;

        public GetChangePhoneCaptchaBindHandler(GetChangePhoneCaptchaListener listener){
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only 200 and 400 are handled, and the callback below never sends any other code.
            switch (msg.what){
                case 200:
                    listener.onSuccess();
                    break;
                case 400:
                    listener.onFail((String)msg.obj);
                    break;
            }
        }
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback(){
        @Override
        public void onFailure(Request request, IOException e) {
            // Transport-level failures, such as no connection or a timeout, are reported as a 400
            // with the fixed network-error text.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()){
                case 200:
                    try {
                        msg.what = 200;
                        // A 200 carries no payload the listener needs, so the body is only closed
                        // to release the connection.
                        response.body().close();
                    }catch (Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // Every non-200 status, 401 included, lands here. The body is parsed as an error
                // model and its detail is passed on. An unreadable body, a parse error or a null
                // model falls into the catch and sends the fixed server-error text.
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel errorMessage = JsonUtil.fromJson(response.body().string(),ErrorMessageModel.class);
                        msg.obj = errorMessage.detail;
                    } catch (Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

}
