/*
 * Sends a logout request to the server asynchronously and reports the outcome through a
 * LogoutListener. sendRequest builds a POST whose body is an empty JSON object, adds the session
 * token header, and hands the request to NetWorkManager with the shared callback. The callback
 * maps the HTTP status to a Message code (200 success, 400 failure with text, 401 unauthorised)
 * and posts it to the LogoutHandler. The handler's handleMessage then turns 200 into onSuccess and
 * 400 into onFail.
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
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class LogoutService {
    /**
     * Built once in the constructor and shared by every request this instance sends; the callback
     * posts each result here.
     */
    private LogoutHandler handler;

    public LogoutService(@NonNull LogoutListener listener) {
        handler = new LogoutHandler(listener);
    }

    /**
     * 异步发送请求,并且通过接口返回结果
     */
    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.LOGOUT_SERVICE);
        // The endpoint takes no fields, so the body is just an empty JSON object, sent with the
        // plain-text media type.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        //添加XTOKEN请求头
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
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
                case 401:
                    msg.what = 401;
                    // A 401 carries nothing to read, so the body is only closed to release the
                    // response, and no text is set.
                    response.body().close();
                    break;
                case 200:
                    try {
                        msg.what = 200;
                        // A success body is not read, so closing it is all that is needed; if
                        // close throws, the result becomes a 400 with the generic server-error
                        // text.
                        response.body().close();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                default:
                    try {
                        msg.what = 400;
                        // Any other status is read as an error JSON, and its detail becomes the
                        // failure text. If reading or parsing throws, or fromJson returns null so
                        // that reading detail throws, the catch supplies the generic message.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    class LogoutHandler extends ServiceHandler {

        private LogoutListener listener = null;

        public LogoutHandler(LogoutListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 reach the listener; a 401 message calls neither callback here.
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

    public interface LogoutListener {
        /**
         * 退出登录成功
         */
        void onSuccess();

        /**
         * 退出登录失败
         */
        void onFail(String msg);
    }

}
