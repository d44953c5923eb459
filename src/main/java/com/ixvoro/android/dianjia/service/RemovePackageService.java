/*
 * Removes a whole package from the shopping cart by its packageCode. The flow matches the
 * single-SKU removal: an org.json body, an optional XTOKEN header, and an asynchronous send
 * through NetWorkManager. The OkHttp callback parses the reply into a ShoppingCarInfoModel on 200,
 * marks 401 without a payload, and turns anything else into error text. RemovePackageHandler first
 * hands each message to ServiceHandler, then forwards 200 and 400 to the listener.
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

public class RemovePackageService {

    /**
     * onSuccess gets the cart as the server returns it after the package is removed.
     */
    public interface RemovePackageListener {
        public void onSuccess(ShoppingCarInfoModel shoppingCarInfoModel);

        public void onFail(String message);
    }

    private RemovePackageHandler handler;

    public RemovePackageService(@NonNull RemovePackageListener listener) {
        handler = new RemovePackageHandler(listener);
    }

    public void sendRequest(String packageCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("packageCode", packageCode);

        // For example, packageCode "P1" is posted as {"packageCode":"P1"}. The code is sent
        // exactly as passed in, with no trimming or validation.
        JSONObject json = new JSONObject(map);
        // Logs the posted body before the request is built.
        LogUtil.i("request", json.toString());

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.REMOVE_PACKAGE_FROM_SHOPPING_CAR_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        //用户登录状态
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        // The callback's thread is chosen by NetWorkManager, so everything after this point
        // reaches the listener only through the handler.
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

            switch (response.code()) {
                case 200:
                    try {
                        msg.what = 200;
                        String temp = response.body().string();
                        // If parsing throws, the catch turns this into a 400 failure with a fixed
                        // text. A null result still goes out as a 200 with a null obj.
                        ShoppingCarInfoModel shoppingCarVOModel = JsonUtil.fromJson(temp, ShoppingCarInfoModel.class);

                        msg.obj = shoppingCarVOModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // A 401 gets a code of its own and no obj, and the unread body is closed. No
                    // listener method is called for it below.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // Reads the body once and uses the error model's detail field. A parse
                        // failure or a null model falls back to the fixed server-error text.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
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

    static class RemovePackageHandler extends ServiceHandler {
        private RemovePackageListener listener = null;

        public RemovePackageHandler(RemovePackageListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // ServiceHandler's own handling runs first for every message, including 401.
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
