/*
 * Fetches the drawing-rule text for an activity, named by its id and widget code, and passes it to
 * a listener. sendRequest posts a JSON body and adds the stored user's token as the XTOKEN header
 * when a user model exists. The callback turns the response into a Message whose what is 200, 400
 * or 401 and posts it to GetRelusHandler. That handler first passes every message to
 * ServiceHandler.handleMessage, then calls onSuccess with the drawRule string or onFail with an
 * error text.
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

/**
 * 获取规则
 */
public class GetRelusService {

    private GetRelusHandler handler;

    public GetRelusService(@NonNull GetRelusListener listener) {
        handler = new GetRelusHandler(listener);
    }

    public void sendRequest(long activeId, String activeCode) {
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("id", activeId);
        parmes.put("widgetCode", activeCode);
        String postBody = JsonUtil.toJson(parmes);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_RELUS_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        // With no stored user model, the request is sent without the XTOKEN header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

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
                case HttpURLConnection.HTTP_OK:
                    try {
                        msg.what = 200;
                        // The body can be read only once. Only the drawRule key is used, and if it
                        // is missing getString throws, so the listener gets the fixed server-error
                        // text instead.
                        String temp = response.body().string();
                        JSONObject jsonObject = new JSONObject(temp);
                        String drawRule = jsonObject.getString("drawRule");
                        msg.obj = drawRule;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // A 401 is kept apart from other failures: its body is closed unread and msg.obj
                // stays null. The subclass switch has no 401 case, so neither listener method runs
                // and only the base handler sees it.
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(),
                                ErrorMessageModel.class);
                        // For any status other than 200 and 401, onFail gets the error model's
                        // title field. A body that will not parse, or a null model, lands in the
                        // catch and yields the fixed server-error text.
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

    static class GetRelusHandler extends ServiceHandler {

        private GetRelusListener listener = null;

        public GetRelusHandler(GetRelusListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // This runs before the switch, so the base class sees every message, including a 401
            // that no case below handles.
            super.handleMessage(msg);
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

    public interface GetRelusListener {

        void onSuccess(String drawRule);

        void onFail(String message);
    }
}
