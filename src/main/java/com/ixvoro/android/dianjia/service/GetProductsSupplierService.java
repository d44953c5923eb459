/*
 * Requests one page of a supplier's products and hands the parsed ProductsSupplierModel to a
 * listener; each page holds 20 items and includes sold-out ones. sendRequest builds the JSON body
 * and an optional XTOKEN header, then passes the request to NetWorkManager with the shared OkHttp
 * callback. The callback packs each outcome into a Message and sends it to the handler. The
 * Message's what is 200, 400 or 401, and its arg1 is the request's type tag. The handler then
 * calls onSuccess or onFail with that type.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ProductsSupplierModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取上下架商品
 */

public class GetProductsSupplierService {
    /**
     * Sent as objectsPerPage in every request; callers choose only the page number, not the page
     * size.
     */
    private final int PAGE_SIZE = 20;   //每页量20条
    /**
     * Holds the type of the most recent sendRequest. Each request carries its own type as its tag,
     * and the handler reports that one.
     */
    private int mType = 1;


    private GetProductsInActiveHandler handler;

    public GetProductsSupplierService(@NonNull GetProductsSupplierService.GetProductsInActiveListener listener) {
        handler = new GetProductsSupplierService.GetProductsInActiveHandler(listener);
    }

    /**
     * 发送请求
     *
     * @param pageNumber
     * @param supplierCode
     */
    public void sendRequest(int pageNumber, String supplierCode, int type) {
        mType = type;
        // Example: sendRequest(3, "S01", 2) posts objectsPerPage 20, pageNumber 3, supplierCode
        // S01 and showSoldout 1, and the listener later receives type 2.
        Map<String, Object> map = new HashMap<>();
        map.put("objectsPerPage", PAGE_SIZE);
        map.put("pageNumber", pageNumber);
        map.put("supplierCode", supplierCode);
        map.put("showSoldout", 1);
        String body = JsonUtil.toJson(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_DELIVERY_SKU_PAGE_LIST_SERVICE);
        // The callback unboxes this tag into msg.arg1, so the tag must stay an Integer for the
        // casts in onFailure and onResponse to hold.
        builder.tag(mType);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, body));
        // With no stored user model the request goes out without the XTOKEN header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Shared by all requests of this instance; it never calls the listener directly but posts a
     * Message to handler, so listener code runs from handleMessage.
     */
    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {

        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.arg1 = (Integer) request.tag();
            msg.what = 400;
            msg.obj = "\u7f51\u7edc\u5f02\u5e38";
            handler.sendMessage(msg);
        }

        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            msg.arg1 = (Integer) response.request().tag();
            switch (response.code()) {
                case 200: {
                    try {
                        // what is set to 200 before the body is read; if reading or parsing
                        // throws, the catch overwrites it with 400 and a fixed string, so a
                        // malformed success body ends in onFail.
                        msg.what = 200;
                        String temp = response.body().string();
                        ProductsSupplierModel model = JsonUtil.fromJson(temp, ProductsSupplierModel.class);
                        msg.obj = model;
                        break;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                        break;
                    }
                }
                case 401: {
                    msg.what = 401;
                    // The body is not read on 401, so it is closed to release the response;
                    // handleMessage has no case for 401, so neither listener method is called for
                    // it.
                    response.body().close();
                    break;
                }
                default: {
                    try {
                        msg.what = 400;
                        // Other status codes take their message from the error JSON's detail
                        // field; a non-JSON body or any other exception here falls back to the
                        // fixed string in the catch.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;
                        break;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                        break;
                    }
                }
            }
            handler.sendMessage(msg);
        }
    };


    /**
     * Not static; an inner class of the service.
     */
    class GetProductsInActiveHandler extends ServiceHandler {
        private GetProductsSupplierService.GetProductsInActiveListener listener = null;

        public GetProductsInActiveHandler(GetProductsSupplierService.GetProductsInActiveListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // For what 200 the callback has stored a ProductsSupplierModel in obj, and
                    // arg1 holds the type tag of the request being answered.
                    listener.onSuccess((ProductsSupplierModel) msg.obj, msg.arg1);
                    break;
                case 400:
                    listener.onFail((String) msg.obj, msg.arg1);
                    break;
                default:
                    break;
            }
        }
    }

    public interface GetProductsInActiveListener {
        void onSuccess(ProductsSupplierModel model, int type);

        void onFail(String message, int type);
    }

}
