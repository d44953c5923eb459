/*
 * Posts a return-creation request as JSON and turns the HTTP outcome into a callback on a
 * CreateReturnSecondListener. sendRequest serializes the model, adds the user's token header when
 * one is stored, and hands the request and the shared callback to NetWorkManager. The callback
 * maps the status code to a Message whose what is 200, 400 or 401 and posts it to the handler,
 * which calls the listener. No response data is passed on success.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.CreateReturnRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 创建退货单第二步服务
 */
public class CreateReturnSecondService {

    /**
     * Created once in the constructor and shared by every request this instance sends, so all
     * outcomes go to the same listener.
     */
    private CreateReturnSecondHandler handler;

    public CreateReturnSecondService(@NonNull CreateReturnSecondListener listener) {
        handler = new CreateReturnSecondHandler(listener);
    }


    /**
     * Runs with OkHttp's response or failure. It only builds a Message and posts it, and leaves
     * the listener calls to the handler's handleMessage.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message message = new Message();
            message.what = 400;
            // The exception's message is passed on as it is, so the failure text can be null.
            message.obj = e.getMessage();
            handler.sendMessage(message);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message message = new Message();
            switch (response.code()) {
                case 200://请求成功
                    try {
                        message.what = 200;
                    } catch (Exception ex) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    // The success body is never read, and closing it releases the response.
                    response.body().close();
                    break;
                // A 401 is posted with what=401 and no text. The handler's switch has no 401 case,
                // so no listener method is called for it.
                case 401:
                    message.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        // For any other status the body is parsed as an ErrorMessageModel and its
                        // detail becomes the failure text. If parsing throws, or the result is
                        // null so reading detail throws, the catch supplies a fixed text instead.
                        String body = response.body().string();
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(body, ErrorMessageModel.class);
                        message.what = 400;
                        message.obj = errorMessageModel.detail;
                    } catch (Exception ex) {
                        //数据解析出错,算是网络异常
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(message);
        }
    };


    public void sendRequest(CreateReturnRequestModel model) {
        String json = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CREATE_RETURN_SECOND_SERVICE);
        // The JSON string is the POST body, sent under NetworkConfig's plain-text media type.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json));
        // XTOKEN is added only when Config holds a user model with a non-null token; otherwise the
        // request goes out without it.
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Static nested class, so it keeps no reference to the service, only the listener.
     */
    static class CreateReturnSecondHandler extends ServiceHandler {
        private CreateReturnSecondListener listener = null;

        public CreateReturnSecondHandler(CreateReturnSecondListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 reach the listener; any other what value, such as 401, goes only to
            // super.handleMessage.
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

    public interface CreateReturnSecondListener {
        void onSuccess();

        void onFail(String msg);
    }
}
