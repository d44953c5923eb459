/*
 * Posts an empty JSON object to the service-status endpoint, adding the user token when a user is
 * logged in, and reports the parsed result to a listener. The okhttp callback runs off the
 * handler's thread. It turns each outcome into a Message coded 200, 400 or 401 and posts it to a
 * ServiceHandler, whose handleMessage passes it to the listener. A 200 message carries a
 * YlxStatusModel and a 400 message carries a String.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.YlxStatusModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;

public class YlxStatusService {

    /**
     * Called from the handler's handleMessage; onFail gets either a fixed error string or the
     * server's error detail.
     */
    public interface YlxStatusListener {
        void onSuccess(YlxStatusModel model);

        void onFail(String msg);
    }

    /**
     * Created once per service instance, so every request this instance sends reports to the same
     * listener.
     */
    private YlxStatusHandler handler;

    public YlxStatusService(@NonNull YlxStatusListener listener) {
        handler = new YlxStatusHandler(listener);
    }

    public void sendRequest() {
        // url参数
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.YLX_GET_SERVICE_STATUS_SERVICE);

        RequestBody body = RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}");
        builder.post(body);

        // Without a logged-in user model the request goes out with no XTOKEN header instead of
        // failing here.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        // Returns at once; the result arrives later through callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Any transport IOException becomes a 400 with a fixed network-error string, so the
            // listener gets onFail.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            // The branch depends only on the status code, and each branch reads the body at most
            // once.
            switch (response.code()) {
                case HttpURLConnection.HTTP_OK: {
                    // 回去数据成功
                    try {
                        msg.what = 200;
                        String temp = response.body().string();
                        YlxStatusModel model = JsonUtil.fromJson(temp, YlxStatusModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                }
                case HttpURLConnection.HTTP_UNAUTHORIZED: {
                    // A 401 carries no obj and has no case in handleMessage below, so only
                    // ServiceHandler's handling sees it; the body is closed because it is never
                    // read.
                    msg.what = 401;
                    response.body().close();
                    break;
                }
                default: {
                    try {
                        msg.what = 400;
                        // Other codes expect error JSON and pass on its detail; for example, a 500
                        // with an unparseable body falls to the catch and still yields a 400.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                }
            }
            handler.sendMessage(msg);
        }
    };

    class YlxStatusHandler extends ServiceHandler {

        private YlxStatusListener listener = null;

        public YlxStatusHandler(YlxStatusListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // super runs first for every message, 401 included, before the codes this class
            // handles are dispatched.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200: {
                    listener.onSuccess((YlxStatusModel) msg.obj);
                    break;
                }
                case 400: {
                    listener.onFail((String) msg.obj);
                    break;
                }
            }
        }
    }
}
