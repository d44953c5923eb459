/*
 * Posts a changed package count for the shopping cart and returns the updated cart to a listener.
 * sendRequest serialises a ChangePackageCountRequest to JSON, attaches the user token if present,
 * and sends it asynchronously through NetWorkManager. The callback parses the reply into a
 * ShoppingCarInfoModel or an error text, wraps it in a Message and posts it to the handler. The
 * handler casts the payload back and calls the matching listener method.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.ChangePackageCountRequest;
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

/**
 * 购物车套餐数量变化的接口Service
 */
public class ChangePackageCountService {

    /**
     * Built from the listener in the constructor; the callback posts every result here.
     */
    private ChangePackageCountHandler handler;

    /**
     * 构造方法
     *
     * @param listener ChangePackageCountListener实例
     */
    public ChangePackageCountService(@NonNull ChangePackageCountListener listener) {
        handler = new ChangePackageCountHandler(listener);
    }

    /**
     * 发送请求
     */
    public void sendRequest(ChangePackageCountRequest request) {
        LogUtil.i("request", request.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CHANGE_PACKAGE_COUNT_SERVICE);
        // JsonUtil serialises the whole request object, so the body is whatever fields
        // ChangePackageCountRequest carries. It is sent with the plain-text media type.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, JsonUtil.toJson(request)));
        // The token header is optional: with no user model or no token, the request is sent
        // without XTOKEN.
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * 修改套餐数量接口的监听器
     */
    public interface ChangePackageCountListener {
        void onSuccess(ShoppingCarInfoModel shoppingCarInfo);

        void onFail(String errorMsg);
    }

    /**
     * 回调接口
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Network-level failures are reported as 400 with a fixed network-error text, the same
            // code the server-error branches use.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                // body().string() reads the whole body and closes it. The text becomes the
                // ShoppingCarInfoModel handed to onSuccess. If reading or parsing throws, the
                // result becomes 400 with the generic server-error text.
                case 200:
                    try {
                        msg.what = 200;
                        String temp = response.body().string();
                        ShoppingCarInfoModel shoppingCarVOModel = JsonUtil.fromJson(temp, ShoppingCarInfoModel.class);
                        msg.obj = shoppingCarVOModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // The body is closed without reading. The message carries code 401 and no payload,
                // and the handler has no branch for it.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    // Any other status is an error. The payload is the error model's detail field,
                    // and 400 is preset so a failed parse or a null model still ends as 400 with
                    // the generic text.
                    try {
                        msg.what = 400;
                        String body = response.body().string();
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(body, ErrorMessageModel.class);
                        msg.obj = errorMessageModel.detail;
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
     * 消息处理
     */
    static class ChangePackageCountHandler extends ServiceHandler {

        private ChangePackageCountListener listener = null;

        /**
         * 构造方法
         *
         * @param listener ChangePackageCountListener实例
         */
        public ChangePackageCountHandler(ChangePackageCountListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // These casts match what onResponse stores: a ShoppingCarInfoModel under 200 and a
            // String under 400. Other codes reach only super.handleMessage.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((ShoppingCarInfoModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
