/*
 * Loads the list of hot search words and delivers it to a listener as a List of strings.
 * sendRequest posts an empty JSON object, adding the token header for a logged-in user. The
 * callback pulls the list field out of a 200 reply and sends it through the handler as a 200
 * Message. Network errors, unreadable replies and other statuses become 400 messages carrying a
 * text, and 401 produces no listener call.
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
import com.fasterxml.jackson.core.type.TypeReference;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

/**
 * 热门搜索 Service
 */
public class HotWordsService {
    private HotWordsServiceHandler handler;

    public HotWordsService(@NonNull HotWordsServiceListener listener) {
        handler = new HotWordsServiceHandler(listener);
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.HOT_WORDS_SERVICE);
        // The request takes no parameters, so the body is the literal empty object.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        if(Config.getInstance().getUserModel() != null)
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // With no HTTP response, the failure is reported as 400 with the fixed network-error
            // text.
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
                    String jsonStr;
                    try{
                        msg.what = 200;
                        jsonStr = response.body().string();
                        // The reply is parsed in two steps. For {"list":["a","b"]}, getString
                        // returns the array's JSON text ["a","b"], which is then parsed into a
                        // two-element list. A missing list field makes getString throw, which ends
                        // in the catch below.
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        List<String> words = JsonUtil.fromJson(jsonObject.getString("list"),new TypeReference<List<String>>(){});
                        msg.obj = words;
                    }catch (Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // Closed unread so the connection is released; this message carries no words.
                    response.body().close();
                    break;
                default:
                    String temp;
                    try{
                        msg.what = 400;
                        temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        // The error's title becomes the failure text; a body that cannot be read
                        // or parsed gives the fixed server-error text instead.
                        msg.obj = model.title;
                    }catch (Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };


    static class HotWordsServiceHandler extends ServiceHandler {
        private HotWordsServiceListener listener = null;

        public HotWordsServiceHandler(HotWordsServiceListener listener) {
            this.listener = listener;
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // This cast holds because the callback puts a List<String> in obj only when
                    // what is 200.
                    listener.onSuccess((List<String>) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    public interface HotWordsServiceListener {
        void onSuccess(List<String> model);
        void onFail(String message);
    }
}
