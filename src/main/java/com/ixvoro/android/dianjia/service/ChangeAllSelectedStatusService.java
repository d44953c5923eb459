/*
 * Posts a single selected flag to the change-all-selected endpoint. It passes the cart state that
 * the server returns, as a ShoppingCarInfoModel, to a listener. sendRequest builds the body with
 * org.json, logs it, and adds the XTOKEN header when a user token exists. The callback maps the
 * response to a Message coded 200, 400 or 401. ChangeAllSelectedStatusHandler forwards 200 to
 * onSuccess and 400 to onFail. The one handler created in the constructor serves every request
 * made through this instance.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCarInfoModel;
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

public class ChangeAllSelectedStatusService {
    private ChangeAllSelectedStatusHandler handler;
    public ChangeAllSelectedStatusService(@NonNull ChangeAllSelectedStatusListener listener){
        handler = new ChangeAllSelectedStatusHandler(listener);
    }

    public void sendRequest(boolean allSelected){
        Map<String,Object> map = new HashMap<>();
        // The boolean becomes a JSON literal, so sendRequest(true) posts {"selected":true}.
        map.put("selected",allSelected);
        JSONObject json = new JSONObject(map);
        // The body is logged under the tag "request" before it is sent.
        LogUtil.i("request",json.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CHANGE_ALL_SELECTED_STATUS_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // With no user model or token, the request is sent without the XTOKEN header.
        if(Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null)
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // An I/O failure before any response arrives becomes a 400 with fixed text.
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
                        // The whole body is mapped to ShoppingCarInfoModel. A read error or
                        // mapping failure is caught and reported as a 400 with fixed text.
                        ShoppingCarInfoModel shoppingCarVOModel = JsonUtil.fromJson(temp, ShoppingCarInfoModel.class);
                        message.obj = shoppingCarVOModel;
                    }catch (Exception e){
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    message.what = 401;
                    // The 401 body is closed unread to release the response. The message carries
                    // no text.
                    response.body().close();
                    break;
                default:
                    try {
                        message.what = 400;
                        // For other statuses, the error JSON's detail becomes the failure text.
                        // Any exception while reading or parsing falls back to the fixed text.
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
     * onSuccess receives the cart model parsed from the 200 body. onFail receives the server's
     * detail or a fixed fallback.
     */
    public interface ChangeAllSelectedStatusListener{
        void onSuccess(ShoppingCarInfoModel shoppingCarInfo);
        void onFail(String message);
    }

    static class ChangeAllSelectedStatusHandler extends ServiceHandler{
        private ChangeAllSelectedStatusListener listener = null;

        public ChangeAllSelectedStatusHandler(ChangeAllSelectedStatusListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // ServiceHandler's handling runs first. A 401 message then matches no case and calls
            // neither listener method.
            super.handleMessage(msg);
            switch (msg.what){
                case 200:
                    // The cast relies on the 200 branch storing a ShoppingCarInfoModel in obj.
                    listener.onSuccess((ShoppingCarInfoModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
