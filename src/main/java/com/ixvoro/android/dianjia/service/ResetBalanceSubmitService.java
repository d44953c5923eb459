/*
 * Submits an account balance reset. The request model is serialised with JsonUtil and posted with
 * the XTOKEN header when a user is stored. The OkHttp callback maps 200 to success, marks 401
 * separately, and turns every other code into a 400 carrying the error model's detail. It also
 * rewrites the shared type field on each response, setting it to the server's error type only when
 * that type is "2014". The inner handler passes type to onFail together with the message, so
 * callers can single out that one error.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.ResetBalanceRequest;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 服务描述；账户结算提交服务
 */
public class ResetBalanceSubmitService {

    public interface ResetBalanceSubmitListener {
        void onSuccess();
        /**
         * type is "" or "2014" after a response. On a network failure it is not reset, so onFail
         * gets the value left by the previous response, or null before any response.
         */
        void onFail(String message,String type);
    }

    private ResetBalanceSubmitHandler handler;
    /**
     * Written by the callback and read by the handler when it dispatches.
     */
    private String type;

    public ResetBalanceSubmitService(@NonNull ResetBalanceSubmitListener listener) {
        handler = new ResetBalanceSubmitHandler(listener);
    }

    public void sendRequest(ResetBalanceRequest balanceRequest) {
        // The request model is serialised as it is passed in; nothing is added or checked here.
        String toJson = JsonUtil.toJson(balanceRequest);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.RESET_ACCOUNT_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, toJson));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            // Cleared at the start of every response, so a type from an earlier error does not
            // carry over.
            type = "";
            switch (response.code()) {
                case 200:
                    try {
                        msg.what = 200;
                        response.body().close();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                       // For example, an error body with type "2014" sets type to "2014", while
                       // any other type leaves it "".
                       if (model != null && "2014".equals(model.type)) {
                           type = model.type;
                       }
                        // If model is null, the check above is skipped but this line throws. The
                        // catch then sets a fixed text and type stays "".
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * A non-static inner class, unlike the other handlers, so that it can read the enclosing
     * service's type field.
     */
    class ResetBalanceSubmitHandler extends ServiceHandler {
        private ResetBalanceSubmitListener listener = null;

        public ResetBalanceSubmitHandler(ResetBalanceSubmitListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess();
                    break;
                case 400:
                    listener.onFail((String) msg.obj,type);
                    break;
            }
        }

    }
}
