/*
 * Fetches order-finish statistics with an empty JSON body and delivers them to a listener as a
 * list of OrderFinishStatisticModel. sendRequest posts "{}" with the optional token header through
 * NetWorkManager. The callback pulls the list member out of the reply, maps it with a Jackson
 * TypeReference and posts a Message tagged 200, 400 or 401 to the handler. The handler calls
 * onSuccess for 200 and onFail for 400, so every 400 obj is a String.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.OrderFinishStatisticModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.fasterxml.jackson.core.type.TypeReference;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class GetOrderFinishStatisticService {
    public interface GetOrderFinishStatisticServiceListener {
        public void onSuccess(List<OrderFinishStatisticModel> statisticModels);

        public void onFail(String errorMessage);
    }

    private GetOrderFinishStatisticServiceHandler handler;

    public GetOrderFinishStatisticService(@NonNull GetOrderFinishStatisticServiceListener listener) {
        handler = new GetOrderFinishStatisticServiceHandler(listener);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            // Network failures reach onFail as a fixed network-error text.
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200:
                    try {
                        // Set first so that any exception in the parsing below switches the
                        // message to 400.
                        msg.what = 200;
                        String temp = response.body().string();
                        // The reply is a JSON object and only its list member is kept; if list is
                        // missing, getString throws and the catch reports the server-error text.
                        JSONObject jsonObject = new JSONObject(temp);
                        // getString yields the list value as JSON text for JsonUtil to map, and
                        // the anonymous TypeReference subclass carries the List element type,
                        // which a plain Class argument cannot.
                        List<OrderFinishStatisticModel> models = JsonUtil.fromJson(jsonObject.getString("list"), new TypeReference<List<OrderFinishStatisticModel>>() {
                        });
                        msg.obj = models;
                    } catch (Exception e) {

                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The unread 401 body is closed; the handler has no 401 case, so no listener
                    // method runs.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        // This service reports the title of the error body, not its detail.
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

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_ORDER_FINISH_STATISTIC_SERVICE);
        // The endpoint takes no parameters here, so the body is a fixed empty JSON object.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class GetOrderFinishStatisticServiceHandler extends ServiceHandler {
        private GetOrderFinishStatisticServiceListener listener = null;

        public GetOrderFinishStatisticServiceHandler(GetOrderFinishStatisticServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // Unchecked cast; it holds because only the 200 branch of onResponse stores
                    // the List in obj.
                    listener.onSuccess((List<OrderFinishStatisticModel>) msg.obj);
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
