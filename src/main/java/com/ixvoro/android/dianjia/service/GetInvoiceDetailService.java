/*
 * Fetches one order invoice's details by posting its id as JSON, then reports the result to a
 * GetInvoiceDetailListener. sendRequest builds the request and hands it to NetWorkManager together
 * with the shared callback. The callback turns the HTTP outcome into a Message coded 200, 401 or
 * 400 and sends it to the handler. The handler's handleMessage then calls onSuccess or onFail. The
 * handler is assigned in the constructor, so the callback always finds it set before any request
 * can finish.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.InvoiceDetailModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 订单发票详情信息获取service
 */
public class GetInvoiceDetailService {

    /**
     * onSuccess receives the parsed model. onFail receives text: either a fixed message or the
     * server's detail field.
     */
    public interface GetInvoiceDetailListener {
        void onSuccess(InvoiceDetailModel invoiceDetailModel);

        void onFail(String filedMsg);
    }

    private Callback callback = new Callback() {
        // A transport failure with no HTTP response gets the same code 400 as a bad server reply,
        // only with a different fixed text.
        @Override
        public void onFailure(Request request, IOException e) {
            Message message = new Message();
            message.what = 400;
            message.obj = "网络异常";
            handler.sendMessage(message);
        }

        // Each status ends in exactly one sendMessage: 200 parses the body into the model, 401
        // carries no payload, and any other status forwards ErrorMessageModel.detail.
        @Override
        public void onResponse(Response response) throws IOException {
            Message message = new Message();
            String responseStr;
            InvoiceDetailModel invoiceDetailModel;
            ErrorMessageModel errorMessageModel;

            switch (response.code()) {
                case 200:
                    try {
                        message.what = 200;
                        // The body can be read only once. Any exception while reading or parsing
                        // lands in the catch, which overwrites the code 200 with 400.
                        responseStr = response.body().string();

                        invoiceDetailModel = JsonUtil.fromJson(responseStr, InvoiceDetailModel.class);

                        message.obj = invoiceDetailModel;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // The 401 branch never reads the body, so it closes it here to release the
                    // connection.
                    response.body().close();
                    message.what = 401;
                    break;
                default:
                    try {
                        message.what = 400;

                        // If fromJson yields null, reading detail throws and the catch supplies
                        // the fixed text. If detail itself is null, onFail receives null.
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

    private GetInvoiceDetailHandler handler;

    public GetInvoiceDetailService(@NonNull GetInvoiceDetailListener listener) {
        handler = new GetInvoiceDetailHandler(listener);
    }

    /**
     * 异步网络请求
     */
    public void sendRequest(long orderInvoiceId) {
        // 组装请求体
        Map<String, Object> map = new HashMap<>();
        // For id 42 the posted body is {"orderInvoiceId":42}.
        map.put("orderInvoiceId", orderInvoiceId);

        JSONObject bodyJSON = new JSONObject(map);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_INVOICE_DETAIL_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, bodyJSON.toString()));

        // XTOKEN is sent only when a user model exists; otherwise the request goes out without it.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    class GetInvoiceDetailHandler extends ServiceHandler {
        private GetInvoiceDetailListener listener = null;

        public GetInvoiceDetailHandler(GetInvoiceDetailListener listener) {
            super();

            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // There is no case for 401, so neither listener method runs for it; only
            // super.handleMessage sees that message.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((InvoiceDetailModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
