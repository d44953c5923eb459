/*
 * Fetches the signed-in user's basic account information and passes it to a
 * GetSimpleAccountInfoListener as a SimpleAccountInfoModel, or passes an error text. sendRequest
 * posts a fixed empty JSON object with the shared callback through NetWorkManager. The callback
 * encodes success, server errors and transport failures as Messages coded 200, 400 or 401 for
 * GetSimpleAccountInfoHandler, which unpacks them for the listener. The handler is created in the
 * constructor, so it is in place before any reply is processed.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.SimpleAccountInfoModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 获取用户简单信息
 *
 */
public class GetSimpleAccountInfoService {

    private GetSimpleAccountInfoHandler handler;

    public GetSimpleAccountInfoService(@NonNull GetSimpleAccountInfoListener listener){
        handler=new GetSimpleAccountInfoHandler(listener);
    }

    public void sendRequest(){
        Request.Builder builder=new Request.Builder();
        builder.url(NetworkConfig.GET_SIMPLE_ACCOUNT_INFO_SERVICE);
        // No input is sent, so the body is the literal "{}".
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,"{}"));
        // The XTOKEN header is present only when Config has a user model.
        if(Config.getInstance().getUserModel()!=null)
            builder.addHeader("XTOKEN",Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder,callback);
    }

    /**
     * One callback per instance, so concurrent requests all report through the same handler.
     */
    private com.squareup.okhttp.Callback callback=new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Transport errors become code 400 with the fixed network-error text.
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
                        msg.what = 200;
                        // string() consumes and closes the body. If it or fromJson throws, the
                        // message is rewritten to 400 with the server-error text.
                        String temp = response.body().string();
                        SimpleAccountInfoModel model = JsonUtil.fromJson(temp, SimpleAccountInfoModel.class);
                        msg.obj = model;
                    } catch (Exception ex) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // A 401 response body is not needed, so it is closed directly; obj is left
                    // null.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // The error model's detail field becomes the failure text; an unparseable
                        // body yields the server-error text instead.
                        msg.obj = model.detail;
                    } catch (Exception ex) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
            }
            handler.sendMessage(msg);
        }
    };

    public interface GetSimpleAccountInfoListener{
        void onSuccess(SimpleAccountInfoModel model);
        void onFail(String msg);
    }

     /**
      * Static nested class holding only the listener, with no link to the outer service.
      */
     static  class GetSimpleAccountInfoHandler extends ServiceHandler {
        private GetSimpleAccountInfoListener listener = null;

        public GetSimpleAccountInfoHandler(GetSimpleAccountInfoListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 200 unwraps the model and 400 unwraps the text. A 401 message gets no listener
            // call from this switch.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((SimpleAccountInfoModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

}
