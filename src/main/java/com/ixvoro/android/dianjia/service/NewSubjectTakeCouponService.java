/*
 * Claims a coupon for a new-subject activity and returns the server's TakeCouponModel through a
 * listener. sendRequest serialises the given NewSubjectTakeCouponModel as the POST body, adds the
 * session token when a user is logged in, and sends the request asynchronously with the shared
 * callback. The callback either parses a 200 body into a TakeCouponModel or builds failure text
 * from an error body, then posts one Message to the handler. handleMessage calls onSuccess with
 * the model for 200 and onFail with the text for 400.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.NewSubjectTakeCouponModel;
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

public class NewSubjectTakeCouponService {
    /**
     * Holds the listener for every request from this instance; results are delivered through it,
     * not returned from sendRequest.
     */
    private NewSubjectTakeCouponHandler handler;

    public NewSubjectTakeCouponService(@NonNull NewSubjectTakeCouponListener listener) {
        handler = new NewSubjectTakeCouponHandler(listener);
    }

    /**
     * 异步发送请求,并且通过接口返回结果
     */
    public void sendRequest(NewSubjectTakeCouponModel model) {
        // Whatever JsonUtil produces for the model is sent as-is as the body.
        String postBody = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.NEW_SUBJECT_TAKE_COUPON_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        //添加XTOKEN请求头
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
                case 401:
                    msg.what = 401;
                    // Nothing is read from a 401 body; closing it frees the response.
                    response.body().close();
                    break;
                case 200:
                    try {
                        msg.what = 200;
                        // A body that fails to read or parse into a TakeCouponModel becomes a 400
                        // with generic text rather than a success with no data.
                        String temp = response.body().string();
                        TakeCouponModel takeCouponModel = JsonUtil.fromJson(temp, TakeCouponModel.class);
                        msg.obj = takeCouponModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // The error text is the model's detail field; a null model makes the
                        // dereference throw into the catch.
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    class NewSubjectTakeCouponHandler extends ServiceHandler {

        private NewSubjectTakeCouponListener listener = null;

        public NewSubjectTakeCouponHandler(NewSubjectTakeCouponListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 401 has no case, so neither listener method runs for it.
            switch (msg.what) {
                case 200:
                    // obj is the parsed TakeCouponModel whenever what is still 200.
                    listener.onSuccess((TakeCouponModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }

    }

    /**
     * 领取优惠券
     */
    public interface NewSubjectTakeCouponListener {
        /**
         * 领取成功
         */
        void onSuccess(TakeCouponModel data);

        /**
         * 领取失败
         */
        void onFail(String msg);
    }

}
