/*
 * Submits an order as JSON to the submit-order endpoint and delivers the outcome through
 * SubmitOrderHandler to a three-way listener. The OkHttp callback maps each response to a Message:
 * 200 carries a SubmitOrderResultModel, 402 a server-reported error, 400 a network or
 * unreadable-response error, and 401 no payload. Unlike 400, code 402 goes to onError, so callers
 * can treat errors the server explained apart from transport failures. The base ServiceHandler
 * handleMessage runs before the dispatch; 401 reaches none of the listener methods.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.SubmitOrdersRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.SubmitOrderResultModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class SubmitOrderService {
    private SubmitOrderHandler handler;

    public SubmitOrderService(@NonNull SubmitOrderListener listener) {
        handler = new SubmitOrderHandler(listener);
    }

    public void sendRequest(SubmitOrdersRequestModel request) {
        String body = JsonUtil.toJson(request);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.SUBMIT_ORDER_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, body));
        // XTOKEN is added only when a user model exists.
        if (Config.getInstance().getUserModel() != null) builder.addHeader("XTOKEN", Config
                .getInstance().getUserModel().token);

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message message = new Message();
            message.what = 400;
            message.obj = "网络异常";
            handler.sendMessage(message);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message message = new Message();

            switch (response.code()) {
                case 200: {
                    try {
                        message.what = 200;
                        // A read or parse failure turns the result into 400 with a fixed message.
                        String temp = response.body().string();
                        SubmitOrderResultModel submitOrderModel = JsonUtil.fromJson(temp,
                                SubmitOrderResultModel.class);
                        message.obj = submitOrderModel;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                }
                break;
                case 401: {
                    message.what = 401;
                    response.body().close();
                }
                break;
                default: {
                    try {
                        String temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        // Error type 10131008 sends the type string itself rather than the title,
                        // so onError receives that code in place of a readable message. Example:
                        // an error with type 10131008 reaches onError as 10131008.
                        if ("10131008".equals(model.type)) {
                            message.obj = model.type;
                        } else {
                            message.obj = model.title;
                        }
                        // Code 402 is set only after parsing succeeds; any exception above falls
                        // back to 400 with a fixed message.
                        message.what = 402;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                }
            }
            handler.sendMessage(message);
        }
    };

    static class SubmitOrderHandler extends ServiceHandler {
        private SubmitOrderListener listener = null;

        public SubmitOrderHandler(SubmitOrderListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // The base handler runs first. Code 401 matches no case below, so the listener gets no
            // call for it.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200: {
                    SubmitOrderResultModel result = (SubmitOrderResultModel) msg.obj;
                    listener.onSuccess(result);
                }
                break;
                case 402: {
                    String error = (String) msg.obj;
                    listener.onError(error);
                }
                break;
                case 400: {
                    String error = (String) msg.obj;
                    listener.onFail(error);
                }
                break;
            }
        }
    }

    /**
     * onError receives server-reported errors (402), and onFail receives network failures or
     * unreadable responses (400).
     */
    public interface SubmitOrderListener {
        void onSuccess(SubmitOrderResultModel result);

        void onError(String error);

        void onFail(String error);
    }
}
