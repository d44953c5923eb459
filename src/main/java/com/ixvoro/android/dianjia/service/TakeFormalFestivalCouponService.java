/*
 * Claims a festival coupon for one brand tab. sendRequest posts the tab code as JSON, adding the
 * login token when a user is stored, and OkHttp answers on callback. The callback turns the status
 * code and body into a Message for the handler, which calls onSuccess with the parsed coupon model
 * for what 200 and onFail with text for what 400. The callback reads the handler field only when a
 * reply arrives; the constructor sets it before any sendRequest can run.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.FormalTakeCouponModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

public class TakeFormalFestivalCouponService {
    /**
     * Each outcome becomes a Message: what 200 carries a FormalTakeCouponModel, what 400 carries a
     * String, and what 401 carries no obj.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Any I/O failure, such as no connection or a timeout, becomes a 400 carrying the
            // fixed network-error text.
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
                        // what is set to 200 before parsing, so if reading or parsing throws, the
                        // catch overwrites both fields and the listener never gets a 200 whose obj
                        // is a String.
                        msg.what = 200;
                        String temp = response.body().string();
                        FormalTakeCouponModel takeCouponModel = JsonUtil.fromJson(temp, FormalTakeCouponModel.class);
                        msg.obj = takeCouponModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;

                case 401:
                    msg.what = 401;
                    // The body is closed unread so the connection is released; no obj is set for
                    // this case.
                    response.body().close();
                    break;
                default:
                    // Any other status is read as an error body, and its detail text becomes the
                    // message. If parsing throws or yields null, dereferencing model throws, and
                    // the catch falls back to the fixed server-error text.
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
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
    private TakeFormalFestivalCouponHandler handler;

    public TakeFormalFestivalCouponService(@NonNull TakeFormalFestivalCouponListener listener) {
        handler = new TakeFormalFestivalCouponHandler(listener);
    }

    /**
     * The code is sent under the single key brandTabCode; for example, code "A1" gives the JSON
     * object {"brandTabCode":"A1"}.
     */
    public void sendRequest(@NonNull String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("brandTabCode", code);
        String postBody = JsonUtil.toJson(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.FORMAL_TAKE_COUPON_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        // XTOKEN is added only when a user model is stored; without one, the request is sent
        // without the header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    class TakeFormalFestivalCouponHandler extends ServiceHandler {
        private TakeFormalFestivalCouponListener listener = null;

        public TakeFormalFestivalCouponHandler(TakeFormalFestivalCouponListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 reach the listener here; super.handleMessage runs first for every
            // message, and a 401 gets no listener call from this switch.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((FormalTakeCouponModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public interface TakeFormalFestivalCouponListener {
        void onSuccess(FormalTakeCouponModel model);

        void onFail(String msg);
    }
}
