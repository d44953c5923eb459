/*
 * Fetches one BestBeanInfoModel from the server and passes it to a GetBestBeanInfoListener.
 * sendRequest posts an empty JSON object, adding the XTOKEN header when Config holds a user.
 * callback turns the reply into a Message coded 200, 400 or 401 and posts it to handler, whose
 * handleMessage calls onSuccess for 200 and onFail for 400.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.BestBeanInfoModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class GetBestBeanInfoService {

    public interface GetBestBeanInfoListener {
        void onSuccess(BestBeanInfoModel bestBeanInfo);

        void onFail(String error);
    }

    /**
     * Built in the constructor and shared by every request this instance sends.
     */
    private GetBestBeanInfoHandler handler;


    public GetBestBeanInfoService(@NonNull GetBestBeanInfoListener listener) {
        this.handler = new GetBestBeanInfoHandler(listener);
    }

    class GetBestBeanInfoHandler extends ServiceHandler {

        private GetBestBeanInfoListener listener = null;
        public GetBestBeanInfoHandler(GetBestBeanInfoListener l) {
            this.listener = l;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 message reaches only super.handleMessage; the listener gets no callback for it
            // here.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((BestBeanInfoModel) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_BEST_BEAN_INFO_SERVICE);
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
            // Network failures share code 400 with server errors and differ only in the text.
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
                        // Here the whole body is the model, not a field inside it; if
                        // JsonUtil.fromJson throws, the catch reports 400 instead.
                        BestBeanInfoModel bestBeanInfo = JsonUtil.fromJson(temp, BestBeanInfoModel.class);
                        msg.obj = bestBeanInfo;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;

                case 401:
                    msg.what = 401;
                    // The unread 401 body is closed to release the connection; msg.obj stays null.
                    response.body().close();
                    break;

                default:
                    try {
                        msg.what = 400;
                        // Other statuses, e.g. 500, pass the server's detail to onFail; if parsing
                        // throws, the fixed server-error text is used.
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
