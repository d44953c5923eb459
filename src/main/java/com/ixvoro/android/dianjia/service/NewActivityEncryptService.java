/*
 * Asks the server for the encrypted page address of an activity code and hands it back together
 * with the caller's type value. sendRequest posts the code as a one-field JSON object, stores type
 * as the OkHttp request tag, and sends the request asynchronously with the shared callback. When a
 * response arrives, the callback copies the tag into Message.arg1 and, for a 200, extracts the
 * activityPageUrl string from the body. It then posts the message to the handler, which calls
 * onSuccess(type, url) or onFail(text). Because the type travels with each request, overlapping
 * calls each report their own type.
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
import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONObject;

public class NewActivityEncryptService {
    private NewActivityEncryptHandler handler;
    /**
     * Holds the type from the latest sendRequest call. The result reports the type its request
     * was sent with, carried as the request's tag.
     */
    private int type;

    public NewActivityEncryptService(@NonNull NewActivityEncryptListener listener) {
        handler = new NewActivityEncryptHandler(listener);
    }

    /**
     * 异步发送请求,并且通过接口返回结果
     */
    public void sendRequest(String activeCode, int type) {
        this.type = type;
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("newSubjectActivityCode", activeCode);
        String toJson = JsonUtil.toJson(parmes);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.NEW_ACTIVE_URL_SERVICE);
        // builder.tag boxes the int to an Integer, and the callback casts it back; for example,
        // sendRequest("c", 3) yields msg.arg1 == 3 for that response.
        builder.tag(type);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, toJson));
        //添加XTOKEN请求头
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A network failure sets no arg1, and onFail takes only the text, so the type is not
            // needed on this path.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            // The tag is read before the status switch, so every response message, success or not,
            // carries the type.
            msg.arg1 = (Integer) response.request().tag();
            switch (response.code()) {
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                case HttpURLConnection.HTTP_OK:
                    try {
                        msg.what = 200;
                        String jsonStr = response.body().string();
                        // Only the activityPageUrl field is used. A missing field or a non-JSON
                        // body makes org.json throw, and the catch turns that into a 400.
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        String activityPageUrlEncrypt = jsonObject.getString("activityPageUrl");
                        msg.obj = activityPageUrlEncrypt;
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
                        // The failure text is the error model's title.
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
     * Non-static inner class of the service.
     */
    class NewActivityEncryptHandler extends ServiceHandler {

        private NewActivityEncryptListener listener = null;

        public NewActivityEncryptHandler(NewActivityEncryptListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // arg1 holds the type from the request tag, so the listener can tell which
                    // request this result belongs to.
                    listener.onSuccess(msg.arg1,(String) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }

    }

    public interface NewActivityEncryptListener {
        /**
         * 获取结果成功
         */
        void onSuccess(int type,@NonNull String encryptChange);

        /**
         * 获取结果失败
         */
        void onFail(String msg);
    }

}
