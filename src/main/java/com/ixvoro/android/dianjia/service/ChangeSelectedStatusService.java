/*
 * Changes the selected state of one cart item, identified by its SKU id, and returns the updated
 * cart to a listener. sendRequest builds a JSON body from the id and flag, adds the user token
 * when present, and sends it asynchronously through NetWorkManager. The callback converts the
 * response into a Message whose what is 200, 400 or 401 and posts it to the handler. The handler
 * turns 200 into onSuccess with the cart and 400 into onFail with a message.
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
 * 修改购物车商品选中状态的接口Service
 */
public class ChangeSelectedStatusService {

    /**
     * Created with the listener in the constructor; the callback posts every outcome here.
     */
    private ChangeSelectedStatusHandler handler;

    /**
     * 构造方法
     *
     * @param listener 监听器
     */
    public ChangeSelectedStatusService(@NonNull ChangeSelectedStatusListener listener) {
        handler = new ChangeSelectedStatusHandler(listener);
    }

    /**
     * 发送请求
     */
    public void sendRequest(Long skuId, boolean selected) {
        Map<String, Object> map = new HashMap<>();
        // skuId is a boxed Long, placed next to selected as a boolean. For example, id 5 with
        // false gives an object with skuId 5 and selected false, in HashMap order.
        map.put("skuId", skuId);
        map.put("selected", selected);
        JSONObject jsonObject = new JSONObject(map);
        LogUtil.i("request", jsonObject.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CHANGE_SELECTED_STATUS_SERVICE);
        // The JSON text is posted with the plain-text media type configured in NetworkConfig.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, jsonObject.toString()));
        // The token header is added only for a user model with a non-null token; without one, the
        // request is still sent.
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * 修改商品选中状态接口的监听器
     */
    public interface ChangeSelectedStatusListener {
        /**
         * 修改成功的回调方法
         *
         * @param shoppingCarInfoModel 修改后的购物车模型
         */
        void onSuccess(ShoppingCarInfoModel shoppingCarInfoModel);

        void onFail(String errorMsg);
    }

    /**
     * 回调接口
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // An IOException from the transport is reported as 400 with a fixed network-error
            // text.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                // string() consumes and closes the body before it is parsed into the updated cart.
                // what is 200 only if that parse completes; any exception resets it to 400 with
                // the generic server-error text.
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
                // Only the code 401 is passed on, after the body is closed. No listener method
                // handles it.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    // An unexpected status yields 400 with the error model's detail. If reading or
                    // parsing throws, or the model is null, the generic server-error text replaces
                    // it.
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
    static class ChangeSelectedStatusHandler extends ServiceHandler {

        private ChangeSelectedStatusListener listener = null;

        public ChangeSelectedStatusHandler(ChangeSelectedStatusListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each cast relies on onResponse pairing 200 with a cart model and 400 with a String.
            // Other codes go only to super.handleMessage.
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
