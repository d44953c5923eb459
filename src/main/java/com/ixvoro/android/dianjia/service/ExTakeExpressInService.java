/*
 * Posts a list of bill codes to NetworkConfig.TAKE_EXPRESS_IN_STORE_SERVICE and reports the
 * reply's "message" text to an ExTakeExpressInListener. sendRequest wraps the list in a JSON body
 * and enqueues it through NetWorkManager. The callback field maps each HTTP result to a Message
 * with what set to 200, 400 or 401 and sends it to ExTakeExpressInHandler. The handler calls
 * onSuccess with the server text or onFail with an error text; both carry a String.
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
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ExTakeExpressInService {

    private ExTakeExpressInHandler handler;

    /**
     * The handler, and with it the listener, is fixed for this instance. The callback field uses
     * it only once a reply arrives.
     */
    public ExTakeExpressInService(@NonNull ExTakeExpressInListener listener) {
        handler = new ExTakeExpressInHandler(listener);
    }

    public void sendRequest(List<String> billCodeList) {

        Map<String, Object> map = new HashMap<String, Object>();
        // JSONObject turns the list into a JSON array: ["A1","A2"] gives
        // {"billCodeList":["A1","A2"]}, and an empty list gives an empty array.
        map.put("billCodeList", billCodeList);
        JSONObject json = new JSONObject(map);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.TAKE_EXPRESS_IN_STORE_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // The token header is sent only when Config holds a user model.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // Returns at once; the outcome comes back later through callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);

    }

    /**
     * One callback is shared by every sendRequest on this instance, so replies are not matched to
     * their requests.
     */
    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            // A network failure is reported with the same 400 code as a server error.
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();

            switch (response.code()) {
                case 200:
                    try {
                        // what is set to 200 first, and the catch resets it to 400 when reading or
                        // parsing throws.
                        msg.what = 200;
                        String temp = response.body().string();
                        // On success the payload is the "message" value. If that key is missing,
                        // getString throws and the listener receives the fixed error text instead.
                        msg.obj = new JSONObject(temp).getString("message");
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The unread 401 body is closed. Any IOException from close is ignored, so the
                    // 401 Message is still sent.
                    try {
                        response.body().close();
                    } catch (IOException ignored) {
                    }
                    break;
                // Any status other than 200 or 401 becomes 400, carrying the error body's detail
                // field. A body that can't be parsed, or a null model, falls to the fixed text.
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

    class ExTakeExpressInHandler extends ServiceHandler {

        private ExTakeExpressInListener listener = null;

        public ExTakeExpressInHandler(ExTakeExpressInListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A 401 matches neither case, so this switch calls no listener method for it.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((String) msg.obj);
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
    public interface ExTakeExpressInListener {

        /**
         * 成功
         */
        void onSuccess(String message);

        /**
         * 失败
         */
        void onFail(String textWithTips);

    }
}
