/*
 * Logs a member in over HTTPS and reports either a UserModel or an ErrorMessageModel to a
 * listener. sendRequest builds a JSON map of the credentials, encoding the password together with
 * the member name when one is given, and posts it with no token header. The callback treats 200 as
 * success and every other status as a failure whose body is parsed as an ErrorMessageModel.
 * Network and parse errors get a locally built model with only a title. The handler calls the
 * listener on the thread whose Looper it was bound to.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

public class LoginService {
    private LoginServiceHandler handler;

    public LoginService(@NonNull LoginServiceListener listener) {
        handler = new LoginServiceHandler(listener);
    }

    public void sendRequest(@NonNull String memberName, int loginPattern, String password, String smsCaptcha, String captcha, String token) {
        HashMap<String, Object> parmes = new HashMap<String, Object>();
        // TextUtils.isEmpty covers both null and "", and either one leaves the password key out
        // entirely. The remaining fields are put every time, even when null.
        if (!TextUtils.isEmpty(password)) {
            parmes.put("password", CommonTools.encodeDianJiaPassword(memberName,password));
        }

        parmes.put("memberName", memberName);
        parmes.put("loginPattern", loginPattern);
        parmes.put("smsCaptcha", smsCaptcha);
        parmes.put("captcha", captcha);
        parmes.put("token", token);

        String postBody = JsonUtil.toJson(parmes);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.LOGIN_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));

        // Sent through the HTTPS variant of NetWorkManager and without an XTOKEN header.
        NetWorkManager.getInstance().sendAsyHttpsRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            // Failures here are wrapped in an ErrorMessageModel with only title set, so onFail
            // receives the same type as for server errors.
            ErrorMessageModel model = new ErrorMessageModel();
            model.title = "网络异常";
            msg.obj = model;
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();

            // There is no 401 case here: a 401 body is parsed as an error like any other non-200
            // status.
            switch (response.code()) {
                case 200:
                    String jsonStr;
                    try {
                        msg.what = 200;
                        jsonStr = response.body().string();
                        UserModel userModel = JsonUtil.fromJson(jsonStr,UserModel.class);
                        msg.obj = userModel;
                    }catch (Exception e){
                        msg.what = 400;
                        ErrorMessageModel model = new ErrorMessageModel();
                        model.title = "服务器返回异常";
                        msg.obj = model;
                    }
                    break;
                default:
                    try {
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        // The whole parsed model goes to the listener, not just one of its fields
                        // as in the other services.
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        ErrorMessageModel model = new ErrorMessageModel();
                        model.title = "服务器返回异常";
                        msg.obj = model;
                    }
                    break;
            }

            handler.sendMessage(msg);
        }
    };

    public interface LoginServiceListener {
        void onSuccess(UserModel model);

        void onFail(ErrorMessageModel errorMessageModel);
    }

    /**
     * Extends android.os.Handler directly, and its no-argument constructor binds it to the Looper
     * of the thread that constructs LoginService, so that thread must have one.
     */
    static class LoginServiceHandler extends Handler {
        private LoginServiceListener listener = null;

        public LoginServiceHandler(LoginServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {

            // The casts rely on the callback pairing 200 with a UserModel and 400 with an
            // ErrorMessageModel.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((UserModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((ErrorMessageModel) msg.obj);
                    break;
                default:
                    break;
            }
        }

    }
}
