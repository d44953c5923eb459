/*
 * Asks the server to create a WeChat Pay order for one order code or for a list of them, and hands
 * the parsed WXpayResp back through a listener. Both sendRequest overloads post a JSON body to the
 * same endpoint. They differ only in the key used and in payType: 1 for a single code, 2 for a
 * list. XTOKEN is attached only when Config has a user model. The shared callback maps each HTTP
 * outcome to a Message code: 200 with the parsed response, 400 with a text, 401 with nothing. The
 * static handler turns 200 into onSuccess and 400 into onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.WXpayResp;
import com.ixvoro.android.dianjia.util.JsonUtil;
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
 * 请求微信统一下单Service
 */
public class PayOrderByWXpayService {
    /**
     * Assigned once in the constructor. The callback field reads it only when a reply comes in.
     */
    private PayOrderByWechatHandler handler;

    public PayOrderByWXpayService(@NonNull PayOrderByWXpayListener listener) {
        handler = new PayOrderByWechatHandler(listener);
    }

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
                        // A read or parse failure, including a body that does not fit WXpayResp,
                        // ends in the catch as a 400. Otherwise onSuccess receives whatever the
                        // parser returned.
                        msg.obj = JsonUtil.fromJson(response.body().string(), WXpayResp.class);
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Replies other than 200 and 401 use the error model's detail field as the
                        // text passed to onFail.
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
     * 单个订单
     *
     * @param orderCode 订单号
     */
    public void sendRequest(String orderCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        // payType 1 goes with the orderCode key here, while the list overload sends payType 2 with
        // orderCodeList.
        map.put("payType", 1);
        JSONObject jsonObject = new JSONObject(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.PAY_ORDER_BY_WECHATPAY_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, jsonObject.toString()));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * 多个订单
     *
     * @param orderCodeList
     */
    public void sendRequest(List<String> orderCodeList) {
        Map<String, Object> map = new HashMap<>();
        // An empty list is not checked here and is still posted.
        map.put("orderCodeList", orderCodeList);
        map.put("payType", 2);
        JSONObject jsonObject = new JSONObject(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.PAY_ORDER_BY_WECHATPAY_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, jsonObject.toString()));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    public interface PayOrderByWXpayListener {
        void onSuccess(WXpayResp wXpayResp);

        void onFail(String error);
    }

    static class PayOrderByWechatHandler extends ServiceHandler {
        private PayOrderByWXpayListener listener;

        public PayOrderByWechatHandler(PayOrderByWXpayListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // The cast matches the 200 branch of the callback, which is the only place
                    // that stores a WXpayResp in obj.
                    listener.onSuccess((WXpayResp) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }

        }
    }
}
