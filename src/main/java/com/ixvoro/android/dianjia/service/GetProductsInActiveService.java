/*
 * Loads one page of products within a rebate activity and reports each page together with a
 * caller-chosen type. sendRequest forces the page size into the caller's request model, serializes
 * it with the user token when present, and tags the request with the type. The callback copies
 * that tag into arg1 alongside a 200, 400 or 401 code. The handler then hands the parsed
 * OrderRebateInfoModel or an error text, plus the type, to the listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.OrderRebateRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.OrderRebateInfoModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 返利专区某个活动下的商品列表获取
 */
public class GetProductsInActiveService {

    private GetProductsInActiveHandler handler;
    /**
     * Holds the type from the latest sendRequest call; each request carries its own as its tag.
     */
    private int mType = 1;
    /**
     * Every request asks for this many objects per page, whatever the caller had set.
     */
    private final int PAGE_SIZE = 20;

    public interface GetProductsInActiveListener {
        void onSuccess(OrderRebateInfoModel orderProductResultObject, int type);

        void onFail(String msg, int type);
    }

    public GetProductsInActiveService(@NonNull GetProductsInActiveListener listener) {
        handler = new GetProductsInActiveHandler(listener);
    }

    public void sendRequest(OrderRebateRequestModel requestModel, int type) {

        mType = type;
        // Writes into the caller's own model, so after the call its objectsPerPage reads 20 even
        // if it held 10 before.
        requestModel.objectsPerPage = PAGE_SIZE;
        String body = JsonUtil.toJson(requestModel);
        Request.Builder builder = new Request.Builder();
        String mainInterface = NetworkConfig.GET_PRODUCTS_IN_ACTIVE_SERVICE;

        builder.url(mainInterface);
        // Autoboxed to an Integer; the callback casts the tag back with (Integer), so both sides
        // must agree on that type.
        builder.tag(mType);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, body));
        if (Config.getInstance().getUserModel() != null) builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    class GetProductsInActiveHandler extends ServiceHandler {

        private GetProductsInActiveListener listener = null;

        public GetProductsInActiveHandler(GetProductsInActiveListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 401 has no case, so neither listener method runs for it here.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((OrderRebateInfoModel) msg.obj, msg.arg1);

                    break;
                case 400:
                    listener.onFail((String) msg.obj, msg.arg1);
                    break;
            }
        }
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message message = new Message();
            // Taken from the failed request itself, so a network error still reports the type of
            // the request that failed.
            message.arg1 = (Integer) request.tag();
            message.what = 400;
            message.obj = "网络异常";

            handler.sendMessage(message);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message message = new Message();
            // Read from the request attached to the response rather than from mType, so
            // overlapping requests each report their own type.
            message.arg1 = (Integer) response.request().tag();
            switch (response.code()) {
                case 200:
                    try {
                        message.what = 200;
                        String body = response.body().string();

                        OrderRebateInfoModel resultModel = JsonUtil.fromJson(body, OrderRebateInfoModel.class);
                        message.obj = resultModel;

                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    message.what = 401;
                    // The body is never read in this branch, so it is closed here to release the
                    // response.
                    response.body().close();
                    break;
                default:
                    try {
                        message.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // If the error body cannot be parsed, or the model is null so reading
                        // detail throws, the catch substitutes the fixed server-error text.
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
