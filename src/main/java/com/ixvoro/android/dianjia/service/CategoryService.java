/*
 * Loads the category list and delivers it to a listener as List<CategoryModel>. sendRequest posts
 * "{}" with the XTOKEN header when a token exists. The callback unwraps the response object, keeps
 * only its "list" member, and parses that into the list. The result goes to the handler as a
 * Message coded 200, 400 or 401. The handler calls onSuccess or onFail for 200 and 400. Error
 * statuses report the error model's title.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.CategoryModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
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

public class CategoryService {
    private CategoryServiceHandler handler;
    public CategoryService(@NonNull CategoryServiceListener listener){
        handler = new CategoryServiceHandler(listener);
    }

    public void sendRequest(){
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CATEGORY_SERVICE_310);
        // No parameters are sent, only an empty JSON object.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        if(Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null)
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Transport failures surface as a 400 with fixed text.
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
                        String responseString = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseString);
                        // Android's org.json getString returns the JSON text of a non-string
                        // value. So {"list":[{...},{...}]} yields "[{...},{...}]", which Jackson
                        // parses next. A missing "list" key throws and becomes a 400.
                        String list = jsonObject.getString("list");
                        // The anonymous TypeReference subclass keeps the element type
                        // List<CategoryModel> available at runtime, which a plain class literal
                        // cannot express.
                        List<CategoryModel> categoryList = JsonUtil.fromJson(list,new TypeReference<List<CategoryModel>>(){});
                        message.obj = categoryList;
                    }catch (Exception e){
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    message.what = 401;
                    // The 401 body is closed unread to release the response.
                    response.body().close();
                    break;
                default:
                    try{
                        message.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel errorMessage = JsonUtil.fromJson(temp,ErrorMessageModel.class);
                        // The error JSON's title becomes the onFail text. Read or parse exceptions
                        // fall back to the fixed text.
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


    public interface CategoryServiceListener{
        void onSuccess(List<CategoryModel> data);
        void onFail(String message);
    }
    static class CategoryServiceHandler extends ServiceHandler {
        private CategoryServiceListener listener = null;

        public CategoryServiceHandler(CategoryServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 200:
                    // This unchecked cast relies on the 200 branch always storing the parsed
                    // List<CategoryModel> in obj.
                    listener.onSuccess((List<CategoryModel>) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
