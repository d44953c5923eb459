/*
 * Sets a new payment password. The caller's PaymentPasswordRequestModel is serialised as JSON and
 * posted through NetWorkManager's plain asynchronous send, with the XTOKEN header when a user
 * model is stored. The OkHttp callback reports 200 as success and turns every other code, 401
 * included, into a 400 carrying the error model's title. A plain Android Handler then calls the
 * listener's onSuccess or onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.PaymentPasswordRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class ResetPaymentPasswordService {

    public interface ResetPaymentPasswordListener {
        public void onSuccess();

        public void onFail(String message);
    }

    private ResetPaymentPasswordHandler handler;

    public ResetPaymentPasswordService(@NonNull ResetPaymentPasswordListener listener) {
        handler = new ResetPaymentPasswordHandler(listener);
    }

    public void sendRequest(PaymentPasswordRequestModel model) {
        // The caller fills in the model. This method only serialises it.
        String postBody = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.RESET_PAYMENT_PASSWORD_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));

        //用户登录状态
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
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

            // There is no 401 case here, so an unauthorised reply falls to the default branch and
            // reaches onFail with whatever title its body holds.
            switch (response.code()) {
                case 200:
                    try {
                        msg.what = 200;
                        response.body().close();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                default:
                    try {
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);

                        // Uses title rather than detail. A null model throws and yields the fixed
                        // text.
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
     * Extends Handler directly, so no ServiceHandler step runs. Its implicit super() binds it to
     * the constructing thread's Looper.
     */
    static class ResetPaymentPasswordHandler extends Handler {
        private ResetPaymentPasswordListener listener = null;

        public ResetPaymentPasswordHandler(ResetPaymentPasswordListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only 200 and 400 can arrive, because the callback produces no other codes.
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
