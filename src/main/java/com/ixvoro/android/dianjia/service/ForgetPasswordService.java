/*
 * Submits a forgot-password request: the ForgetPasswordModel is serialized to JSON and posted
 * through the HTTPS send path without any XTOKEN header. A 200 response is parsed into a UserModel
 * that the listener receives. Network failures, unparsable bodies and all other statuses reach
 * onFail as code 400 with a text message.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.ForgetPasswordModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 忘记密码
 */

public class ForgetPasswordService {
    private ForgetPasswordServiceHandler handler;

    public interface ForgetPasswordServiceListener {
        void onSuccess(UserModel userModel);

        void onFail(String msg);
    }

    /**
     * A plain Handler built with no Looper argument, so it binds to the constructing thread's
     * Looper and the listener runs on that thread. On 200 msg.obj carries a UserModel, and on 400
     * it carries a String.
     */
    static class ForgetPasswordServiceHandler extends Handler {
        private ForgetPasswordServiceListener listener = null;

        public ForgetPasswordServiceHandler(ForgetPasswordServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    listener.onSuccess((UserModel) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;

                default:
                    break;
            }
        }
    }

    public ForgetPasswordService(@NonNull ForgetPasswordServiceListener listener) {
        handler = new ForgetPasswordServiceHandler(listener);
    }

    public void sendRequest(@NonNull ForgetPasswordModel forgetPasswordModel) {

        final Request.Builder builder = new Request.Builder();
        String postBody = JsonUtil.toJson(forgetPasswordModel);


        builder.url(NetworkConfig.FORGET_PASSWORD_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));

        NetWorkManager.getInstance().sendAsyHttpsRequest(builder, callback);
    }


    /**
     * Runs on the networking thread. Each of its two methods sends exactly one Message, so each
     * result reaches the listener once.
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
                        // what and obj are assigned only after parsing succeeds, so a JsonUtil
                        // exception leaves the catch to set 400 with the fixed server-error text.
                        UserModel userModel = JsonUtil.fromJson(response.body().string(), UserModel.class);
                        msg.what = 200;
                        msg.obj = userModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                }
                break;
                default: {
                    try {
                        msg.what = 400;
                        // For other statuses the ErrorMessageModel detail is the failure text; if
                        // the body cannot be read or parsed, the fixed server-error text is used.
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
