/*
 * Posts a return-calculation request as JSON and hands the parsed result to a listener.
 * sendRequest serializes the request model and adds the XTOKEN header when a user token is known.
 * It then gives the builder to NetWorkManager together with the shared callback. The callback
 * turns each outcome into a Message coded 200, 400 or 401 and sends it to the handler. The
 * handler's handleMessage maps 200 to onSuccess and 400 to onFail. One handler, built in the
 * constructor, serves every request this instance sends.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.ReturnSkuCalculationReq;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ReturnSkuCalculationResp;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class CalculateReturnOrderService {
    private CalculateReturnOrderHandler handler;
    public CalculateReturnOrderService(@NonNull CalculateReturnOrderListener listener){
        handler = new CalculateReturnOrderHandler(listener);
    }

    public void sendRequest(ReturnSkuCalculationReq model){
        String json = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CALCULATE_RETURN_ORDER_AMOUNT_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json));
        // If there is no user model or no token, the request is still sent, only without the
        // XTOKEN header.
        if(Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null)
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * The callback reads handler only when a result arrives. That lets it be created as a field
     * initializer, even though the constructor assigns handler afterwards.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A transport failure never reaches onResponse. It becomes a 400 message with fixed
            // text, so the listener learns of it through onFail.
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
                    try{
                        message.what = 200;
                        // string() reads the whole body. A read error, or a body that JsonUtil
                        // cannot map to ReturnSkuCalculationResp, is caught below and reported as
                        // a 400.
                        String responseString = response.body().string();
                        ReturnSkuCalculationResp data = JsonUtil.fromJson(responseString, ReturnSkuCalculationResp.class);
                        message.obj = data;
                    }catch (Exception e){
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    message.what = 401;
                    // The 401 body is closed unread so the response's resources are released. No
                    // text is attached to the message.
                    response.body().close();
                    break;
                default:
                    try {
                        message.what = 400;
                        // Any other status is read as an error JSON, and its detail becomes the
                        // onFail text. Any exception while reading or parsing falls back to the
                        // fixed text.
                        ErrorMessageModel errorMessage = JsonUtil.fromJson(response.body().string(),ErrorMessageModel.class);
                        message.obj = errorMessage.detail;
                    }catch (Exception e1){
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(message);
        }
    };

    public interface CalculateReturnOrderListener{
        void onSuccess(ReturnSkuCalculationResp  data);
        void onFail(String message);
    }

    class CalculateReturnOrderHandler extends ServiceHandler{
        private CalculateReturnOrderListener listener = null;

        public CalculateReturnOrderHandler(CalculateReturnOrderListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // The super call runs first, so ServiceHandler's own handling of the message happens
            // before the listener is called.
            super.handleMessage(msg);
            // Only 200 and 400 reach the listener. A 401 message gets no listener call in this
            // method.
            switch (msg.what){
                case 200:
                    listener.onSuccess((ReturnSkuCalculationResp) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
        }
}
