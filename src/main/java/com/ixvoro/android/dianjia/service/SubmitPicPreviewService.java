/*
 * Posts a picture preview request as JSON to its endpoint, with the XTOKEN header when a user is
 * logged in, and reports a bare success or an error text. The OkHttp callback turns the response
 * into a Message and sends it to SubmitPicPreviewHandler, which calls the listener. A 200 response
 * carries no data, so its body is only closed. Server errors pass the detail field of
 * ErrorMessageModel, and 401 reaches neither listener method.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.PicPreviewRequest;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class SubmitPicPreviewService {
    private SubmitPicPreviewHandler handler;

    public SubmitPicPreviewService(@NonNull SubmitPicPreviewListener listener) {
        handler = new SubmitPicPreviewHandler(listener);
    }

    public void sendRequest(PicPreviewRequest request) {
        String body = JsonUtil.toJson(request);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.SUBMIT_PIC_PREVIEW_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, body));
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
                        // The body is only closed. Only an exception while closing turns a 200
                        // into 400.
                        response.body().close();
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
                        // Unlike the sign record and order services, this uses the error's detail
                        // field, not its title. If reading or parsing fails, a fixed message is
                        // sent.
                        message.what = 400;
                        String body = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(body, ErrorMessageModel.class);
                        message.obj = model.detail;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                }
            }
            handler.sendMessage(message);
        }
    };

    /**
     * Unlike the handlers in the other services, this is a non-static inner class, so each handler
     * keeps a reference to its enclosing service instance.
     */
    class SubmitPicPreviewHandler extends ServiceHandler {
        private SubmitPicPreviewListener listener = null;

        public SubmitPicPreviewHandler(SubmitPicPreviewListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 are dispatched. Code 401 matches no case, so the listener is not
            // called for it.
            switch (msg.what) {
                case 200: {
                    listener.onSuccess();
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

    public interface SubmitPicPreviewListener {
        void onSuccess();

        void onFail(String error);
    }
}
