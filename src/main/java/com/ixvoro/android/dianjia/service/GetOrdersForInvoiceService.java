/*
 * Fetches one page of orders that can be invoiced. sendRequest posts the page size and page number
 * as JSON, adding the user token when one is stored. The shared callback turns the HTTP outcome
 * into a Message whose what field is 200, 400 or 401, and sends it to the handler built in the
 * constructor. The handler's handleMessage passes 200 results to onSuccess and 400 texts to
 * onFail. The listener is fixed at construction, so every request from one instance reports to
 * that single listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.OrderForInvoiceFirstResp;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.fasterxml.jackson.core.type.TypeReference;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取可开发票的订单列表
 */
public class GetOrdersForInvoiceService {
    /**
     * Built once in the constructor and shared by every request from this instance; the callback
     * reaches the listener only through it.
     */
    private GetOrdersForInvoiceHandler handler;

    public interface GetOrdersForInvoiceListener {
        void onSuccess(List<OrderForInvoiceFirstResp> orderModel);

        void onFail(String msg);
    }

    public GetOrdersForInvoiceService(@NonNull GetOrdersForInvoiceListener listener) {
        handler = new GetOrdersForInvoiceHandler(listener);
    }

    /**
     * 发送请求
     * @param objectsPerPage 每页的数量
     * @param pageNumber     页码
     */
    public void sendRequest(int objectsPerPage, int pageNumber) {
        // With objectsPerPage 10 and pageNumber 2 the body holds objectsPerPage:10 and
        // pageNumber:2, with keys in HashMap iteration order.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("objectsPerPage", objectsPerPage);
        hashMap.put("pageNumber", pageNumber);
        String body = JsonUtil.toJson(hashMap);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_ORDERS_FOR_INVOICE_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, body));

        // When no user model is stored, the request is sent without the XTOKEN header.
        if (Config.getInstance().getUserModel() != null) builder.addHeader("XTOKEN",
                Config.getInstance().getUserModel().token);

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
            // Only 200 counts as success; every other code except 401, other 2xx codes included,
            // goes to the default branch and is read as an error body.
            switch (response.code()) {
                case 200:
                    try {
                        // what is set to 200 before parsing, so the catch only has to overwrite
                        // it. A body that is not JSON, lacks the list key, or whose list does not
                        // map to the element type ends as 400 with the fixed server-error text.
                        message.what = 200;
                        String body = response.body().string();
                        // 拿到响应的对象并转换成Json串，因为后台返回多了一层list 所以 我用两层解析
                        JSONObject jsonObject = new JSONObject(body);
                        // getString returns the array value as its JSON text, which JsonUtil then
                        // parses a second time into typed objects.
                        String data = jsonObject.getString("list");
                        List<OrderForInvoiceFirstResp> model = JsonUtil.fromJson(data, new TypeReference
                                <List<OrderForInvoiceFirstResp>>() {});
                        message.obj = model;

                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    message.what = 401;
                    // The body is never read in this branch, so it is closed here to release the
                    // response; the message carries no obj.
                    response.body().close();
                    break;
                default:
                    try {
                        message.what = 400;
                        // If the error body cannot be parsed, or the parse yields null so that
                        // reading detail throws, the catch falls back to the fixed server-error
                        // text.
                        ErrorMessageModel model =
                                JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        message.obj = model.detail;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(message);
        }
    };

    class GetOrdersForInvoiceHandler extends ServiceHandler {

        private GetOrdersForInvoiceListener listener;

        public GetOrdersForInvoiceHandler(GetOrdersForInvoiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with what 401 matches no case here, so it never reaches the listener from
            // this method.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((List<OrderForInvoiceFirstResp>) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
