/*
 * Asks the server for withdrawal-check data and delivers either the parsed
 * ValidateExtractTimesModel or an error text to a listener. The request carries no fields, only an
 * empty JSON object, plus the token header when a user is stored. The callback converts the HTTP
 * result into a Message coded 200, 400 or 401 and sends it to handler, whose handleMessage calls
 * the listener. Failure text comes from the error model's title field.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ValidateExtractTimesModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 获取提现信息的Service
 */
public class ValidateExtractTimesService {
    /**
     * The handler type is a static nested class, so it holds only the listener and no reference to
     * the service.
     */
    private ValidateExtractTimesHandler handler;

    public ValidateExtractTimesService(@NonNull ValidateExtractTimeListener listener) {
        this.handler = new ValidateExtractTimesHandler(listener);
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.VALIDATE_EXTRACT_TIMES_SERVICE);
        // 空请求体
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        // 添加自定义header
        if (Config.getInstance().getUserModel() != null) {
            // Sent only when a user model is present; otherwise the request has no token header.
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // 发送请求
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);

    }

    static class ValidateExtractTimesHandler extends ServiceHandler {

        private ValidateExtractTimeListener listener = null;

        public ValidateExtractTimesHandler(ValidateExtractTimeListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 message has no case, so the listener is not called for it.
            switch (msg.what) {

                case 200:
                    // The cast matches the object set in the 200 branch of onResponse, and a null
                    // parse result arrives as null.
                    listener.onSuccess((ValidateExtractTimesModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }

    }

    public interface ValidateExtractTimeListener {

        void onSuccess(ValidateExtractTimesModel model);

        void onFail(String errorMessage);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // Network-level IOExceptions become a 400 with a fixed network-error text.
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
                        // string() consumes and closes the body; a read or parse failure is caught
                        // and reported as a 400 with a generic server-error text.
                        String temp = response.body().string();
                        ValidateExtractTimesModel validateExtractTimesModel = JsonUtil.fromJson(temp, ValidateExtractTimesModel.class);
                        msg.obj = validateExtractTimesModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The 401 body is closed unread so the connection is released.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // This branch uses title, not detail: e.g. {"title":"t"} yields
                        // onFail("t"), and a body without title yields onFail(null).
                        msg.obj = model.title;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };
}
