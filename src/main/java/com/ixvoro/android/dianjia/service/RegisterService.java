/*
 * Registers a new account by copying the username, the encoded password, the captcha and the
 * address fields of a CompleteInfoModel into a RegisterModel, which is serialised as JSON and
 * posted asynchronously through NetWorkManager. The OkHttp callback runs away from the caller's
 * thread. It turns the HTTP result into a Message whose what is 200 for success or 400 for
 * failure, with a String reason for failures, and sends it to RegisterServiceHandler. That handler
 * then calls the listener's onSuccess or onFail on the handler's own thread rather than the
 * network thread.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.CompleteInfoModel;
import com.ixvoro.android.dianjia.model.request.RegisterModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 类描述：注册service
 */

public class RegisterService {

    /**
     * onFail receives text meant for display: the server's error title, or one of two fixed
     * fallback texts.
     */
    public interface RegisterServiceListener {
        public void onSuccess();

        public void onFail(String message);
    }

    /**
     * Created once per service and shared by every request this instance sends.
     */
    private RegisterServiceHandler handler;

    public RegisterService(@NonNull RegisterServiceListener listener) {
        // RegisterServiceHandler extends Handler through its no-argument constructor, which binds
        // it to the Looper of the thread running this constructor. Build the service on the thread
        // that should receive the listener calls.
        handler = new RegisterServiceHandler(listener);
    }

    /**
     * 注册
     */
    public void sendRequest(@NonNull String username, @NonNull String password, @NonNull String captcha, CompleteInfoModel completeInfoModel) {
        RegisterModel model = new RegisterModel();
        model.username = username;
        // Only the password is transformed before sending; the username and captcha are sent as
        // given.
        model.password = CommonTools.encodeDianJiaPassword(password);
        model.captcha = captcha;

        // completeInfoModel has no null annotation but is dereferenced directly, so callers must
        // pass a non-null model.
        model.receiver = completeInfoModel.receiver;
        model.phone = completeInfoModel.phone;
        model.province = completeInfoModel.province;
        model.city = completeInfoModel.city;
        model.county = completeInfoModel.county;
        model.township = completeInfoModel.township;
        model.street = completeInfoModel.street;
        String postBody = JsonUtil.toJson(model);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.REGISTER_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));

        NetWorkManager.getInstance().sendAsyHttpsRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // A transport failure with no HTTP response is reported with the same 400 code,
            // carrying a fixed network-error text.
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
                    msg.what = 200;
                    // The success body carries nothing used here, and closing it releases the
                    // connection. If close throws, the success is turned into a 400 failure.
                    response.body().close();
                } catch (Exception e) {
                    msg.what = 400;
                    msg.obj = "服务器返回异常";
                }
                break;
                default:
                    try {
                        msg.what = 400;
                        // Every code other than 200, including other 2xx codes, lands here. The
                        // body is parsed as an ErrorMessageModel and its title becomes the
                        // message. Bad JSON or a null model throws into the catch, which
                        // substitutes a fixed server-error text.
                        String temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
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

    static class RegisterServiceHandler extends Handler {
        private RegisterServiceListener listener = null;

        public RegisterServiceHandler(RegisterServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only these two codes exist, because the callback above never produces any other.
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
}
