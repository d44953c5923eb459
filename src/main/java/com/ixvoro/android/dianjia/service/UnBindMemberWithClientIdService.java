/*
 * Posts a client id to the unbind endpoint and reports only whether the call succeeded, so the
 * listener's onSuccess takes no arguments. sendRequest builds the body with org.json rather than
 * JsonUtil, logs it and sends it through NetWorkManager. The callback turns the status into a
 * Message, and the static nested handler turns that into onSuccess or onFail with text.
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
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UnBindMemberWithClientIdService {
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A network failure or timeout becomes a 400 with the fixed network-error text.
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
                        // The success body is closed without being read; only the status code
                        // matters. If closing throws, the catch reports a 400 instead.
                        response.body().close();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;

                case 401:
                    msg.what = 401;
                    // The body is closed unread; the Message carries no obj.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // The error body's detail field becomes the message. A parse failure or
                        // null model falls into the catch and its fixed text.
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
    private UnBindMemberWithClientIdHandler handler;

    public UnBindMemberWithClientIdService(@NonNull UnBindMemberWithClientIdListener listener) {
        handler = new UnBindMemberWithClientIdHandler(listener);
    }

    /**
     * The id is sent under the key cid, and the JSON text is logged with the tag "request" before
     * sending. XTOKEN is added only when a user is stored.
     */
    public void sendRequest(String clientId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", clientId);
        JSONObject json = new JSONObject(map);
        LogUtil.i("request",json.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.UNBIND_MEMBER_WITH_CLIENTID_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class UnBindMemberWithClientIdHandler extends ServiceHandler {
        private UnBindMemberWithClientIdListener listener = null;

        public UnBindMemberWithClientIdHandler(UnBindMemberWithClientIdListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 reach the listener; super.handleMessage runs first for every
            // message.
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


    public interface UnBindMemberWithClientIdListener {
        void onSuccess();

        void onFail(String msg);
    }
}
