/*
 * Fetches an integer status from the server and passes it to a GetBestBeanStatusListener.
 * sendRequest posts an empty JSON object, adding the XTOKEN header when Config holds a user;
 * callback reads the reply into a Message coded 200, 400 or 401 and posts it to handler, whose
 * handleMessage calls onSuccess for 200 and onFail for 400.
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

import org.json.JSONObject;

/**
 * 得到 BestBean 状态
 */
public class GetBestBeanStatusService {

    public interface GetBestBeanStatusListener {
        void onSuccess(int status);

        void onFail(String error);
    }

    /**
     * Set once in the constructor, so callback can rely on it when a reply arrives.
     */
    private GetBestBeanStatusHandler handler;


    public GetBestBeanStatusService(@NonNull GetBestBeanStatusListener listener) {
        this.handler = new GetBestBeanStatusHandler(listener);
    }

    class GetBestBeanStatusHandler extends ServiceHandler {

        private GetBestBeanStatusListener listener = null;
        public GetBestBeanStatusHandler(GetBestBeanStatusListener l) {
            this.listener = l;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 message goes only to super.handleMessage; the listener is not told of it here.
            switch (msg.what) {
                case 200:
                    // obj is the Integer boxed in onResponse and is unboxed here; a 200 message
                    // always carries one, because getInt either returns a value or throws into the
                    // catch.
                    listener.onSuccess((Integer) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_BEST_BEAN_STATUS_SERVICE);
        // post body
        RequestBody body = RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,"{}");
        builder.post(body);
        // header
        if(Config.getInstance().getUserModel()!=null){
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // Failures before any response share code 400 with server errors and differ only in
            // the text.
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
                        String temp = response.body().string();
                        JSONObject jo = new JSONObject(temp);
                        // Unlike the optional keys in the other services, status is required:
                        // {"status":2} gives onSuccess(2), while {} makes getInt throw and becomes
                        // a 400.
                        int status = jo.getInt("status");
                        msg.obj = status;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;

                case 401:
                    msg.what = 401;
                    // The 401 body is closed unread to free the connection.
                    response.body().close();
                    break;

                default:
                    try {
                        msg.what = 400;
                        // Other statuses hand the server's detail to onFail; if parsing throws,
                        // the fixed server-error text is used instead.
                        ErrorMessageModel emm = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = emm.detail;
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
