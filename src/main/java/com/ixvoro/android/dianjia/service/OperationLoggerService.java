/*
 * Reports an operation log entry to the server and tells a listener whether the upload was
 * accepted. sendRequest puts the key and message into a two-field JSON object built with org.json,
 * adds the session token when a user is logged in, and posts the request asynchronously with the
 * shared callback. The callback maps the HTTP status to a Message code and posts it to the
 * handler. The handler calls onSuccess for 200 and onFail with text for 400, and nothing from a
 * successful response body is used.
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

import org.json.JSONObject;

public class OperationLoggerService {
    private OperationLoggerHandler handler;

    public OperationLoggerService(@NonNull OperationLoggerListener listener) {
        handler = new OperationLoggerHandler(listener);
    }

    /**
     * 异步发送请求,并且通过接口返回结果
     */
    public void sendRequest(String key,String message) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("loggerType", key);
        params.put("loggerMessage", message);
        // The body is built with org.json rather than JsonUtil. For key "click" and message "ok"
        // it reads {"loggerType":"click","loggerMessage":"ok"}, with field order not fixed.
        JSONObject json = new JSONObject(params);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.OPERATION_LOGGER_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));

        //添加XTOKEN请求头
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            // Network failures reach the listener as 400 with fixed text, so by code alone they
            // look the same as server errors.
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                case 200:
                    try {
                        msg.what = 200;
                        // The body is closed unread; an error while closing makes the upload count
                        // as failed.
                        response.body().close();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                default:
                    try {
                        msg.what = 400;
                        // Other statuses read an error JSON and report its detail; any parse
                        // problem falls back to the generic text.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            // Exactly one message is posted per response, whatever the branch.
            handler.sendMessage(msg);
        }
    };

    class OperationLoggerHandler extends ServiceHandler {

        private OperationLoggerListener listener = null;

        public OperationLoggerHandler(OperationLoggerListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 are acted on; 401 messages call no listener method.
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

    public interface OperationLoggerListener {
        /**
         * 上报成功
         */
        void onSuccess();

        /**
         * 上报失败
         */
        void onFail(String msg);
    }


}
