/*
 * Fetches a product's details by posting a caller-built request string, and delivers the parsed
 * ProductDetailModel to a listener. sendRequest sends the string unchanged as the body and adds
 * XTOKEN only for a logged-in user. The callback translates the reply into a Message for the
 * handler: 200 carries the model, 400 carries a text, 401 carries nothing. The handler forwards
 * 200 to onSuccess and 400 to onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ProductDetailModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 请求商品详情Service
 */
public class ProductDetailService {
    private ProductDetailServiceHandler handler;

    public ProductDetailService(@NonNull ProductDetailServiceListener listener) {
        handler = new ProductDetailServiceHandler(listener);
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
                        // Any exception while reading or parsing the body is caught and reported
                        // as a 400 with the generic server-error text, instead of reaching
                        // onSuccess.
                        ProductDetailModel model = JsonUtil.fromJson(response.body().string(), ProductDetailModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The 401 body is closed without being read so the connection is released. The
                    // handler has no case for 401.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // The error text comes from the title field of ErrorMessageModel, not from
                        // detail.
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
     * request must already be the serialized body. No JSON is built here, so the caller decides
     * its shape.
     */
    public void sendRequest(String request) {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.PRODUCT_DETAIL_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, request));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    public interface ProductDetailServiceListener {
        void onSuccess(ProductDetailModel productModel);

        void onFail(String error);
    }


    /**
     * Static, so it keeps no reference to the service and holds only the listener.
     */
    static class ProductDetailServiceHandler extends ServiceHandler {
        private ProductDetailServiceListener listener = null;

        public ProductDetailServiceHandler(ProductDetailServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((ProductDetailModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }

        }
    }
}
