/*
 * Fetches an InvoiceInfoModel by posting an empty JSON object and reports the result to a
 * GetInvoiceInfoListener. sendRequest passes the request to NetWorkManager with the callback
 * field. The callback converts the response into a Message coded 200, 401 or 400 and sends it to
 * the handler, which dispatches it to the listener. The handler is created in the constructor,
 * before the callback can use it.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.InvoiceInfoModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 申请发票页面信息获取service
 */
public class GetInvoiceInfoService {

    public interface GetInvoiceInfoListener {
        void onSuccess(InvoiceInfoModel invoiceInfoModel);

        void onFail(String filedMsg);
    }

    /**
     * A network failure is reported as code 400 with a fixed text, the same code used for server
     * errors, so onFail cannot tell the two apart except by the text.
     */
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
            String responseStr;
            InvoiceInfoModel invoiceInfoModel;
            ErrorMessageModel errorMessageModel;

            // On 200 the body becomes the model; on 401 only the code is sent; on any other status
            // the ErrorMessageModel's detail becomes the failure text.
            switch (response.code()) {
                case 200:
                    try {
                        message.what = 200;
                        // A read or parse exception switches the message to 400 with the fixed
                        // text, so onSuccess never sees a half-built result.
                        responseStr = response.body().string();

                        invoiceInfoModel = JsonUtil.fromJson(responseStr, InvoiceInfoModel.class);

                        message.obj = invoiceInfoModel;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    message.what = 401;
                    // The body is not consumed on 401, so closing it frees the connection.
                    response.body().close();
                    break;
                default:
                    try {
                        message.what = 400;

                        // A null result from fromJson makes the detail access throw, which also
                        // falls back to the fixed text.
                        errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);

                        message.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
            }

            handler.sendMessage(message);
        }
    };

    private GetInvoiceInfoHandler handler;

    public GetInvoiceInfoService(@NonNull GetInvoiceInfoListener listener) {
        handler = new GetInvoiceInfoHandler(listener);
    }

    /**
     * 异步网络请求
     */
    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_INVOICE_INFO_SEREVICE);
        // The body is the literal "{}", so no parameters are sent.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    class GetInvoiceInfoHandler extends ServiceHandler {
        private GetInvoiceInfoListener listener = null;

        public GetInvoiceInfoHandler(GetInvoiceInfoListener listener) {
            super();

            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only codes 200 and 400 reach the listener; a 401 message produces no callback here.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((InvoiceInfoModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
