/*
 * Requests a picture captcha for a member name. sendRequest posts a JSON body holding memberName
 * through sendAsyHttpsRequest and never adds an XTOKEN header. The callback maps the response to a
 * Message: 200 carries the parsed PictrueCaptchModel, 400 carries a text, and 401 carries nothing.
 * The handler from the constructor hands 200 and 400 results to the listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.PictrueCaptchModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

/**
 * 获取图片验证码服务
 */

public class GetPictureCaptchaService {
    private GetPictureCaptchaHandler handler;

    public interface GetPictureCaptchaListener {
        void onSuccess(PictrueCaptchModel model);

        void onFail(String msg);
    }

    public GetPictureCaptchaService(@NonNull GetPictureCaptchaListener listener) {
        handler = new GetPictureCaptchaHandler(listener);
    }

    public void sendRequest(String memberName) {
        // For the member name m01 the body is memberName:m01; it is the only key sent.
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("memberName", memberName);
        String postBody = JsonUtil.toJson(parmes);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_PICTURE_CAPTCH_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        // Goes through the HTTPS variant of the network manager, and no user model is consulted,
        // so no token is attached.
        NetWorkManager.getInstance().sendAsyHttpsRequest(builder, callback);
    }

    class GetPictureCaptchaHandler extends ServiceHandler {

        private GetPictureCaptchaListener listener = null;

        public GetPictureCaptchaHandler(GetPictureCaptchaListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 401 has no case here, so a 401 result never reaches the listener from this switch.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((PictrueCaptchModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message message = new Message();
            message.what = 400;
            message.obj = "网络异常";

            handler.sendMessage(message);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message message = new Message();
            switch (response.code()) {
                case 200:
                    try {
                        // Set before parsing; if the body cannot be mapped onto
                        // PictrueCaptchModel, the catch turns the message into a 400 with the
                        // fixed server-error text.
                        message.what = 200;
                        String body = response.body().string();
                        PictrueCaptchModel pictrueCaptchModel = JsonUtil.fromJson(body, PictrueCaptchModel.class);
                        message.obj = pictrueCaptchModel;

                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    message.what = 401;
                    // The body is never read in this branch, so it is closed here to release the
                    // response.
                    response.body().close();
                    break;
                default:
                    try {
                        message.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // If the error body does not parse, or the model comes back null so
                        // reading detail throws, the fixed server-error text is used instead.
                        message.obj = model.detail;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(message);
        }
    };
}
