/*
 * Asks the server to repeat a past order by order code, and reports one of three outcomes to a
 * listener. sendRequest posts a body holding orderCode, with XTOKEN when a user is logged in. The
 * callback reads the warning text from a 200 reply and treats a 500 reply specially. If the
 * ErrorMessageModel's type equals 10131030, the reply becomes internal code 501, which the handler
 * routes to onCheckNum. Other 500s and the remaining statuses become 400 for onFail. A 401 reply
 * carries no object and has no case in the handler.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 再次购买
 */
public class ReBuyService {
    private ReBuyHandler handler;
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
                        // A 200 body must hold a warning key. getString throws when that key is
                        // absent, and the catch then reports a 400 instead of success.
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        msg.obj = jsonObject.getString("warning");
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                // A 500 is split by error type. Code 501 is an internal message code, not an HTTP
                // status, chosen so the handler can tell this case apart from ordinary failures.
                case 500: {
                    try {
                        ErrorMessageModel messageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // isEmpty guards against a missing type before the comparison. Both
                        // branches pass the detail text along, so only the listener method
                        // differs.
                        if (!TextUtils.isEmpty(messageModel.type) && messageModel.type
                                .equals("10131030")) {
                            msg.what = 501;
                            msg.obj = messageModel.detail;
                        } else {
                            msg.what = 400;
                            msg.obj = messageModel.detail;
                        }
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                }

                default:
                    try {
                        msg.what = 400;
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

    public ReBuyService(@NonNull ReBuyListener listener) {
        handler = new ReBuyHandler(listener);
    }

    public void sendRequest(String orderCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        JSONObject jsonObject = new JSONObject(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.REBUY_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, jsonObject.toString()));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }


    static class ReBuyHandler extends ServiceHandler {
        private ReBuyListener listener = null;

        public ReBuyHandler(ReBuyListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((String) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                case 501:
                    // onCheckNum receives the error model's detail string from the 500 branch.
                    listener.onCheckNum((String) msg.obj);
                    break;
            }

        }
    }

    public interface ReBuyListener {
        void onSuccess(String message);

        void onCheckNum(String number);

        void onFail(String error);
    }
}
