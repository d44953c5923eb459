/*
 * Posts a bill code to a server endpoint and reports the result to a listener through an Android
 * handler. sendRequest builds the POST and adds an XTOKEN header when a user model exists, then
 * passes it to NetWorkManager with the shared callback. The callback turns the outcome into a
 * Message whose what is 200 (obj is an Integer status), 400 (obj is a String) or 401, and posts it
 * to the handler, which calls the listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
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
 * 删除运单业务类
 */
public class ExDeleteExpressService {

    /**
     * Created once in the constructor and shared by all requests from this instance, so every
     * reply goes to the same listener.
     */
    private ExDeleteExpressHandler handler;

    public ExDeleteExpressService(@NonNull ExDeleteExpressListener listener) {
        handler = new ExDeleteExpressHandler(listener);
    }

    public interface ExDeleteExpressListener {
        public void onSuccess(int status);

        public void onFail(String message);
    }

    /**
     * The callback never calls the listener itself; it only fills a Message and posts it to the
     * handler.
     */
    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // A transport failure uses the same shape as a server error: what 400 with a fixed
            // String in obj.
            msg.what = 400;
            msg.obj = "\u7f51\u7edc\u5f02\u5e38";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200:
                    try {
                        // what is set to 200 before parsing, so the catch must reset it to 400, or
                        // the handler would cast a String to Integer. Example: body {"status":1}
                        // ends in onSuccess(1), while a body without status makes getInt throw and
                        // ends in onFail.
                        msg.what = 200;
                        String temp = response.body().string();
                        JSONObject jsonObjectTemp = new JSONObject(temp);
                        msg.obj = jsonObjectTemp.getInt("status");
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
                case 401:
                    // The body is closed unread and obj stays null; the handler makes no listener
                    // call for this code.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        // Any other code, for example 500 with body {"detail":"x"}, gives what 400
                        // and obj "x".
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * 发送请求
     */
    public void sendRequest(String billCode) {
        // Gives a body with the single field billCode.
        Map<String,Object> map = new HashMap<>();
        map.put("billCode",billCode);
        JSONObject params = new JSONObject(map);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.DELETE_WAITING_EXPRESS_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, params.toString()));
        // With no user model the request is sent without the XTOKEN header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    class ExDeleteExpressHandler extends ServiceHandler {

        private ExDeleteExpressListener listener = null;

        public ExDeleteExpressHandler(ExDeleteExpressListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // Relies on the callback storing an Integer in obj whenever what is 200.
                    listener.onSuccess((Integer) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                // A 401 reply produces neither onSuccess nor onFail.
                case 401:
                    break;
            }
        }
    }

}
