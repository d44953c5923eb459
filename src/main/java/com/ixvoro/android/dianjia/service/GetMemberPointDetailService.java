/*
 * Requests the member's point details with an empty form POST and reports the result through a
 * listener. sendRequest sends the request asynchronously. The callback maps the reply to a
 * Message: 200 with a MemberPointDetailModel, 400 with an error string, or 401 with nothing. It
 * posts that Message to the handler, which calls onSuccess or onFail. No type or tag travels with
 * the request, so the listener cannot tell overlapping calls apart.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.MemberPointDetailModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;

public class GetMemberPointDetailService {

    private GetMemberPointDetailServiceHandler handler;

    public GetMemberPointDetailService(@NonNull GetMemberPointDetailServiceHandlerListener listener) {
        handler = new GetMemberPointDetailServiceHandler(listener);
    }

    public void sendRequest() {
        // The empty FormEncodingBuilder still yields a form body with no fields. The only per-user
        // data sent is the XTOKEN header, added when Config holds a user model.
        FormEncodingBuilder requestBody = new FormEncodingBuilder();
        Request.Builder builder = new Request.Builder().url(NetworkConfig.GET_MEMBER_POINT_DETAIL)
                .post(requestBody.build());
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // This call goes through sendAsyHttpsRequest, whereas the other services here use
        // sendAsyRequest.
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
            // 200 parses the body as MemberPointDetailModel. 401 only closes the body and sends
            // what 401. Any other status uses the detail of an ErrorMessageModel as the failure
            // text.
            switch (response.code()) {
                case HttpURLConnection.HTTP_OK:
                    try {
                        msg.what = 200;
                        msg.obj = JsonUtil.fromJson(response.body().string(), MemberPointDetailModel.class);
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
                        // If fromJson throws or returns null, the catch below replaces this with
                        // the fixed server-error text.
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

    /**
     * Static, so it holds no reference to the enclosing service; its only link outward is the
     * listener.
     */
    static class GetMemberPointDetailServiceHandler extends ServiceHandler {

        private GetMemberPointDetailServiceHandlerListener listener = null;

        public GetMemberPointDetailServiceHandler(GetMemberPointDetailServiceHandlerListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 401 has no case here and goes no further than super.handleMessage.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((MemberPointDetailModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public interface GetMemberPointDetailServiceHandlerListener {
        public void onSuccess(MemberPointDetailModel model);
        public void onFail(String string);
    }
}
