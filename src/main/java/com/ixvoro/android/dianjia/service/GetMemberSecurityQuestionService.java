/*
 * Fetches the member's security question list by posting an empty JSON object, and reports the
 * parsed model or an error text through a listener. The callback maps the HTTP reply into a
 * Message: 200 with a MemberSecurityQuestionModel, 400 with a String, or 401 with nothing. It
 * posts that Message to GetMemberSecurityQuestionHandler, which casts obj and calls onSuccess or
 * onFail. No parameters are sent; the XTOKEN header, when a user model exists, is the only
 * per-caller input.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.MemberSecurityQuestionModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;

public class GetMemberSecurityQuestionService {

    private GetMemberSecurityQuestionHandler handler;

    public GetMemberSecurityQuestionService(@NonNull GetMemberSecurityQuestionListener listener) {
        this.handler = new GetMemberSecurityQuestionHandler(listener);
    }

    // 获取安全问题列表
    public void sendRequest() {
        // The literal "{}" gives the server a valid JSON object with no fields.
        RequestBody body = RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}");
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_MEMBER_SECURITY_QUESTION_SERVICE);
        builder.post(body);
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // Returns at once; the result arrives later through the callback and the handler.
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
        public void onResponse(Response response) throws IOException {

            Message msg = new Message();
            // 200 is parsed into the question model. 401 closes the body and sends what 401 with
            // no payload. Every other status is treated as an error body.
            switch (response.code()) {
                case HttpURLConnection.HTTP_OK:
                    try {
                        msg.what = 200;
                        String jsonStr = response.body().string();
                        MemberSecurityQuestionModel model = JsonUtil.fromJson(jsonStr, MemberSecurityQuestionModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;

                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    msg.what = 401;
                    response.body().close();
                    break;

                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Unlike the notice and point services, this one reports the error's title
                        // rather than its detail.
                        msg.obj = model.title;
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
     * Static, so the handler keeps only the listener and no reference to the service.
     */
    static class GetMemberSecurityQuestionHandler extends ServiceHandler {

        private GetMemberSecurityQuestionListener listener = null;

        public GetMemberSecurityQuestionHandler(GetMemberSecurityQuestionListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 reach the listener; a 401 stops after super.handleMessage.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((MemberSecurityQuestionModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public interface GetMemberSecurityQuestionListener {
        void onSuccess(MemberSecurityQuestionModel model);
        void onFail(String string);
    }
}
