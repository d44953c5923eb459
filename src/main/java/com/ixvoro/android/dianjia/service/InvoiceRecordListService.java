/*
 * Requests invoice records and reports the result together with a type number chosen by the
 * caller. sendRequest serializes the given request model and posts it, adding the token header
 * when a user is logged in. The callback reads the type back into Message.arg1, sets what to 200,
 * 400 or 401 and sends the message to the handler. The handler then calls onSuccess or onFail with
 * the model or text and that number.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.GetInvoiceRecordRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.InvoiceRecordsModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class InvoiceRecordListService {
    // Passed back to the listener with the result of the last request
    private int mType = 1;
    private InvoiceRecordListHandler handler;

    public InvoiceRecordListService(@NonNull InvoiceRecordListListener listener){
        handler = new InvoiceRecordListHandler(listener);
    }

    public void sendRequest(@NonNull GetInvoiceRecordRequestModel model ,int type){
        // mType is overwritten on every call; the request carries it as its tag, so each result is
        // reported with the type it was sent with.
        mType = type;
        // The caller's model is serialized as is; this class adds no fields of its own.
        String requestBody = JsonUtil.toJson(model);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_INVOICE_RECORD_LIST_SERVICE);
        // The int is autoboxed to an Integer here, which is the type both callback methods cast
        // the tag back to.
        builder.tag(mType);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, requestBody));
        // Without a logged-in user the request goes out with no XTOKEN header.
        if(Config.getInstance().getUserModel() != null)
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // Example: sendRequest(model, 2) tags the request with 2, so a network failure here is
            // reported as onFail(text, 2).
            msg.arg1 = (Integer) request.tag();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            // The tag is read before the status switch, so every branch, including 401, has arg1
            // set.
            msg.arg1 = (Integer) response.request().tag();

            switch (response.code()) {
                case 200:
                    String temp;
                    try{
                        msg.what = 200;
                        // Reading the body or parsing it into InvoiceRecordsModel can throw;
                        // either case ends in the catch and turns the message into a 400 with the
                        // fixed server-error text.
                        temp = response.body().string();

                        InvoiceRecordsModel model = JsonUtil.fromJson(temp, InvoiceRecordsModel.class);
                        msg.obj = model;
                    }catch (Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // Closed unread so the connection is released; no obj is set.
                    response.body().close();
                    break;
                default:
                    try{
                        msg.what = 400;
                        String jsonString = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(jsonString,ErrorMessageModel.class);
                        // The error's detail field becomes the failure text; an unreadable or
                        // unparsable body falls back to the fixed server-error text.
                        msg.obj = model.detail;
                    }catch (Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";

                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * This handler is a non-static inner class of the service.
     */
    class InvoiceRecordListHandler extends ServiceHandler {
        private InvoiceRecordListListener listener = null;

        public InvoiceRecordListHandler(InvoiceRecordListListener listener) {
            this.listener = listener;
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 reaches no listener method. Only 200 and 400 are delivered, each with its
            // request's type.
            switch (msg.what) {
                case 200:
                    // arg1 is unboxed into the type argument, and the obj casts rely on the
                    // callback pairing 200 with InvoiceRecordsModel and 400 with String.
                    listener.onSuccess((InvoiceRecordsModel) msg.obj ,msg.arg1);
                    break;
                case 400:
                    listener.onFail((String) msg.obj , msg.arg1);
                    break;
                default:
                    break;
            }
        }
    }

    public interface InvoiceRecordListListener{
        void onSuccess(InvoiceRecordsModel model, int type);
        void onFail(String message, int type);
    }
}
