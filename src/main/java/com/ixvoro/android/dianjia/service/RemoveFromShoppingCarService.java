/*
 * Removes one SKU from the shopping cart. sendRequest posts {"skuId": id} and adds the XTOKEN
 * header when a logged-in user model exists. The OkHttp callback turns a 200 reply into a
 * ShoppingCarInfoModel holding the cart as returned, turns an error into a message string, and
 * marks 401 separately with no payload. Each result is sent as a Message to
 * RemoveFromShoppingCarHandler. The handler passes every message to ServiceHandler first, then
 * calls the listener for codes 200 and 400.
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
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RemoveFromShoppingCarService {

    /**
     * onSuccess receives the cart object parsed from the reply to the removal.
     */
    public interface RemoveFromShoppingCarListener {
        public void onSuccess(ShoppingCarInfoModel shoppingCarInfoModel);

        public void onFail(String message);
    }

    private RemoveFromShoppingCarHandler handler;

    public RemoveFromShoppingCarService(@NonNull RemoveFromShoppingCarListener listener) {
        handler = new RemoveFromShoppingCarHandler(listener);
    }

    public void sendRequest(Long skuId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuId", skuId);

        // The body is built with org.json instead of JsonUtil. For example, skuId 42 is posted as
        // {"skuId":42}.
        JSONObject json = new JSONObject(map);
        // Logs the exact body that is posted.
        LogUtil.i("request", json.toString());

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.REMOVE_FROM_SHOPPING_CAR_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));

        //用户登录状态
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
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

            // The message codes are: 200 with a cart in obj, 401 with no obj, and 400 with a
            // String in obj.
            switch (response.code()) {
                case 200:
                    try {
                        msg.what = 200;
                        String temp = response.body().string();
                        // If parsing throws, the catch replaces the 200 code with 400 and a fixed
                        // server-error text. A parse that returns null without throwing is still
                        // passed on as success with a null cart.
                        ShoppingCarInfoModel shoppingCarVOModel = JsonUtil.fromJson(temp, ShoppingCarInfoModel.class);

                        msg.obj = shoppingCarVOModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // A 401 carries no obj, and its body is only closed to free the connection.
                    // The listener switch below has no 401 case, so only super.handleMessage sees
                    // it.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // This uses the error model's detail field, whereas RegisterService uses
                        // title. A null model throws here and falls back to the fixed text.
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

    static class RemoveFromShoppingCarHandler extends ServiceHandler {
        private RemoveFromShoppingCarListener listener = null;

        public RemoveFromShoppingCarHandler(RemoveFromShoppingCarListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Runs for every message, whatever its code, before the listener dispatch.
            super.handleMessage(msg);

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
