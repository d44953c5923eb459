package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.ExApplyRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONObject;

public class ExApplyService {
    /**
     * Set once in the constructor; every message this service produces passes through it.
     */
    private ExApplyHandler handler;

    public ExApplyService(@NonNull ExApplyListener listener) {
        handler = new ExApplyHandler(listener);
    }

    public void sendRequest(ExApplyRequestModel model) {
        // The model is serialized whole; nothing is validated before sending.
        String postBody = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.SUBMIT_WAT_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        // The header is added whenever a user model exists, with its token as the value.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        // Returns immediately; callback receives the result later.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // Network errors become code 400 with a fixed text and go to onFail.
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
                    // Nothing in a 401 body is used, so it is just closed.
                    response.body().close();
                    break;
                case 200:
                    try {
                        msg.what = 200;
                        result = response.body().string();
                        // Only the status field is read. Example: a reply with status 1 puts
                        // Integer 1 into msg.obj, and the handler later unboxes it into onSuccess.
                        JSONObject json = new JSONObject(result);
                        int status = json.getInt("status");
                        msg.obj = status;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
                // Any other status is read as an error body. Its detail field becomes the failure
                // text, and the fixed text is used if parsing fails.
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

            // Posts the message built by whichever branch ran.
            handler.sendMessage(msg);
        }
    };

    class ExApplyHandler extends ServiceHandler {
        private ExApplyListener listener = null;

        public ExApplyHandler(ExApplyListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // msg.obj holds an Integer boxed by the callback; it is unboxed here into the
                    // int that onSuccess expects.
                    this.listener.onSuccess((Integer) msg.obj);
                    break;
                case 400:
                    this.listener.onFail((String) msg.obj);
                    break;
                case 401:
                    // An unauthenticated reply is consumed without calling the listener.
                    break;
            }
        }
    }

    /**
     * onSuccess receives the server's status value unchanged; onFail receives a failure text.
     */
    public interface ExApplyListener {
        public void onSuccess(int status);
        public void onFail(String error);
    }
}
