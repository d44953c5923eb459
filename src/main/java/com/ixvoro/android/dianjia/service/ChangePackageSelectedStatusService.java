/*
 * Tells the server to select or deselect one cart package and delivers the resulting cart to a
 * listener. sendRequest puts the package code and the flag into a JSON object, posts it with the
 * optional token header, and lets NetWorkManager run it asynchronously with the shared callback.
 * The callback maps the HTTP result to a Message code and payload and posts it to the handler. The
 * handler forwards 200 as a ShoppingCarInfoModel and 400 as an error string.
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
 * 修改购物车套餐选中状态的接口Service
 */
public class ChangePackageSelectedStatusService {

    /**
     * Assigned once in the constructor and read by the callback whenever a reply or failure
     * arrives.
     */
    private ChangePackageSelectedStatusHandler handler;

    /**
     * 构造方法
     *
     * @param listener 监听器
     */
    public ChangePackageSelectedStatusService(@NonNull ChangePackageSelectedStatusListener listener) {
        handler = new ChangePackageSelectedStatusHandler(listener);
    }

    /**
     * 发送请求
     */
    public void sendRequest(String packageCode, boolean selected) {
        Map<String, Object> map = new HashMap<>();
        // The body holds packageCode as a string and selected as a JSON boolean. For example, a
        // code P and true give an object with packageCode "P" and selected true, in no fixed key
        // order.
        map.put("packageCode", packageCode);
        map.put("selected", selected);
        JSONObject jsonObject = new JSONObject(map);
        // The exact JSON text sent is logged before the request is built.
        LogUtil.i("request", jsonObject.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CHANGE_PACKAGE_SELECTED_STATUS_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, jsonObject.toString()));
        // XTOKEN is attached only when both the user model and its token are non-null.
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * 修改套餐选中状态接口的监听器
     */
    public interface ChangePackageSelectedStatusListener {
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
            // Connection-level IOExceptions become code 400 with a fixed network-error text, so
            // the listener's onFail covers both transport and server errors.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                // On 200, the body is read in full, which also closes it, and then parsed into the
                // updated cart model. Any exception while reading or parsing downgrades the
                // message to 400 with the generic server-error text.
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
                // The unread body is closed and the message carries only code 401, which the
                // handler below does not forward.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    // For every other status, the error model's detail becomes the message text.
                    // Because 400 is set first, a read failure, parse failure or null model still
                    // ends as 400, with the generic text.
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
    static class ChangePackageSelectedStatusHandler extends ServiceHandler {

        private ChangePackageSelectedStatusListener listener = null;

        public ChangePackageSelectedStatusHandler(ChangePackageSelectedStatusListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Payload types follow onResponse: a ShoppingCarInfoModel for 200 and a String for
            // 400. Codes without a case, such as 401, stop at super.handleMessage.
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
