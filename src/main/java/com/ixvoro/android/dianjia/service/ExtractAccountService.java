/*
 * Builds a POST to NetworkConfig.EXTRACT_ACCOUNT_SERVICE from whatever object it is given,
 * attaches user headers when a user model exists, and enqueues it through NetWorkManager. The
 * shared callback field turns each HTTP outcome into a Message with what set to 200, 400 or 401.
 * ExtractAccountHandler then maps that Message to the listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.ExtractAccountRequest;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Posts an ExtractAccountRequest (or the older withdrawal's ExtractAccountRequestModel)
 * serialised by JsonUtil. It reports only success, or an error title, through
 * ExtractAccountListener.
 */
public class ExtractAccountService {
    private ExtractAccountHandler handler;

    /**
     * The listener is fixed for this instance. Every later reply is delivered to it.
     */
    public ExtractAccountService(@NonNull ExtractAccountListener listener) {
        handler = new ExtractAccountHandler(listener);
    }

    /**
     * Any object is accepted, and its JsonUtil form is sent unchanged as the body. formId goes out
     * as the fmtoken header, but only when a user model exists, in the same case as XTOKEN.
     * Without a user model, neither header is sent.
     */
    public void sendRequest(Object extractAccountRequest,String formId) {
        String postBody = JsonUtil.toJson(extractAccountRequest);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.EXTRACT_ACCOUNT_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        if(Config.getInstance().getUserModel()!=null){
            builder.addHeader("XTOKEN",Config.getInstance().getUserModel().token);
            builder.addHeader("fmtoken", formId);
        }
        // Returns without waiting; callback handles the reply.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);

    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A transport failure becomes 400 with a fixed network-error text.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200:
                    try {
                        // A 200 is not parsed, so the success Message has a null obj.
                        msg.what = 200;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    try {
                        // The unread body is closed. An IOException from close is ignored, so the
                        // success Message is still sent.
                        response.body().close();
                    } catch (IOException ignored) {
                    }
                    break;
                case 401:
                    // 401 sends no obj. The body is closed because nothing reads it.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    // Every other code becomes 400, using the error body's title field rather than
                    // detail as the ExTake services do. A parse error or a null model gives the
                    // fixed text.
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.title;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * Being static, it holds no reference to the enclosing service, only to the listener passed
     * in.
     */
    static class ExtractAccountHandler extends ServiceHandler{

        private ExtractAccountListener listener = null;

        public ExtractAccountHandler(ExtractAccountListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 401 matches neither case, so no listener method is called for it here.
            switch (msg.what) {
                case 200:
                    listener.onSuccess();
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * 事务回调
     */
    public interface ExtractAccountListener {

        /**
         * 成功
         */
        void onSuccess();

        /**
         * 失败
         */
        void onFail(String textWithTips);

    }
}
