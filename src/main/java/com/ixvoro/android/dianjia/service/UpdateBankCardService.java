/*
 * Updates the user's bank card by posting the card number, bank name and captcha as JSON with the
 * login token when present. The callback turns the HTTP status into a Message. A 200 carries no
 * data and closes the body unread, while other statuses carry the error body's detail text or a
 * fixed fallback. The static nested handler then calls the listener's argument-free onSuccess or
 * onFail with that text.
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

public class UpdateBankCardService {
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A network failure or timeout is reported as a 400 with the fixed network-error text.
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
                        msg.what = 200;
                        // Success needs no body content; the body is closed only to release the
                        // connection, and a failure there becomes a 400.
                        response.body().close();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;

                case 401:
                    msg.what = 401;
                    // The body is closed unread and the Message carries no obj.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // If the error body does not parse or yields null, reading detail throws
                        // and the catch uses the fixed server-error text.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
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
    private UpdateBankCardHandler handler;

    public UpdateBankCardService(@NonNull UpdateBankCardListener listener) {
        handler = new UpdateBankCardHandler(listener);
    }

    /**
     * The three strings go under the keys bankCardNumber, bankName and captcha exactly as given;
     * no format check happens here, so an empty value reaches the server unchanged.
     */
    public void sendRequest(String bankCardNumber, String bankName, String captcha) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("bankCardNumber", bankCardNumber);
        map.put("bankName", bankName);
        map.put("captcha", captcha);
        String toJson = JsonUtil.toJson(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.UPDATE_BANKCARD_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, toJson));
        // XTOKEN is added only when a user model is stored.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class UpdateBankCardHandler extends ServiceHandler {
        private UpdateBankCardListener listener = null;

        public UpdateBankCardHandler(UpdateBankCardListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 produce a listener call; super.handleMessage runs first for every
            // message.
            switch (msg.what) {
                case 200:
                    listener.onSuccess();
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public interface UpdateBankCardListener {
        void onSuccess();

        void onFail(String msg);
    }
}
