/*
 * Posts a paged query for delivery records, filtered by courier, express company, time window and
 * tag, and reports the outcome to a listener. sendRequest turns the filters into JSON and hands an
 * asynchronous POST to NetWorkManager. The OkHttp callback then maps the HTTP status and the
 * server's wrapper onto an android Message whose what is 200, 400, 401 or 500, and posts it to the
 * handler. The handler calls onSuccess or onFail only for 200 and 400, so the listener is reached
 * from handleMessage and not from inside the network callback.
 */
package com.ixvoro.android.dianjia.neighbor.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.neighbor.model.DelieryManagementModel;
import com.ixvoro.android.dianjia.neighbor.model.ResponseModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

public class DelieryManagementService {
    /**
     * Created once in the constructor and shared by every request this instance sends; the
     * callback reads it only when a reply arrives.
     */
    private DelieryManagementHandler handler;

    public DelieryManagementService(@NonNull DelieryManagementListener listener) {
        handler = new DelieryManagementHandler(listener);
    }

    /**
     * The seven arguments are sent as they are, with no checks; start and length form the paging
     * window. The method returns at once, and the result comes later through the listener.
     */
    public void sendRequest(long courierId, String endTime, String startTime, long expressCompanyId, int length, int start, int tag) {
        HashMap<String, Object> parames = new HashMap<>();
        parames.put("courierId", courierId);
        parames.put("endTime", endTime);
        parames.put("startTime", startTime);
        parames.put("expressCompanyId",expressCompanyId);
        parames.put("length", length);
        parames.put("start", start);
        parames.put("tag", tag);

        String params = JsonUtil.toJson(parames);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(NetworkConfig.DELIERY_MANAGEMENT_SERVICE);
        // The body is the JSON string, sent with NetworkConfig's plain-text media type.
        requestBuilder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, params));
        // XTOKEN is added only while a user model is present; otherwise the request carries no
        // token.
        if (Config.getInstance().getUserModel() != null) {
            requestBuilder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // Every call uses the same callback, so if sendRequest is called again before a reply
        // comes, both replies reach the same listener with nothing to tell them apart.
        NetWorkManager.getInstance().sendAsyRequest(requestBuilder, callback);

    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A transport failure with no HTTP response becomes code 400 with a fixed text, so the
            // listener sees it through onFail.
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
                        // string() consumes the body, so it is read exactly once here.
                        String responseString = response.body().string();
                        ResponseModel responseModel = JsonUtil.fromJson(responseString, ResponseModel.class);
                        // An HTTP 200 still carries an application status, and only serverFlag 200
                        // counts as success.
                        if (responseModel.serverFlag == 200) {
                            message.what = 200;
                            Object responseData = responseModel.responseData;
                            // responseData comes back as a generic object, so it is written back
                            // to JSON and parsed again into the concrete model.
                            String responseDataJson = JsonUtil.toJson(responseData);
                            DelieryManagementModel model = JsonUtil.fromJson(responseDataJson, DelieryManagementModel.class);
                            message.obj = model;
                            break;
                        } else {
                            message.what = 400;
                            //获取后台返回的错误码
                            message.obj = responseModel.errorCode;
                            break;
                        }
                    } catch (Exception e) {
                        // Any exception while reading or parsing the body, such as a null wrapper,
                        // ends here as 400 with a fixed text.
                        message.what = 400;
                        message.obj = "服务器返回异常";
                        // Without this break the catch would fall into case 401 and overwrite what
                        // with 401.
                        break;
                    }
                case 401:
                    message.what = 401;
                    // The body is closed unread. The 401 message has no obj, and the handler's own
                    // switch has no case for it, so only super.handleMessage can act on it.
                    response.body().close();
                    break;
                case 500:
                    try {
                        // type is compared through String.valueOf, so a numeric or a string type
                        // both match. For example, type 10011001 gives what 500 with no obj, which
                        // no listener method receives.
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
                // Any other status, for example 404, becomes 400 carrying the server's detail
                // text. If detail is absent, onFail receives null.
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
            // Exactly one message is posted per response, whichever branch ran.
            handler.sendMessage(message);

        }
    };


    /**
     * Static, so it holds no reference to the enclosing service, only to the listener.
     */
    static class DelieryManagementHandler extends ServiceHandler {
        private DelieryManagementListener listener = null;

        public DelieryManagementHandler(DelieryManagementListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // super runs first for every code, including 401 and 500, before the listener switch.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    DelieryManagementModel model = (DelieryManagementModel) msg.obj;
                    listener.onSuccess(model);
                    break;
                case 400:
                    // Expects a String, namely one of the callback's fixed texts, errorCode or
                    // detail.
                    String error = (String) msg.obj;
                    listener.onFail(error);
                    break;
            }
        }
    }

    /**
     * Each request produces at most one call. Success and failure each map to one method, while
     * 401 and the two listed 500 types reach neither.
     */
    public interface DelieryManagementListener {
        void onSuccess(DelieryManagementModel model);

        void onFail(String error);
    }
}
