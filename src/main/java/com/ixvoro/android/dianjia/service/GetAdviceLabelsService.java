/*
 * Loads evaluation labels for an order: sendRequest posts the order code as JSON with the cached
 * token, and the callback parses a 200 body into an EvaluationLabelModel. Results travel as
 * Messages to the handler, which calls onSuccess for 200 and onFail for 400. Network failures,
 * parse errors and error statuses other than 401 all become 400, while 401 is forwarded under its
 * own code.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.EvaluationLabelModel;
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

/**
 * 获取差评标签数据
 */
public class GetAdviceLabelsService {
    /**
     * Created in the constructor before any request can be sent, and read by the callback on the
     * network thread.
     */
    private GetAdviceLabelsHandler handler;

    //创建接口和Handler
    public interface GetAdviceLabelsListener {
        void onSuccess(EvaluationLabelModel model);

        void onFail(String msg);
    }

    /**
     * Declared as an inner, non-static class, so each handler keeps a reference to its enclosing
     * service. ServiceHandler.handleMessage runs first, then only 200 and 400 reach the listener.
     */
    class GetAdviceLabelsHandler extends ServiceHandler {
        private GetAdviceLabelsListener listener = null;

        public GetAdviceLabelsHandler(GetAdviceLabelsListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((EvaluationLabelModel) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;

                default:
                    break;
            }
        }
    }

    public GetAdviceLabelsService(@NonNull GetAdviceLabelsListener listener) {
        handler = new GetAdviceLabelsHandler(listener);
    }

    //请求接口
    public void sendRequest(String orderCode) {
        final Request.Builder builder = new Request.Builder();
        final Map<String, Object> params = new HashMap<String, Object>();

        params.put("orderCode", orderCode);
        final JSONObject jsonBody = new JSONObject(params);

        builder.url(NetworkConfig.GET_ADVICE_LABELS_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, jsonBody.toString()));
        // XTOKEN is added only when Config has a user model.
        if (Config.getInstance().getUserModel() != null)
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    //接口回调
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(final Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200: {
                    try {
                        // Setting 200 first lets the catch replace it with 400 and the fixed
                        // server-error text when the body cannot be read or parsed.
                        msg.what = 200;
                        String temp = response.body().string();
                        final EvaluationLabelModel model = JsonUtil.fromJson(temp, EvaluationLabelModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                }
                break;
                case 401: {
                    msg.what = 401;
                    // A 401 carries no text and its body is unread, so the body is closed here.
                    response.body().close();
                }
                break;
                default: {
                    try {
                        msg.what = 400;
                        // Remaining statuses pass the ErrorMessageModel detail to onFail, falling
                        // back to the fixed server-error text on any read or parse exception.
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                }
            }

            handler.sendMessage(msg);
        }
    };
}
