/*
 * Posts an order code as JSON to a fixed endpoint and returns the parsed order details to a
 * listener. sendRequest builds the OkHttp request and passes it to the shared network manager. The
 * anonymous callback turns the HTTP outcome into a Message: its what field holds 200, 400 or 401,
 * and its obj holds either the model or a failure text. The inner handler then uses that code to
 * call onSuccess or onFail. The handler is built in the constructor, so every request made through
 * one instance reports to the listener given there.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.EvaluationOrderDetailsModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

public class EvaluationOrderDetailsService {
    /**
     * Shared by the callback and the handler: the callback posts messages to it, and it forwards
     * them to the listener.
     */
    private EvaluationOrderHandler handler;

    public EvaluationOrderDetailsService(@NonNull EvaluationOrderListener listener) {
        handler = new EvaluationOrderHandler(listener);
    }

    public void sendRequest(@NonNull String orderCode) {
        // A one-key map that JsonUtil serializes into the request text; the order code is sent
        // unchecked.
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("orderCode", orderCode);

        String requestBody = JsonUtil.toJson(parmes);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GETADVICE_NEW_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, requestBody));
        // The XTOKEN header is added only when a user model and its token are both non-null;
        // otherwise the request is sent without it.
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        // Returns at once; the result arrives later in callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A transport failure becomes code 400 with a fixed text, so the listener receives it
            // through onFail, just as it would a server error.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "\u7f51\u7edc\u5f02\u5e38";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            String result;
            // 401 passes through unchanged, 200 tries to build the model, and every other status
            // becomes 400.
            switch (response.code()) {
                case 401:
                    msg.what = 401; //未登录
                    response.body().close();
                    break;
                case 200:
                    try {
                        msg.what = 200;
                        result = response.body().string();
                        EvaluationOrderDetailsModel model = JsonUtil.fromJson(result, EvaluationOrderDetailsModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
                // Example: a 500 reply whose JSON has a detail field gives what 400 with that
                // detail as the text. A body that cannot be parsed falls to the catch and its
                // fixed text.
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
            handler.sendMessage(msg);
        }
    };

    class EvaluationOrderHandler extends ServiceHandler {
        private EvaluationOrderListener listener = null;

        public EvaluationOrderHandler(EvaluationOrderListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The 401 case does nothing, so an unauthenticated reply calls neither listener
            // method.
            switch (msg.what) {
                case 200:
                    this.listener.onSuccess((EvaluationOrderDetailsModel) msg.obj);
                    break;
                case 400:
                    this.listener.onFail((String) msg.obj);
                    break;
                case 401:
            }
        }
    }

    /**
     * Implemented by the caller; onSuccess receives the parsed details and onFail receives a
     * failure text.
     */
    public interface EvaluationOrderListener {
        public void onSuccess(EvaluationOrderDetailsModel model);
        public void onFail(String error);
    }
}
