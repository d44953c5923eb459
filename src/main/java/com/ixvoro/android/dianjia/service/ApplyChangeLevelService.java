/*
 * Asks the server to change the member level and reports the result as a MemberLevelModel or as an
 * error message. sendRequest wraps the level in a one-key JSON object, logs it, adds the stored
 * token when present and sends it asynchronously with the shared callback. The callback converts
 * the reply into a Message coded 200 or 400 and posts it to the handler, whose handleMessage calls
 * onSuccess or onFail on the listener given to the constructor.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.MemberLevelModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ApplyChangeLevelService {

    private ApplyChangeLevelHandler handler;

    public interface ApplyChangeLevelListener {
        void onSuccess(MemberLevelModel mMemberLevelModel);

        void onFail(String msg);
    }

    public ApplyChangeLevelService(@NonNull ApplyChangeLevelListener listener) {
        handler = new ApplyChangeLevelHandler(listener);
    }

    /**
     * 发送请求
     */
    public void sendRequest(int level) {
        // Example: level 3 becomes the body {"levelType":3}. The key name is what the server
        // reads, so renaming it changes the request.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("levelType", level);
        JSONObject object = new JSONObject(mMap);
        // The exact body string is logged before it is sent.
        LogUtil.i("request", object.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.APPLY_CHANGE_LEVEL_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, object.toString()));
        // With no stored user model or token, no XTOKEN header is added.
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class ApplyChangeLevelHandler extends ServiceHandler {

        private ApplyChangeLevelListener listener = null;

        public ApplyChangeLevelHandler(ApplyChangeLevelListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 Message from the callback matches no case here, so neither listener method
            // runs for it in this class.
            switch (msg.what) {
                case org.apache.http.HttpStatus.SC_OK:
                    listener.onSuccess((MemberLevelModel) msg.obj);
                    break;
                case org.apache.http.HttpStatus.SC_BAD_REQUEST:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // Network failures share the 400 path with server errors, so the listener can tell
            // them apart only by the message text.
            msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {

            Message msg = new Message();

                switch (response.code()) {
                    case org.apache.http.HttpStatus.SC_OK:
                        try {
                            msg.what = org.apache.http.HttpStatus.SC_OK;
                            String temp = response.body().string();
                            MemberLevelModel mMemberLevelModel = JsonUtil.fromJson(temp, MemberLevelModel.class);
                            msg.obj = mMemberLevelModel;
                        } catch (Exception e) {
                            msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
                            msg.obj = "服务器返回异常";
                        }
                        break;
                    case org.apache.http.HttpStatus.SC_UNAUTHORIZED:
                        msg.what = org.apache.http.HttpStatus.SC_UNAUTHORIZED;
                        response.body().close();
                        break;
                    // Any status except 200 and 401 counts as a failure, and the error body's
                    // title becomes the message. An unreadable body, or one that parses to null,
                    // falls to the catch.
                    default:
                        try {
                            msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
                            ErrorMessageModel mErrorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                            msg.obj = mErrorMessageModel.title;
                        } catch (Exception e) {
                            msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
                            msg.obj = "服务器返回异常";
                        }
                        break;
                }

            handler.sendMessage(msg);
        }
    };
}
