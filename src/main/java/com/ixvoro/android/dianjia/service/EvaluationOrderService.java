package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.EvaluationRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.EvaluationResultModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class EvaluationOrderService {
    /**
     * Created in the constructor and used by callback to hand each outcome to the listener.
     */
    private EvaluationOrderHandler handler;

    public EvaluationOrderService(@NonNull EvaluationOrderListener listener) {
        handler = new EvaluationOrderHandler(listener);
    }

    public void sendRequest(@NonNull EvaluationRequestModel model) {
        // The whole model is serialized as is; the service adds or checks no fields.
        String requestBody = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.SUBMIT_EVALUATION_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, requestBody));
        // The header is added only when a user model with a non-null token exists.
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        // Asynchronous; sendRequest returns before any reply arrives.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Network failures use code 400 plus a fixed text, so onFail covers them too.
            Message msg = new Message();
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
                    // The body is closed without being read, because a 401 reply carries nothing
                    // the handler uses.
                    response.body().close();
                    break;
                case 200:
                    try {
                        // Set before parsing, so any exception below must overwrite it in the
                        // catch.
                        msg.what = 200;
                        result = response.body().string();
                        EvaluationResultModel model = JsonUtil.fromJson(result, EvaluationResultModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
                // Any status except 200 and 401 lands here. Example: a 403 with a JSON detail
                // field reaches onFail with that detail. Unreadable JSON reaches onFail with the
                // fixed text instead.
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
            // Delivers whatever message the chosen branch built.
            handler.sendMessage(msg);
        }
    };

    /**
     * Non-static inner class, so it is tied to this service instance. Its cast to
     * EvaluationResultModel depends on the callback storing that type whenever the code is 200.
     */
    class EvaluationOrderHandler extends ServiceHandler {
        private EvaluationOrderListener listener = null;

        public EvaluationOrderHandler(EvaluationOrderListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    this.listener.onSuccess((EvaluationResultModel) msg.obj);
                    break;
                case 400:
                    this.listener.onFail((String) msg.obj);
                    break;
                // No action for 401: the listener hears nothing for an unauthenticated reply.
                case 401:
            }
        }
    }

    /**
     * onSuccess carries the parsed result; onFail carries either the server's detail text or a
     * fixed text.
     */
    public interface EvaluationOrderListener {
        public void onSuccess(EvaluationResultModel model);
        public void onFail(String error);
    }
}
