/*
 * Sends an activity code to the server and returns the decoded activity data as a
 * NewActivityDecryptModel through a listener. sendRequest wraps the argument in a one-field JSON
 * object, adds the session token when available, and posts it asynchronously with the shared
 * callback. The callback parses a 200 body into the model or turns other statuses into failure
 * text, then posts one Message to a static handler. The handler passes the model to onSuccess or
 * the text to onFail. The message's obj carries either the model or the text, chosen by what.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.NewActivityDecryptModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;

public class NewActivityDecryptService {
    private NewActivityDecryptHandler handler;

    public NewActivityDecryptService(@NonNull NewActivityDecryptListener listener) {
        handler = new NewActivityDecryptHandler(listener);
    }

    /**
     * 异步发送请求,并且通过接口返回结果
     */
    public void sendRequest(String activeUrl) {
        // The body is a single-entry map serialised by JsonUtil; for example, an argument "abc"
        // gives {"newSubjectActivityCode":"abc"}.
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("newSubjectActivityCode", activeUrl);
        String toJson = JsonUtil.toJson(parmes);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.NEW_ACTIVE_DECRYPT_URL_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, toJson));
        //添加XTOKEN请求头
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
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                // HTTP_OK is 200, the same success case the other services write as a literal.
                case HttpURLConnection.HTTP_OK:
                    try {
                        msg.what = 200;
                        // string() reads the whole body. A read error, a non-JSON body or a parse
                        // failure drops into the catch and becomes a 400 with generic text instead
                        // of a success.
                        String jsonStr = response.body().string();
                        NewActivityDecryptModel model =
                                JsonUtil.fromJson(jsonStr, NewActivityDecryptModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                default:
                    try {
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        // Here the failure text comes from the error model's title field, not its
                        // detail.
                        msg.obj = model.title;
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
     * Being static, the handler keeps only the listener and holds no reference to the outer
     * service.
     */
    static class NewActivityDecryptHandler extends ServiceHandler {

        private NewActivityDecryptListener listener = null;

        public NewActivityDecryptHandler(NewActivityDecryptListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // The cast holds because what stays 200 only when obj was set to the parsed
                    // model.
                    listener.onSuccess((NewActivityDecryptModel) msg.obj);
                    break;
                case 400:
                    // For 400, obj holds the failure text set in the callback: fixed text or the
                    // error title.
                    listener.onFail((String) msg.obj);
                    break;
            }
        }

    }

    public interface NewActivityDecryptListener {
        /**
         * 获取结果成功
         */
        void onSuccess(NewActivityDecryptModel model);

        /**
         * 获取失败
         */
        void onFail(String msg);
    }

}
