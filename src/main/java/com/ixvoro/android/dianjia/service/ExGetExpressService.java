/*
 * Posts a search string and an int type to a server endpoint and hands the parsed list of
 * ExMyExpressModel, or an error text, to a listener. sendRequest builds the request, adds the
 * XTOKEN header when a user model exists and passes it to NetWorkManager with the shared callback.
 * The callback stores the outcome in a Message (what 200 with the list, 400 with a String, or 401)
 * and posts it to the handler, which calls onSuccess, onFail or nothing.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ExMyExpressModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.fasterxml.jackson.core.type.TypeReference;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 后端-获取快递信息
 */
public class ExGetExpressService {

    /**
     * Created in the constructor and used for all replies of this instance.
     */
    private ExGetExpressHandler handler;

    public ExGetExpressService(@NonNull ExGetExpressListener listener) {
        handler = new ExGetExpressHandler(listener);
    }

    public interface ExGetExpressListener {
        public void onSuccess(List<ExMyExpressModel> list);

        public void onFail(String msg);
    }

    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // Network failure is reported as what 400 with a fixed String.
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
                        msg.what = 200;
                        String temp = response.body().string();
                        // A TypeReference is used because a Class object cannot carry the element
                        // type of List<ExMyExpressModel>; the handler's unchecked cast depends on
                        // this list being what obj holds.
                        List<ExMyExpressModel> list = JsonUtil.fromJson(temp, new TypeReference<List<ExMyExpressModel>>() {
                        });
                        msg.obj = list;
                    } catch (Exception e) {
                        // Resetting what here keeps a String from reaching the handler's list
                        // cast.
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
                case 401:
                    // The body is closed unread and the handler makes no listener call for 401.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        // Other codes become onFail with the detail field, for example 500 with
                        // {"detail":"w"} gives onFail("w").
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
    public void sendRequest(String key,int type) {
        // Gives a body with fields inputStr and type, for example sendRequest("abc", 1) sends
        // "abc" as inputStr and the number 1 as type.
        Map<String,Object> map = new HashMap<>();
        map.put("inputStr",key);
        map.put("type",type);
        JSONObject params = new JSONObject(map);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.SEARCH_MY_EXPRESS_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, params.toString()));
        // The header is added only when a user model exists.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    class ExGetExpressHandler extends ServiceHandler {

        private ExGetExpressListener listener = null;

        public ExGetExpressHandler(ExGetExpressListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // Unchecked cast; obj is the list parsed with the TypeReference above whenever
                    // what is 200.
                    listener.onSuccess((List<ExMyExpressModel>) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                // A 401 reply reaches neither onSuccess nor onFail.
                case 401:
                    break;
            }
        }
    }

}
