/*
 * Fetches the advertisement data from the server and hands either the parsed model or an error
 * text to a listener. sendRequest posts a request without parameters, adding the user's token
 * header when a token exists. The callback translates the HTTP outcome into a Message, which the
 * handler dispatches. Only codes 200 and 400 reach the listener. A 401 also becomes a message, but
 * it falls into the handler's default branch, so the listener gets no call for it.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.AdviertisementModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class AdviertisementService {

    /**
     * Bound to the listener at construction; the callback posts its messages here.
     */
    private AdviertisementHandler handler;

    public AdviertisementService(@NonNull AdviertisementListener listener) {
        handler = new AdviertisementHandler(listener);
    }

    public void sendRequest() {
        String temp = "";

        LogUtil.i("request", temp);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.ADVIERTISEMENT_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, temp));
        // The header is added only for a user model that has a token.
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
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
                case 200:
                    try {
                        msg.what = 200;
                        // Reading or parsing failures are folded into what 400 with the fixed
                        // server-error text, so a failed parse reaches onFail instead of
                        // onSuccess.
                        String temp = response.body().string();
                        AdviertisementModel model = JsonUtil.fromJson(temp, AdviertisementModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The unread body is closed to release the response; no listener call follows
                    // for this code.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // Other statuses report the server's detail text as the failure message.
                        // An unparsable error body gives the fixed text instead.
                        String temp = response.body().string();
                        ErrorMessageModel messageModel = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        msg.obj = messageModel.detail;

                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }

            handler.sendMessage(msg);
        }
    };


    public interface AdviertisementListener {
        void onSuccess(AdviertisementModel model);

        void onFail(String errorMsg);
    }

    static class AdviertisementHandler extends ServiceHandler {
        private AdviertisementListener listener = null;

        public AdviertisementHandler(AdviertisementListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dispatches only what 200 and 400. The casts rely on the callback storing a model for
            // 200 and a string for 400.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((AdviertisementModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }
}
