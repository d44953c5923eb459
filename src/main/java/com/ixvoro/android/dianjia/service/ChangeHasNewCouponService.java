/*
 * Sends the two new-coupon flags to the server and reports the outcome to a listener. sendRequest
 * builds a JSON POST, adds the user token when one exists, and hands the request to NetWorkManager
 * together with the shared callback. The callback turns each HTTP outcome into a Message, with a
 * status code in what and a payload in obj, and posts it to the handler. The handler then calls
 * onSuccess or onFail on the listener given to the constructor.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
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
 * 修改是否有新优惠券标记的接口Service
 */
public class ChangeHasNewCouponService {

    /**
     * Set in the constructor, so it is in place before any request can complete. Every outcome
     * from the callback is posted here.
     */
    private ChangeHasNewCouponHandler handler;

    /**
     * 构造方法
     *
     * @param listener ChangeHasNewCouponListener实例
     */
    public ChangeHasNewCouponService(@NonNull ChangeHasNewCouponListener listener) {
        handler = new ChangeHasNewCouponHandler(listener);
    }

    /**
     * 发送请求
     */
    public void sendRequest(int hasNewRedCoupon, int hasNewConditionCoupon) {
        Request.Builder builder = new Request.Builder();
        Map<String, Object> map = new HashMap<>();
        // Both flags go out as JSON numbers. For example, sendRequest(1, 0) yields an object with
        // hasNewRedCoupon 1 and hasNewConditionCoupon 0; HashMap gives no fixed key order in the
        // text.
        map.put("hasNewRedCoupon", hasNewRedCoupon);
        map.put("hasNewConditionCoupon", hasNewConditionCoupon);
        JSONObject jsonObject = new JSONObject(map);
        builder.url(NetworkConfig.CHANGE_HAS_NEW_COUPON_SERVICE);
        // The JSON text is the body, but it is labelled with the plain-text media type from
        // NetworkConfig.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, jsonObject.toString()));
        // XTOKEN is added only when a user model with a non-null token exists; otherwise the
        // request goes out without it.
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * 修改新优惠券标记接口的监听器
     */
    public interface ChangeHasNewCouponListener {
        void onSuccess();

        void onFail(String errorMsg);
    }

    /**
     * 回调接口
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A transport IOException is folded into code 400 with a fixed network-error text, so
            // the listener sees it through onFail like a server error.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                // This service reads nothing from a 200 reply and only closes the body. what is
                // set to 200 first, so if closing throws, the catch replaces it with 400 and the
                // generic server-error text.
                case 200:
                    try {
                        msg.what = 200;
                        response.body().close();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // 401 is forwarded as its own code with no text. The handler has no case for it,
                // so the listener gets neither callback.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    // what is set to 400 before the body is read, so every path out of this branch
                    // reports 400. The payload is the error model's title, not its detail. If
                    // reading or parsing throws, or parsing yields a null model, the generic
                    // server-error text is used instead.
                    try {
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        msg.obj = errorMessageModel.title;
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
    static class ChangeHasNewCouponHandler extends ServiceHandler {

        private ChangeHasNewCouponListener listener = null;

        /**
         * 构造方法
         *
         * @param listener ChangeHasNewCouponListener实例
         */
        public ChangeHasNewCouponHandler(ChangeHasNewCouponListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 reach the listener; any other code, 401 included, goes only to
            // super.handleMessage.
            switch (msg.what) {
                case 200:
                    listener.onSuccess();
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
