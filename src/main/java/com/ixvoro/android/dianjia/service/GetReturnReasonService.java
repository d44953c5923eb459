/*
 * Loads the list of return reasons and passes it to a listener as a ReturnReasonListModel.
 * sendRequest posts an empty JSON object and adds XTOKEN from the stored user model when one
 * exists. The callback turns status 200 into a parsed model, 401 into a bare 401 message and
 * anything else into an error text. It posts the Message to GetReturnReasonHandler, which calls
 * the base handleMessage and then sends 200 to onSuccess and 400 to onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ReturnReasonListModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * 获取退货原因
 */
public class GetReturnReasonService {

    private GetReturnReasonHandler handler;

    public GetReturnReasonService(@NonNull GetReturnReasonListener listener) {
        handler = new GetReturnReasonHandler(listener);
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_RETURN_REASON_SERVICE);
        // The endpoint takes no parameters, but the body is still sent as a JSON object, "{}",
        // rather than left empty.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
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
                case HttpURLConnection.HTTP_OK:
                    try {
                        msg.what = 200;
                        String temp = response.body().string();
                        // The model is parsed before the Message is posted, so the listener gets
                        // it ready to use. A parse exception switches the message to 400 with the
                        // fixed server-error text.
                        ReturnReasonListModel returnReasonListModel = JsonUtil.fromJson(temp,
                                ReturnReasonListModel.class);
                        msg.obj = returnReasonListModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // The body is closed without being read so the connection is released. No obj is
                // set, and the subclass switch has no 401 case.
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(),
                                ErrorMessageModel.class);
                        // For other error statuses, onFail gets the model's title field. If
                        // parsing fails or the model is null, the catch supplies the fixed
                        // server-error text.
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

    static class GetReturnReasonHandler extends ServiceHandler {

        private GetReturnReasonListener listener = null;

        public GetReturnReasonHandler(GetReturnReasonListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // msg.obj holds a ReturnReasonListModel only when what is 200 and a String
                    // when it is 400, so each cast matches what the callback stored for that code.
                    listener.onSuccess((ReturnReasonListModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public interface GetReturnReasonListener {

        void onSuccess(ReturnReasonListModel data);

        void onFail(String message);
    }
}
