/*
 * Looks up one courier by id and delivers the server's details to a listener as a
 * SelectCourierModel. sendRequest wraps the id in a JSON body and posts it asynchronously. The
 * OkHttp callback reads the HTTP status and the server's wrapper, builds a Message coded 200, 400,
 * 401 or 500, and posts it to the handler. The handler passes only 200 and 400 on to the listener,
 * as onSuccess and onFail.
 */
package com.ixvoro.android.dianjia.neighbor.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.neighbor.model.ResponseModel;
import com.ixvoro.android.dianjia.neighbor.model.SelectCourierModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

public class GetCourierDetailsService {
    /**
     * Set once in the constructor; every reply to this instance's requests is posted to it.
     */
    private GetCourierDetailsHandler handler;

    public GetCourierDetailsService(@NonNull GetCourierDetailsListener listener) {
        handler = new GetCourierDetailsHandler(listener);
    }

    /**
     * The body holds only the courierId, for example {"courierId":5} for id 5. The id is not
     * checked here.
     */
    public void sendRequest(long courierId) {
        HashMap<String, Object> parames = new HashMap<>();
        parames.put("courierId", courierId);
        // The JSON is sent as a plain-text body.
        String params = JsonUtil.toJson(parames);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(NetworkConfig.QUERY_COURIER_DETAILS_SERVICE);
        requestBuilder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, params));
        // XTOKEN is added only while a user model is set.
        if (Config.getInstance().getUserModel() != null) {
            requestBuilder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // The method returns right away; the details come later through the handler.
        NetWorkManager.getInstance().sendAsyRequest(requestBuilder, callback);

    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A transport failure becomes 400 with a fixed text for onFail.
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
                        // Success needs serverFlag 200 inside an HTTP 200 reply.
                        if (responseModel.serverFlag == 200) {
                            message.what = 200;
                            Object responseData = responseModel.responseData;
                            // The generic responseData is turned back into JSON so it can be
                            // parsed into the typed model.
                            String responseDataJson = JsonUtil.toJson(responseData);
                            SelectCourierModel awayModel = JsonUtil.fromJson(responseDataJson, SelectCourierModel.class);
                            message.obj = awayModel;
                            break;
                        } else {
                            message.what = 400;
                            //获取后台返回的错误码
                            message.obj = responseModel.errorCode;
                            break;
                        }
                    } catch (Exception e) {
                        // Any exception while reading or parsing becomes 400 with a fixed text.
                        message.what = 400;
                        message.obj = "服务器返回异常";
                        // Without this break the catch would fall into case 401 and overwrite what
                        // with 401.
                        break;
                    }
                case 401:
                    message.what = 401;
                    // The body is closed unread. The 401 message carries no obj and is not handled
                    // by the listener switch.
                    response.body().close();
                    break;
                case 500:
                    try {
                        // String.valueOf lets either a number or a string match. A listed type
                        // gives what 500 with no obj, which no listener method receives.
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
                // Any other status becomes 400 with the server's detail text; if detail is
                // missing, onFail receives null.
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
     * Static, holding only the listener and no reference to the service.
     */
    static class GetCourierDetailsHandler extends ServiceHandler {
        private GetCourierDetailsListener listener = null;

        public GetCourierDetailsHandler(GetCourierDetailsListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // super sees every code first, including the 401 and 500 that the switch ignores.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // For code 200 the callback always puts a SelectCourierModel in obj.
                    SelectCourierModel model = (SelectCourierModel) msg.obj;
                    listener.onSuccess(model);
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
     * At most one method is called per request; 401 and the two listed 500 types call neither.
     */
    public interface GetCourierDetailsListener {
        void onSuccess(SelectCourierModel model);

        void onFail(String error);
    }
}
