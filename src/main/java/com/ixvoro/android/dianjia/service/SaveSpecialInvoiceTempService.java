/*
 * Posts a special invoice template to the server and reports the outcome to a listener.
 * sendRequest serializes the model to JSON, adds the XTOKEN header when a user model exists and
 * sends the call asynchronously. The OkHttp callback turns each outcome into a Message, with a
 * status code in what and a payload in obj. The handler, created once in the constructor, maps
 * those codes to listener calls: 200 and 400 reach the listener, while 401 is sent but dropped.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.SpecialInvoiceTempModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Description:保存特殊发票模板
 */
public class SaveSpecialInvoiceTempService {

    /**
     * Built in the constructor before any request can be sent, so the callback always has a
     * handler to post to.
     */
    private SaveSpecialInvoiceTempHandler handler;

    public SaveSpecialInvoiceTempService(@NonNull SaveSpecialInvoiceTempListener listener) {
        handler = new SaveSpecialInvoiceTempHandler(listener);
    }

    public interface SaveSpecialInvoiceTempListener {
        public void onSuccess(Bundle message);
        public void onFail(String message);
    }

    /**
     * The body is the model's JSON, sent with the plain-text media type; without a user model the
     * request goes out with no token header. The method returns at once, and the result arrives
     * later through the listener.
     */
    public void sendRequest(SpecialInvoiceTempModel special){

        String postBody=JsonUtil.toJson(special);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(NetworkConfig.SUBMIT_SPECIAL_INVOICE_TEMP_SERVICE);

        requestBuilder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,postBody));
        if(Config.getInstance().getUserModel()!=null){
            requestBuilder.addHeader("XTOKEN",Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(requestBuilder,callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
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
            // Translates the HTTP status into message codes: 200 for success, 401 passed through,
            // and anything else 400 with the server's detail text.
            switch (response.code()) {
                case 200:
                    try {
                        msg.what = 200;
                        // The body is read in full but not parsed, and obj is never set here, so
                        // onSuccess receives a null Bundle; an exception while reading turns the
                        // result into a 400.
                        String temp2 = response.body().string();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // The 401 body is closed unread; no branch in handleMessage handles 401, so
                    // the listener hears nothing for it.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // A body that is not valid error JSON lands in the catch and becomes the
                        // generic server-error text.
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
            }
            handler.sendMessage(msg);
        }
    };

    class SaveSpecialInvoiceTempHandler extends ServiceHandler {

        private SaveSpecialInvoiceTempListener listener = null;

        public SaveSpecialInvoiceTempHandler(SaveSpecialInvoiceTempListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((Bundle) msg.obj);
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
