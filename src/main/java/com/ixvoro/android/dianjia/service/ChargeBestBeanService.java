/*
 * Submits a bean-charge exchange request and reports only success or a failure payload.
 * sendRequest serialises the BeanChargeRequest with JsonUtil, adds XTOKEN when a token exists, and
 * sends it with the shared callback. The callback turns the HTTP status into a Message for the
 * handler, which calls the listener. A parsed server error reaches onFail as a Bundle rather than
 * a string.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.BeanChargeRequest;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * 最佳优选商品积分充值兑换
 */
public class ChargeBestBeanService {
    public interface ChargeBestBeanListener {
        void onSuccess();

        /**
         * obj is a Bundle holding "detail" and "type" for a parsed server error, or a String for
         * network and parse failures, so callers must check its type before casting.
         */
        void onFail(Object obj);
    }

    private ChargeBestBeanHandler handler;

    public ChargeBestBeanService(@NonNull ChargeBestBeanListener listener) {
        handler = new ChargeBestBeanHandler(listener);
    }


    public void sendRequest(BeanChargeRequest request) {

        // The whole request object becomes the body, so the JSON field names follow
        // BeanChargeRequest's fields.
        String postBody = JsonUtil.toJson(request);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.BEST_BEAN_CHARGE_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);

        }
        // Results come back through callback and then handler, never as a return value.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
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
                case HttpURLConnection.HTTP_OK:
                    try {
                        msg.what = 200;
                        // A 200 carries nothing the listener needs; the body is only closed and
                        // msg.obj stays null.
                        response.body().close();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:   //默认登录过期
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // An error body with detail and type fields yields a Bundle holding both.
                        // A body that is not JSON, or a null model, throws and falls back to the
                        // generic text instead.
                        Bundle bundle = new Bundle();
                        bundle.putString("detail", model.detail);
                        bundle.putString("type", model.type);
                        msg.obj = bundle;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * 处理充值兑换最佳优选积分结果
     */
    class ChargeBestBeanHandler extends ServiceHandler {
        private ChargeBestBeanListener listener = null;

        public ChargeBestBeanHandler(ChargeBestBeanListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 reach the listener; a 401 stops after super.handleMessage.
            switch (msg.what) {
                case 200:
                    listener.onSuccess();
                    break;
                case 400:
                    listener.onFail(msg.obj);
                    break;
            }
        }
    }
}
