/*
 * Loads one page of reward records and passes it to a listener as a RewardRecordListInfosModel.
 * sendRequest sends the page size and page number as a JSON body, logs it and adds XTOKEN when a
 * user model is stored. The callback turns status 200 into a parsed model, 401 into a bare 401
 * message and other statuses into the error model's title text. It posts the Message to
 * GetRewardRecordListHandler, which calls ServiceHandler.handleMessage and then onSuccess or
 * onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.RewardRecordListInfosModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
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

/**
 * 获取奖励记录列表
 */
public class GetRewardRecordListService {

    private GetRewardRecordListHandler handler;

    public GetRewardRecordListService(@NonNull GetRewardRecordListListener listener) {
        handler = new GetRewardRecordListHandler(listener);
    }

    /**
     * Both numbers are sent unchecked; this method places no range on them. For example, (20, 1)
     * becomes {"objectsPerPage":20,"pageNumber":1}, with key order set by the HashMap.
     */
    public void sendRequest(int objectsPerPage, int pageNumber) {

        Map<String, Object> map = new HashMap<>();
        map.put("objectsPerPage", objectsPerPage);
        map.put("pageNumber", pageNumber);
        JSONObject json = new JSONObject(map);
        // The same JSON string is logged under the "request" tag and then posted as the body.
        LogUtil.i("request", json.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_REWARD_RECORD_LIST_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // Without a stored user model the header is skipped and the request goes out
        // unauthenticated.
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
                        String temp = response.body().string();
                        // The whole page is parsed before it is posted. A read or parse exception
                        // switches the message to 400 with the fixed server-error text.
                        RewardRecordListInfosModel infosModel = JsonUtil.fromJson(temp, RewardRecordListInfosModel.class);
                        msg.obj = infosModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    // A 401 gets its own code, no obj and a closed body. The subclass switch has
                    // no case for it, so only the base handler receives it.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(),
                                ErrorMessageModel.class);
                        // For any other status, onFail gets the error model's title field. A body
                        // that will not parse, or a null model, throws inside the try and falls
                        // back to the fixed text.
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

    static class GetRewardRecordListHandler extends ServiceHandler {

        private GetRewardRecordListListener listener = null;

        public GetRewardRecordListHandler(GetRewardRecordListListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // The base class sees every message before the switch, so a 401, which has no case
            // here, still reaches it.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // obj is the parsed page only when what is 200; when it is 400, obj is the
                    // String stored by the callback.
                    listener.onSuccess((RewardRecordListInfosModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public interface GetRewardRecordListListener {

        void onSuccess(RewardRecordListInfosModel data);

        void onFail(String message);
    }
}
