/*
 * Adds either a single SKU or a package of SKUs to the shopping cart on the server and reports the
 * outcome to a listener. Each sendRequest builds a JSON body and posts it as plain text, with the
 * user's token header when one exists. It then hands the request to the shared network manager
 * along with the one callback. The callback turns every HTTP result into a Message with a what
 * code (200, 400, 401 or 501) and an obj. The handler maps that Message to listener calls, which
 * keeps response parsing apart from listener dispatch.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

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
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 添加到购物车服务
 */
public class AddToShoppingCarService {

    /**
     * Created once per service and shared by both request types, so results from either arrive at
     * the same listener.
     */
    private AddToShoppingCarHandler handler;

    public AddToShoppingCarService(@NonNull AddToShoppingCarListener listener) {
        handler = new AddToShoppingCarHandler(listener);
    }

    /**
     * Single-item request carrying the SKU id and the quantity.
     */
    public void sendRequest(Long skuId, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("count", count);
        JSONObject jsonObject = new JSONObject(map);

        LogUtil.i("request", jsonObject.toString());

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.ADD_TO_SHOPPING_CAR_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, jsonObject.toString()));
        // The token header is added only when a user model with a token exists; otherwise the
        // request goes out without it.
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Package request: the count, package code, main SKU id and the list of selected SKU ids go
     * out together.
     */
    public void sendRequest(int count, String packageCode, long mainSkuId, List<Long> selectedSkus) {
        Map<String, Object> map = new HashMap<>();
        map.put("count", count);
        map.put("packageCode", packageCode);
        map.put("selectedSkus", selectedSkus);
        map.put("mainSkuId", mainSkuId);
        JSONObject jsonObject = new JSONObject(map);

        LogUtil.i("request", jsonObject.toString());

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.ADD_PACKAGE_TO_SHOPPING_CAR);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, jsonObject.toString()));
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Never calls the listener directly; it only posts a Message to the handler.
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
                        // string() reads the whole body. Any failure here or in parsing turns the
                        // result into a 400 with the fixed server-error text.
                        String temp = response.body().string();
                        ShoppingCarInfoModel infoModel = JsonUtil.fromJson(temp, ShoppingCarInfoModel.class);
                        msg.obj = infoModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The body is not read on this path, so it is closed to release the response.
                    response.body().close();
                    break;
                case 500:
                    try {
                        ErrorMessageModel message500 = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Example: a 500 whose type is "10131030" becomes what 501 and leads to
                        // checkCarNum only. A 500 with any other type becomes 400, and onFail gets
                        // its detail text. An unparsable 500 body gives 400 with the fixed text.
                        if (!TextUtils.isEmpty(message500.type) && message500.type.equals("10131030")) {
                            msg.what = 501;
                            msg.obj = message500.detail;
                        }else {
                            msg.what = 400;
                            msg.obj = message500.detail;
                        }
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                default:
                    try {
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel messageModel = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        // Every other status is reported as a failure with the server's detail
                        // text.
                        msg.obj = messageModel.detail;

                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }

            handler.sendMessage(msg);
        }
    };


    public interface AddToShoppingCarListener {
        void onSuccess(ShoppingCarInfoModel model);

        void onExpire();

        void onFail(String errorMsg);

        void checkCarNum();
    }

    static class AddToShoppingCarHandler extends ServiceHandler {
        private AddToShoppingCarListener listener = null;

        public AddToShoppingCarHandler(AddToShoppingCarListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((ShoppingCarInfoModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                case 401:
                    // On 401 the listener gets onExpire and then, by falling through, checkCarNum
                    // as well. A 501 runs checkCarNum alone, and its detail text in obj is not
                    // passed on.
                    listener.onExpire();
                    // 不中断，继续执行下一分支
                case 501:
                    listener.checkCarNum();
                    break;
                default:
                    break;
            }
        }
    }
}
