/*
 * Submits a YlxApplyRequestModel as JSON to the apply endpoint and reports either the integer
 * status from the reply or an error text to a listener. The callback reads status with org.json
 * rather than JsonUtil. It wraps the status in a Message coded 200, 400 or 401 and sends it to
 * handler, whose handleMessage unboxes it for onSuccess.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.YlxApplyRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONObject;

/**
 * 功能描述: 申请Ylx的接口
 */
public class YlxApplyService {
    // 用于把结果分发给listener的Handler
    private YlxApplyHandler handler;

    /**
     * handler is created here, before any request, because the callback sends every result through
     * it.
     */
    public YlxApplyService(@NonNull YlxApplyListener listener) {
        this.handler = new YlxApplyHandler(listener);
    }

    public void sendRequest(YlxApplyRequestModel model) {
        String postBody = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.YLX_APPLY_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        // 添加自定义header
        if (Config.getInstance().getUserModel() != null) {
            // The token header is added only when a user model exists.
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // 发送请求
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    class YlxApplyHandler extends ServiceHandler {

        private YlxApplyListener listener = null;

        public YlxApplyHandler(YlxApplyListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 401 has no case here, so neither listener method runs for it.
            switch (msg.what) {

                case 200:
                    // msg.obj is the autoboxed Integer from onResponse; a 200 message always
                    // carries one, because a failed getInt switches what to 400, so the unboxing
                    // never meets null.
                    listener.onSuccess((Integer) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }

    }

    public interface YlxApplyListener {
        // 成功
        void onSuccess(int status);

        void onFail(String errorMessage);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // IO failures such as a timeout become 400 with a fixed network-error text.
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
                        String jsonStr = response.body().string();
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        // getInt throws if status is missing or not numeric, e.g. {"status":"x"};
                        // the catch turns that, or a read error, into 400 with the generic
                        // server-error text.
                        msg.obj = jsonObject.getInt("status");
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The unread 401 body is closed to free the connection.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Other statuses report the error model's detail, and a body that fails to
                        // parse gives the generic text instead.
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
}
