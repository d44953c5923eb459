/*
 * Sends the enable flag and password for the auto charge bean setting to the server and reports
 * the result to a listener. sendRequest packs both values into a JSON object and posts it, with
 * the XTOKEN header when a user model exists. The OkHttp callback maps the status into a Message,
 * and the inner handler calls onSuccess or onFail. A parseable server error arrives as a Bundle
 * holding both the error type and the detail, which is why onFail takes an Object.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Description:设置自动充豆
 */
public class SetAutoChargeBeanService {

    private SetAutoChargeBeanHandler handler;

    public SetAutoChargeBeanService(@NonNull SetAutoChargeBeanListener listener) {
        handler = new SetAutoChargeBeanHandler(listener);
    }

    /**
     * onFail receives either a String (network failure or unreadable response) or a Bundle with
     * "type" and "detail" keys, so callers must check the type before casting.
     */
    public interface SetAutoChargeBeanListener {
        public void onSuccess();
        public void onFail(Object message);
    }

    /**
     * enable is sent as a JSON number under "enable" and passWord as a string under "passWord";
     * for example, enable=1 and passWord="x" give {"enable":1,"passWord":"x"}, though key order in
     * the output may vary.
     */
    public void sendRequest(int enable,String passWord){
        HashMap<String, Object> params=new HashMap<>();
        params.put("enable",enable);
        params.put("passWord",passWord);
        JSONObject jsonObject=new JSONObject(params);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(NetworkConfig.SET_AUTO_CHARGE_BEAN_SERVICE);

        // The org.json serialization becomes the body, sent with the plain-text media type.
        requestBuilder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,jsonObject.toString()));
        if(Config.getInstance().getUserModel()!=null){
            requestBuilder.addHeader("XTOKEN",Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(requestBuilder,callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A network failure sends a String, not a Bundle, so onFail gets plain text in this
            // case.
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
                        // Success carries no data; the body is closed, and an exception while
                        // closing becomes a 400 with the generic text.
                        msg.what = 200;
                        response.body().close();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // 401 is forwarded, but the handler has no branch for it, so the listener is
                    // not called.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Both fields go into a Bundle so the caller can read the server's error
                        // type as well as its detail; for example, a 500 whose JSON has a type and
                        // a detail produces a Bundle with those two strings.
                        Bundle bundle = new Bundle();
                        bundle.putString("type",errorMessageModel.type);
                        bundle.putString("detail",errorMessageModel.detail);
                        msg.obj = bundle;
                    } catch (Exception e) {
                        // Here obj is a String, so the 400 path carries two different payload
                        // types.
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
            }
            handler.sendMessage(msg);
        }
    };

    class SetAutoChargeBeanHandler extends ServiceHandler {

        private SetAutoChargeBeanListener listener = null;

        public SetAutoChargeBeanHandler(SetAutoChargeBeanListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess();
                    break;
                case 400:
                    // obj is a Bundle with type/detail, or a String when the error body could not be parsed
                    listener.onFail(msg.obj);
                    break;
                default:
                    break;
            }
        }
    }
}
