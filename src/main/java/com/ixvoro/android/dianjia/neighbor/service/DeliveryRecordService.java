/*
 * Reports a delivery problem record to the server and hands back the server's record result.
 * sendRequest copies nine fields from an AddRecordRequestModel into a JSON body and posts it
 * asynchronously. The OkHttp callback maps the reply to a Message for the handler, which calls the
 * listener. Beyond the usual success and failure paths, a serverFlag of 1001 still yields a model.
 * That model is marked isOutTime and also goes to onSuccess, so the listener must read isOutTime
 * to tell the two cases apart.
 */
package com.ixvoro.android.dianjia.neighbor.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.neighbor.model.AddRecordRequestModel;
import com.ixvoro.android.dianjia.neighbor.model.AddRequestResponseModel;
import com.ixvoro.android.dianjia.neighbor.model.ResponseModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

public class DeliveryRecordService {
    /**
     * Built in the constructor before any request and shared by all requests from this instance.
     */
    private DeliveryRecordHandler handler;

    public DeliveryRecordService(@NonNull DeliveryRecordListener listener) {
        handler = new DeliveryRecordHandler(listener);
    }

    /**
     * model must be non-null: its fields are read right away, so a null model throws on the
     * caller's thread before anything is sent.
     */
    public void sendRequest(AddRecordRequestModel model) {
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("experssOrderKey", model.experssOrderKey);
        parmes.put("expressOrderType", model.expressOrderType);
        parmes.put("expressTaskId", model.expressTaskId);
        parmes.put("num", model.num);
        parmes.put("phone", model.phone);
        parmes.put("wrongType", model.wrongType);
        parmes.put("courierId", model.courierId);
        parmes.put("expressCompanyId", model.expressCompanyId);
        parmes.put("expressCompanyCode",model.expressCompanyCode);

        String params = JsonUtil.toJson(parmes);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(NetworkConfig.ADD_DELIVERY_RECORD_SERVICE);
        requestBuilder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, params));
        if (Config.getInstance().getUserModel() != null) {
            requestBuilder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // The call is asynchronous; the listener hears back later through the handler.
        NetWorkManager.getInstance().sendAsyRequest(requestBuilder, callback);

    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A transport failure maps to 400 with a fixed text, which onFail receives.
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
                        // Only serverFlag 200 and 1001 produce a model; any other flag is a
                        // failure.
                        if (responseModel.serverFlag == 200) {
                            message.what = 200;
                            Object responseData = responseModel.responseData;
                            String responseDataJson = JsonUtil.toJson(responseData);
                            // responseData is a generic object, so it is serialised and parsed
                            // again to get the typed model.
                            AddRequestResponseModel model = JsonUtil.fromJson(responseDataJson, AddRequestResponseModel.class);
                            // Set explicitly so that a plain success is never taken for the 1001
                            // case, whatever the parsed JSON held.
                            model.isOutTime = false;
                            message.obj = model;
                            break;
                            //上报超时
                        } else if (responseModel.serverFlag == 1001) {
                            // A separate what value keeps this branch apart on the way through the
                            // handler, even though it ends in onSuccess as well.
                            message.what = 1001;
                            Object responseData = responseModel.responseData;
                            String responseDataJson = JsonUtil.toJson(responseData);
                            AddRequestResponseModel model = JsonUtil.fromJson(responseDataJson, AddRequestResponseModel.class);
                            // This flag is the only thing that sets a 1001 result apart from a 200
                            // result once it reaches the listener.
                            model.isOutTime = true;
                            message.obj = model;
                            break;
                        } else {
                            // The server's errorCode goes straight to onFail as the error text.
                            message.what = 400;
                            //获取后台返回的错误码
                            message.obj = responseModel.errorCode;
                            break;
                        }
                    } catch (Exception e) {
                        // Any exception while reading or parsing, a null wrapper included, becomes
                        // 400 with a fixed text.
                        message.what = 400;
                        message.obj = "服务器返回异常";
                        // This break keeps the catch from falling into case 401 and resetting what
                        // to 401.
                        break;
                    }
                case 401:
                    message.what = 401;
                    // The body is closed without being read. This message has no obj and no case
                    // in the handler's switch below.
                    response.body().close();
                    break;
                case 500:
                    try {
                        // String.valueOf lets a number or a string match. Either listed type gives
                        // what 500 with no obj, which reaches no listener method.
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
                // Other statuses become 400 carrying the server's detail; a missing detail reaches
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
            // One message per response, whichever branch was taken.
            handler.sendMessage(message);

        }
    };


    /**
     * Static nested class, holding only the listener and no reference to the service.
     */
    static class DeliveryRecordHandler extends ServiceHandler {
        private DeliveryRecordListener listener = null;

        public DeliveryRecordHandler(DeliveryRecordListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // super sees every code first, including 401 and 500, which the switch below ignores.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    AddRequestResponseModel model = (AddRequestResponseModel) msg.obj;
                    listener.onSuccess(model);
                    break;
                case 400:
                    // Expects a String: a fixed text, errorCode or detail from the callback.
                    String error = (String) msg.obj;
                    listener.onFail(error);
                    break;
                //上报超时
                case 1001:
                    // Both 200 and 1001 end in onSuccess; only the model's isOutTime tells them
                    // apart.
                    listener.onSuccess((AddRequestResponseModel) msg.obj);
                    break;
            }
        }
    }

    /**
     * onSuccess can mean either a plain success or the 1001 case, so check model.isOutTime.
     */
    public interface DeliveryRecordListener {
        void onSuccess(AddRequestResponseModel model);

        void onFail(String error);
    }
}
