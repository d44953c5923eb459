package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.ChangeNoticeReadStatusModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONObject;

/**
 * 修改用户阅读通知的读取状态
 */
public class ChangeNoticeReadStatusService {

    /**
     * Assigned in the constructor, before any request can be sent, so the callback always finds it
     * set.
     */
    private ChangeNoticeReadStatusServiceHandler handler;

    public ChangeNoticeReadStatusService(@NonNull ChangeNoticeReadStatusServiceListener listener) {
        handler = new ChangeNoticeReadStatusServiceHandler(listener);
    }

    /**
     * 发送请求
     */
    public void sendRequest(ChangeNoticeReadStatusModel model) {
        // The whole model is serialized by JsonUtil, so its field names become the JSON keys.
        String postBody = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder().url(NetworkConfig.CHANGE_NOTICE_READ_STATUS)
                .post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // This service sends through sendAsyHttpsRequest, while the other services here use
        // sendAsyRequest.
        NetWorkManager.getInstance().sendAsyHttpsRequest(builder, callback);
    }

    /**
     * 修改通知读取状态的监听器
     * onSuccess ：获取未读消息的数目，以便外面改变未读消息的数目
     * onFail：失败的
     */
    public interface ChangeNoticeReadStatusServiceListener {
        void onSuccess(int unreadCount);
        void onFail(String errorMsg);
    }

    /**
     * 回调接口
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
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200:
                    try {
                        // what is set to 200 before parsing, so the catch must reset it to 400.
                        // Otherwise handleMessage would cast the error string to Integer.
                        msg.what = 200;
                        String temp = response.body().string();
                        JSONObject jsonObject = new JSONObject(temp);
                        // getInt throws if unreadCount is missing or not numeric, which sends the
                        // failure path instead of a count.
                        int unreadCount = jsonObject.getInt("unreadCount");
                        // Autoboxed to Integer. The 200 branch of handleMessage casts it back and
                        // unboxes it.
                        msg.obj = unreadCount;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // No listener call is made for 401. handleMessage handles only 200 and 400.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        // Only the error's title is passed on. Any parse failure, including a null
                        // model, gives the generic text instead.
                        msg.obj = errorMessageModel.title;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            // Listener calls happen on the handler's thread, not on the network thread.
            handler.sendMessage(msg);
        }
    };

    /**
     * 消息处理
     */
    static class ChangeNoticeReadStatusServiceHandler extends ServiceHandler {
        private ChangeNoticeReadStatusServiceListener listener = null;

        public ChangeNoticeReadStatusServiceHandler(ChangeNoticeReadStatusServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((Integer) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
