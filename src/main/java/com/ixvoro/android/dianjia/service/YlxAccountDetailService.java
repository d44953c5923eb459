/*
 * Requests a YlxAccountDetailModel from its endpoint and passes it, or an error text, to a
 * listener. sendRequest posts an empty JSON object, adding the token header when a user is stored.
 * The callback maps the HTTP result to a Message coded 200, 400 or 401, and handler delivers it
 * through handleMessage.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.YlxAccountDetailModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Ylx账户信息Service
 */
public class YlxAccountDetailService {

    // 用于把结果分发给listener的Handler
    private YlxAccountDetailHandler handler;

    /**
     * The handler must exist before sendRequest, because the callback sends every result through
     * it.
     */
    public YlxAccountDetailService(@NonNull YlxAccountDetailListener listener) {
        this.handler = new YlxAccountDetailHandler(listener);
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.YLX_GET_ACCOUNT_DETAIL_SERVICE);
        // 空请求体
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));

        // 添加自定义header
        if (Config.getInstance().getUserModel() != null) {
            // No XTOKEN header is sent when no user model is stored.
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // 发送请求
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * This is a non-static inner class, so it keeps a reference to the enclosing service.
     */
    class YlxAccountDetailHandler extends ServiceHandler {

        private YlxAccountDetailListener listener = null;

        public YlxAccountDetailHandler(YlxAccountDetailListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 are dispatched; a 401 message calls neither listener method.
            switch (msg.what) {

                case 200:
                    listener.onSuccess((YlxAccountDetailModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }

    }

    public interface YlxAccountDetailListener {

        void onSuccess(YlxAccountDetailModel model);

        void onFail(String errorMessage);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // Connection-level failures are folded into code 400 with a fixed network-error text.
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
                        // string() reads the body once and closes it; any exception from reading
                        // or parsing turns the message into a 400 with the generic server-error
                        // text.
                        String temp = response.body().string();
                        YlxAccountDetailModel model = JsonUtil.fromJson(temp, YlxAccountDetailModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The 401 body is never read, so it is closed here to release the connection.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Other statuses, e.g. 403 with {"detail":"d"}, become onFail("d"), and an
                        // unparsable body falls back to the generic text.
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            // Every branch reaches this line, so each response yields one message.
            handler.sendMessage(msg);
        }
    };
}
