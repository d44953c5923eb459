/*
 * Fetches the details of a return order by its order code and passes them to a listener as an
 * OrderReturnVOModel. sendRequest builds the body with org.json from a one-entry map, logs it,
 * adds XTOKEN when a user model is stored and sends it asynchronously. The callback parses a 200
 * body into the model, gives 401 its own code and reads the detail field of any other error body.
 * It posts the Message to GetReturnHandler, which calls ServiceHandler.handleMessage and then
 * onSuccess or onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.OrderReturnVOModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取退货单详情
 */
public class GetReturnService {

    private GetReturnHandler handler;

    public GetReturnService(@NonNull GetReturnListener listener) {
        handler = new GetReturnHandler(listener);
    }

    public void sendRequest(String orderCode) {

        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        // The body is built with JSONObject, not JsonUtil. The same string is logged under the
        // "request" tag and then posted.
        JSONObject json = new JSONObject(map);
        LogUtil.i("request", json.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_RETURN_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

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
                        // Reading the body as a string uses it up, so this is the one read of the
                        // success body.
                        String temp = response.body().string();
                        // If parsing fails, including when the body is not JSON, the exception is
                        // caught and reported as a 400 with the fixed server-error text.
                        OrderReturnVOModel model = JsonUtil.fromJson(temp, OrderReturnVOModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    // No obj is set here and no listener case matches 401, so only the base
                    // handler can react to it.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(),
                                ErrorMessageModel.class);
                        // onFail gets the error model's detail field, so a failing status ends as
                        // onFail(detail). A null model throws inside the try and falls back to the
                        // fixed text.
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

    static class GetReturnHandler extends ServiceHandler {

        private GetReturnListener listener = null;

        public GetReturnHandler(GetReturnListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case casts obj to the type the callback stored for that code: the model for 200
            // and a String for 400.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((OrderReturnVOModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public interface GetReturnListener {

        void onSuccess(OrderReturnVOModel data);

        void onFail(String message);
    }
}
