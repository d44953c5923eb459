/*
 * Fetches the count of new coupons in the coupon center as a CouponCenterInfo and passes it to a
 * listener. sendRequest POSTs "{}" and adds the XTOKEN header only when a user model is stored.
 * The callback maps the response to a Message: 200 with the parsed model, 401 with no payload, or
 * 400 with an error text. The static handler calls super.handleMessage and then sends 200 to
 * onSuccess and 400 to onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.CouponCenterInfo;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 
    * @ClassName: GetCouponCenterNumService
    * @Description: 优惠中心新增优惠数量服务
 */
public class GetCouponCenterNumService {
    private GetCouponCenterNumHandler handler;

    public GetCouponCenterNumService(@NonNull GetCouponCenterNumListener listener) {
        handler = new GetCouponCenterNumHandler(listener);
    }

    public void sendRequest(){
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_UNCHECKED_COUPON_NUM_SERVICE);
        // No parameters are needed, so the body is a fixed empty JSON object.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,"{}"));
        if (Config.getInstance().getUserModel() != null){
            builder.addHeader("XTOKEN",Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder,callback);
    }

    public interface GetCouponCenterNumListener{
        void onSuccess(CouponCenterInfo couponCenterInfo);
        void onFail(String msg);
    }

    /**
     * Static, so it holds the listener but no reference to the service.
     */
    static class GetCouponCenterNumHandler extends ServiceHandler {
        private GetCouponCenterNumListener listener= null;
        public GetCouponCenterNumHandler(GetCouponCenterNumListener listener){
            this.listener = listener;
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // super runs for every message. 401 has no case here and is left to super.
            switch (msg.what){
                case 200:
                    listener.onSuccess((CouponCenterInfo)msg.obj);
                    break;
                case 400:
                    listener.onFail((String)msg.obj);
                    break;
            }

        }
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback(){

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
            switch (response.code()){
                case 200:
                    try {
                        msg.what = 200;
                        String temp = response.body().string();
                        // A read or parse exception becomes a 400 with the fixed server-error
                        // text. If fromJson returns null without throwing, onSuccess receives
                        // null.
                        CouponCenterInfo couponCenterInfo = JsonUtil.fromJson(temp,CouponCenterInfo.class);
                        msg.obj = couponCenterInfo;
                    }catch (Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // The 401 body is closed unread, since the Message carries nothing.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel errorMessage = JsonUtil.fromJson(response.body().string(),ErrorMessageModel.class);
                        // Unlike the other services, this one forwards the error model's title,
                        // not its detail. A body that cannot be read or parsed, or a null model,
                        // gives the fixed server-error text.
                        msg.obj = errorMessage.title;
                    } catch (Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };
}
