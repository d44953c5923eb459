/*
 * Sends a phone number to the server and reports only whether the call succeeded. sendRequest
 * wraps the number in a one-key map, serializes it with JsonUtil and posts it, adding the XTOKEN
 * header when Config holds a user. callback turns the reply into a Message coded 200, 400 or 401
 * and posts it to handler, which calls onSuccess or onFail.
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

public class GetBlanceCaptchaService {
    public interface GetBlanceCaptchaListener {
        void onSuccess();
        void onFail(String error);
    }

    private GetBlanceCaptchaHandler handler;
    public GetBlanceCaptchaService(@NonNull GetBlanceCaptchaListener listener) {
        this.handler = new GetBlanceCaptchaHandler(listener);
    }

    /**
     * Static, so unlike an inner class it keeps no reference to the service; its listener field is
     * its only link to the caller.
     */
    static class GetBlanceCaptchaHandler extends ServiceHandler {

        private GetBlanceCaptchaListener listener = null;
        public GetBlanceCaptchaHandler(GetBlanceCaptchaListener l) {
            this.listener = l;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 message reaches only super.handleMessage; this switch does not notify the
            // listener of it.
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

    public void sendRequest(String phoneNumber) {
        HashMap<String, Object> hm = new HashMap<String, Object>();
        // For example, sendRequest("123") posts the body {"phoneNumber":"123"}.
        hm.put("phoneNumber", phoneNumber);
        String json = JsonUtil.toJson(hm);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.FIRST_ACCOUNT_AND_REST_ACCOUNT_SERVICE);
        // post body
        RequestBody body = RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,json);
        builder.post(body);
        // header
        if(Config.getInstance().getUserModel()!=null){
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // Network failures share code 400 with server errors and differ only in the text.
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
                        // A 200 carries no data, so the body is closed unread and onSuccess takes
                        // no argument; msg.obj stays null.
                        response.body().close();
                        msg.what = 200;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;

                case 401:
                    // The 401 body is also closed unread to release the connection.
                    response.body().close();
                    msg.what = 401;
                    break;

                default:
                    try {
                        msg.what = 400;
                        // Any other status passes the server's detail to onFail; if reading it as
                        // an ErrorMessageModel throws, the fixed server-error text is sent
                        // instead.
                        ErrorMessageModel emm = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = emm.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };
}
