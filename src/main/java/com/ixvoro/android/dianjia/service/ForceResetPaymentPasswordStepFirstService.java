/*
 * Runs the first step of a forced payment-password reset: sendRequest posts the serialized model
 * asynchronously, the callback turns the HTTP outcome into a Message, and the handler calls the
 * listener with the server's reset UUID or an error text. Every failure arrives as code 400,
 * whether it is a network error, an unparsable body or a non-200 status, so onFail covers all of
 * them.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.ForceResetPaymentPasswordStepFirstModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONObject;

/**
 * 忘记支付密码
 */

public class ForceResetPaymentPasswordStepFirstService {
    private ForceResetPaymentPasswordStepFirstHandler handler;

    public interface ForceResetPaymentPasswordStepFirstListener {
        void onSuccess(String resetUuid);

        void onFail(String msg);
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates it, so
     * the service must be built on a thread with a Looper, such as the UI thread, and the listener
     * then runs there. Only codes 200 and 400 are acted on.
     */
    static class ForceResetPaymentPasswordStepFirstHandler extends Handler {
        private ForceResetPaymentPasswordStepFirstListener listener = null;

        public ForceResetPaymentPasswordStepFirstHandler(ForceResetPaymentPasswordStepFirstListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    listener.onSuccess((String) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;

                default:
                    break;
            }
        }
    }

    public ForceResetPaymentPasswordStepFirstService(@NonNull ForceResetPaymentPasswordStepFirstListener listener) {
        handler = new ForceResetPaymentPasswordStepFirstHandler(listener);
    }

    public void sendRequest(@NonNull ForceResetPaymentPasswordStepFirstModel model) {

        final Request.Builder builder = new Request.Builder();
        String postBody = JsonUtil.toJson(model);


        builder.url(NetworkConfig.FORCE_RESET_PAYMENT_PASSWORD_STEP_FIRST_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        // XTOKEN is added only when Config holds a user model; otherwise the request is sent
        // without it.
        if (Config.getInstance().getUserModel() != null)
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }


    /**
     * Called on the networking library's thread, so results are passed to the handler as Messages
     * instead of calling the listener here.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {

            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(final Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200: {
                    try {

                        // what is set before parsing and overwritten by the catch. A body
                        // {"forceResetUuid":"abc"} gives onSuccess("abc"), while invalid JSON or a
                        // missing key throws and gives 400 with the fixed server-error text.
                        msg.what = 200;
                        String temp = response.body().string();
                        JSONObject jsonObject = new JSONObject(temp);
                        msg.obj = jsonObject.getString("forceResetUuid");

                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                }
                break;
                default: {
                    try {
                        msg.what = 400;
                        // Other statuses are read as an ErrorMessageModel whose detail becomes the
                        // failure text; an unreadable or unparsable body falls back to the fixed
                        // server-error text.
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }

                }
            }

            handler.sendMessage(msg);
        }
    };

}
