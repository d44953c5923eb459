/*
 * Fetches one order's details by order code and delivers the parsed OrderDetailModel, or an error
 * text, to a listener. sendRequest posts a JSON body with orderCode, and an XTOKEN header when a
 * user model is stored, through NetWorkManager. The callback converts the HTTP outcome into a
 * Message tagged 200, 400 or 401 and posts it to the handler. The handler turns 200 into onSuccess
 * and 400 into onFail, and drops 401.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.OrderDetailModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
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

public class GetOrderService {
    public interface GetOrderListener {
        public void onSuccess(OrderDetailModel orderDetailModel);

        public void onFail(String errorMessage);
    }

    private GetOrderHandler handler;

    public GetOrderService(@NonNull GetOrderListener listener) {
        handler = new GetOrderHandler(listener);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // A network failure becomes onFail with a fixed network-error text; the IOException is
            // dropped.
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
                        // Set before parsing so that the catch can replace it with 400 when
                        // reading or mapping fails.
                        msg.what = 200;
                        String temp = response.body().string();
                        OrderDetailModel orderDetailModel = JsonUtil.fromJson(temp, OrderDetailModel.class);
                        msg.obj = orderDetailModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The 401 body is closed unread; the handler has no 401 case, so no listener
                    // method runs.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);

                        // Only the detail string is kept, so the handler's String cast holds; a
                        // parse failure gives the fixed server-error text instead.
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    public void sendRequest(String orderCode) {
        Map<String, Object> map = new HashMap<>();
        // orderCode is the only field in the body, e.g. {"orderCode":"A1"} for code A1.
        map.put("orderCode", orderCode);
        JSONObject json = new JSONObject(map);
        LogUtil.i("request", json.toString());

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_ORDER_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // Without a stored user model the request is sent with no token header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class GetOrderHandler extends ServiceHandler {
        private GetOrderListener listener = null;

        public GetOrderHandler(GetOrderListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 reach the listener; any other what value is ignored.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((OrderDetailModel) msg.obj);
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
