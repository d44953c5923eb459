/*
 * Posts an express order id and a version to the WAIT_TAKE_AWAY_SERVICE endpoint and reports
 * success or a typed failure to a listener. sendRequest serializes both values into a JSON body,
 * adds XTOKEN when a user model is set, and sends the request asynchronously with callback. The
 * callback maps the reply to one Message for the handler. A business result of serverFlag 203 is
 * marked with arg1 203, so the listener can tell it apart from other failures, which get an empty
 * type. Statuses 401 and 500 are posted too, but only 200 and 400 reach the listener.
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

public class WaitTakeAwayService {
    /**
     * Created in the constructor, before any request, so callback finds it set.
     */
    private WaitTakeAwayHandler handler;
    /**
     * Holds the failure kind of the last response: "203" after a serverFlag of 203, and "" after any
     * other non-200 flag.
     */
    private String type="";
    public WaitTakeAwayService(@NonNull WaitTakeAwayListener listener) {
        handler = new WaitTakeAwayHandler(listener);
    }

    /**
     * 接口
     */
    public interface WaitTakeAwayListener {
        void onSuccess();
        void onFail(String message,String type);
    }

    /**
     * 用于线程间的消息传递
     */
    class WaitTakeAwayHandler extends ServiceHandler {
        private WaitTakeAwayListener listener = null;

        public WaitTakeAwayHandler(WaitTakeAwayListener l) {
            listener = l;
        }

        @Override
        public void handleMessage(Message msg) {
            // The superclass sees every message first, including 401 and 500, which have no case
            // here.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // Success passes no data, since responseData is not parsed.
                    listener.onSuccess();
                    break;
                case 400:
                    // The failure kind travels with the message, so it matches the response that
                    // sent it.
                    listener.onFail((String) msg.obj, msg.arg1 == 203 ? "203" : "");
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
                        if (responseModel.serverFlag == 200) {
                            msg.what = 200;
                        } else  if (responseModel.serverFlag == 203){
                            msg.what = 400;
                            msg.obj = responseModel.errorCode;
                            msg.arg1 = 203;
                            type = "203";
                        } else {
                            msg.what = 400;
                            msg.obj = responseModel.errorCode;// 200正常,但是业务返回失败
                            type = "";
                        }
                    } catch (Exception e) {
                        // type is not reset on this path, nor on network errors or non-200
                        // statuses; onFail takes the failure kind from the message instead, so it
                        // reports "" here.
                        msg.what = 400;
                        msg.obj = "服务器返回异常";// 200报错,但是服务器返回异常
                    }
                    break;
                case 401:
                    msg.what = 401;// 令牌无效
                    // 401 bodies are closed unread, and the message carries no text.
                    response.body().close();
                    break;
                case 500:
                    // Parsing is split from the check, so an unparseable 500 body leaves
                    // modelError null and falls to the 400 branch instead of throwing.
                    ErrorMessageModel modelError = null;// 令牌无效,返回服务器错误
                    try {
                        modelError = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                    } catch (Exception e) {
                        modelError = null;// 返回异常
                    }
                    // Only these two error types keep what 500. Any other type, or a body that did
                    // not parse, becomes onFail with a fixed text.
                    if (modelError != null && ("10011001".equals(String.valueOf(modelError.type))
                            || "10011002".equals(String.valueOf(modelError.type)))) {
                        msg.what = 500;
                    } else {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";// 服务器返回异常
                    }
                    break;
                default:// 服务器返回异常,包含其他300,301等
                    try {
                        // Set before parsing, so a throw still yields 400. Otherwise the error
                        // body's detail is the message.
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;// 服务器返回异常
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";// 返回异常
                    }
            }
            // Every branch ends in this single send.
            handler.sendMessage(msg);
        }
    };

    /**
     * 发送请求
     * @param expressOrderId  订单id
     * @param version  版本
     */
    public void sendRequest(long expressOrderId, long version) {

        HashMap<String,Object> parmes = new HashMap<>();
        parmes.put("expressOrderId",expressOrderId);
        // The body becomes JSON like {"expressOrderId":42,"version":3}, and HashMap gives no fixed
        // key order.
        parmes.put("version",version);

        String toJson = JsonUtil.toJson(parmes);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.WAIT_TAKE_AWAY_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, toJson));
        // With no user model the request has no token header.
        if (Config.getInstance().getUserModel() != null)
            builder.addHeader("XTOKEN",
                    Config.getInstance().getUserModel().token);
        // Returns immediately, and the reply is handled in callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }
}
