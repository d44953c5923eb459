/*
 * Fetches the products tied to a promotion, from a request model the caller fills in. sendRequest
 * serializes the model as the body, adds the user token when one is stored, and sends the request.
 * The callback parses a 200 body as a ProductsPageInfo page; for other codes except 401 it reports
 * the error model's title. The static handler built in the constructor calls onSuccess with the
 * page or onFail with the text.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.GetProductsByActivesRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.TextSearchResultModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 通过优惠信息id获取相关商品
 */

public class GetProductsByActivesService {

    private GetProductsByActivesServiceHandler handler;

    public interface GetProductsByActivesServiceListener{
        void onSuccess(TextSearchResultModel.ProductsPageInfo result);
        void onFail(String msg);
    }

    public GetProductsByActivesService(@NonNull GetProductsByActivesServiceListener listener){
        handler = new GetProductsByActivesServiceHandler(listener);
    }

    /**
     * The model is serialized exactly as the caller built it; nothing in it is changed here.
     */
    public void sendRequest(@NonNull GetProductsByActivesRequestModel promoteRequestModel){
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_PRODUCTS_BY_ACTIVE);
        String requestBody = JsonUtil.toJson(promoteRequestModel);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, requestBody));

        if(Config.getInstance().getUserModel() != null)
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Static, so it keeps only the listener and no reference to the service instance.
     */
    static class GetProductsByActivesServiceHandler extends ServiceHandler {

        private GetProductsByActivesServiceListener listener = null;

        public GetProductsByActivesServiceHandler(GetProductsByActivesServiceListener listener){
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // There is no 401 case, so a 401 result reaches neither listener method from here.
            switch (msg.what){
                case 200:
                    listener.onSuccess((TextSearchResultModel.ProductsPageInfo) msg.obj);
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
            switch (response.code()){
                case 200:
                    try{
                        message.what = 200;
                        String jsonStr = response.body().string();
                        // The whole body is mapped directly onto the nested ProductsPageInfo type;
                        // a mismatch throws and becomes a 400 with the fixed server-error text.
                        TextSearchResultModel.ProductsPageInfo productsPageInfo = JsonUtil.fromJson(jsonStr, TextSearchResultModel.ProductsPageInfo.class);
                        message.obj = productsPageInfo;

                    }catch (Exception e){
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
                    try{
                        message.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Reports the error model's title rather than its detail. A body that
                        // cannot be parsed, or a null model, falls to the fixed server-error text.
                        message.obj = model.title;
                    }catch (Exception e){
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(message);
        }
    };
}
