/*
 * Retrieves member-level introduction data as a MemberLevelModel and reports it to a
 * GetIntroduceMemberLevelListener. sendRequest posts an empty JSON object, with the user's XTOKEN
 * when a user model exists, through NetWorkManager using the callback field. The callback converts
 * the HTTP outcome into a Message with what 200, 400 or 401 and sends it to handler. The handler
 * calls onSuccess with the parsed model or onFail with a message string.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.MemberLevelModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class GetIntroduceMemberLevelService {
    public interface GetIntroduceMemberLevelListener {
        void onSuccess(MemberLevelModel memberLevel);

        void onFail(String msg);
    }

    private GetIntroduceMemberLevelHandler handler;

    public GetIntroduceMemberLevelService(@NonNull GetIntroduceMemberLevelListener listener) {
        handler = new GetIntroduceMemberLevelHandler(listener);
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_INTRODUCE_MEMBER_LEVEL_SERVICE);
        // The request body is always the literal empty JSON object, sent with the plain-text media
        // type from NetworkConfig.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        // When no user model is set, the header is omitted and the request is sent without a
        // token.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class GetIntroduceMemberLevelHandler extends ServiceHandler {
        private GetIntroduceMemberLevelListener listener = null;

        public GetIntroduceMemberLevelHandler(GetIntroduceMemberLevelListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 message is ignored by this switch, so neither listener method is called for
            // it.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((MemberLevelModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * The callback is built during field initialization, before handler is assigned, and relies on
     * handler only when invoked after sendRequest.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            // Failing to reach the server yields code 400 with a fixed string, the same code as an
            // HTTP error status.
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
                        String temp = response.body().string();
                        // JsonUtil maps the whole body onto MemberLevelModel; any exception while
                        // reading or mapping replaces the message with a 400 and the fallback
                        // string.
                        MemberLevelModel memberLevelModel = JsonUtil.fromJson(temp, MemberLevelModel.class);
                        msg.obj = memberLevelModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // For 401 the body is never read, so it is closed explicitly and no object is
                    // attached.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Other statuses, such as 500, report the error model's detail; a parse
                        // failure or null model throws and is replaced by the fixed string.
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            // Each branch ends in this single send, so one message goes to handler per response.
            handler.sendMessage(msg);
        }
    };
}
