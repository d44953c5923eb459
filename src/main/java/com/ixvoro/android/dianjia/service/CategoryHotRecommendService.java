/*
 * Fetches hot-recommended categories and hands the parsed CategoryHotRecommendModel to a listener.
 * sendRequest posts an empty JSON object, adding the XTOKEN header when a token exists. The
 * callback converts the response into a Message coded 200, 400 or 401. CategoryServiceHandler
 * passes 200 and 400 on to the listener. Unlike the detail text used elsewhere, error statuses
 * here report the error model's title.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.CategoryHotRecommendModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class CategoryHotRecommendService {
    private CategoryServiceHandler handler;
    public CategoryHotRecommendService(@NonNull CategoryHotRecommendListener listener){
        handler = new CategoryServiceHandler(listener);
    }

    public void sendRequest(){
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CATEGORY_HOT_RECOMMEND_SERVICE);
        // The request takes no parameters, so the body is the literal empty object "{}".
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        // Without a user model or token, the request goes out without the XTOKEN header.
        if(Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null)
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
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
                    try{
                        message.what = 200;
                        String jsonString = response.body().string();
                        // Any read failure or mapping failure into CategoryHotRecommendModel is
                        // caught and downgraded to a 400 with fixed text.
                        CategoryHotRecommendModel model = JsonUtil.fromJson(jsonString, CategoryHotRecommendModel.class);
                        message.obj = model;
                    }catch (Exception e){
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    message.what = 401;
                    // The 401 body is closed unread so the response is released.
                    response.body().close();
                    break;
                default:
                    try{
                        message.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel errorMessage = JsonUtil.fromJson(temp,ErrorMessageModel.class);
                        // The title field of the error JSON becomes the failure text. An
                        // unreadable or unparsable body falls back to the fixed text.
                        message.obj = errorMessage.title;
                    }catch (Exception e){
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(message);
        }
    };


    public interface CategoryHotRecommendListener{
        void onSuccess(CategoryHotRecommendModel model);
        void onFail(String message);
    }
    /**
     * Static nested handler holding just the listener. It forwards only codes 200 and 400.
     */
    static class CategoryServiceHandler extends ServiceHandler {
        private CategoryHotRecommendListener listener = null;

        public CategoryServiceHandler(CategoryHotRecommendListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 200:
                    // This cast depends on the 200 branch always storing a
                    // CategoryHotRecommendModel in obj.
                    listener.onSuccess((CategoryHotRecommendModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
