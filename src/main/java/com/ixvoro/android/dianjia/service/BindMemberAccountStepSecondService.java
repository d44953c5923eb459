/*
 * Submits the payment password for the second step of binding a member account, and reports plain
 * success or an error text. sendRequest encodes the password together with the stored login phone,
 * puts it in a one-entry JSON map and posts it with the login token if any. callback reduces the
 * response to a Message coded 200 or 400. BindMemberAccountStepSecondHandler then calls onSuccess
 * or onFail on the thread that built it.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

/**
 * 绑定会员卡第二步
 */
public class BindMemberAccountStepSecondService {
    private BindMemberAccountStepSecondHandler handler;

    public BindMemberAccountStepSecondService(@NonNull BindMemberAccountStepSecondListener listener) {
        handler = new BindMemberAccountStepSecondHandler(listener);
    }

    /**
     * The password passed in is never sent as given. Only the result of encodeDianJiaPassword with
     * the login phone goes into the body, under the key paymentPassword.
     */
    public void sendRequest(@NonNull String paymentPassword) {

        HashMap<String, Object> map = new HashMap<>();
        String userLoginPhone = Config.getInstance().getUserLoginPhone();
        String password = CommonTools.encodeDianJiaPassword(userLoginPhone, paymentPassword);
        map.put("paymentPassword", password);
        String postBody = JsonUtil.toJson(map);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.BIND_MEMBER_ACCOUNT_STEP_SECOND_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            //网络异常
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            // Only 200 counts as success. 401 has no case of its own here, so like any other
            // status it is parsed as an ErrorMessageModel and reported through onFail with its
            // detail text.
            switch (response.code()) {
                case 200:
                    //请求成功
                    try {
                        // Success carries no payload, so the response body is closed unread.
                        response.body().close();
                        msg.what = 200;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                default:
                    //服务器异常
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // A body that cannot be parsed, or that parses to null, makes the parse or
                        // this read throw, and the catch sends the fallback text instead.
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

    /**
     * Extends android.os.Handler directly. Its implicit no-argument super constructor binds it to
     * the Looper of the thread that builds the service, so that thread must have a Looper.
     */
    static class BindMemberAccountStepSecondHandler extends Handler {
        private BindMemberAccountStepSecondListener listener = null;

        public BindMemberAccountStepSecondHandler(BindMemberAccountStepSecondListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {

            // There is no super.handleMessage call here. A 200 message carries no obj and maps to
            // the no-argument onSuccess.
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

    public interface BindMemberAccountStepSecondListener {
        void onSuccess();

        void onFail(String msg);
    }
}
