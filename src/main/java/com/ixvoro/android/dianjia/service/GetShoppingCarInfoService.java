/*
 * Loads the current shopping cart information and delivers it to a GetShoppingCarInfoListener as a
 * ShoppingCarInfoModel, or delivers an error text. sendRequest posts an empty JSON object and
 * hands the shared callback to NetWorkManager. The callback maps the HTTP outcome to a Message
 * coded 200, 400 or 401 and sends it to GetShoppingCarInfoHandler, which calls onSuccess or
 * onFail. The constructor sets up the handler before any request can be sent.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCarInfoModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 获取购物车信息
 *
 */
public class GetShoppingCarInfoService {

    private GetShoppingCarInfoHandler handler;

    public GetShoppingCarInfoService(@NonNull GetShoppingCarInfoListener listener){
        handler=new GetShoppingCarInfoHandler(listener);
    }

    public void sendRequest(){
        Request.Builder builder=new Request.Builder();
        builder.url(NetworkConfig.GET_SHOPPING_CAR_INFO_SERVICE);
        // The request carries no parameters, so the body is always "{}".
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,"{}"));
        // XTOKEN is attached only if Config holds a user model.
        if(Config.getInstance().getUserModel()!=null)
            builder.addHeader("XTOKEN",Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder,callback);
    }

    /**
     * Shared by every request from this instance, so all responses go to the one listener.
     */
    private com.squareup.okhttp.Callback callback=new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // An IOException is reported as code 400 with the fixed network-error text.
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
                        // string() reads and closes the body. A read or mapping exception switches
                        // the message to 400 with the server-error text.
                        String temp = response.body().string();
                        ShoppingCarInfoModel shoppingCarVOModel = JsonUtil.fromJson(temp,ShoppingCarInfoModel.class);
                        msg.obj = shoppingCarVOModel;
                    } catch (Exception ex) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // For 401 the body is closed unread, and the message has no obj.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // The error model's detail becomes the failure text. If the error body
                        // cannot be parsed, the catch uses the server-error text.
                        msg.obj = model.detail;
                    } catch (Exception ex) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
            }
            handler.sendMessage(msg);
        }
    };

    public interface GetShoppingCarInfoListener{
        void onSuccess(ShoppingCarInfoModel model);
        void onFail(String msg);
    }

    /**
     * Static, so it keeps no reference to the service, only the listener given to its constructor.
     */
    static  class GetShoppingCarInfoHandler extends ServiceHandler {
        private GetShoppingCarInfoListener listener = null;

        public GetShoppingCarInfoHandler(GetShoppingCarInfoListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only codes 200 and 400 call the listener; 401 falls through this switch with no
            // call.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((ShoppingCarInfoModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
