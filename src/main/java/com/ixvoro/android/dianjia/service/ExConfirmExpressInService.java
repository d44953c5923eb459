package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ExConfirmExpressInService {
    /**
     * Created from the constructor's listener and shared with callback.
     */
    private ExConfirmExpressInHandler handler;

    public ExConfirmExpressInService(@NonNull ExConfirmExpressInListener listener) {
        handler = new ExConfirmExpressInHandler(listener);
    }

    public void sendRequest(List<String> billCodeList) {
        Map<String, Object> map = new HashMap<>();
        // The whole list is stored under one key; an empty or null list is not rejected here.
        map.put("billCodeList", billCodeList);
        // to json
        JSONObject json = new JSONObject(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CONFIRM_EXPRESS_IN_STORE_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // The header is added whenever a user model exists, using its token value.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        // Non-blocking; the reply is handled later in callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // A network failure is reported as code 400 with a fixed text.
            msg.what = 400;
            msg.obj = "\u7f51\u7edc\u5f02\u5e38";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            String result;
            switch (response.code()) {
                case 401:
                    msg.what = 401; //未登录
                    // Closed without reading, because a 401 reply passes nothing to the listener.
                    response.body().close();
                    break;
                case 200:
                    try {
                        msg.what = 200;
                        result = response.body().string();
                        // Example: a reply whose message field holds "ok" becomes onSuccess("ok").
                        // If the field is missing or the body is not JSON, the code changes to 400
                        // with the fixed text.
                        JSONObject json = new JSONObject(result);
                        String message = json.getString("message");
                        msg.obj = message;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
                // Every status other than 200 and 401 goes here. The error body's detail field
                // becomes the text, with the fixed text used if that body cannot be parsed.
                default:
                    try {
                        msg.what = 400;
                        result = response.body().string();
                        ErrorMessageModel errorMessage = JsonUtil.fromJson(result, ErrorMessageModel.class);
                        msg.obj = errorMessage.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
            }
            // Delivers the message built by whichever branch ran.
            handler.sendMessage(msg);
        }
    };

    /**
     * Non-static inner class holding the listener. Both success and failure carry a String in obj,
     * so only the code decides which method is called.
     */
    class ExConfirmExpressInHandler extends ServiceHandler {
        private ExConfirmExpressInListener listener = null;

        public ExConfirmExpressInHandler(ExConfirmExpressInListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    this.listener.onSuccess((String) msg.obj);
                    break;
                case 400:
                    this.listener.onFail((String) msg.obj);
                    break;
                // The 401 case does nothing, so an unauthenticated reply reaches neither listener
                // method.
                case 401:
            }
        }
    }

    /**
     * onSuccess receives the server's message text; onFail receives the server's detail text or a
     * fixed text.
     */
    public interface ExConfirmExpressInListener {
        public void onSuccess(String message);
        public void onFail(String error);
    }
}
