/*
 * Sends a change to one delivery order, namely its id, needNotice flag, num, phone and version,
 * and reports only whether it worked. The OkHttp callback maps the reply to a Message code and
 * sets the shared type field. ModifyExpressOrderHandler then calls onSuccess with no data for 200,
 * or onFail with a message and type for 400. A serverFlag 203 reply is the only case that gives
 * onFail the type "203".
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
 * 描述:修改配送信息
 */


public class ModifyExpressOrderService {

    /**
     * Created once in the constructor, and every callback of this instance posts through it.
     */
    private ModifyExpressOrderHandler handler;
    /**
     * Set by the callback: "203" when an HTTP 200 reply has serverFlag 203, empty for every
     * other outcome.
     */
    private String type="";
    public ModifyExpressOrderService(@NonNull ModifyExpressOrderListener listener) {
        handler = new ModifyExpressOrderHandler(listener);
    }

    public interface ModifyExpressOrderListener{
        void onSuccess();

        void onFail(String errorTip,String type);
    }

    /**
     * 发送请求
     * @param expressOrderId 配送单号
     */
    public void sendRequest( long expressOrderId, int needNotice,String num,String phone,int version) {
        // Each argument goes in under its own key. For example, sendRequest(7, 1, num, phone, 2)
        // posts expressOrderId 7, needNotice 1 and version 2 next to the two strings.
        HashMap<String,Object> parames=new HashMap<>();
        parames.put("expressOrderId",expressOrderId);
        parames.put("needNotice",needNotice);
        parames.put("num",num);
        parames.put("phone",phone);
        parames.put("version",version);
        String json=JsonUtil.toJson(parames);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.MODIFY_DELIVERY_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json));
        // XTOKEN is added only when a user model exists.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        // Asynchronous: nothing is returned, and the result comes through callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * 回调函数
     */
    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            // A transport failure clears type, so onFail receives an empty type with the fixed
            // network-error text.
            type="";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            // Cleared first so that a 203 from an earlier reply cannot leak into this one.
            type="";
            switch (response.code()) {
                case 200:
                    try {

                        String body = response.body().string();
                        ResponseModel responseModel = JsonUtil.fromJson(body, ResponseModel.class);
                        if (responseModel.serverFlag == 200) {
                            // On success responseData is ignored, and the message carries no obj.
                            msg.what = 200;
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
                        // A read or parse failure leaves type empty from the reset above and sends
                        // the fixed server-error text.
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    //被踢掉登录了
                    msg.what = 401;
                    // The body is not read in this branch, so it is closed to release the
                    // connection.
                    response.body().close();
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
                        // Other codes, for example 404, report the body's detail field, or the
                        // fixed text when the body does not parse.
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
     * Not static, because handleMessage reads the outer type field. Only 200 and 400 reach the
     * listener.
     */
    class ModifyExpressOrderHandler extends ServiceHandler {

        private ModifyExpressOrderListener listener = null;

        public ModifyExpressOrderHandler(ModifyExpressOrderListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess();
                    break;
                case 400:
                    // type is read when the message is handled, so it reflects the latest callback
                    // of this instance.
                    listener.onFail((String) msg.obj,type);
                    break;
            }
        }
    }
}
