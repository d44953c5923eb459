/*
 * Rejects an express order by posting its bill code and a reason as a JSON object to the
 * refuse-express endpoint. The XTOKEN header is included only when Config holds a user model. On a
 * 200 reply, the shared callback reads the integer status field from the JSON body. Other outcomes
 * become a failure text. The callback posts a Message to ExRejectOrderHandler, which calls the
 * listener's onSuccess with the status or onFail with the text.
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ExRejectOrderService {

    /**
     * Created once from the constructor's listener, and every reply Message is posted to it.
     */
    private ExRejectOrderHandler handler;

    public ExRejectOrderService(@NonNull ExRejectOrderListener listener) {
        handler = new ExRejectOrderHandler(listener);
    }

    public void sendRequest(String billCode, String reason) {
        // The body is an object with exactly the keys billCode and rejectReason, holding the two
        // arguments as given.
        Map<String, Object> map = new HashMap<>();
        map.put("billCode", billCode);
        map.put("rejectReason", reason);
        JSONObject json = new JSONObject(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_REFUSE_EXPRESS_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * One callback object is shared by all requests, so a reply does not say which bill code it
     * answers.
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
                        String temp = response.body().string();
                        // A successful reply is read as a plain JSON object rather than through a
                        // model class.
                        JSONObject object = new JSONObject(temp);
                        // status is read as an int and autoboxed into obj. For example,
                        // {"status":1} leads to onSuccess(1), while a missing or non-numeric
                        // status throws and is caught below.
                        msg.obj = object.getInt("status");
                    } catch (Exception e) {
                        // Any read or parse exception replaces the 200 above, so the listener gets
                        // the fixed parse-error text instead of a status.
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // The 401 body is closed unread. The handler has no 401 case, so the listener
                    // is not called.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // Other status codes are parsed as an ErrorMessageModel, and its detail
                        // becomes the onFail text. If parsing fails, the fixed text is used
                        // instead.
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

    public interface ExRejectOrderListener {
        void onSuccess(int status);

        void onFail(String msg);
    }

    class ExRejectOrderHandler extends ServiceHandler {
        private ExRejectOrderListener listener = null;

        public ExRejectOrderHandler(ExRejectOrderListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // Unboxes the Integer that only the 200 branch stores in obj.
                    listener.onSuccess((Integer) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

}
