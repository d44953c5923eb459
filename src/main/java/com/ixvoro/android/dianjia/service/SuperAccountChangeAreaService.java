/*
 * Posts an integer area id to the super-account change-area endpoint and tells a listener whether
 * the server accepted it. sendRequest builds the body by hand and sends it through NetWorkManager
 * with the shared callback. The callback maps the HTTP result to a Message tagged 200, 401 or 400
 * and hands it to the handler, and handleMessage turns that tag into a listener call. Success
 * carries no data; only the status matters.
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

public class SuperAccountChangeAreaService {


    /**
     * Set once in the constructor; the callback field reads it at response time, after
     * construction has finished.
     */
    private SuperAccountChangeAreaHandler handler;

    //请求结果回调
    public interface SuperAccountChangeAreaListener {
        void onSuccess();
        void onFail(String msg);
    }

    public SuperAccountChangeAreaService(@NonNull SuperAccountChangeAreaListener listener) {
        handler = new SuperAccountChangeAreaHandler(listener);
    }

    public void sendRequest(@NonNull int id) {
        // The int is written inside quotes, so the server receives a JSON string, e.g. id 12 gives
        // {"areaId":"12"}.
        String postBody = "{\"areaId\":\"" + id + "\"}";

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.SUPER_ACCOUNT_CHANGE_AREA_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        // XTOKEN is sent only when a user model exists.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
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
                    try{
                        msg.what = 200;
                        // The success body is not read; closing it frees the connection, and a
                        // failure here downgrades the result to the 400 tag.
                        response.body().close();
                    } catch (Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // A 401 body is closed and tagged, but the handler makes no listener call for it.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                // Other statuses report the title field of the parsed error model, not detail; if
                // the body cannot be read or parsed, the generic message is used.
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel error = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = error.title;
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
     * 通过Handler把请求结果转交给监听器。
     */
    static class SuperAccountChangeAreaHandler extends ServiceHandler {
        private SuperAccountChangeAreaListener listener = null;

        public SuperAccountChangeAreaHandler(SuperAccountChangeAreaListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Tags other than 200 and 400, including 401, fall through without any listener call.
            switch (msg.what) {
                case 401:
                    break;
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
