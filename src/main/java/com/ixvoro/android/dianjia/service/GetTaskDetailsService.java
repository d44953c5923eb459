/*
 * Fetches the details of one task. sendRequest posts the task id under inStoreVisualsActiveId
 * together with a fixed version of 2. The callback converts the reply into a Message for the
 * static handler, which calls the listener. A 200 body is parsed into GetTaskDetailsModel.
 * Transport errors, bad bodies and other non-401 statuses become failure text, and a 401 is closed
 * and reported to neither listener method. Unlike the other services here, the failure text for a
 * non-200 status comes from the error body's title field rather than its detail field.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.GetTaskDetailsModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetTaskDetailsService {

    private GetTaskDetailsHandler handler;

    public interface GetTaskDetailsListener {
        void onSuccess(GetTaskDetailsModel model);
        void onFail(String message);
    }

    /**
     * The handler is created here and holds the listener; being a static class, it keeps no
     * reference to the service.
     */
    public GetTaskDetailsService(@NonNull GetTaskDetailsListener listener) {
        handler = new GetTaskDetailsHandler(listener);
    }

    /**
     * Example: taskId 42 posts {"inStoreVisualsActiveId":42,"version":2} and logs that body before
     * sending. The token header is added only when Config has a user model.
     */
    public void sendRequest(long taskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("inStoreVisualsActiveId", taskId);
        map.put("version", 2);
        JSONObject object = new JSONObject(map);

        LogUtil.i("request", object.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_TASK_DETAILS_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, object.toString()));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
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
                // what is set to 200 first; a read or parse exception resets it to 400 with the
                // server-error text, so a failed parse is reported through onFail.
                case 200:
                    try {
                        msg.what = 200;
                        final String temp = response.body().string();
                        GetTaskDetailsModel infosModel = JsonUtil.fromJson(temp, GetTaskDetailsModel.class);
                        msg.obj = infosModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // The body is closed without reading; the handler has no case for 401.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                // The error body's title field is used as the message; if parsing throws, the
                // fixed server-error text is used instead.
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = errorMessageModel.title;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    static class GetTaskDetailsHandler extends ServiceHandler {

        private GetTaskDetailsListener listener = null;

        public GetTaskDetailsHandler(GetTaskDetailsListener listener) {
            this.listener = listener;
        }

        /**
         * Calls super.handleMessage, then routes 200 to onSuccess and 400 to onFail; 401 and any
         * other code are dropped.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 200:
                    listener.onSuccess((GetTaskDetailsModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }
}
