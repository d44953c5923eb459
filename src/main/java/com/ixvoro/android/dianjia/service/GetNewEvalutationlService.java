/*
 * Sends an order code and reports back the parsed OrderNewEvaluationModel or an error text through
 * a listener. sendRequest posts {"orderCode": ...} to GET_LABEL_SERVICE asynchronously, adding the
 * XTOKEN header when Config holds a user model. The callback maps the reply into a Message: 200
 * with the model, 400 with a String, or 401 with nothing. It posts that Message to
 * GetNewEvalutationlHandler, which casts obj and calls onSuccess or onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.OrderNewEvaluationModel;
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
import java.util.Map;

import org.json.JSONObject;

public class GetNewEvalutationlService {

    private GetNewEvalutationlHandler handler;

    public GetNewEvalutationlService(@NonNull GetNewEvalutationlListener listener) {
        this.handler = new GetNewEvalutationlHandler(listener);
    }

    public void sendRequest(String orderCode) {
        Map<String, Object> map = new HashMap<>();
        // The order code is the only field in the JSON body, e.g. {"orderCode":"<code>"}.
        map.put("orderCode", orderCode);
        JSONObject json = new JSONObject(map);
        RequestBody body = RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_LABEL_SERVICE);
        builder.post(body);
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // Asynchronous; the callback fields below handle whatever comes back.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            // Connection-level failures become a 400 with a fixed network-error text.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            // 200 is parsed as the evaluation model. 401 closes the body and sends what 401 with
            // no payload. Any other status takes the detail of an ErrorMessageModel.
            switch (response.code()) {
                case HttpURLConnection.HTTP_OK:
                    try {
                        msg.what = 200;
                        String temp = response.body().string();
                        OrderNewEvaluationModel model = JsonUtil.fromJson(temp, OrderNewEvaluationModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    msg.what = 401;
                    // The body is closed unread, so the response is released even though nothing
                    // from it is used.
                    response.body().close();
                    break;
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


    /**
     * Not static, so besides the listener it also holds a reference to the enclosing service.
     */
    class GetNewEvalutationlHandler extends ServiceHandler {

        private GetNewEvalutationlListener listener = null;

        public GetNewEvalutationlHandler(GetNewEvalutationlListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 200 and 400 reach the listener; 401 stops after super.handleMessage.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((OrderNewEvaluationModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public interface GetNewEvalutationlListener {
        void onSuccess(OrderNewEvaluationModel model);

        void onFail(String string);
    }
}
