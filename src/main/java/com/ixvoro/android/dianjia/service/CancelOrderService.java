/*
 * Cancels an order by its code and passes the server's cancelStatus integer to a listener.
 * sendRequest builds the JSON body with org.json, logs it, and posts it, adding the XTOKEN header
 * when a user token exists. The callback puts an Integer in Message.obj on 200 and a String on
 * 400. CancelOrderHandler then casts obj according to the what code, so the type stored in obj
 * must match that code.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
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

public class CancelOrderService {
    private CancelOrderHandler handler;
    public CancelOrderService(@NonNull CancelOrderListener listener){
        handler = new CancelOrderHandler(listener);
    }

    public void sendRequest(String orderCode){
        Map<String,Object> map = new HashMap<>();
        // For orderCode "A12", the body sent is {"orderCode":"A12"}.
        map.put("orderCode",orderCode);
        JSONObject json = new JSONObject(map);
        // The full request body is logged under the tag "request" before sending.
        LogUtil.i("request",json.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CANCEL_ORDER_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        if(Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null)
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }
    /**
     * One callback instance per service handles the result of every sendRequest call made on that
     * service.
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
            switch (response.code()) {
                case 200:
                    try{
                        message.what = 200;
                        String temp = response.body().string();
                        JSONObject jsonObject = new JSONObject(temp);
                        // getInt throws if cancelStatus is absent or cannot be read as an int, and
                        // the catch turns that into a 400. For {"cancelStatus":1}, onSuccess
                        // receives 1.
                        int cancelStatus = jsonObject.getInt("cancelStatus");
                        // The int is autoboxed to an Integer so it fits Message.obj. handleMessage
                        // unboxes it again.
                        message.obj = cancelStatus;
                    }catch (Exception e){
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    message.what = 401;
                    // The 401 body is closed unread to release the response.
                    response.body().close();
                    break;
                default:
                    try {
                        message.what = 400;
                        // Other statuses report the error JSON's detail field. Any read or parse
                        // exception falls back to the fixed text.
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
    public interface CancelOrderListener{
        void onSuccess(int cancelStatus);
        void onFail(String message);
    }

    /**
     * Holds only the listener. The callback reaches it through the outer service's handler field.
     */
    static class CancelOrderHandler extends ServiceHandler{
        private CancelOrderListener listener = null;

        public CancelOrderHandler(CancelOrderListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 200:
                    // The Integer cast unboxes into onSuccess(int). It relies on the 200 branch
                    // always storing an Integer.
                    listener.onSuccess((Integer) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
