/*
 * Asks the server to re-add a waiting express item identified by its bill code. sendRequest posts
 * a one-key JSON object to the re-add endpoint, with the XTOKEN header added only when Config has
 * a user model. The shared callback decodes a 200 reply into a single ExWaitingStoreExpressModel
 * or turns the outcome into a failure text. It posts the result to ExReAddExpressHandler, which
 * calls the listener's onSuccess with that model or onFail with the text.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ExWaitingStoreExpressModel;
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

public class ExReAddExpressService {

    /**
     * Created once in the constructor, and the target of every Message the callback posts.
     */
    private ExReAddExpressHandler handler;

    public ExReAddExpressService(@NonNull ExReAddExpressListener listener) {
        handler = new ExReAddExpressHandler(listener);
    }

    public void sendRequest(String billCode) {
        // The body is a single-key object. For example, a billCode of "A1" is sent as
        // {"billCode":"A1"}.
        Map<String, Object> map = new HashMap<>();
        map.put("billCode", billCode);
        JSONObject json = new JSONObject(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.READD_WAITING_EXPRESS_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * The callback lives in a field and is reused by every request, so overlapping replies are not
     * tied to a particular bill code.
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
                        // A successful reply is a single JSON object rather than an array, decoded
                        // into one ExWaitingStoreExpressModel.
                        ExWaitingStoreExpressModel model = JsonUtil.fromJson(temp, ExWaitingStoreExpressModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        // A read or decode failure overwrites the 200 set above, so onSuccess is
                        // never called with a missing model from a failed parse.
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // The unread 401 body is closed here. The handler has no 401 case, so no
                    // listener method runs.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // Any other status is parsed as an ErrorMessageModel whose detail is
                        // passed to onFail. If that parse throws, the fixed parse-error text is
                        // used.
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

    public interface ExReAddExpressListener {
        void onSuccess(ExWaitingStoreExpressModel model);

        void onFail(String msg);
    }

    class ExReAddExpressHandler extends ServiceHandler {
        private ExReAddExpressListener listener = null;

        public ExReAddExpressHandler(ExReAddExpressListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // The cast holds because only the 200 branch stores an
                    // ExWaitingStoreExpressModel in obj.
                    listener.onSuccess((ExWaitingStoreExpressModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

}
