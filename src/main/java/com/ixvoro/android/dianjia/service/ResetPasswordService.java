/*
 * Changes the logged-in user's password. The old password is encoded with the two-argument
 * encoder, together with the login phone stored in Config. The new password is encoded with the
 * one-argument encoder. Both are placed in a hand-built two-field JSON body, sent with the XTOKEN
 * header when a user is stored, through NetWorkManager's HTTPS send. The callback maps 200 to
 * success, marks 401 separately, and reports everything else as 400 with the error model's detail.
 * The handler forwards 200 and 400 to the listener after ServiceHandler sees each message.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class ResetPasswordService {

    public interface RestPasswordServiceHandlerListener {
        public void onSuccess();

        public void onFail(String message);
    }

    private RestPasswordServiceHandler handler;

    public ResetPasswordService(@NonNull RestPasswordServiceHandlerListener listener) {
        handler = new RestPasswordServiceHandler(listener);
    }

    /**
     * Reads the stored login phone on every call. Only the old password is encoded with it.
     */
    private String encodePassword(String password) {
        String userName = Config.getInstance().getUserLoginPhone();
        return CommonTools.encodeDianJiaPassword(userName, password);
    }

    /**
     * 修改密码
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    public void sendRequest(@NonNull String oldPassword, @NonNull String newPassword) {
        String md5OldPassword = encodePassword(oldPassword);
        // The new password uses the one-argument overload, as registration does, so the old and
        // new values are encoded in different ways.
        String md5NewPassword = CommonTools.encodeDianJiaPassword(newPassword);
        // For example, encoded values A and B give {"oldPassword":"A","newPassword":"B"}.
        String postBody = "{\"oldPassword\":\"" + md5OldPassword + "\","
                + "\"newPassword\":\"" + md5NewPassword + "\"}";

        Request.Builder builder = new Request.Builder();

        // Adding the header before setting the URL is fine, because Request.Builder keeps both
        // regardless of call order.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        builder.url(NetworkConfig.REST_PASSWORD);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));

        // Uses the HTTPS send, like registration. The cart and payment services use sendAsyRequest
        // instead.
        NetWorkManager.getInstance().sendAsyHttpsRequest(builder, callback);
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
                    try {
                        msg.what = 200;
                        // The success body is closed unread. An exception while closing turns the
                        // result into a failure.
                        response.body().close();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // A 401 gets its own code and no text, and the listener switch below ignores
                    // it.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // In this chained call, bad JSON or a null model throws into the catch,
                        // which supplies the fixed server-error text.
                        msg.obj = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class).detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }

                    break;
            }

            handler.sendMessage(msg);
        }
    };

    static class RestPasswordServiceHandler extends ServiceHandler {
        private RestPasswordServiceHandlerListener listener = null;

        public RestPasswordServiceHandler(RestPasswordServiceHandlerListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // ServiceHandler handles every message first, so a 401 is seen only there.
            super.handleMessage(msg);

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
}
