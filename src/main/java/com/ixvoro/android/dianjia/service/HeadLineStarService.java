/*
 * Fetches one headline star entry by numeric id and reports it to a listener. sendRequest posts
 * the id as JSON, adding the token header when a user is logged in. The shared callback turns the
 * HTTP outcome into a Message with what 200, 400 or 401. The handler maps 200 to onSuccess with a
 * HeadLineStarModel and 400 to onFail with a text, and a 401 ends without any listener call.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.HeadLineStarModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

public class HeadLineStarService {
    private HeadLineStarHandler handler;

    public HeadLineStarService(@NonNull HeadLineStarListener listener){
        handler = new HeadLineStarHandler(listener);
    }

    public void sendRequest(long id){
        HashMap<String,Object> parmes = new HashMap<String,Object>();
        // The long is boxed into the map, and the id is the only field of the posted JSON object.
        parmes.put("id",id);

        String requestBody = JsonUtil.toJson(parmes);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_HEAD_LINE_STAR_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, requestBody));
        // Without a logged-in user the request is still sent, only without XTOKEN.
        if(Config.getInstance().getUserModel() != null)
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Failures with no HTTP response become a 400 with a fixed network-error text.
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
                    String temp;
                    try{
                        msg.what = 200;
                        // Reading the body or parsing it into HeadLineStarModel can throw; either
                        // case lands in the catch and turns the message into a 400.
                        temp = response.body().string();
                        HeadLineStarModel lineStarModel = JsonUtil.fromJson(temp,HeadLineStarModel.class);
                        msg.obj = lineStarModel;
                    }catch (Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // Closed unread to release the connection; a 401 message has no obj and the
                    // handler ignores it.
                    response.body().close();
                    break;
                default:
                    try{
                        msg.what = 400;
                        String jsonString = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(jsonString,ErrorMessageModel.class);
                        // Unlike the decode and hot-word services, this one passes on the error's
                        // detail field rather than its title; any failure to read or parse falls
                        // back to the fixed server-error text.
                        msg.obj = model.detail;
                    }catch (Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";

                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * Declared as an inner class, so each handler keeps a reference to the service that created
     * it.
     */
    class HeadLineStarHandler extends ServiceHandler {
        private HeadLineStarListener listener = null;

        public HeadLineStarHandler(HeadLineStarListener listener) {
            this.listener = listener;
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The casts rely on the callback pairing 200 with a HeadLineStarModel and 400 with a
            // String.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((HeadLineStarModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    public interface HeadLineStarListener{
        void onSuccess(HeadLineStarModel model);
        void onFail(String message);
    }
}
