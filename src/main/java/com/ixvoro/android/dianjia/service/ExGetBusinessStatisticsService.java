/*
 * Posts a date string to a server endpoint and hands the parsed ExBusinessStatisticsModel, or an
 * error text, to a listener. sendRequest builds the request and adds the XTOKEN header when a user
 * model exists, then passes it to NetWorkManager with the shared callback. The callback converts
 * the reply into a Message whose what is 200 (obj is the model), 400 (obj is a String) or 401, and
 * the handler turns what into onSuccess, onFail or no call.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ExBusinessStatisticsModel;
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
 * 获取业务统计信息业务类
 */
public class ExGetBusinessStatisticsService {

    /**
     * Shared by every request of this instance; it holds the listener given to the constructor.
     */
    private ExGetBusinessStatisticsHandler handler;

    public ExGetBusinessStatisticsService(@NonNull ExGetBusinessStatisticsListener listener) {
        handler = new ExGetBusinessStatisticsHandler(listener);
    }

    public interface ExGetBusinessStatisticsListener {
        public void onSuccess(ExBusinessStatisticsModel list);

        public void onFail(String msg);
    }

    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // A transport failure becomes onFail with a fixed String.
            msg.what = 400;
            msg.obj = "\u7f51\u7edc\u5f02\u5e38";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200:
                    try {
                        // Setting what to 200 before parsing means the catch must switch it back
                        // to 400, so the handler's model cast only ever sees a parsed
                        // ExBusinessStatisticsModel.
                        msg.what = 200;
                        String temp = response.body().string();
                        ExBusinessStatisticsModel list =JsonUtil.fromJson(temp,ExBusinessStatisticsModel.class);
                        msg.obj = list;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
                case 401:
                    // The body is closed unread; no listener method is called for 401.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        // Any other code yields onFail with the reply's detail field, or with the
                        // fixed text when the body does not parse.
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * 发送请求
     */
    public void sendRequest(String date) {
        Map<String,Object> map = new HashMap<>();
        // Gives a body with the single field dateParamKey holding the given date string.
        map.put("dateParamKey",date);
        JSONObject params = new JSONObject(map);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_BUSINESS_STATIS_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, params.toString()));
        // Requests without a user model carry no XTOKEN header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    class ExGetBusinessStatisticsHandler extends ServiceHandler {

        private ExGetBusinessStatisticsListener listener = null;

        public ExGetBusinessStatisticsHandler(ExGetBusinessStatisticsListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // The cast matches what the callback stores for what 200.
                    listener.onSuccess((ExBusinessStatisticsModel) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                // 401 is consumed without calling the listener.
                case 401:
                    break;
            }
        }
    }

}
