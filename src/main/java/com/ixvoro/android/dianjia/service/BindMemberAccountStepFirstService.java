/*
 * Posts a member's real name and identity number as a JSON body and reports the outcome to a
 * listener. sendRequest builds the request and hands it to NetWorkManager. The okhttp callback
 * turns the status and body into a Message whose what is 200 with a parsed MemberAccountModel, or
 * 400 with error text. The Handler then dispatches that Message to onSuccess or onFail. Because
 * the callback only posts messages, listener calls run on the looper of the thread that
 * constructed the service.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.MemberAccountModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 绑定会员账号第一步
 */
public class BindMemberAccountStepFirstService {

    /**
     * Created once per service; every callback result is sent through it.
     */
    private BindMemberAccountStepFirstHandler handler;

    public BindMemberAccountStepFirstService(@NonNull BindMemberAccountStepFirstListener listener) {
        handler = new BindMemberAccountStepFirstHandler(listener);
    }

    public void sendRequest(@NonNull String memberRealName, @NonNull String identity) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberRealName", memberRealName);
        map.put("identity", identity);
        JSONObject json = new JSONObject(map);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.BIND_MEMBER_ACCOUNT_STEP_FIRST_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // The header is added only when both the user model and its token are non-null; otherwise
        // the request goes out without XTOKEN.
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Runs on the okhttp worker thread, so it never touches the listener directly.
     */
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
                case 200:
                    try {
                        msg.what = 200;
                        // A response body can be read only once, so it is kept in a string before
                        // parsing.
                        String jsonStr = response.body().string();
                        MemberAccountModel memberAccountModel = JsonUtil
                                .fromJson(jsonStr, MemberAccountModel.class);
                        msg.obj = memberAccountModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // Any status other than 200, such as 500, is reported as a failure carrying the
                // error body's title field.
                default:
                    try {
                        msg.what = 400;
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



    static class BindMemberAccountStepFirstHandler extends Handler {
        private BindMemberAccountStepFirstListener listener = null;

        public BindMemberAccountStepFirstHandler(BindMemberAccountStepFirstListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes other than 200 and 400 are ignored; this callback produces only these two.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((MemberAccountModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public interface BindMemberAccountStepFirstListener {
        void onSuccess(MemberAccountModel model);

        void onFail(String message);
    }
}
