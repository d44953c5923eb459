/*
 * Posts one bill code to the URL in NetworkConfig.WAT_SEND_SMS_SERVICE and reports the integer
 * status from the reply to an ExSendSMSListener. sendRequest builds a JSON body and enqueues it
 * through NetWorkManager. The shared callback field turns each HTTP outcome into an android
 * Message whose what is 200, 400 or 401, and sends it to ExSendSMSHandler, which calls the
 * listener. The handler is built in the constructor, so each instance reports every call to the
 * one listener it was given.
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
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ExSendSMSService {
    private ExSendSMSHandler handler;

    /**
     * The callback field reads handler only when a reply arrives, and that is after this
     * constructor has assigned it.
     */
    public ExSendSMSService(@NonNull ExSendSMSListener listener) {
        handler = new ExSendSMSHandler(listener);
    }

    public void sendRequest(String billCode) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("billCode", billCode);
        // The body is a one-key object: billCode "B123" gives {"billCode":"B123"}.
        JSONObject json = new JSONObject(map);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.WAT_SEND_SMS_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // XTOKEN is added only when Config holds a user model; without one, the request goes out
        // with no token header.
        if(Config.getInstance().getUserModel()!=null){
            builder.addHeader("XTOKEN",Config.getInstance().getUserModel().token);
        }
        // Returns without waiting; the result arrives later through callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);

    }

    /**
     * One callback serves every call on this instance, so nothing ties a reply to the request that
     * caused it. Each outcome becomes exactly one Message sent through handler, not a direct
     * listener call.
     */
    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Transport failures share code 400 with server errors, so the listener can tell them
            // apart only by the text.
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
                        // what is set to 200 before parsing. If reading the body or the "status"
                        // field throws, the catch overwrites it with 400, so a body without
                        // "status" ends in onFail.
                        msg.what = 200;
                        String temp = response.body().string();
                        // getInt's value is boxed into obj, and handleMessage unboxes it with an
                        // int cast.
                        msg.obj = new JSONObject(temp).getInt("status");
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // A 401 carries no obj, and its body is never read, so it is closed here.
                    // handleMessage has no 401 case, so this switch calls neither listener method
                    // for it.
                    msg.what = 401;
                    response.body().close();
                    break;
                // Every other status, such as 404 or 500, is sent as 400 with the error body's
                // detail field as text. If the body can't be read or fromJson gives null, the
                // field access throws and the fixed text is used.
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

    class ExSendSMSHandler extends ServiceHandler {

        private ExSendSMSListener listener = null;

        public ExSendSMSHandler(ExSendSMSListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 200 and 400 are the only codes that reach the listener; the cast on obj must match
            // what the callback stored for that code.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((int) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * 事务回调
     */
    public interface ExSendSMSListener {

        /**
         * 成功
         */
        void onSuccess(int status);

        /**
         * 失败
         */
        void onFail(String textWithTips);

    }
}
