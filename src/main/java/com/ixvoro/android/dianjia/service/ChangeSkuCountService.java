/*
 * Sets a new quantity for one cart item by SKU id and passes the updated cart to a listener.
 * sendRequest encodes the id and count as JSON, attaches the user token if there is one, and
 * queues an asynchronous POST through NetWorkManager with the shared callback. The callback
 * converts the reply into a Message carrying a status code and either the parsed cart or an error
 * text, then posts it to the handler. The handler dispatches that message to the listener.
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

/**
 * 购物车商品数量变化的接口Service
 */
public class ChangeSkuCountService {

    /**
     * Set in the constructor; every result from the callback is delivered through it.
     */
    private ChangeSkuCountHandler handler;

    /**
     * 构造方法
     *
     * @param listener 监听
     */
    public ChangeSkuCountService(@NonNull ChangeSkuCountListener listener) {
        handler = new ChangeSkuCountHandler(listener);
    }

    /**
     * 发送请求
     */
    public void sendRequest(Long skuId, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        // count goes out as a JSON number with no range check here. For example,
        // sendRequest(1001L, 3) yields an object with skuId 1001 and count 3, in no fixed key
        // order.
        map.put("count", count);
        JSONObject jsonObject = new JSONObject(map);
        // The exact JSON text is logged before the request is built.
        LogUtil.i("request", jsonObject.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CHANGE_SKU_COUNT_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, jsonObject.toString()));
        // XTOKEN is attached only if a user model exists and its token is non-null.
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * 修改商品数量接口的监听器
     */
    public interface ChangeSkuCountListener {
        void onSuccess(ShoppingCarInfoModel shoppingCarInfoModel);

        void onFail(String errorMsg);
    }

    /**
     * 回调接口
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A network IOException is reported with the same 400 code as server errors, carrying
            // a fixed network-error text.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                // The whole 200 body is read, which closes it, and parsed into the cart model for
                // onSuccess. Any exception while reading or parsing turns the message into 400
                // with the generic server-error text.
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
                // The body is closed unread and the message carries only 401. The handler has no
                // case for this code.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    // Other statuses report 400 with the error model's detail. Presetting 400
                    // means a failed read or parse, or a null model, falls back to the generic
                    // text with the same code.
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
    static class ChangeSkuCountHandler extends ServiceHandler {

        private ChangeSkuCountListener listener = null;

        public ChangeSkuCountHandler(ChangeSkuCountListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The casts depend on onResponse storing a ShoppingCarInfoModel under 200 and a String
            // under 400. Any other code reaches only super.handleMessage.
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
