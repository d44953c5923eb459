/*
 * Posts an empty JSON object to the reward-page endpoint and hands the rewardPage string from a
 * 200 reply to the listener. The okhttp callback maps the result to a Message with what 200, 400
 * or 401, and the handler sends every message to ServiceHandler before dispatching. Only 200 goes
 * to onSuccess and only 400 goes to onFail. Network failures, parse errors and other statuses all
 * end as 400 with text.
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
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONObject;

/**
 * 引流：获取奖励页面
 */
public class YlxRewardPageService {

    private YlxRewardPageHandler handler;

    public YlxRewardPageService(@NonNull YlxRewardPageListener listener) {
        handler = new YlxRewardPageHandler(listener);
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.YLX_GET_REWARD_PAGE_SERVICE);
        // An empty JSON object is posted because the request carries no fields.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // Returns at once; the outcome arrives later through callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Builds Messages on the okhttp thread and leaves listener calls to handler.
     */
    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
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
                case 200:
                    try {
                        msg.what = 200;
                        String jsonStr = response.body().string();
                        JSONObject obj = new JSONObject(jsonStr);
                        // A reply without rewardPage makes getString throw, which is reported as a
                        // 400 failure.
                        msg.obj = obj.getString("rewardPage");
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // Closing the unread body releases the connection for a 401.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // The failure message is the detail field of the server's error body.
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        // Parse failures or a null model fall back to the generic server-error
                        // text.
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * Non-static inner class, so it holds its enclosing service.
     */
    class YlxRewardPageHandler extends ServiceHandler {
        private YlxRewardPageListener listener = null;

        public YlxRewardPageHandler(YlxRewardPageListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 is handled only by ServiceHandler, never by the listener.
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

    public interface YlxRewardPageListener {
        void onSuccess(String response);

        void onFail(String message);

    }
}
