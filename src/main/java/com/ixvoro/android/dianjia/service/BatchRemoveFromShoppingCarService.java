/*
 * Sends a bulk cart-removal request and reports the updated cart back through a listener.
 * sendRequest turns the request model into JSON and posts it, with the login token if one exists,
 * and hands the asynchronous result to callback. callback turns each outcome into a Message with
 * one of three codes: 200 carries the parsed cart in obj, 400 carries error text in obj, and 401
 * carries no obj. The handler built in the constructor maps those codes to listener calls on the
 * handler's thread, so callback never calls the listener itself.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.BatchRemoveFromShoppingCarRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCarInfoModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 批量删除购物车商品
 */
public class BatchRemoveFromShoppingCarService {

    /**
     * Set in the constructor before sendRequest can run, so it already exists when callback reads
     * it at delivery time.
     */
    private BatchRemoveFromShoppingCarHandler handler;

    public BatchRemoveFromShoppingCarService(@NonNull BatchRemoveFromShoppingCarListener listener) {
        handler = new BatchRemoveFromShoppingCarHandler(listener);
    }

    public void sendRequest(BatchRemoveFromShoppingCarRequestModel model) {
        String postBody = JsonUtil.toJson(model);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.BATCH_REMOVE_FROM_SHOPPING_CAR_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        // The XTOKEN header is added only when both a user model and its token exist; otherwise
        // the request goes out without it.
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            //网络异常
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            // Status 200 gives a parsed cart and 401 gives a bare code. Any other status, such as
            // 500, is read as an ErrorMessageModel whose title becomes the failure text.
            switch (response.code()) {
                case 200:
                    //请求成功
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
                case 401:
                    //token过期
                    msg.what = 401;
                    // The 401 body is closed unread because this message carries no text.
                    response.body().close();
                    break;
                default:
                    //服务器异常
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // If parsing throws or gives null, reading title throws inside the try, so
                        // the catch sends the generic fallback text instead.
                        msg.obj = model.title;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }

            handler.sendMessage(msg);
        }
    };

    static class BatchRemoveFromShoppingCarHandler extends ServiceHandler {
        private BatchRemoveFromShoppingCarListener listener = null;

        public BatchRemoveFromShoppingCarHandler(BatchRemoveFromShoppingCarListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes 200 and 400 reach the listener. 401 matches no case, so after the base handler
            // runs, no method of this listener is called for it.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((ShoppingCarInfoModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    public interface BatchRemoveFromShoppingCarListener {
        void onSuccess(ShoppingCarInfoModel model);

        void onFail(String msg);
    }
}
