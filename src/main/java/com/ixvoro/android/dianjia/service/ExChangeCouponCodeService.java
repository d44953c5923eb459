package com.ixvoro.android.dianjia.service;

import android.os.Bundle;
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

public class ExChangeCouponCodeService {
    /**
     * Bound to the listener given to the constructor; the callback posts every outcome here.
     */
    private ExChangeCouponCodeHandler handler;

    public ExChangeCouponCodeService(@NonNull ExChangeCouponCodeListener listener) {
        handler = new ExChangeCouponCodeHandler(listener);
    }

    public void sendRequest(String exchangeCode) {
        Map<String, Object> map = new HashMap<>();
        // The exchange code is the only field, sent without checks.
        map.put("exchangeCode", exchangeCode);

        // to json
        JSONObject json = new JSONObject(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.EXCHANGE_COUPON_CODE_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // The header is added when a user model exists, using its token as it stands.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        // The request is handed off; the answer is processed later in callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // A transport failure is reported to onFail with a fixed text, the same way as a
            // server error.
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
                    // The body is closed unread because a 401 reply passes nothing on.
                    response.body().close();
                    break;
                case 200:
                    try {
                        msg.what = 200;
                        result = response.body().string();
                        // Both status and message must be present; if either getInt or getString
                        // throws, the catch turns the reply into a 400 failure.
                        JSONObject json = new JSONObject(result);
                        // A Bundle is used so both values travel in the one obj slot. Example: a
                        // reply with status 0 and message "done" gives a bundle whose status key
                        // holds 0 and whose message key holds "done".
                        Bundle bundle = new Bundle();
                        int status = json.getInt("status");
                        String message = json.getString("message");
                        bundle.putInt("status", status);
                        bundle.putString("message", message);
                        msg.obj = bundle;
                    } catch (Exception e) {
                        // what was already set to 200, so it is reset here; the handler must not
                        // cast this text to a Bundle.
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
                // Other statuses use the error body's detail field, or the fixed text if that body
                // cannot be parsed.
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

    class ExChangeCouponCodeHandler extends ServiceHandler {
        private ExChangeCouponCodeListener listener = null;

        public ExChangeCouponCodeHandler(ExChangeCouponCodeListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // The obj is the Bundle built in the 200 branch; the caller reads its status
                    // and message keys.
                    this.listener.onSuccess((Bundle) msg.obj);
                    break;
                case 400:
                    this.listener.onFail((String) msg.obj);
                    break;
                // 401 has no action, so neither listener method is called.
                case 401:
            }
        }
    }

    /**
     * onSuccess receives the Bundle whose keys are status and message; onFail receives a text.
     */
    public interface ExChangeCouponCodeListener {
        public void onSuccess(Bundle bundle);
        public void onFail(String error);
    }
}
