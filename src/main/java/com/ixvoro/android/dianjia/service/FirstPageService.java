/*
 * Posts a fixed empty JSON object to NetworkConfig.FIRST_PAGE_SERVICE and hands the parsed
 * FirstPageModel to a FirstPageServiceListener. sendRequest enqueues the request through
 * NetWorkManager. The shared callback field parses the reply into a Message with what set to 200,
 * 400 or 401. FirstPageServiceHandler then calls onSuccess with the model or onFail with an error
 * title.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.FirstPageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class FirstPageService {
    private FirstPageServiceHandler handler;

    /**
     * Binds the listener once. All replies for this instance go to it.
     */
    public FirstPageService(@NonNull FirstPageServiceListener listener) {
        handler = new FirstPageServiceHandler(listener);
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.FIRST_PAGE_SERVICE);
        // The body is always the literal "{}". The request carries no caller input.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        // XTOKEN is added only when Config holds a user model.
        if(Config.getInstance().getUserModel()!=null){
            builder.addHeader("XTOKEN",Config.getInstance().getUserModel().token);
        }
        // Returns at once, and the result arrives through callback. Repeated calls share that
        // callback, and their replies are not told apart.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);

    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // A network failure reports 400 with a fixed text.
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
                        // what starts at 200 and is reset to 400 by the catch.
                        msg.what = 200;
                        String jsonStr = response.body().string();
                        FirstPageModel model;
                        // The whole body is mapped to FirstPageModel. A read error or any
                        // exception from JsonUtil yields the fixed error text. If fromJson returns
                        // null without throwing, what stays 200 and obj is null.
                        model = JsonUtil.fromJson(jsonStr, FirstPageModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // 401 carries no obj, and its unread body is closed.
                    msg.what = 401;
                    response.body().close();
                    break;
                // Other codes are sent as 400 with the error body's title. If parsing fails or the
                // model is null, the fixed text is used.
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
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

    /**
     * Static nested class, so it keeps no reference to the enclosing service.
     */
    static class FirstPageServiceHandler extends ServiceHandler {

        private FirstPageServiceListener listener = null;

        public FirstPageServiceHandler(FirstPageServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The cast for 200 expects the FirstPageModel stored by the callback. 401 reaches no
            // listener method here.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((FirstPageModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * 事务回调
     */
    public interface FirstPageServiceListener {

        /**
         * 成功
         */
        void onSuccess(FirstPageModel resultModel);

        /**
         * 失败
         */
        void onFail(String textWithTips);

    }
}
