/*
 * Requests the special-invoice template. sendRequest posts an empty JSON object, and the callback
 * maps the reply to a Message that the inner handler turns into a listener call. A 200 reply is
 * parsed into SpecialInvoiceTempModel. Network errors, bad bodies and statuses other than 401
 * become a failure text, and a 401 closes the body and calls no listener method. The call takes no
 * arguments, so each one sends the same body to the same URL, differing only in the optional
 * token.
 */
package com.ixvoro.android.dianjia.service;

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

public class GetSpecialInvoiceTemplateService {

    private GetSpecialInvoiceTemplateHandler handler;

    /**
     * onSuccess gets the model parsed from a 200 body; onFail gets the error detail or a fixed
     * text.
     */
    public interface GetSpecialInvoiceTemplateListener {
        void onSuccess(SpecialInvoiceTempModel specialInvoiceTempModel);

        void onFail(String message);
    }

    public GetSpecialInvoiceTemplateService(@NonNull GetSpecialInvoiceTemplateListener listener) {
        handler = new GetSpecialInvoiceTemplateHandler(listener);
    }

    /**
     * The body is the literal "{}" rather than an empty body, so the post still carries JSON text.
     * The XTOKEN header is added only when a user model is present.
     */
    public void sendRequest() {

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_SPECIAL_INVOICE_TEMP_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        // Any IOException before a response, such as a timeout, becomes what=400 with the
        // network-error text.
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
                // 200 is set before parsing and replaced by 400 in the catch, so a read or parse
                // failure is reported as the server-error text.
                case 200:
                    try {
                        msg.what = 200;
                        final String temp = response.body().string();
                        SpecialInvoiceTempModel specialInvoiceTempModel = JsonUtil.fromJson(temp, SpecialInvoiceTempModel.class);
                        msg.obj = specialInvoiceTempModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // Closed unread to release the connection; what=401 falls into the handler's empty
                // default branch.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                // For other statuses the detail field of the parsed error body is shown; if the
                // body does not parse as an ErrorMessageModel, the fixed server-error text is
                // used.
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    class GetSpecialInvoiceTemplateHandler extends ServiceHandler {

        private GetSpecialInvoiceTemplateListener listener = null;

        public GetSpecialInvoiceTemplateHandler(GetSpecialInvoiceTemplateListener listener) {
            this.listener = listener;
        }

        /**
         * Calls super.handleMessage first, then sends 200 to onSuccess and 400 to onFail; other
         * codes produce no call.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 200:
                    listener.onSuccess((SpecialInvoiceTempModel) msg.obj);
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
