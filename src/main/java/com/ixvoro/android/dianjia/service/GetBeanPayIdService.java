/*
 * Asks the server for a pay id and delivers it as a string to a GetBeanPayIdListener. sendRequest
 * posts an empty JSON object, adding the XTOKEN header when Config holds a user; callback maps the
 * reply to a Message coded 200, 400 or 401 and posts it to handler, which turns 200 into onSuccess
 * and 400 into onFail.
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

public class GetBeanPayIdService {

    public interface GetBeanPayIdListener {
        void onSuccess(String payId);

        void onFail(String error);
    }

    class GetBeanPayIdHandler extends ServiceHandler {

        private GetBeanPayIdListener listener = null;

        public GetBeanPayIdHandler(GetBeanPayIdListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 401 matches neither case, so the listener is not called for it.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((String) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * Created in the constructor, so it exists before any reply can reach callback.
     */
    private GetBeanPayIdHandler handler;


    public GetBeanPayIdService(@NonNull GetBeanPayIdListener listener) {
        this.handler = new GetBeanPayIdHandler(listener);
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_BEAN_PAY_ID_SERVICE);
        // post body
        RequestBody body = RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,"{}");
        builder.post(body);
        // header
        if(Config.getInstance().getUserModel() != null){
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // Network failures reuse code 400 with a fixed message, the same code as server
            // errors.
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
                        // A 200 reply without payId is still a success: {} yields onSuccess(null),
                        // while {"payId":"x"} yields "x".
                        if (jo.has("payId")) {
                            msg.obj = jo.getString("payId");
                        } else {
                            msg.obj = null;
                        }
                    } catch (Exception e) {
                        // A body that is not JSON turns the 200 into a 400 with the fixed
                        // server-error text.
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;

                case 401:
                    msg.what = 401;
                    // The unread 401 body is closed to free the connection, and the message
                    // carries no obj.
                    response.body().close();
                    break;

                default:
                    try {
                        msg.what = 400;
                        // Other statuses pass the server's detail text to onFail; if reading it as
                        // an ErrorMessageModel throws, the fixed text is used instead.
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
