/*
 * Submits an invoice application for an order and reports only success or a failure message.
 * sendRequest serializes the request model, adds the stored token when present and sends it
 * asynchronously. The shared callback maps the reply to a Message coded 200 or 400 and posts it to
 * the handler, which calls onSuccess or onFail. A successful reply's body is not read, because
 * only the status code matters.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.InvoiceApplyReq;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class ApplyInvoiceService {

    private ApplyInvoiceHandler handler;

    public interface ApplyInvoiceListener {
        void onSuccess();

        void onFail(String msg);
    }

    public ApplyInvoiceService(@NonNull ApplyInvoiceListener listener) {
        handler = new ApplyInvoiceHandler(listener);
    }

    public void sendRequest(InvoiceApplyReq model) {
        String postBody = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.APPLY_INVOICE_FOR_ORDER_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the service that created it.
     */
    class ApplyInvoiceHandler extends ServiceHandler {

        private ApplyInvoiceListener listener = null;

        public ApplyInvoiceHandler(ApplyInvoiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 reach the listener; a 401 Message is left to
            // ServiceHandler.handleMessage, called above.
            switch (msg.what) {
                case org.apache.http.HttpStatus.SC_OK:
                    listener.onSuccess();
                    break;
                case org.apache.http.HttpStatus.SC_BAD_REQUEST:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // Transport failures become 400 with a fixed message, so onFail covers both network
            // and server errors.
            msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {

            Message msg = new Message();

            switch (response.code()) {
                case org.apache.http.HttpStatus.SC_OK:
                    try {
                        msg.what = org.apache.http.HttpStatus.SC_OK;
                    } catch (Exception e) {
                        msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
                        msg.obj = "服务器返回异常";
                    }
                    // The body is closed without being read because a success carries no payload
                    // to the listener.
                    response.body().close();
                    break;
                case org.apache.http.HttpStatus.SC_UNAUTHORIZED:
                    msg.what = org.apache.http.HttpStatus.SC_UNAUTHORIZED;
                    response.body().close();
                    break;
                // Any status other than 200 and 401 is a failure. For example, a 500 with a
                // parseable error body gives onFail(detail), while an unparseable body gives the
                // fixed message.
                default:
                    try {
                        msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
                        ErrorMessageModel mErrorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // This service reports the error body's detail field, not its title.
                        msg.obj = mErrorMessageModel.detail;
                    } catch (Exception e) {
                        msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };
}
