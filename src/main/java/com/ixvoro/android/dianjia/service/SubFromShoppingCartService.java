/*
 * Posts a sku id and count to the cart-reduction endpoint and hands the updated cart, parsed as
 * ShoppingCarVOModel, to the listener. sendRequest logs and sends the JSON body. The okhttp
 * callback encodes the result as a Message with what 200 or 400, and the handler casts msg.obj to
 * match and calls onSuccess or onFail. There is no separate 401 case, so an unauthorized reply is
 * reported through onFail like any other error status.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCarVOModel;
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

/**
 * 从购物车里减少商品
 */
public class SubFromShoppingCartService {

    private SubFromShoppingCartHandler handler;

    public SubFromShoppingCartService(@NonNull SubFromShoppingCartListener listener) {
        handler = new SubFromShoppingCartHandler(listener);
    }

    /**
     * count is sent as given; nothing here checks its sign or whether skuId is non-null.
     */
    public void sendRequest(Long skuId, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("count", count);
        JSONObject json = new JSONObject(map);
        // Logs the exact body that is posted below.
        LogUtil.i("request", json.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.SUB_FROM_SHOPPING_CAR_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Called on an okhttp worker thread; it only builds a Message and sends it to the handler.
     */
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
                case 200:
                    try {
                        msg.what = 200;
                        String temp = response.body().string();
                        // If reading or parsing throws, the catch below reports the generic
                        // server-error text instead.
                        ShoppingCarVOModel shoppingCarVOModel = JsonUtil.fromJson(temp,
                                ShoppingCarVOModel.class);
                        msg.obj = shoppingCarVOModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // Covers 401 and every other non-200 status; the message is the error body's
                // detail field.
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(),
                                ErrorMessageModel.class);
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

    /**
     * Static nested class holding only the listener, so it keeps no reference to the service.
     */
    static class SubFromShoppingCartHandler extends ServiceHandler {
        private SubFromShoppingCartListener listener = null;

        public SubFromShoppingCartHandler(SubFromShoppingCartListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // super.handleMessage is not called, so ServiceHandler sees none of these messages.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((ShoppingCarVOModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public interface SubFromShoppingCartListener {
        void onSuccess(ShoppingCarVOModel response);

        void onFail(String message);
    }
}
