/*
 * Fetches one order's details by posting its numeric id as JSON, then turns the HTTP outcome into
 * a Message that a handler passes on to the listener. sendRequest builds the request and hands it,
 * with the shared callback, to NetWorkManager. The callback maps the status code onto what 200,
 * 400 or 401 and puts a model or error text in obj. The handler's handleMessage sends 200 to
 * onSuccess and 400 to onFail. One handler and one callback serve every request made through an
 * instance, and the listener is fixed at construction.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.YlxOrderDetailModel;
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

public class YlxGetOrderDetailService {

    /**
     * Receives the outcome of a request; onFail gets either a fixed network or server error text
     * or the detail text from the server's error body.
     */
    public interface YlxGetOrderDetailListener {
        void onSuccess(YlxOrderDetailModel orderDetailModel);

        void onFail(String errMsg);
    }

    /**
     * Set in the constructor, so it exists before any callback can use it; results reach the
     * listener only through this handler's handleMessage.
     */
    private YlxGetOrderDetailHandler handler;

    public YlxGetOrderDetailService(@NonNull YlxGetOrderDetailListener listener) {
        handler = new YlxGetOrderDetailHandler(listener);
    }

    public void sendRequest(int orderId) {
        Map<String, Object> map = new HashMap<>();
        // The id goes under the key guid, so for orderId 42 the posted body is {"guid":42}.
        map.put("guid", orderId);
        JSONObject json = new JSONObject(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.YLX_GET_ORDER_DETAIL_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // The XTOKEN header is added only when a user model is present; otherwise the request goes
        // out with no token header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A connection-level failure becomes what 400 with a fixed network error text, so the
            // listener sees it through onFail just like a server error.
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
                        // what is set to 200 before parsing; if reading the body or parsing it as
                        // YlxOrderDetailModel throws, the catch overwrites it with 400 and a fixed
                        // server error text.
                        msg.what = 200;
                        String temp = response.body().string();
                        YlxOrderDetailModel model = JsonUtil.fromJson(temp, YlxOrderDetailModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The body is closed unread so the response is released; a 401 message carries
                    // no obj.
                    response.body().close();
                    break;
                default:
                    try {
                        // Any other status counts as failure: the body is parsed as an
                        // ErrorMessageModel and its detail becomes the onFail text, for example a
                        // 500 with a JSON error body; a body that fails to parse falls back to the
                        // server error text.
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

    class YlxGetOrderDetailHandler extends ServiceHandler {

        private YlxGetOrderDetailListener listener = null;

        public YlxGetOrderDetailHandler(YlxGetOrderDetailListener listener) {
            this.listener = listener;
        }

        public void handleMessage(Message msg) {
            // There is no case for 401 below, so this switch makes no listener call for it; only
            // the superclass handling applies.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((YlxOrderDetailModel) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

}
