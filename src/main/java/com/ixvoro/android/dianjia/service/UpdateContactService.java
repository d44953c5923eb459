/*
 * Sends an edited contact address to the update-contact endpoint and reports either the
 * AddressModel parsed from the reply or an error text to a listener. sendRequest passes the
 * request and the callback field to NetWorkManager. The callback turns each outcome into a Message
 * whose what is 200, 400 or 401 and sends it to handler, and handler's handleMessage calls the
 * listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.AddressModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 功能描述 修改联系人信息
 */
public class UpdateContactService {

    /**
     * Set in the constructor, and the callback reads it only when a response arrives, so it is
     * already set by then.
     */
    private UpdateContactHandler handler;

    public UpdateContactService(@NonNull UpdateContactListener listener) {
        this.handler = new UpdateContactHandler(listener);
    }

    public void sendRequest(AddressModel addressModel) {
        String postBody = JsonUtil.toJson(addressModel);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.UPDATE_CONTACT_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));

        // 添加自定义header
        if (Config.getInstance().getUserModel() != null) {
            // When no user model is stored, the request goes out with no XTOKEN header.
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // 发送请求
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class UpdateContactHandler extends ServiceHandler {

        private UpdateContactListener listener = null;

        public UpdateContactHandler(UpdateContactListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 message matches neither case, so neither listener method runs for it; only
            // super.handleMessage sees it.
            switch (msg.what) {

                case 200:
                    // msg.obj is the object set in the 200 branch of onResponse; if the parse
                    // returned null without throwing, onSuccess receives null.
                    listener.onSuccess((AddressModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }

    }

    public interface UpdateContactListener {

        void onSuccess(AddressModel addressModel);

        void onFail(String errorMessage);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            // IO failures such as a timeout are reported as code 400 with a fixed network-error
            // text, the same path a server error takes.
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
                        // string() reads and closes the body, and any read or parse exception
                        // falls to the catch and becomes a 400 with a generic server-error text.
                        String temp = response.body().string();
                        AddressModel addressModel = JsonUtil.fromJson(temp, AddressModel.class);
                        msg.obj = addressModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // Nothing reads the body for 401, so it is closed here to release the
                    // connection.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // Other codes, e.g. 500 with {"detail":"x"}, become 400 carrying "x"; a
                        // null model throws and is caught, while a body without detail passes null
                        // to onFail.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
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
