/*
 * Fetches a GetMemberIdentityResponse by posting an empty body and reports it to a
 * GetMemberIdentityListener. The callback translates the HTTP result into a Message coded 200, 401
 * or 400. The constructor's handler receives that Message and calls onSuccess or onFail. The
 * handler is a static nested class, so it holds only the listener and no reference to the service.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.GetMemberIdentityResponse;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class GetMemberIdentityService {

    public interface GetMemberIdentityListener {
        void onSuccess(GetMemberIdentityResponse memberIdentityResponse);

        void onFail(String filedMsg);
    }

    /**
     * With no HTTP response at all, the listener gets onFail with a fixed network-error text under
     * code 400.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message message = new Message();
            message.what = 400;
            message.obj = "网络异常";
            handler.sendMessage(message);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message message = new Message();
            String responseStr;
            GetMemberIdentityResponse memberInfoModel;
            ErrorMessageModel errorMessageModel;

            // Status 200 yields the parsed response, 401 yields a bare code, and every other
            // status yields ErrorMessageModel.detail or the fixed text.
            switch (response.code()) {
                case 200:
                    try {
                        message.what = 200;
                        // The body can be read once. A read or parse exception replaces code 200
                        // with 400 and the fixed text.
                        responseStr = response.body().string();

                        memberInfoModel = JsonUtil.fromJson(responseStr, GetMemberIdentityResponse.class);

                        message.obj = memberInfoModel;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    message.what = 401;
                    // No body read on 401, so it is closed explicitly to free the connection.
                    response.body().close();
                    break;
                default:
                    try {
                        message.what = 400;

                        // A null from fromJson throws on the detail access and falls into the
                        // catch; a null detail is passed on as null.
                        errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);

                        message.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
            }

            handler.sendMessage(message);
        }
    };

    private GetMemberIdentityHandler handler;

    public GetMemberIdentityService(@NonNull GetMemberIdentityListener listener) {
        handler = new GetMemberIdentityHandler(listener);
    }

    /**
     * 异步网络请求
     */
    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GETMEMBERIDENTITY_SERVICE);
        // The body is an empty string, unlike the "{}" used elsewhere, so the server receives no
        // JSON at all.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, ""));
        // The token header is attached only if a user model is present.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class GetMemberIdentityHandler extends ServiceHandler {
        private GetMemberIdentityListener listener = null;

        public GetMemberIdentityHandler(GetMemberIdentityListener listener) {
            super();

            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A 401 message matches no case, so no listener method is called for it.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((GetMemberIdentityResponse) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
