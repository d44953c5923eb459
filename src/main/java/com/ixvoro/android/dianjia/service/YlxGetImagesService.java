/*
 * Requests a YlxImagesModel from its endpoint and gives it, or an error text, to a listener.
 * sendRequest posts an empty JSON object and adds the token header when a user is stored. The
 * callback maps the HTTP result to a Message coded 200, 400 or 401 and sends it to handler, which
 * calls the listener from handleMessage.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.YlxImagesModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 功能描述: 获取Ylx图片的接口
 */
public class YlxGetImagesService {
    // 用于把结果分发给listener的Handler
    private YlxGetImagesHandler handler;

    /**
     * The handler is made here so it exists before the callback can send to it.
     */
    public YlxGetImagesService(@NonNull YlxGetImagesListener listener) {
        this.handler = new YlxGetImagesHandler(listener);
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.YLX_GET_IMAGES_SERVICE);
        // 空请求体
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        // 添加自定义header
        if (Config.getInstance().getUserModel() != null) {
            // Skipped when no user model is stored, so the request then carries no XTOKEN header.
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // 发送请求
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * This is a non-static inner class holding a reference to the enclosing service.
     */
    class YlxGetImagesHandler extends ServiceHandler {

        private YlxGetImagesListener listener = null;

        public YlxGetImagesHandler(YlxGetImagesListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 message matches no case and reaches neither listener method.
            switch (msg.what) {

                case 200:
                    listener.onSuccess((YlxImagesModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }

    }

    public interface YlxGetImagesListener {
        // 成功
        void onSuccess(YlxImagesModel model);

        void onFail(String errorMessage);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // Any IOException from the call is reported as 400 with a fixed network-error text.
            msg.what = 400;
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
                        // string() reads and closes the body; a read or parse exception becomes
                        // 400 with the generic server-error text, and a null parse result reaches
                        // onSuccess as null.
                        String jsonStr = response.body().string();
                        YlxImagesModel model = JsonUtil.fromJson(jsonStr, YlxImagesModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The 401 body is not read, so it is closed here to release the connection.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // For other statuses the error model's detail becomes the failure text,
                        // and a missing detail passes null to onFail.
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            // Every branch ends here, so one message is sent per response.
            handler.sendMessage(msg);
        }
    };
}
