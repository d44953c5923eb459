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
import java.util.Map;

import org.json.JSONObject;

public class ExAddExpressSingleService {
    /**
     * Built from the constructor's listener; both the callback and the handler depend on it.
     */
    private ExAddExpressSingleHandler handler;

    public ExAddExpressSingleService(@NonNull ExAddExpressSingleListener listener) {
        handler = new ExAddExpressSingleHandler(listener);
    }

    public void sendRequest(String billCode) {
        Map<String, Object> map = new HashMap<>();
        // The bill code is the only field sent; a null code is not rejected here.
        map.put("billCode", billCode);

        // to json
        JSONObject json = new JSONObject(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.ADD_SINGLE_EXPRESS_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // Only the user model is checked here, not its token; that token becomes the header value
        // as it stands.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        // Hands the request off and returns; the outcome comes back through callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // A transport failure is reported like a server error: code 400 with a fixed text.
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
                    // Closed unread because a 401 reply supplies nothing to the listener.
                    response.body().close();
                    break;
                case 200:
                    try {
                        msg.what = 200;
                        // On success the body is only closed, because onSuccess takes no
                        // arguments. If closing throws, the catch turns the call into a failure.
                        response.body().close();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
                // Example: a 400 reply whose JSON detail field holds a reason passes that reason
                // to onFail. If the body is not that shape, the fixed text is passed instead.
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
            // Sends the message prepared by the branch that ran.
            handler.sendMessage(msg);
        }
    };

    /**
     * Inner class that carries the listener and maps message codes to listener calls.
     */
    class ExAddExpressSingleHandler extends ServiceHandler {
        private ExAddExpressSingleListener listener = null;

        public ExAddExpressSingleHandler(ExAddExpressSingleListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    this.listener.onSuccess();
                    break;
                case 400:
                    this.listener.onFail((String) msg.obj);
                    break;
                // 401 has no action, so neither callback fires for an unauthenticated reply.
                case 401:
            }
        }
    }

    /**
     * onSuccess has no parameters because the success path reads no response data.
     */
    public interface ExAddExpressSingleListener {
        public void onSuccess();
        public void onFail(String error);
    }
}
