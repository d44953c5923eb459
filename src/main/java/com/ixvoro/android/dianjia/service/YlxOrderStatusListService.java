/*
 * Fetches the list of order statuses with a request that has no parameters and delivers the parsed
 * YlxOrderStatusListModel or an error text to the listener. sendRequest posts an empty JSON object
 * through NetWorkManager with the shared callback. The callback maps the status code onto what
 * 200, 400 or 401 and stores a model or text in obj. The handler sends 200 and 400 on to the
 * listener. Each call to sendRequest builds its own request, and each response produces its own
 * message to the handler.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.YlxOrderStatusListModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class YlxOrderStatusListService {

    public interface YlxOrderStatusListListener {
        /**
         * Receives the parsed status list; onFail gets a fixed network or server error text, or
         * the server's detail text.
         */
        void onSuccess(YlxOrderStatusListModel orderStatusListModel);

        void onFail(String errMsg);
    }

    /**
     * Created in the constructor so it exists before any callback runs; it is the only route from
     * a response to the listener.
     */
    private YlxOrderStatusListHandler handler;

    public YlxOrderStatusListService(@NonNull YlxOrderStatusListListener listener) {
        handler = new YlxOrderStatusListHandler(listener);
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.YLX_GET_ORDER_STATUS_LIST_SERVICE);
        // The body is the literal {} so the endpoint receives a valid JSON object even though
        // there are no parameters.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        // The XTOKEN header is added only when a user model is present; otherwise the request goes
        // out without it.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // A connection-level failure becomes what 400 with a fixed network error text, so it
            // reaches the listener through onFail.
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
                        // what is set to 200 before parsing; if reading or parsing as
                        // YlxOrderStatusListModel throws, the catch replaces it with 400 and the
                        // server error text.
                        msg.what = 200;
                        String temp = response.body().string();
                        YlxOrderStatusListModel model = JsonUtil.fromJson(temp, YlxOrderStatusListModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // Closed unread to release the response; a 401 message has no obj.
                    response.body().close();
                    break;
                default:
                    try {
                        // Other statuses are failures: the ErrorMessageModel detail becomes the
                        // onFail text, and a body that fails to parse falls back to the server
                        // error text.
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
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

    class YlxOrderStatusListHandler extends ServiceHandler {

        private YlxOrderStatusListListener listener = null;

        public YlxOrderStatusListHandler(YlxOrderStatusListListener listener) {
            this.listener = listener;
        }

        public void handleMessage(Message msg) {
            // There is no case for 401 below, so this switch makes no listener call for it; only
            // the superclass handling applies.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((YlxOrderStatusListModel) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

}
