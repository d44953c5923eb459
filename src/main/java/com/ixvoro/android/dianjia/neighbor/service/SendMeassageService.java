/*
 * Posts one express order id to the SEND_MEASSAGE_SERVICE endpoint and reports only success or a
 * failure text to a listener. sendRequest serializes the id into a JSON body and adds XTOKEN when
 * a user model exists. It then sends the request asynchronously with callback. The callback maps
 * the reply to one Message: 200 when serverFlag is 200, 400 with a text for other failures, or 401
 * or 500 for token errors. Only 200 and 400 reach the listener through the handler.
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

public class SendMeassageService {
    /**
     * Set in the constructor, before any request can run, so callback can post to it.
     */
    private SendMeassageHandler handler;

    public SendMeassageService(@NonNull SendMeassageListener listener) {
        handler = new SendMeassageHandler(listener);
    }

    /**
     * 接口
     */
    public interface SendMeassageListener {
        void onSuccess();
        void onFail(String message);
    }

    /**
     * 用于线程间的消息传递
     */
    static class SendMeassageHandler extends ServiceHandler {
        private SendMeassageListener listener = null;

        public SendMeassageHandler(SendMeassageListener l) {
            listener = l;
        }

        @Override
        public void handleMessage(Message msg) {
            // ServiceHandler sees every message first, including 401 and 500, which the switch
            // leaves to it.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // Success carries no payload, since the response data is never parsed here.
                    listener.onSuccess();
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * 接收服务器的返回值
     */
    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";// 网络异常
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200:// 200正常
                    try {
                        String string = response.body().string();
                        ResponseModel responseModel = JsonUtil.fromJson(string, ResponseModel.class);
                        // HTTP 200 is not enough: serverFlag must also be 200, or errorCode is
                        // passed on as the failure text.
                        if (responseModel.serverFlag == 200) {
                            msg.what = 200;
                        } else {
                            msg.what = 400;
                            msg.obj = responseModel.errorCode;// 200正常,但是业务返回失败
                        }
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";// 200报错,但是服务器返回异常
                    }
                    break;
                case 401:
                    msg.what = 401;// 令牌无效
                    // The 401 body is never read, so it is closed to release it.
                    response.body().close();
                    break;
                case 500:
                    try {
                        ErrorMessageModel modelError;// 令牌无效,返回服务器错误
                        modelError = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Only these two error types produce what 500. A 500 with any other type
                        // ends in onFail.
                        if ("10011001".equals(String.valueOf(modelError.type))
                                || "10011002".equals(String.valueOf(modelError.type))) {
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
                default:// 服务器返回异常,包含其他300,301等
                    try {
                        // Set before parsing, so a parse exception still leaves 400. A parsed body
                        // supplies detail as the message.
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;// 服务器返回异常
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";// 返回异常
                    }
            }
            // One message per response, whichever status branch ran.
            handler.sendMessage(msg);
        }
    };

    /**
     * 发送请求
     * @param expressOrderId  订单id
     */
    public void sendRequest(long expressOrderId) {

        HashMap<String,Object> parmes = new HashMap<>();
        // The id is boxed as a Long, so it serializes as a JSON number, as in
        // {"expressOrderId":42}.
        parmes.put("expressOrderId",expressOrderId);

        String toJson = JsonUtil.toJson(parmes);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.SEND_MEASSAGE_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, toJson));
        // Without a user model the request carries no token.
        if (Config.getInstance().getUserModel() != null)
            builder.addHeader("XTOKEN",
                    Config.getInstance().getUserModel().token);
        // Asynchronous, so results come back only through callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }
}
