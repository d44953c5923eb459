/*
 * Looks up a resource image URL for a given image code and reports it to a GetImageUrlListener.
 * sendRequest wraps the code in a JSON object and posts it, adding the user's XTOKEN when one is
 * present. The callback field turns the reply into a Message with what 200, 400 or 401 and sends
 * it to handler. The handler calls onSuccess with the resourceImageUrl string or onFail with a
 * message.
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetImageUrlService {
    public interface GetImageUrlListener {
        void onSuccess(String url);

        void onFail(String msg);
    }

    private GetImageUrlHandler handler;

    public GetImageUrlService(@NonNull GetImageUrlListener listener) {
        handler = new GetImageUrlHandler(listener);
    }

    public void sendRequest(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("imageCode", code);
        // The body is built with org.json from a one-entry map; for example, code "A1" becomes
        // {"imageCode":"A1"}.
        JSONObject json = new JSONObject(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_IMAGE_URL_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // XTOKEN is added only when a user model exists; without one the lookup is sent with no
        // token.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * As a non-static inner class, the handler holds a reference to its enclosing
     * GetImageUrlService.
     */
    class GetImageUrlHandler extends ServiceHandler {
        private GetImageUrlListener listener = null;

        public GetImageUrlHandler(GetImageUrlListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes other than 200 and 400, including 401, call no listener method here.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((String) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * Initialized before the constructor assigns handler; safe in order because handler is only
     * read when the callback fires after sendRequest.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            // Network errors use code 400 with a fixed string, the same code used for HTTP error
            // statuses.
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
                        String jsonStr = response.body().string();
                        // For a body {"resourceImageUrl":"p.png"} the message carries "p.png"; a
                        // missing key or non-JSON body makes JSONObject throw, and the catch sends
                        // 400 with the fixed string.
                        msg.obj = new JSONObject(jsonStr).getString("resourceImageUrl");
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // This branch does not read the body, so it closes it; msg.obj remains null.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Any other status reports the error model's detail; if reading, parsing
                        // or a null model throws, the fallback string is sent instead.
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            // Every path reaches this send, so each response produces one message.
            handler.sendMessage(msg);
        }
    };
}
