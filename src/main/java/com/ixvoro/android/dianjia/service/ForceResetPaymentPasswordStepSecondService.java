/*
 * Runs the second step of a forced payment-password reset: sendRequest posts the SMS code and new
 * payment password as a JSON object, and the callback maps the HTTP status to a Message that the
 * handler turns into onSuccess or onFail. Status 401 is forwarded as its own code rather than
 * folded into 400. The response body is closed after every response.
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

/**
 * 忘记支付密码
 */

public class ForceResetPaymentPasswordStepSecondService {
    private ForceResetPaymentPasswordStepSecondHandler handler;

    public interface ForceResetPaymentPasswordStepSecondListener {
        void onSuccess();

        void onFail(String msg);
    }

    /**
     * ServiceHandler's own handleMessage runs first for every message. This switch then reacts
     * only to 200 and 400, so a 401 reaches the listener through neither callback.
     */
    static class ForceResetPaymentPasswordStepSecondHandler extends ServiceHandler {
        private ForceResetPaymentPasswordStepSecondListener listener = null;

        public ForceResetPaymentPasswordStepSecondHandler(ForceResetPaymentPasswordStepSecondListener listener) {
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
                    listener.onFail((String) msg.obj);
                    break;

                default:
                    break;
            }
        }
    }

    public ForceResetPaymentPasswordStepSecondService(@NonNull ForceResetPaymentPasswordStepSecondListener listener) {
        handler = new ForceResetPaymentPasswordStepSecondHandler(listener);
    }

    /**
     * No request model is used here; the body is a JSON object holding just the captcha and
     * newPaymentPassword keys, built from a map.
     */
    public void sendRequest(String smsCode, String password) {

        final Request.Builder builder = new Request.Builder();
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("captcha", smsCode);
        params.put("newPaymentPassword", password);
        final JSONObject jsonBody = new JSONObject(params);

        builder.url(NetworkConfig.FORCE_RESET_PAYMENT_PASSWORD_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, jsonBody.toString()));
        if (Config.getInstance().getUserModel() != null)
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }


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

                        // Success carries no payload, so msg.obj stays null and the body is not
                        // read in this branch; it is closed after the switch.
                        msg.what = 200;

                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                }
                break;
                // An unauthorized status is passed on as 401 with no text and no body parsing.
                case 401:
                    msg.what = 401;
                    break;
                default: {
                    try {
                        msg.what = 400;
                        // Other statuses use the ErrorMessageModel detail as the failure text, or
                        // the fixed server-error text if reading or parsing fails.
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }

                }
            }

            handler.sendMessage(msg);
            // Closing after sendMessage releases the body in the 200 and 401 branches, which never
            // read it.
            response.body().close();
        }
    };

}
