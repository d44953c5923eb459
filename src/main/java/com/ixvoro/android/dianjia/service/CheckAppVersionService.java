/*
 * Sends the installed app version to the server and hands the server's version info to a listener.
 * sendRequest posts the version with XTOKEN when a token exists, using the shared callback. The
 * callback parses a ServiceAppVersionModel or an error text into a Message, and handleMessage
 * calls onSuccess or onFail. Whether to update is left to the listener; nothing here compares
 * versions.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ServiceAppVersionModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * 检查版本是否需要更新
 */

public class CheckAppVersionService {

    /**
     * onSuccess receives the parsed model; onFail receives the server's error title or a fixed
     * network or parse error text.
     */
    public interface CheckAppVersionServiceListener {
        void onSuccess(ServiceAppVersionModel serviceAppVersionModel);

        void onFail(String msg);
    }

    private CheckAppVersionServiceHandler handler;

    public CheckAppVersionService(@NonNull CheckAppVersionServiceListener listener) {
        this.handler = new CheckAppVersionServiceHandler(listener);
    }

    /**
     * The version is an unquoted JSON number: 42 becomes {"appVersion":42}.
     */
    public void sendRequest(int version) {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CHECK_APP_VERSION_SERVICE);
        String requestBody = "{\"appVersion\":" + version + "}";
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, requestBody));
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * All requests from this instance share the callback, which reaches the listener only through
     * handler.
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
                case HttpURLConnection.HTTP_OK:
                    try {
                        msg.what = 200;
                        String jsonStr = response.body().string();
                       // A body that is not valid JSON for the model throws, and the catch reports
                       // it as a 400 with the generic text.
                       ServiceAppVersionModel model = JsonUtil.fromJson(jsonStr, ServiceAppVersionModel.class);
                       msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                   }
                    break;
                case 401:   //默认登录过期
                    msg.what = 401;
                    // Closed unread to release the connection.
                    response.body().close();
                    break;
                default://其他错误默认(HTTP_BAD_REQUEST)原因未知由服务器处理
                    try{
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // A body that does not parse, or a null model, falls to the catch and
                        // reports the generic text instead of the title.
                        msg.obj = model.title;
                    }catch(Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };
    /**
     * 处理检查版本更新结果
     */
    static class CheckAppVersionServiceHandler extends ServiceHandler {
        private CheckAppVersionServiceListener listener = null;

        public CheckAppVersionServiceHandler(CheckAppVersionServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message m) {
            super.handleMessage(m);
            // Only 200 and 400 reach the listener; a 401 stops after super.handleMessage.
            switch (m.what) {
                case 200:
                    listener.onSuccess((ServiceAppVersionModel) m.obj);
                    break;
                case 400:
                    listener.onFail((String)m.obj);
                    break;
            }
        }
    }

}
