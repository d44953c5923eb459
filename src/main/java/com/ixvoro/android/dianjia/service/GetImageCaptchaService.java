/*
 * Fetches an image captcha as a GetImageCaptchaModel and reports it to a GetImageCaptchaListener.
 * sendRequest posts an empty string body with no XTOKEN header through
 * NetWorkManager.sendAsyHttpsRequest, passing the callback field. The callback converts the HTTP
 * outcome into a Message with what 200, 400 or 401 and sends it to handler. The handler's
 * handleMessage chooses onSuccess or onFail from that code.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.GetImageCaptchaModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class GetImageCaptchaService {
    public interface GetImageCaptchaListener {
        void onSuccess(GetImageCaptchaModel model);

        void onFail(String msg);
    }

    private GetCheckCaptchaHandler handler;

    public GetImageCaptchaService(@NonNull GetImageCaptchaListener listener) {
        handler = new GetCheckCaptchaHandler(listener);
    }

    public void sendRequest() {
        // The body is an empty string, not an empty JSON object, and no XTOKEN header is added, so
        // the request does not depend on a user model; it is sent with sendAsyHttpsRequest rather
        // than sendAsyRequest.
        String postBody = "";
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_IMAGE_CAPTCHA_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        NetWorkManager.getInstance().sendAsyHttpsRequest(builder, callback);
    }

    /**
     * Being a non-static inner class, each handler instance keeps a reference to the service that
     * created it.
     */
    class GetCheckCaptchaHandler extends ServiceHandler {
        private GetImageCaptchaListener listener = null;

        public GetCheckCaptchaHandler(GetImageCaptchaListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 message matches no case, so the listener gets no call for it from this switch.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((GetImageCaptchaModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * This field is initialized before the constructor assigns handler, but it reads handler only
     * when invoked after sendRequest.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            // A transport failure is reported as 400 with a fixed string, the same code as an HTTP
            // error reply.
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
                        String temp = response.body().string();
                        // The entire body is mapped onto GetImageCaptchaModel by JsonUtil; any
                        // exception while reading or mapping turns the message into 400 with the
                        // fallback string.
                        GetImageCaptchaModel captchaModel = JsonUtil.fromJson(temp, GetImageCaptchaModel.class);
                        msg.obj = captchaModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The body goes unread for 401, so it is closed here; the message object stays
                    // null.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Other statuses carry the error model's detail; a parse failure or null
                        // model throws and falls back to the fixed string.
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            // One message is sent for each response, whichever branch ran.
            handler.sendMessage(msg);
        }
    };
}
