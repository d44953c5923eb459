/*
 * Loads the neighbor home data one page at a time. sendRequest posts length and start as JSON, and
 * the OkHttp callback maps the HTTP reply to a Message whose what is 200, 400 or 401.
 * GetLinLiHomeDataHandler turns 200 into onSuccess with a LinLiNumberModel and 400 into onFail
 * with a message. Every 500 reply ends as a failure that is passed to the listener.
 */
package com.ixvoro.android.dianjia.neighbor.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.neighbor.model.LinLiNumberModel;
import com.ixvoro.android.dianjia.neighbor.model.ResponseModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

public class GetLinLiHomeDataService {

    /**
     * Created once in the constructor, and every callback posts its result through it.
     */
    private GetLinLiHomeDataHandler handler;

    public GetLinLiHomeDataService(@NonNull GetLinLiHomeDataListener listener) {
        handler = new GetLinLiHomeDataHandler(listener);
    }

    public interface GetLinLiHomeDataListener {

        void onSuccess(LinLiNumberModel model);

        void onFail(String message);
    }

    /**
     * 发送请求
     *
     */
    public void sendRequest(int length,int start) {
        // length and start are sent unchanged, with no range check here; sendRequest(20, 40) asks
        // with length 20 and start 40.
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("length",length);
        parmes.put("start",start);
        String json = JsonUtil.toJson(parmes);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_LIN_LI_HOME_DATA_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json));
        // The XTOKEN header is added only when a user model exists.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // Asynchronous: the result comes back through callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * 回调函数
     */
    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // A transport failure before any reply is reported as 400 with the fixed network-error
            // text.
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
                        // what is set to 200 up front, but each later path overwrites it, so only
                        // a serverFlag of 200 leaves it at 200.
                        msg.what = 200;
                        String body = response.body().string();

                        ResponseModel responseModel = JsonUtil.fromJson(body, ResponseModel.class);
                        if (responseModel.serverFlag == 200) {
                            msg.what = 200;
                            Object obj = responseModel.responseData;
                            // responseData is an untyped Object, so it makes a JSON round trip to
                            // become a LinLiNumberModel.
                            String objJson = JsonUtil.toJson(obj);
                            LinLiNumberModel linLiNumberModel = JsonUtil.fromJson(objJson, LinLiNumberModel.class);
                            msg.obj = linLiNumberModel;
                        } else {
                            // Any serverFlag other than 200 is a failure, and the envelope's
                            // errorCode is the message.
                            msg.what = 400;
                            msg.obj = responseModel.errorCode;
                        }
                    } catch (Exception ex) {
                        // An unreadable body or failed mapping falls back to the fixed
                        // server-error text.
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    //被踢掉登录了
                    msg.what = 401;
                    // The body is not read in this branch, so it is closed to free the connection.
                    response.body().close();
                    break;
                case 500:
                    // Every 500 is reported as 400, and only the message changes from case to
                    // case.
                    msg.what = 400;

                    try {
                        String errorBody500 = response.body().string();
                        ErrorMessageModel modelError500 = JsonUtil.fromJson(errorBody500, ErrorMessageModel.class);
                        // For error type 10011001 or 10011002 the message is the type value itself
                        // rather than the detail text. The type is compared through
                        // String.valueOf, so a number or a string with the same digits matches
                        // alike.
                        if ("10011001".equals(String.valueOf(modelError500.type)) || "10011002".equals(String.valueOf(modelError500.type))) {
                            msg.obj = modelError500.type;
                        } else {
                            msg.obj = modelError500.detail;
                        }
                    } catch (Exception ex) {
                        // A 500 body that cannot be read or parsed gets the fixed server-error
                        // text.
                        msg.obj = "服务器返回异常";
                    }
                    break;
                default:
                    try {
                        // Any other code, for example 404, sends the body's detail field as the
                        // failure message.
                        String errorBody = response.body().string();
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(errorBody, ErrorMessageModel.class);
                        msg.what = 400;
                        msg.obj = errorMessageModel.detail;
                    } catch (Exception ex) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }

            handler.sendMessage(msg);
        }
    };

    /**
     * 401 is passed only to ServiceHandler.handleMessage, and this listener is not called for it.
     */
    public class GetLinLiHomeDataHandler extends ServiceHandler {

        private GetLinLiHomeDataListener listener = null;

        public GetLinLiHomeDataHandler(GetLinLiHomeDataListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((LinLiNumberModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
