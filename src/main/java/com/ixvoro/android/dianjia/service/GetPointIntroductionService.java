/*
 * Fetches the address of the points introduction image. sendRequest posts an empty JSON object,
 * with the user token when one is stored. On a 200 response the callback takes the imageUrl string
 * from the body and sends it as the Message object. Errors become fixed texts or the server's
 * detail field. The handler passes the URL to onSuccess or the error text to onFail.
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

import org.json.JSONObject;

/**
 * 获取积分说明图片地址
 */

public class GetPointIntroductionService {

    private GetPointIntroductionHandler handler;

    public interface GetPointIntroductionListener {
        void onSuccess(String result);

        void onFail(String msg);
    }

    public GetPointIntroductionService(@NonNull GetPointIntroductionListener listener) {
        handler = new GetPointIntroductionHandler(listener);
    }

    public void sendRequest() {

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_POINT_INTRODUCTION_SERVICE);
        // The endpoint takes no parameters here, so the body is the literal empty JSON object.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        if (Config.getInstance().getUserModel() != null) builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Declared static, so it holds only the listener and no reference to the enclosing service.
     */
    static class GetPointIntroductionHandler extends ServiceHandler {

        private GetPointIntroductionListener listener = null;

        public GetPointIntroductionHandler(GetPointIntroductionListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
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

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message message = new Message();
            message.what = 400;
            message.obj = "网络异常";

            handler.sendMessage(message);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message message = new Message();
            switch (response.code()) {
                case 200:
                    try {
                        message.what = 200;
                        String body = response.body().string();
                        JSONObject jsonObject = new JSONObject(body);
                        // A body that is not JSON or lacks imageUrl makes this throw, so the
                        // result ends as 400 with the fixed server-error text.
                        String pic = jsonObject.getString("imageUrl");
                        message.obj = pic;

                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    message.what = 401;
                    // Closed because the body is never read in this branch; no obj is set and the
                    // handler ignores 401.
                    response.body().close();
                    break;
                default:
                    try {
                        message.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Falls back to the fixed server-error text when the error body cannot be
                        // parsed or the model is null.
                        message.obj = model.detail;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(message);
        }
    };

}
