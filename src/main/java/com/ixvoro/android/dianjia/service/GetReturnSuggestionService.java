/*
 * Fetches the return suggestion for an order code and passes it to a listener as a
 * ReturnSuggestionModel. sendRequest puts the order code into a JSONObject, adds XTOKEN when a
 * user model is stored and sends the request asynchronously. The callback turns status 200 into a
 * parsed model, 401 into a bare 401 message and other statuses into the error model's detail text.
 * It posts the Message to GetReturnSuggestionHandler, which runs ServiceHandler.handleMessage
 * first and then calls onSuccess or onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ReturnSuggestionModel;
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
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取退货建议
 */
public class GetReturnSuggestionService {

    private GetReturnSuggestionHandler handler;

    public GetReturnSuggestionService(@NonNull GetReturnSuggestionListener listener) {
        handler = new GetReturnSuggestionHandler(listener);
    }

    public void sendRequest(String orderCode) {

        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        // JSONObject builds the body from the map, so it looks like {"orderCode":"..."} with the
        // given code.
        JSONObject json = new JSONObject(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_RETURN_SUGGESTION_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // When no user model is stored, the request is sent without the token header.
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
                case HttpURLConnection.HTTP_OK:
                    try {
                        msg.what = 200;
                        String temp = response.body().string();
                        // The body string is read once and parsed. Any exception from reading or
                        // parsing switches the message to 400 with the fixed server-error text.
                        ReturnSuggestionModel model = JsonUtil.fromJson(temp, ReturnSuggestionModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    msg.what = 401;
                    // The body is closed unread. The 401 message has no obj and no case below, so
                    // the base handler alone deals with it.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(),
                                ErrorMessageModel.class);
                        // onFail gets the detail field of the error model. An unparsable body or a
                        // null model falls back to the fixed server-error text.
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
     * Declared without static, so each handler keeps a reference to its enclosing
     * GetReturnSuggestionService for as long as the handler, or any message still queued for it,
     * exists.
     */
    class GetReturnSuggestionHandler extends ServiceHandler {

        private GetReturnSuggestionListener listener = null;

        public GetReturnSuggestionHandler(GetReturnSuggestionListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // A 200 message always carries a ReturnSuggestionModel and a 400 message a
                    // String, as set in the callback, so these casts match.
                    listener.onSuccess((ReturnSuggestionModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public interface GetReturnSuggestionListener {

        void onSuccess(ReturnSuggestionModel data);

        void onFail(String message);
    }
}
