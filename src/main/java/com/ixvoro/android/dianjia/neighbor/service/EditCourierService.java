/*
 * Sends an edit of a courier's details, namely name, express company, station, telephone and a
 * version number, and tells a listener whether the server accepted it. sendRequest posts the
 * fields as JSON asynchronously. The OkHttp callback turns the reply into a Message for the
 * handler, which calls the listener. Success carries no data: the responseData of an accepted edit
 * is never read, so onSuccess takes no arguments.
 */
package com.ixvoro.android.dianjia.neighbor.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.neighbor.model.ResponseModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

public class EditCourierService {
    /**
     * Created in the constructor and read by the callback when each reply arrives.
     */
    private EditCourierHandler handler;

    public EditCourierService(@NonNull EditCourierListener listener) {
        handler = new EditCourierHandler(listener);
    }

    /**
     * version is passed through unchanged; whatever the server makes of it decides the reply.
     * Nothing here checks the arguments.
     */
    public void sendRequest(long courierId, String courierName, long expressCompanyId, String station, String telephone, int version) {
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("courierId", courierId);
        parmes.put("courierName", courierName);
        parmes.put("expressCompanyId", expressCompanyId);
        parmes.put("station", station);
        parmes.put("telephone", telephone);
        parmes.put("version", version);

        // The map becomes the JSON body, which is sent as plain text.
        String params = JsonUtil.toJson(parmes);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(NetworkConfig.EDIT_COURIER_SERVICE);
        requestBuilder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, params));
        if (Config.getInstance().getUserModel() != null) {
            requestBuilder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // The call returns at once; the result comes later through the handler.
        NetWorkManager.getInstance().sendAsyRequest(requestBuilder, callback);

    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // With no HTTP response, the failure becomes 400 with a fixed text for onFail.
            Message message = new Message();
            message.what = 400;
            message.obj = "网络异常";
            handler.sendMessage(message);

        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message message = new Message();
            switch (response.code()) {
                case 200:
                    try {
                        // string() consumes the body, so it is read only once.
                        String responseString = response.body().string();
                        ResponseModel responseModel = JsonUtil.fromJson(responseString, ResponseModel.class);
                        // Only serverFlag 200 counts as success. No obj is set, since the listener
                        // receives nothing on success.
                        if (responseModel.serverFlag == 200) {
                            message.what = 200;
                            break;
                        } else {
                            message.what = 400;
                            //获取后台返回的错误码
                            message.obj = responseModel.errorCode;
                            break;
                        }
                    } catch (Exception e) {
                        // Any exception while reading or parsing the body ends here as 400.
                        message.what = 400;
                        message.obj = "服务器返回异常";
                        // Without this break the catch would fall into case 401 and overwrite
                        // what.
                        break;
                    }
                case 401:
                    // The body is closed unread before the 401 message is built. That message has
                    // no obj and no case in the handler's switch.
                    response.body().close();
                    message.what = 401;
                    break;
                case 500:
                    try {
                        // String.valueOf makes the check work whether type is a number or a
                        // string. A listed type gives what 500, which no listener method receives.
                        ErrorMessageModel modelError = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Any other error type is a failure with the fixed message.
                        if ("10011001".equals(String.valueOf(modelError.type))
                                || "10011002".equals(String.valueOf(modelError.type))) {
                            message.what = 500;
                        } else {
                            message.what = 400;
                            message.obj = "服务器返回异常";
                        }
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                // Any other status becomes 400 with the server's detail; a missing detail reaches
                // onFail as null.
                default:
                    try {
                        message.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        message.obj = model.detail;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
            }
            // Exactly one message is posted per reply.
            handler.sendMessage(message);

        }
    };


    /**
     * Static, so it keeps only the listener and not the enclosing service.
     */
    static class EditCourierHandler extends ServiceHandler {
        private EditCourierListener listener = null;

        public EditCourierHandler(EditCourierListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // super runs first for every code, including the 401 and 500 codes this switch does
            // not handle.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess();
                    break;
                case 400:
                    // Expects a String: a fixed text, errorCode or detail.
                    String error = (String) msg.obj;
                    listener.onFail(error);
                    break;
            }
        }
    }

    /**
     * At most one of these is called per request; 401 and the two listed 500 types call neither.
     */
    public interface EditCourierListener {
        void onSuccess();

        void onFail(String error);
    }
}
