/*
 * Posts invoice details as JSON to the update-invoice endpoint and tells a listener only whether
 * the update worked, with an error text on failure. sendRequest passes the request and the
 * callback field to NetWorkManager. The callback maps the HTTP result to a Message coded 200, 400
 * or 401 and sends it to handler, which calls onSuccess or onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.RequestInvoiceInfoModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 修改发票接口
 */
public class UpdateInvoiceInfoService {

    /**
     * Assigned in the constructor before any request can be sent, so the callback finds it set.
     */
    private UpdateInvoiceInfoHandler handler;

    public UpdateInvoiceInfoService(@NonNull UpdateInvoiceInfoListener listener) {
        this.handler = new UpdateInvoiceInfoHandler(listener);
    }

    public void sendRequest(RequestInvoiceInfoModel model) {
        String postBody = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.UPDATE_INVOICE_INFO_SEREVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        // 添加自定义header
        if (Config.getInstance().getUserModel() != null) {
            // The XTOKEN header is added only when a user model exists.
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // 发送请求
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    public interface UpdateInvoiceInfoListener {

        void onSuccess();

        void onFail(String errorMessage);
    }

    /**
     * This is an inner, non-static class, so each handler keeps a reference to the enclosing
     * service.
     */
    class UpdateInvoiceInfoHandler extends ServiceHandler {

        private UpdateInvoiceInfoListener listener = null;

        public UpdateInvoiceInfoHandler(UpdateInvoiceInfoListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes other than 200 and 400, such as 401, reach no listener method here.
            switch (msg.what) {
                case 200:
                    // Success carries no data because onResponse discards the reply body.
                    listener.onSuccess();
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }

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
            switch (response.code()) {
                case 200:
                    try {
                        msg.what = 200;
                        // The success body is not needed, so it is closed unread to free the
                        // connection; an exception while closing turns the result into a 400.
                        response.body().close();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // 401 carries no message text, and its body is closed because nothing reads
                    // it.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // Any other status becomes 400 with the error model's detail as its text,
                        // or the generic text when the body fails to parse or parses to null.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            // Whichever branch ran, one message is sent per response.
            handler.sendMessage(msg);
        }
    };
}
