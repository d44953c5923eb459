/*
 * Posts a sign record model as JSON to the sign record endpoint and delivers the parsed reply to a
 * listener. The OkHttp callback only builds a Message from the response and sends it to
 * SignRecordServiceHandler, a ServiceHandler, which calls the listener from handleMessage. Code
 * 200 carries a SignRecordRspModel and code 400 carries an error string. Code 401 carries nothing
 * and matches no listener case.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.SignRecordModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.SignRecordRspModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class SignRecordService {
    private SignRecordServiceHandler handler;

    public SignRecordService(@NonNull SignRecordServiceListener listener) {
        handler = new SignRecordServiceHandler(listener);
    }

    public void sendRequest(SignRecordModel request) {
        String body = JsonUtil.toJson(request);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_SIGNRECORD_SERVICE);

        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, body));
        // XTOKEN is added only when a user model exists; otherwise the request goes out without
        // it.
        if (Config.getInstance().getUserModel() != null) builder.addHeader("XTOKEN", Config
                .getInstance().getUserModel().token);

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Network failures are reported as code 400 with a fixed message.
            Message message = new Message();
            message.what = 400;
            message.obj = "网络异常";
            handler.sendMessage(message);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message message = new Message();

            switch (response.code()) {
                case 200: {
                    try {
                        message.what = 200;
                        // If reading or parsing fails, the code switches to 400 with a fixed
                        // message, so the cast in the handler gets a String, not a model.
                        String body = response.body().string();
                        Log.i("jsonStr", body);
                        SignRecordRspModel model = JsonUtil.fromJson(body,
                                SignRecordRspModel.class);
                        message.obj = model;
                    } catch (Exception e) {
                        e.printStackTrace();
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                }
                break;
                case 401: {
                    message.what = 401;
                    // The body is closed without being read and no payload is attached.
                    response.body().close();
                }
                break;
                default: {
                    try {
                        message.what = 400;
                        // Other codes pass the title of the server's ErrorMessageModel; if the
                        // body can't be read or parsed, a fixed message is sent instead.
                        String body = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(body, ErrorMessageModel.class);
                        message.obj = model.title;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                }
            }
            handler.sendMessage(message);
        }
    };

    static class SignRecordServiceHandler extends ServiceHandler {
        private SignRecordServiceListener listener = null;

        public SignRecordServiceHandler(SignRecordServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // The base handler runs first for every code. Code 401 matches neither case below, so
            // the listener gets no call for it.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200: {
                    SignRecordRspModel model = (SignRecordRspModel) msg.obj;
                    listener.onSuccess(model);
                }
                break;
                case 400: {
                    String error = (String) msg.obj;
                    listener.onFail(error);
                }
                break;
            }
        }
    }

    /**
     * onSuccess receives the parsed reply for HTTP 200. onFail receives the network, parse or
     * server error text.
     */
    public interface SignRecordServiceListener {
        void onSuccess(SignRecordRspModel rspModel);

        void onFail(String error);
    }
}
