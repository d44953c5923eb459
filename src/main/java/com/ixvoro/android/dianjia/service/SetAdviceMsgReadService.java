/*
 * Posts an empty JSON object to the advice-message-read endpoint and reports the result to a
 * listener. sendRequest adds the XTOKEN header when a user model exists and sends the call
 * asynchronously. The OkHttp callback maps the response status to a Message code, and the inner
 * handler turns codes 200 and 400 into onSuccess and onFail. The handler is created in the
 * constructor, before any request; a 401 reaches it without calling the listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Description:设置建议信息为已阅读
 */
public class SetAdviceMsgReadService {

    private SetAdviceMsgReadHandler handler;

    public SetAdviceMsgReadService(@NonNull SetAdviceMsgReadListener listener) {
        handler = new SetAdviceMsgReadHandler(listener);
    }

    public interface SetAdviceMsgReadListener {
        public void onSuccess();
        public void onFail(String message);
    }

    public void sendRequest(){

        // Unlike an empty string, "{}" is a well-formed JSON object, so the body is valid JSON
        // with no fields.
        String postBody="{}";
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(NetworkConfig.SET_ADVICE_MESSAGE_READ_SERVICE);

        requestBuilder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,postBody));
        if(Config.getInstance().getUserModel()!=null){
            requestBuilder.addHeader("XTOKEN",Config.getInstance().getUserModel().token);
        }
        // Returns at once; the result arrives later through the callback.
        NetWorkManager.getInstance().sendAsyRequest(requestBuilder,callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                // No data is expected back, so the body is only closed; if closing throws, the
                // call is reported as a 400 with the generic server-error text.
                case 200:
                    try {
                        msg.what = 200;
                        response.body().close();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // The body is closed unread; because handleMessage has no 401 branch, this
                    // outcome never reaches the listener.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // The server's error JSON supplies the detail string for onFail; if
                        // parsing fails, the generic server-error text is used instead.
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * Inner (non-static) class, so each handler also keeps a reference to its enclosing service.
     */
    class SetAdviceMsgReadHandler extends ServiceHandler {

        private SetAdviceMsgReadListener listener = null;

        public SetAdviceMsgReadHandler(SetAdviceMsgReadListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 call the listener; obj is a String on the 400 path.
            switch (msg.what) {
                case 200:
                    listener.onSuccess();
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }
}
