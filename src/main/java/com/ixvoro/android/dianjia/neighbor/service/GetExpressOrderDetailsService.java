/*
 * Fetches the details of one express order. sendRequest posts the order id and version as JSON,
 * and the OkHttp callback turns the HTTP reply into an android Message whose what is 200, 400, 401
 * or 500. GetExpressOrderDetailsHandler passes 200 to the listener's onSuccess with a
 * DeliveryWaitTakeAwayModel and 400 to onFail with a message text. The callback also writes the
 * shared type field, and the handler reads it when it delivers a failure, so the listener can tell
 * a serverFlag 203 reply from other failures.
 */
package com.ixvoro.android.dianjia.neighbor.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.neighbor.model.DeliveryWaitTakeAwayModel;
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

public class GetExpressOrderDetailsService {
    /**
     * Created once in the constructor; every reply to every request from this instance is posted
     * through it.
     */
    private GetExpressOrderDetailsHandler handler;
    /**
     * Set by the callback: "203" when an HTTP 200 reply has serverFlag 203, empty for every
     * other outcome.
     */
    private String type="";

    public GetExpressOrderDetailsService(@NonNull GetExpressOrderDetailsListener listener) {
        handler = new GetExpressOrderDetailsHandler(listener);
    }

    public interface GetExpressOrderDetailsListener{
        void onSuccess(DeliveryWaitTakeAwayModel model);

        void onFail(String errorTip,String type);
    }

    /**
     * 发送请求
     */
    public void sendRequest(long expressOrderId,int version) {
        // The keys are expressOrderId and version, so sendRequest(7, 2) posts a JSON object whose
        // expressOrderId is 7 and whose version is 2.
        HashMap<String,Object> parames=new HashMap<>();
        parames.put("expressOrderId",expressOrderId);
        parames.put("version",version);
        String json= JsonUtil.toJson(parames);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.QUERY_EXPRESS_ORDERDETAI);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json));
        // The XTOKEN header is added only when a user model exists; without one the request goes
        // out with no token.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        // Returns at once; the outcome arrives later in callback and never as a return value.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * 回调函数
     */
    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            // An IOException before any reply becomes a 400 with the fixed network-error text and
            // an empty type.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            type="";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            // type is cleared before the status is examined, so a 203 from an earlier reply does
            // not carry over into this one.
            type="";
            switch (response.code()) {
                case 200:
                    try {
                        // string() reads the whole body once. From here on, the serverFlag in the
                        // JSON envelope decides success, not the HTTP code.
                        String body = response.body().string();
                        ResponseModel responseModel = JsonUtil.fromJson(body, ResponseModel.class);
                        if (responseModel.serverFlag == 200) {
                            msg.what = 200;
                            Object obj = responseModel.responseData;
                            // responseData is held as a plain Object, so it is written back to
                            // JSON and parsed again to get the typed model.
                            String objJson = JsonUtil.toJson(obj);
                            DeliveryWaitTakeAwayModel model = JsonUtil.fromJson(objJson, DeliveryWaitTakeAwayModel.class);
                            msg.obj=model;
                        }else if(responseModel.serverFlag == 203){
                            msg.what = 400;
                            msg.obj = responseModel.errorCode;
                            type="203";
                        } else {
                            msg.what = 400;
                            msg.obj = responseModel.errorCode;
                            type="";
                        }
                    } catch (Exception ex) {
                        // Any exception while reading or mapping the body becomes a 400 with the
                        // fixed server-error text, and type stays empty from the reset above.
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    //被踢掉登录了
                    msg.what = 401;
                    // This branch never reads the body, so it is closed here to release the
                    // connection.
                    response.body().close();
                    break;
                case 500:
                    try {
                        String errorBody500 = response.body().string();
                        ErrorMessageModel modelError500 = JsonUtil.fromJson(errorBody500, ErrorMessageModel.class);
                        if ("10011001".equals(String.valueOf(modelError500.type)) || "10011002".equals(String.valueOf(modelError500.type))) {
                            // Any other error type is reported as 400. 500 does not call the
                            // listener here.
                            msg.what=500;
                        } else {
                            msg.what = 400;
                            msg.obj = modelError500.detail;
                        }
                    } catch (Exception ex) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                default:
                    try {
                        // For any other code, for example 404, the body's detail field becomes the
                        // failure message; a body that is not JSON falls back to the fixed text.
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

            // Posting through handler means the listener is called from handleMessage, not
            // directly from this callback.
            handler.sendMessage(msg);
        }
    };

    /**
     * Not static, so handleMessage can read the outer type field. Only what 200 and 400 reach the
     * listener; 401 and 500 go only to ServiceHandler.handleMessage.
     */
    class GetExpressOrderDetailsHandler extends ServiceHandler {

        private GetExpressOrderDetailsListener listener = null;

        public GetExpressOrderDetailsHandler(GetExpressOrderDetailsListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((DeliveryWaitTakeAwayModel) msg.obj);
                    break;
                case 400:
                    // type is read when the message is handled, not when it was built, so it holds
                    // whatever the most recent callback of this instance stored.
                    listener.onFail((String) msg.obj,type);
                    break;
            }
        }
    }
}
