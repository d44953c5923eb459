/*
 * Sends a code to the headline decode endpoint and turns the reply into a listener call.
 * sendRequest wraps the code in a JSON object, posts it with the user's token when one is logged
 * in, and passes the shared callback to NetWorkManager. The callback packs each outcome into a
 * Message whose what is 200, 400 or 401 and sends it to the handler. The handler then calls
 * onSuccess or onFail, and a 401 produces no listener call.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.HeadLineListDetailsModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

public class HeadLineStarDecryptService {
    /**
     * Created once in the constructor and reused for every request, so all results of this
     * instance go to the same listener.
     */
    private HeadLineStarDecryptHandler handler;

    public HeadLineStarDecryptService(@NonNull HeadLineStarDecryptListener listener){
        handler = new HeadLineStarDecryptHandler(listener);
    }

    public void sendRequest(String headLineStarcode ){
        HashMap<String,Object> parmes = new HashMap<String,Object>();
        // The code is the only field of the posted JSON object.
        parmes.put("code",headLineStarcode);

        String toJson = JsonUtil.toJson(parmes);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.HEADLINE_DECODE_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, toJson));
        // Without a logged-in user the request goes out with no XTOKEN header.
        if(Config.getInstance().getUserModel() != null)
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A network-level failure has no HTTP status, so it is reported as 400 with a fixed
            // text and the listener sees it like any other failure.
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
                    try {
                        msg.what = 200;
                        // string() reads the whole body; any exception while reading or parsing
                        // switches the message to 400 with the fixed server-error text.
                        jsonStr = response.body().string();
                        HeadLineListDetailsModel model = JsonUtil.fromJson(jsonStr,HeadLineListDetailsModel.class);
                        msg.obj = model;
                    }catch (Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The body is closed unread so the connection is released; this message
                    // carries no obj and reaches no listener method.
                    response.body().close();
                    break;
                default:
                    String temp;
                    try{
                        msg.what = 400;
                        temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        // Only the error's title is passed on; if reading or parsing fails, or no
                        // model comes back so title cannot be read, the fixed server-error text is
                        // used instead.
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

    static class HeadLineStarDecryptHandler extends ServiceHandler {
        private HeadLineStarDecryptListener listener = null;

        public HeadLineStarDecryptHandler(HeadLineStarDecryptListener listener) {
            this.listener = listener;
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each cast depends on the status code, so a 200 message must carry a
            // HeadLineListDetailsModel and a 400 message a String, as the callback sets them.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((HeadLineListDetailsModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    public interface HeadLineStarDecryptListener {
        void onSuccess(HeadLineListDetailsModel model);
        void onFail(String message);
    }
}
