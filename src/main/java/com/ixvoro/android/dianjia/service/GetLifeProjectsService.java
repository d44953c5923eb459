/*
 * Fetches a LifeServiceModel by posting an empty JSON object and delivers it to a
 * GetLifeProjectsListener. sendRequest builds an authenticated request when a user model exists
 * and passes it to NetWorkManager. The callback maps the HTTP outcome onto Message codes 200, 401
 * or 400 and sends it to the handler created in the constructor. handleMessage then picks the
 * listener method.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.LifeServiceModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 生活圈内容信息service
 */
public class GetLifeProjectsService {

    public interface GetLifeProjectsListener {
        void onSuccess(LifeServiceModel lifeServiceModel);

        void onFail(String filedMsg);
    }

    /**
     * Connection-level failures get code 400 and a fixed text, so they reach onFail just like a
     * rejected request.
     */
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
            String responseStr;
            LifeServiceModel lifeServiceModel;
            ErrorMessageModel errorMessageModel;

            // The status decides the payload: 200 carries the parsed model, 401 carries none, and
            // other statuses carry the server's detail text.
            switch (response.code()) {
                case 200:
                    try {
                        message.what = 200;
                        // string() consumes the body. Any exception here or in parsing turns the
                        // result into a 400 with the fixed message.
                        responseStr = response.body().string();

                        lifeServiceModel = JsonUtil.fromJson(responseStr, LifeServiceModel.class);

                        message.obj = lifeServiceModel;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    message.what = 401;
                    // This branch reads nothing from the body, so closing it releases the
                    // connection.
                    response.body().close();
                    break;
                default:
                    try {
                        message.what = 400;

                        // If parsing fails or returns null, the catch provides the fixed text. A
                        // null detail would reach onFail as null.
                        errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);

                        message.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
            }

            handler.sendMessage(message);
        }
    };

    private GetLifeProjectsHandler handler;

    public GetLifeProjectsService(@NonNull GetLifeProjectsListener listener) {
        handler = new GetLifeProjectsHandler(listener);
    }

    /**
     * 异步网络请求
     */
    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_LIFE_CONTENT_SERVICE);
        // The payload is the fixed string "{}".
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    class GetLifeProjectsHandler extends ServiceHandler {
        private GetLifeProjectsListener listener = null;

        public GetLifeProjectsHandler(GetLifeProjectsListener listener) {
            super();

            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 401 has no case, so the listener is not called for it; super.handleMessage still
            // receives it first.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((LifeServiceModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
