/*
 * Posts a JSON body holding a payType value to NetworkConfig.INTERACT_WITH_OF_SERVICE and delivers
 * the parsed OfServiceModel, or an error text, to a listener. sendRequest hands the request and
 * the shared callback to NetWorkManager. The callback maps the reply to a Message tagged 200, 400
 * or 401 and posts it to the handler, which calls onSuccess for 200 and onFail for 400. Error
 * replies are cut down to the detail field of ErrorMessageModel before they reach the handler.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.OfServiceModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetOfServiceUrlService {
    public interface GetOfServiceUrlListener {
        public void onSuccess(OfServiceModel ofServiceModel);

        public void onFail(String errorMessage);
    }

    private GetOfServiceUrlHandler handler;

    public GetOfServiceUrlService(@NonNull GetOfServiceUrlListener listener) {
        handler = new GetOfServiceUrlHandler(listener);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // A network failure becomes onFail with a fixed network-error text; the IOException is
            // not passed on.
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
                        // Set before parsing so the catch can replace it with 400 when the body
                        // cannot be read or mapped.
                        msg.what = 200;
                        String temp = response.body().string();
                        OfServiceModel model = JsonUtil.fromJson(temp, OfServiceModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // A 401 body is closed unread, and the handler's switch ignores 401, so the
                    // listener gets no call.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        // Only the detail string is kept, so the handler can cast every 400 obj to
                        // String; any parse failure falls back to the fixed server-error text.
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

    public void sendRequest(int type) {
        Map<String, Object> map = new HashMap<>();
        // type is boxed and stored under payType; for example, type 2 yields the body
        // {"payType":2}.
        map.put("payType", type);

        JSONObject json = new JSONObject(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.INTERACT_WITH_OF_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // With no stored user model the XTOKEN header is left off.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Not static, so each handler holds a reference to its enclosing service.
     */
    class GetOfServiceUrlHandler extends ServiceHandler {
        private GetOfServiceUrlListener listener = null;

        public GetOfServiceUrlHandler(GetOfServiceUrlListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((OfServiceModel) msg.obj);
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
