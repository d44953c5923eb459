/*
 * Claims a festival coupon for a coupon tab id and delivers the parsed result to a listener as a
 * TakeCouponModel. sendRequest posts the id through NetWorkManager with the shared callback. The
 * callback maps the outcome to a Message tagged 200, 401 or 400, putting the model or an error
 * text in msg.obj. handleMessage then calls onSuccess or onFail; the 401 tag leads to neither.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.TakeCouponModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class TakeFestivalCouponService {

    /**
     * Created in the constructor and reused by every request; the callback posts each result to
     * it.
     */
    private TakeFestivalCouponHandler handler;

    //请求结果回调
    public interface TakeFestivalCouponListener {
        void onSuccess(TakeCouponModel takeCouponModel);
        void onFail(String msg);
    }

    public TakeFestivalCouponService(@NonNull TakeFestivalCouponListener listener) {
        handler = new TakeFestivalCouponHandler(listener);
    }

    public void sendRequest(@NonNull int id) {
        // The id is sent as a quoted JSON string, e.g. id 3 gives {"couponTabId":"3"}.
        String postBody = "{\"couponTabId\":\"" + id + "\"}";

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.TAKE_COUPON_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        // XTOKEN is attached only when a user model is present.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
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
                    try{
                        msg.what = 200;
                        // string() reads and closes the body, so it is consumed only here.
                        String temp = response.body().string();
                        // If reading or mapping throws, the catch below replaces the 200 tag with
                        // 400 and the generic message.
                        TakeCouponModel takeCouponModel = JsonUtil.fromJson(temp, TakeCouponModel.class);
                        msg.obj = takeCouponModel;
                    } catch (Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // The 401 body is closed and tagged; the handler ignores that tag.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                // Any other status, such as 500, reports the detail field of the error body, or
                // the generic message if parsing throws.
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel error = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = error.detail;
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
     * 通过Handler把请求结果转交给监听器。
     */
    class TakeFestivalCouponHandler extends ServiceHandler {
        private TakeFestivalCouponListener listener = null;

        public TakeFestivalCouponHandler(TakeFestivalCouponListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 401:
                    break;
                case 200:
                    // The cast matches the model stored by the 200 branch; a failed parse was
                    // already retagged 400.
                    listener.onSuccess((TakeCouponModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

}
