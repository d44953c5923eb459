/*
 * Fetches the current member level as an int by posting an empty JSON object and reports it to a
 * GetMemberLevelListener. Unlike model-based parsing, the callback reads the field memberLevel
 * directly from a JSONObject. It sends a Message coded 200, 401 or 400 to the static handler
 * created in the constructor. The handler unboxes the level and calls onSuccess, or passes the
 * text to onFail.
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

import org.json.JSONObject;

/**
 * 用户等级获取service
 */
public class GetMemberLevelService {

    /**
     * onSuccess receives a plain int; onFail receives either a fixed text or the server error's
     * title.
     */
    public interface GetMemberLevelListener {
        void onSuccess(int memberLevel);

        void onFail(String filedMsg);
    }

    /**
     * Without any response the result is code 400 with a fixed text.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message message = new Message();
            message.what = 400;
            message.obj = "网络异常";
            handler.sendMessage(message);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message message = new Message();
            String responseStr;
            JSONObject jsonObject;
            ErrorMessageModel errorMessageModel;

            switch (response.code()) {
                case 200:
                    try {
                        message.what = 200;
                        // If the body is {"memberLevel":3}, onSuccess receives 3. A missing or
                        // non-numeric memberLevel makes getInt throw, so the result turns into a
                        // 400 with the fixed text.
                        responseStr = response.body().string();

                        jsonObject = new JSONObject(responseStr);
                        int currentLevel = jsonObject.getInt("memberLevel");

                        // The int is autoboxed to Integer, because Message.obj holds an Object;
                        // the handler casts it back.
                        message.obj = currentLevel;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    message.what = 401;
                    // The body is not read on 401, so it is closed to free the connection.
                    response.body().close();
                    break;
                default:
                    try {
                        message.what = 400;

                        errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);

                        // This service forwards the error's title rather than its detail. A null
                        // parse result throws here and falls back to the fixed text.
                        message.obj = errorMessageModel.title;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
            }

            handler.sendMessage(message);
        }
    };

    private GetMemberLevelHandler handler;

    public GetMemberLevelService(@NonNull GetMemberLevelListener listener) {
        handler = new GetMemberLevelHandler(listener);
    }

    /**
     * 异步网络请求
     */
    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_MEMBER_LEVEL_SERVICE);
        // The request carries only "{}"; the level is determined from the request itself, with no
        // parameters.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));

        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class GetMemberLevelHandler extends ServiceHandler {
        private GetMemberLevelListener listener = null;

        public GetMemberLevelHandler(GetMemberLevelListener listener) {
            super();

            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A 401 message matches neither case, so the listener is not notified.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((Integer) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
