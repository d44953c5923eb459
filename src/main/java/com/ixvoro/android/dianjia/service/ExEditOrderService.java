/*
 * Serializes an ExEditOrderRequestModel to JSON, posts it to a server endpoint and reports the
 * result to a listener. sendRequest builds the request, adds the XTOKEN header when a user model
 * exists and passes it to NetWorkManager with the shared callback. The callback maps the reply to
 * a Message (what 200 with an Integer status, 400 with a String, or 401) and posts it to the
 * handler, which calls onSuccess or onFail; 401 calls neither.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.ExEditOrderRequestModel;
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
 * 编辑运单业务类
 */
public class ExEditOrderService {

    /**
     * One handler per service instance, holding the listener given to the constructor.
     */
    private ExEditOrderHandler handler;

    public ExEditOrderService(@NonNull ExEditOrderListener listener) {
        handler = new ExEditOrderHandler(listener);
    }

    public interface ExEditOrderListener {
        public void onSuccess(int status);

        public void onFail(String message);
    }

    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // Network failures reach the listener through onFail with a fixed String.
            msg.what = 400;
            msg.obj = "\u7f51\u7edc\u5f02\u5e38";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200:
                    try {
                        // If reading or parsing fails after this line, the catch resets what to
                        // 400 so the handler's Integer cast is never applied to a String. Example:
                        // body {"status":0} gives onSuccess(0).
                        msg.what = 200;
                        String temp = response.body().string();
                        JSONObject jsonObjectTemp = new JSONObject(temp);
                        msg.obj = jsonObjectTemp.getInt("status");
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // A failed close is swallowed here so sendMessage below still runs for the
                    // 401.
                    try {
                        response.body().close();
                    } catch (IOException ignored) {
                    }
                    break;
                default:
                    try {
                        // A non-200, non-401 reply such as 404 with body {"detail":"y"} becomes
                        // onFail("y"); an unparseable body gives the fixed text.
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * 发送请求
     */
    public void sendRequest(@NonNull ExEditOrderRequestModel model) {
        // The model is serialized with JsonUtil and sent as-is, with the plain-text media type
        // from NetworkConfig.
        String json = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.EDIT_EXPRESS_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json));
        // The header is added only when a user model exists.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    class ExEditOrderHandler extends ServiceHandler {

        private ExEditOrderListener listener = null;

        public ExEditOrderHandler(ExEditOrderListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // obj is an Integer here because the callback sets what 200 only together with
                    // a parsed status.
                    listener.onSuccess((Integer) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                // The 401 message is consumed with no listener call.
                case 401:
                    break;
            }
        }
    }

}
