/*
 * Requests the current store's info with an empty POST body. The OkHttp callback maps the HTTP
 * reply to a Message with what 200, 400, 401 or 500. GetStoreInfoHandler delivers 200 as onSuccess
 * with a GetStoreInfoModel and 400 as onFail with a text. 401 and 500 are posted too but reach
 * only ServiceHandler.
 */
package com.ixvoro.android.dianjia.neighbor.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.neighbor.model.GetStoreInfoModel;
import com.ixvoro.android.dianjia.neighbor.model.ResponseModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class GetStoreInfoService {

    /**
     * A single handler created in the constructor carries every result of this service.
     */
    private GetStoreInfoHandler handler;

    public GetStoreInfoService(@NonNull GetStoreInfoListener listener) {
        handler = new GetStoreInfoHandler(listener);
    }

    public interface GetStoreInfoListener {

        void onSuccess(GetStoreInfoModel model);

        void onFail(String message);
    }

    /**
     * 发送请求
     */
    public void sendRequest() {
        // No parameters are needed, so the body is an empty plain-text string.
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_STORE_INFO_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, ""));
        // The token header is attached only when a user model exists.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // Returns immediately; the outcome arrives in callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * 回调函数
     */
    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // An IOException before any reply maps to 400 with the fixed network-error text.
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
                        String body = response.body().string();
                        ResponseModel responseModel = JsonUtil.fromJson(body, ResponseModel.class);
                        // The envelope's serverFlag decides the outcome; an HTTP 200 with any
                        // other flag is still a failure carrying errorCode.
                        if (responseModel.serverFlag == 200) {
                            msg.what = 200;
                            Object obj = responseModel.responseData;
                            // The untyped responseData goes back to JSON so it can be parsed as a
                            // GetStoreInfoModel.
                            String objJson = JsonUtil.toJson(obj);
                            GetStoreInfoModel getStoreInfoModel = JsonUtil.fromJson(objJson, GetStoreInfoModel.class);
                            msg.obj = getStoreInfoModel;
                        } else {
                            msg.what = 400;
                            msg.obj = responseModel.errorCode;
                        }
                    } catch (Exception ex) {
                        // Reading or mapping errors produce the fixed server-error text.
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    //被踢掉登录了
                    response.body().close();
                    msg.what = 401;
                    break;
                case 500:
                    try {
                        String errorBody500 = response.body().string();
                        ErrorMessageModel modelError500 = JsonUtil.fromJson(errorBody500, ErrorMessageModel.class);
                        // A 500 ends as what 500 for these two error types, which does not call the
                        // listener, and as a failure with the fixed message for any other.
                        if ("10011001".equals(String.valueOf(modelError500.type)) || "10011002".equals(String.valueOf(modelError500.type))) {
                            msg.what=500;
                        } else {
                            msg.what = 400;
                            msg.obj = "服务器返回异常";
                        }
                    } catch (Exception ex) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                default:
                    try {
                        // Any other HTTP code, for example 404, reports the body's detail field,
                        // or the fixed text if parsing fails.
                        msg.what = 400;
                        String errorBody = response.body().string();
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(errorBody, ErrorMessageModel.class);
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
     * Static nested class: it uses only the listener and keeps no link to the service.
     */
    static class GetStoreInfoHandler extends ServiceHandler {

        private GetStoreInfoListener listener = null;

        public GetStoreInfoHandler(GetStoreInfoListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((GetStoreInfoModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
