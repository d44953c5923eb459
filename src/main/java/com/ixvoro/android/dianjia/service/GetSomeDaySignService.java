/*
 * Loads one sign record. sendRequest posts taskId under inStoreVisualsActiveId together with
 * signId as JSON. The callback turns the reply into a Message, and the inner handler calls the
 * listener. A 200 reply is parsed into a SignBean. Network failures, unparsable bodies and other
 * non-401 statuses become a failure text; a 401 is closed and reaches neither listener method.
 * Requests carry no tag, so with several in flight the listener cannot tell which reply answers
 * which call.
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
import com.ixvoro.android.dianjia.view.calendar.SignBean;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetSomeDaySignService {

    private GetSomeDaySignHandler handler;

    public interface GetSomeDaySignListener {
        void onSuccess(SignBean signModel);
        void onFail(String message);
    }
    public GetSomeDaySignService(@NonNull GetSomeDaySignListener listener) {
        handler = new GetSomeDaySignHandler(listener);
    }

    /**
     * Example: (7, 12) posts {"inStoreVisualsActiveId":7,"signId":12}. The token header is
     * attached only when Config has a user model.
     */
    public void sendRequest(long taskId, long signId) {
        Map<String, Object> map = new HashMap<>();
        map.put("inStoreVisualsActiveId", taskId);
        map.put("signId", signId);

        JSONObject object = new JSONObject(map);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_SOMEDAY_SIGN_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, object.toString()));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * A single callback per service instance, shared by every request it sends.
     */
    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        // An IOException before any response, such as a lost connection or a timeout, is reported
        // as 400 with the fixed network-error text.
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
                // what starts at 200 and the catch resets it to 400, so a body that cannot be read
                // or parsed is reported through onFail.
                case 200:
                    try {
                        msg.what = 200;
                        final String temp = response.body().string();
                        SignBean signModel = JsonUtil.fromJson(temp, SignBean.class);
                        msg.obj = signModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // The body is closed without reading to free the connection; no listener call
                // follows, since the handler ignores what=401.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                // For other statuses the error body's detail field is the message; any parse
                // failure falls back to the server-error text.
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    class GetSomeDaySignHandler extends ServiceHandler {

        private GetSomeDaySignListener listener = null;

        public GetSomeDaySignHandler(GetSomeDaySignListener listener) {
            this.listener = listener;
        }

        /**
         * Runs super.handleMessage, then routes 200 to onSuccess with the SignBean and 400 to
         * onFail with the text.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 200:
                    listener.onSuccess((SignBean) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }
}
