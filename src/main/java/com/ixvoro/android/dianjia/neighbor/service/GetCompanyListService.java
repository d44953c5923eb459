/*
 * Fetches the list of express companies and hands it to a listener as a CompanyListModel.
 * sendRequest posts an empty body asynchronously through NetWorkManager, with the user's token
 * when one is set. The OkHttp callback maps the HTTP status and the server's wrapper onto a
 * Message code of 200, 400, 401 or 500. It then posts that Message to the handler, which calls
 * onSuccess or onFail for 200 and 400 only.
 */
package com.ixvoro.android.dianjia.neighbor.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.neighbor.model.CompanyListModel;
import com.ixvoro.android.dianjia.neighbor.model.ResponseModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class GetCompanyListService {
    /**
     * Created in the constructor and used by the callback for every request from this instance.
     */
    private GetCompanyListHandler handler;

    public GetCompanyListService(@NonNull GetCompanyListListener listener) {
        handler = new GetCompanyListHandler(listener);
    }

    /**
     * Takes no filters, so repeated calls send identical requests, and each reply reaches the same
     * listener.
     */
    public void sendRequest() {

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(NetworkConfig.GET_COMPANY_LIST_SERVICE);
        // The POST carries an empty plain-text body; the endpoint and the token identify the
        // request.
        requestBuilder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, ""));
        if (Config.getInstance().getUserModel() != null) {
            // XTOKEN is added only while a user model exists.
            requestBuilder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // Asynchronous: the method returns before the reply, which comes later through the
        // handler.
        NetWorkManager.getInstance().sendAsyRequest(requestBuilder, callback);

    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A transport failure becomes 400 with a fixed text, which onFail receives.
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
                        // HTTP 200 alone is not enough; serverFlag must also be 200.
                        if (responseModel.serverFlag == 200) {
                            message.what = 200;
                            Object responseData = responseModel.responseData;
                            // The generic responseData is serialised back to JSON and parsed into
                            // CompanyListModel.
                            String responseDataJson = JsonUtil.toJson(responseData);
                            CompanyListModel model = JsonUtil.fromJson(responseDataJson, CompanyListModel.class);
                            message.obj = model;
                            break;
                        } else {
                            // errorCode from the wrapper becomes the text for onFail.
                            message.what = 400;
                            //获取后台返回的错误码
                            message.obj = responseModel.errorCode;
                            break;
                        }
                    } catch (Exception e) {
                        // Any exception while reading or parsing, for example a null wrapper,
                        // becomes 400 with a fixed text.
                        message.what = 400;
                        message.obj = "服务器返回异常";
                        // This break stops the catch from falling into case 401 and resetting
                        // what.
                        break;
                    }
                case 401:
                    message.what = 401;
                    // The body is closed unread. The 401 message has no obj and no case in the
                    // handler's switch.
                    response.body().close();
                    break;
                case 500:
                    try {
                        // Comparing String.valueOf(type) matches a numeric or a string type. A
                        // listed type gives what 500 with no obj and no listener call.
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
                // Other statuses become 400 with the server's detail; an absent detail reaches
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
            // One message is posted per reply, whichever branch ran.
            handler.sendMessage(message);

        }
    };


    /**
     * Static nested class that holds only the listener.
     */
    static class GetCompanyListHandler extends ServiceHandler {
        private GetCompanyListListener listener = null;

        public GetCompanyListHandler(GetCompanyListListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // super handles every code first; this switch reacts only to 200 and 400.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // For code 200 the callback always stores a CompanyListModel in obj.
                    CompanyListModel model = (CompanyListModel) msg.obj;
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
    public interface GetCompanyListListener {
        void onSuccess(CompanyListModel model);

        void onFail(String error);
    }
}
