/*
 * Loads a list of promoted products. A PromoteRequestModel is serialized by JsonUtil and posted,
 * with XTOKEN added only when a user is logged in. The callback expects a JSON object whose list
 * field holds the products. It parses that field into a List<ProductModel> through a Jackson
 * TypeReference and posts the list to the handler as a 200 Message. Failures become 400 with a
 * text, and 401 carries nothing. The handler casts the list back and passes it to onSuccess, or
 * passes the text to onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.PromoteRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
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

public class PromoteProductsService {
    private PromoteProductsServiceHandler handler;

    public PromoteProductsService(@NonNull PromoteProductsServiceListener listener) {
        handler = new PromoteProductsServiceHandler(listener);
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
                case 200:
                    try {
                        msg.what = 200;
                        // The body can be read only once, so its text is kept in temp before
                        // parsing.
                        String temp = response.body().string();
                        JSONObject jsonObject = new JSONObject(temp);
                        // The list value is taken as text through getString and parsed by
                        // JsonUtil. The TypeReference keeps the element type despite erasure, so a
                        // body such as {"list":[{...},{...}]} yields two ProductModel objects. A
                        // body with no list key throws, and the catch turns it into a 400.
                        List<ProductModel> products = JsonUtil.fromJson(jsonObject.getString("list"), new TypeReference<List<ProductModel>>() {
                        });
                        msg.obj = products;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // For other statuses, the failure text is the error model's title field.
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
     * The whole body comes from serializing model, so its fields define what the server receives.
     */
    public void sendRequest(@NonNull PromoteRequestModel model) {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.PROMOTE_PRODUCTS_SERVICE);
        String json = JsonUtil.toJson(model);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    public interface PromoteProductsServiceListener {
        void onSuccess(List<ProductModel> productModels);

        void onFail(String error);
    }


    static class PromoteProductsServiceHandler extends ServiceHandler {
        private PromoteProductsServiceListener listener = null;

        public PromoteProductsServiceHandler(PromoteProductsServiceListener listener) {
            this.listener = listener;
        }

        /**
         * The cast is unchecked because generics are erased. It holds because the callback stores
         * only a List<ProductModel> under code 200.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    List<ProductModel> list = (List<ProductModel>) msg.obj;
                    listener.onSuccess(list);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }

        }
    }
}
