/*
 * Loads the coupon-center list and delivers it to a listener as one CenterBenefitModel.
 * sendRequest POSTs an empty JSON object, adding the XTOKEN header when a user is stored. The
 * OkHttp callback maps the response to a Message: 200 with the parsed model, 401 with no payload,
 * or 400 with an error text. The handler calls super.handleMessage and then sends 200 to onSuccess
 * and 400 to onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.CenterBenefitModel;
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
 * @ClassName: GetCouponCenterListService
 * @Description: 优惠中心列表加载服务
 *
 */
public class GetCouponCenterListService {
    private GetCouponCenterListHandler handler;

    public GetCouponCenterListService(@NonNull GetCouponCenterListListener listener) {
        handler = new GetCouponCenterListHandler(listener);
    }

    public void sendRequest(){
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_COUPON_CENTER_LIST_SERVICE);
        // The endpoint takes no parameters, but the body is still the JSON text "{}" rather than
        // empty.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,"{}"));
        if (Config.getInstance().getUserModel() != null){
            builder.addHeader("XTOKEN",Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder,callback);
    }

    public interface GetCouponCenterListListener{
        void onSuccess(CenterBenefitModel centerBenefitModel);
        void onFail(String msg);
    }

    /**
     * This handler is an inner class rather than static, so it keeps a reference to this service.
     */
    class GetCouponCenterListHandler extends ServiceHandler {
        private GetCouponCenterListListener listener= null;
        public GetCouponCenterListHandler(GetCouponCenterListListener listener){
            this.listener = listener;
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 has no case here and is handled only by super.handleMessage.
            switch (msg.what){
                case 200:
                    listener.onSuccess((CenterBenefitModel)msg.obj);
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
                        CenterBenefitModel centerBenefitModel = JsonUtil.fromJson(temp,CenterBenefitModel.class);
                        msg.obj = centerBenefitModel;
                    }catch (Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // The body is closed without being read because the 401 Message carries
                    // nothing.
                    msg.what = 401;
                    response.body().close();
                    break;
                // Every other status is read as an error model and its detail is forwarded. A body
                // that cannot be read or parsed, or a null model, falls back to the fixed
                // server-error text.
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel errorMessage = JsonUtil.fromJson(response.body().string(),ErrorMessageModel.class);
                        msg.obj = errorMessage.detail;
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
