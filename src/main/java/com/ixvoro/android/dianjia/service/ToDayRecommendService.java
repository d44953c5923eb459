/*
 * Fetches one page of today's recommendations. sendRequest packs three paging integers into a JSON
 * body, adds the login token when present, and sends it through NetWorkManager. The callback maps
 * the status code to a Message: what 200 carries the parsed ToDayRecommendModel, and what 400
 * carries a user-facing string. The static nested handler passes these to the listener's onSuccess
 * or onFail. The callback reads the handler field at reply time, and the constructor sets it
 * first.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ToDayRecommendModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

public class ToDayRecommendService {
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // An I/O failure or timeout is reported as a 400 with the fixed network-error text.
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
                        // what is set to 200 before parsing so the catch can downgrade it; if
                        // parsing throws, the listener gets onFail instead of a half-built model.
                        msg.what = 200;
                        String jsonStr = response.body().string();
                        ToDayRecommendModel model = JsonUtil.fromJson(jsonStr, ToDayRecommendModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;

                case 401:
                    msg.what = 401;
                    // The body is closed unread to free the connection; no obj is set.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // The error body is read once into temp and parsed, and its title becomes
                        // the message. If parsing throws or yields null, the catch uses the fixed
                        // server-error text.
                        String temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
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
    private ToDayRecommendHandler handler;

    public ToDayRecommendService(@NonNull ToDayRecommendListener listener) {
        handler = new ToDayRecommendHandler(listener);
    }

    /**
     * The three ints are sent unchanged as JSON numbers under next, objectsPerPage and pageNumber.
     * For example, (0, 20, 1) gives an object whose three keys hold 0, 20 and 1. No range check
     * happens here, so zero or negative values reach the server as given.
     */
    public void sendRequest(int next, int objectsPerPage, int pageNumber) {
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("next", next);
        parmes.put("objectsPerPage", objectsPerPage);
        parmes.put("pageNumber", pageNumber);
        String toJson = JsonUtil.toJson(parmes);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.TODAY_RECOMMEND_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, toJson));
        // XTOKEN is attached only when a user model is stored.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class ToDayRecommendHandler extends ServiceHandler {
        private ToDayRecommendListener listener = null;

        public ToDayRecommendHandler(ToDayRecommendListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 produce a listener call; super.handleMessage runs first for every
            // message.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((ToDayRecommendModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public interface ToDayRecommendListener {
        void onSuccess(ToDayRecommendModel model);

        void onFail(String msg);
    }
}
