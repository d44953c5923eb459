/*
 * Submits a captcha, a new mobile number and a uuid to the server and tells a required listener
 * whether they were accepted. sendRequest serializes the three values as JSON and posts them,
 * adding an XTOKEN header when a token exists. The callback maps 200 to success and every other
 * status or network failure to 400 with a text. CheckNewPhoneHandler then turns the Message into
 * onSuccess or onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

public class CheckNewPhoneService {

    private CheckNewPhoneHandler handler;

    public interface CheckNewPhoneListener {
        public void onSuccess();
        public void onFail(String msg);
    }

    /**
     * The handler is a plain android.os.Handler built without a Looper argument. The service must
     * therefore be created on a thread that has a Looper, and listener calls run on that thread.
     */
    public CheckNewPhoneService(@NonNull CheckNewPhoneListener listener) {
        handler = new CheckNewPhoneHandler(listener);
    }

    /**
     * The three values are sent together as one JSON object whose key names are what the server
     * reads.
     */
    public void sendRequest(String captcha, String mobilePhone, String uuid) {
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("captcha", captcha);
        parmes.put("mobilePhone", mobilePhone);
        parmes.put("uuid", uuid);
        String postBody = JsonUtil.toJson(parmes);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CHACK_NEW_PHONE_CAPTCHA_SERVICE);
        RequestBody body = RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,postBody);
        builder.post(body);

        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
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
            switch (response.code()) {
                case 200:
                    // Success has no payload: the body is only closed, and msg.obj stays null
                    // because onSuccess takes no argument.
                    try {
                        msg.what = 200;
                        response.body().close();

                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // There is no 401 case here, so a rejected login is reported through onFail with
                // the server's detail text like any other error.
                default:
                    try {
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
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
     * Static, so it holds no reference to the service; it needs only the listener.
     */
    static class CheckNewPhoneHandler extends Handler {

        private CheckNewPhoneListener listener = null;

        public CheckNewPhoneHandler(CheckNewPhoneListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 200:
                    listener.onSuccess();
                    break;
                case 400:
                    listener.onFail((String)msg.obj);
                    break;
            }
        }
    }
}
