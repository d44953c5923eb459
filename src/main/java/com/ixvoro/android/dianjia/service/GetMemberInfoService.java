/*
 * Fetches a MemberInfoModel by posting a JSON body with a fixed contactId and passes the result to
 * a GetMemberInfoListener. sendRequest builds the body from a map, adds XTOKEN when a user model
 * exists and sends the request through NetWorkManager. The callback packs the status and payload
 * into a Message for the handler. The static handler, built in the constructor, calls onSuccess or
 * onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.MemberInfoModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 会员信息获取service
 */
public class GetMemberInfoService {

    public interface GetMemberInfoListener {
        void onSuccess(MemberInfoModel memberInfoModel);

        void onFail(String filedMsg);
    }

    /**
     * A failed call with no response becomes code 400 with a fixed text, so the listener sees it
     * as an ordinary failure.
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
            MemberInfoModel memberInfoModel;
            ErrorMessageModel errorMessageModel;

            // The status picks the branch: 200 parses the model, 401 sends only the code, and
            // anything else extracts the error detail.
            switch (response.code()) {
                case 200:
                    try {
                        message.what = 200;
                        // string() reads the whole body once. Any exception from it or from
                        // fromJson downgrades the message to 400.
                        responseStr = response.body().string();

                        memberInfoModel = JsonUtil.fromJson(responseStr, MemberInfoModel.class);

                        message.obj = memberInfoModel;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    message.what = 401;
                    // The unread body is closed so the connection is released.
                    response.body().close();
                    break;
                default:
                    try {
                        message.what = 400;

                        // If fromJson returns null, the detail access throws and the fixed text is
                        // used. A null detail reaches onFail unchanged.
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

    private GetMemberInfoHandler handler;

    public GetMemberInfoService(@NonNull GetMemberInfoListener listener) {
        handler = new GetMemberInfoHandler(listener);
    }

    /**
     * 异步网络请求
     */
    public void sendRequest() {
        // 组装请求体
        Map<String, Object> map = new HashMap<>();
        // The value is always 1 regardless of the caller, giving the body {"contactId":1}.
        map.put("contactId", 1);

        JSONObject bodyJSON = new JSONObject(map);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_MEMBER_INFO_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, bodyJSON.toString()));

        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class GetMemberInfoHandler extends ServiceHandler {
        private GetMemberInfoListener listener = null;

        public GetMemberInfoHandler(GetMemberInfoListener listener) {
            super();

            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Code 401 falls through this switch untouched, so the listener gets no call for it.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((MemberInfoModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
