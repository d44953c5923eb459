/*
 * Posts a recharge amount and serial number, then hands the activeDescribe text from the reply to
 * a listener. sendRequest logs the JSON body and sends it through NetWorkManager and the shared
 * OkHttp callback, adding an XTOKEN header when one is available. The callback packs the text or
 * an error message into a Message with what set to 200, 400 or 401. It sends that Message to the
 * handler, which calls onSuccess or onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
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

/**
 * 在线充值showText接口
 */

public class GetRechargeResultService {

    private GetRechargeResultHandler handler;

    public GetRechargeResultService(@NonNull GetRechargeResultListener listener) {
        handler = new GetRechargeResultHandler(listener);
    }

    public void sendRequest(double amount, String serialNumber) {
        // Example: sendRequest(50.5, "A1") posts amount 50.5 and serialNumber A1 together in one
        // JSON object.
        Map<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("serialNumber", serialNumber);
        JSONObject json = new JSONObject(map);
        // Logs the exact body about to be sent.
        LogUtil.i("request", json.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_RECHARGE_RESULT_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // With no stored user model the request goes out without the XTOKEN header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {

        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // Any IOException becomes a 400 with a fixed network-error string; the exception
            // itself is dropped.
            msg.what = 400;
            msg.obj = "\u7f51\u7edc\u5f02\u5e38";
            handler.sendMessage(msg);
        }

        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200: {
                    try {
                        // what is set to 200 first; getString throws when activeDescribe is
                        // missing, and the catch then overwrites it with 400 and a fixed string,
                        // so a reply lacking the key ends in onFail.
                        msg.what = 200;
                        String temp = response.body().string();
                        JSONObject jsonObject = new JSONObject(temp);
                        msg.obj = jsonObject.getString("activeDescribe");
                        break;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                        break;
                    }
                }
                case 401: {
                    msg.what = 401;
                    // The unread 401 body is closed to release the response; handleMessage has no
                    // case for 401, so neither listener method runs for it.
                    response.body().close();
                    break;
                }
                default: {
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Other codes take their message from the error JSON's detail field; a
                        // non-JSON body or any exception here gives the fixed string.
                        msg.obj = model.detail;
                        break;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                        break;
                    }
                }
            }
            handler.sendMessage(msg);
        }
    };


    /**
     * Static and holding only the listener; on 200 the String in msg.obj is the activeDescribe
     * text passed to onSuccess.
     */
    static class GetRechargeResultHandler extends ServiceHandler {
        private GetRechargeResultListener listener = null;

        public GetRechargeResultHandler(GetRechargeResultListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((String) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    public interface GetRechargeResultListener {
        void onSuccess(String description);

        void onFail(String message);
    }
}
