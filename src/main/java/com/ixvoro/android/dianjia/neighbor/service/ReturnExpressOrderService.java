/*
 * Submits a return of an express order, with its id, version and refusal reason, as a JSON POST
 * and tells a listener whether it succeeded. sendRequest sends the body with the user's token. The
 * callback sets a Message code from the HTTP status and serverFlag, and records in the shared type
 * field whether a failure came with serverFlag 203. ReturnExpressOrderHandler is an inner class so
 * that it can read type, and it calls onSuccess for code 200 or onFail with the message and type
 * for code 400. Because the callback writes type and the handler reads it when the message is
 * handled, type holds the value set by the latest response.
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
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

/**
 * Description: 退件接口
 */
public class ReturnExpressOrderService {


    /**
     * Failure tag passed to onFail: "203" when serverFlag is 203, "" for every other failure.
     */
    private String type = "";

    /**
     * onFail's second argument lets the caller tell a serverFlag 203 rejection apart from other
     * failures.
     */
    public interface ReturnExpressOrderListener {
        /* * 成功 * */
        void onSuccess();

        /* * 失败 * */
        void onFail(String msg, String type);
    }

    /**
     * Created once per instance; all requests report through it.
     */
    private ReturnExpressOrderHandler handler;//  全局变量：消息处理 * */

    public ReturnExpressOrderService(@NonNull ReturnExpressOrderListener listener) {
        handler = new ReturnExpressOrderHandler(listener);
    }


    /* * 退件接口,网络请求
     * @param expressOrderId 取件单id
     * @param version 取件单的版本号
     * @param refuseReason  拒绝取件原因
     * @param refuseReasonName 原因名称
     * */
    public void sendRequest(long expressOrderId, long version, String refuseReason, String refuseReasonName) {

        // Both long values, the order id and its version, are boxed and written as JSON numbers
        // along with the two reason strings.
        HashMap<String, Object> parmes = new HashMap<>();

        parmes.put("expressOrderId", expressOrderId);
        parmes.put("version", version);
        parmes.put("refuseReason", refuseReason);
        parmes.put("refuseReasonName", refuseReasonName);
        String toJson = JsonUtil.toJson(parmes);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.RETURN_ORDER_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, toJson));

        // The token header is added only when a user model is present.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // Returns immediately; callback receives the outcome.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);


    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // No HTTP response arrived.
            type = "";
            // Reported as code 400 with a fixed network-error text, so onFail gets that text and
            // an empty type.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            // Reset first so that a 203 from an earlier response cannot carry over into this
            // response's failure.
            type = "";

            switch (response.code()) {
                case 200: // 成功
                    try {
                        String string = response.body().string();
                        ResponseModel responseModel = JsonUtil.fromJson(string, ResponseModel.class);
                        // A 200 reply has three outcomes: serverFlag 200 succeeds, 203 fails with
                        // type "203", and any other flag fails with an empty type. For example, a
                        // body with serverFlag 203 ends in onFail(errorCode, "203").
                        if (responseModel.serverFlag == 200) {
                            msg.what = 200;

                        } else if (responseModel.serverFlag == 203) {
                            msg.what = 400;
                            msg.obj = responseModel.errorCode;
                            type = "203";
                        } else {
                            msg.what = 400;
                            msg.obj = responseModel.errorCode;
                            type = "";
                        }
                    } catch (Exception e) {
                        // A read or parse error leaves type empty, because it was reset above.
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 500:
                    try {
                        ErrorMessageModel modelError = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);// 解析错误信息
                        // Only these two error types give code 500; other types are a failure with the
                        // fixed message.
                        if ("10011001".equals(String.valueOf(modelError.type)) || "10011002".equals(String.valueOf(modelError.type))) {
                            msg.what = 500;
                        } else {
                            msg.what = 400;
                            msg.obj = "服务器返回异常";
                        }
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:// 无效授权
                    msg.what = 401;
                    // No body is read for 401, so it is closed here.
                    response.body().close();
                    break;
                default: // 其他错误
                    try {
                        // Other statuses report the error model's detail, or the fixed text if the
                        // body cannot be parsed; type stays empty.
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            // type must already be set before this send, since the handler reads it when it
            // handles the message.
            handler.sendMessage(msg);
        }
    };

    /**
     * Declared non-static so it can read the enclosing service's type field.
     */
    class ReturnExpressOrderHandler extends ServiceHandler {

        private ReturnExpressOrderListener listener = null;

        public ReturnExpressOrderHandler(ReturnExpressOrderListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 reach the listener; 401 and 500 stop at the parent's handling.
            switch (msg.what) {
                case 200:
                    listener.onSuccess();
                    break;
                case 400:

                    // type is read from the service at this moment, not carried in the message.
                    listener.onFail((String) msg.obj, type);
                    break;
            }
        }
    }
}
