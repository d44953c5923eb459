/*
 * Registers a push client id with the member's account on the server, and reports success or an
 * error text. sendRequest builds the body with org.json from a single cid entry, logs it and posts
 * it with the login token if any. callback maps the status to a Message code, posts it and then
 * closes the response body. The handler forwards codes 200 and 400 to the listener.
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
 * 绑定推送clientId
 */
public class BindMemberWithClientIdService {

    private BindMemberWithClientIdHandler handler;

    public BindMemberWithClientIdService(@NonNull BindMemberWithClientIdListener listener) {
        handler = new BindMemberWithClientIdHandler(listener);
    }

    /**
     * clientId goes in unchanged under the key cid. The logged string is the same one that is
     * posted, for example {"cid":"abc"} for clientId abc.
     */
    public void sendRequest(String clientId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", clientId);
        JSONObject json = new JSONObject(map);
        LogUtil.i("request", json.toString());

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.BIND_MEMBER_WITH_CLIENTID_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            //网络异常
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
                    //请求成功
                    try {
                        // Success needs nothing from the body, so only the code is set; the body
                        // is left for the close after the switch.
                        msg.what = 200;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    //token过期
                    msg.what = 401;
                    break;
                default:
                    //服务器异常
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }

            handler.sendMessage(msg);
            // This close runs after the message is posted, whichever branch ran. In the default
            // branch, string() has already consumed the body before this close.
            response.body().close();
        }
    };


    /**
     * Static nested class, so it holds no reference to the service and gets the listener passed
     * in.
     */
    static class BindMemberWithClientIdHandler extends ServiceHandler {
        private BindMemberWithClientIdListener listener = null;

        public BindMemberWithClientIdHandler(BindMemberWithClientIdListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 reach the listener; 401 produces no listener call once the base
            // handler has seen it.
            switch (msg.what) {
                case 200:
                    listener.onSuccess();
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    public interface BindMemberWithClientIdListener {
        void onSuccess();

        void onFail(String msg);
    }

}
