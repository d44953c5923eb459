/*
 * Fetches a form id from the server with an asynchronous POST and reports it to a
 * GetFormIdListener. sendRequest builds the request and hands it to NetWorkManager together with
 * the callback field. The callback turns the HTTP outcome into a Message whose what is 200, 400 or
 * 401 and sends it to handler. The handler's handleMessage then picks the listener method. The
 * listener passed to the constructor is held only by handler.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONObject;

public class GetFormIdService {

    public interface GetFormIdListener {
        void onSuccess(String formId);

        void onFail(String msg);
    }

    private GetFormIdHandler handler;

    public GetFormIdService(@NonNull GetFormIdListener listener) {
        handler = new GetFormIdHandler(listener);
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_FORM_ID_SERVICE);
        // The body is always the literal empty JSON object, sent as plain text with the configured
        // media type.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        // The XTOKEN header is added only when a user model exists, so a request made with no user
        // model goes out without it.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class GetFormIdHandler extends ServiceHandler {
        private GetFormIdListener listener = null;

        public GetFormIdHandler(GetFormIdListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 reach the listener; a 401 message matches neither case, so this
            // switch calls no listener method for it.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((String) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * Field initializers run before the constructor body, so this callback exists before handler
     * is assigned; it reads handler only when invoked, which happens after sendRequest.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            // Transport failures use code 400, the same code as bad HTTP statuses, so the listener
            // cannot tell them apart by code alone.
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
                        // For a body {"formId":"abc"} the message carries "abc"; a missing formId
                        // key or a non-JSON body makes JSONObject throw, and the catch turns the
                        // message into a 400 with a fixed string.
                        msg.obj = new JSONObject(temp).getString("formId");
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // This branch never reads the body, so it closes it explicitly; msg.obj stays
                    // null.
                    response.body().close();
                    msg.what = 401;
                    break;
                default:
                    try {
                        msg.what = 400;
                        // Any other status, such as 500, becomes 400 carrying the error model's
                        // title; if reading or parsing throws, or model is null, the fallback
                        // string replaces it.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.title;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            // Reached from every branch, so each response yields exactly one message to handler.
            handler.sendMessage(msg);
        }
    };
}
