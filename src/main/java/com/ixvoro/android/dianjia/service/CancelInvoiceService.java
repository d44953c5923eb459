/*
 * Asks the server to cancel an invoice and tells a listener whether it worked. sendRequest posts
 * the serialized CancelInvoiceRequestModel, adding the XTOKEN header when a token is known. The
 * callback turns the HTTP outcome into a Message coded 200, 400 or 401, and CancelInvoiceHandler
 * forwards 200 to onSuccess and 400 to onFail with its text. Success carries no data, so the 200
 * body is never parsed.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.CancelInvoiceRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class CancelInvoiceService {
    private CancelInvoiceHandler handler;
    public CancelInvoiceService(@NonNull CancelInvoiceListener listener){
        handler = new CancelInvoiceHandler(listener);
    }

    public void sendRequest(CancelInvoiceRequestModel model){
        String json = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CANCEL_INVOICE_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json));
        // When no user model or token is present, the request goes out without the XTOKEN header.
        if(Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null)
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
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
                    // The 200 body is closed unread because only the status matters. The message
                    // carries no obj.
                    response.body().close();
                    try{
                        message.what = 200;
                    }catch (Exception e){
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    message.what = 401;
                    // Closing the unread 401 body releases the response. The handler then receives
                    // a bare 401 code.
                    response.body().close();
                    break;
                default:
                    try {
                        message.what = 400;
                        // For other statuses, the detail field of the server's error JSON becomes
                        // the failure text. A read or parse exception falls back to the fixed
                        // text.
                        ErrorMessageModel errorMessage = JsonUtil.fromJson(response.body().string(),ErrorMessageModel.class);
                        message.obj = errorMessage.detail;
                    }catch (Exception e1){
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(message);
        }
    };
    /**
     * onSuccess takes no arguments because the response content is discarded. onFail gets either
     * the server's detail text or a fixed fallback.
     */
    public interface CancelInvoiceListener{
        void onSuccess();
        void onFail(String message);
    }

    class CancelInvoiceHandler extends ServiceHandler {
        private CancelInvoiceListener listener = null;

        public CancelInvoiceHandler(CancelInvoiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // ServiceHandler's handling runs before the switch. A 401 message matches no case here
            // and calls neither listener method.
            super.handleMessage(msg);
            switch (msg.what){
                case 200:
                    listener.onSuccess();;
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
