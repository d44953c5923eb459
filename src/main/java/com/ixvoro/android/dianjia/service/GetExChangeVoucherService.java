/*
 * Submits voucher-use details and reports the refreshed shopping-cart info, as a
 * ShoppingCarInfoModel, or an error text to a listener. sendRequest serializes the
 * UpdateExchangeVoucherModel with JsonUtil and posts it through NetWorkManager. The callback
 * reduces each outcome to a Message coded 200, 400 or 401 and passes it to the handler created in
 * the constructor. The handler calls onSuccess for 200 and onFail for 400, so the listener runs
 * when the handler processes the message, not inside the network callback.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCarInfoModel;
import com.ixvoro.android.dianjia.model.response.UpdateExchangeVoucherModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Title: GetExChangeVoucherService
 * Description: 获取兑换券信息接口
 */
public class GetExChangeVoucherService {

    public interface GetChangeVoucherListener {

        /**
         * 类描述：获取兑换券的回调接口
         */
        void onSuccess(ShoppingCarInfoModel model);

        void onFail(String errorMsg);
    }

    /**
     * Set once in the constructor and shared by all requests; callback posts every result here.
     */
    private GetChangeVoucherHandler handler;

    public GetExChangeVoucherService(@NonNull GetChangeVoucherListener listener) {

        handler = new GetChangeVoucherHandler(listener);
    }

    /**
     * 提交兑换券使用信息，返回更新后的购物车信息
     */
    public void sendRequest(UpdateExchangeVoucherModel conversionUseInfo) {

        // The whole model object becomes the request body, so the fields JsonUtil writes decide
        // what the server receives.
        String toJson = JsonUtil.toJson(conversionUseInfo);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(NetworkConfig.GET_CHANGE_COPON_NUM_SEREVICE);
        requestBuilder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,
                toJson));
        // The XTOKEN header is added only when Config holds a user model, using that model's
        // token.
        if (Config.getInstance().getUserModel() != null) {
            requestBuilder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        // Returns at once; results arrive later through callback.
        NetWorkManager.getInstance().sendAsyRequest(requestBuilder, callback);

    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A transport failure means there is no HTTP reply, so a fixed network-error text is
            // reported as a 400.
            Message message = new Message();
            message.what = 400;
            message.obj = "网络异常";
            handler.sendMessage(message);
        }

        @Override
        public void onResponse(Response response) throws IOException {

            Message message = new Message();
            switch (response.code()) {
                case 200:

                    try {
                        // Preset to 200, so a successful parse needs no further change; any
                        // exception while reading or parsing switches it to 400.
                        message.what = 200;
                        String responseBodyStr = response.body().string();
                        ShoppingCarInfoModel shoppingCarVOModel = JsonUtil.fromJson(
                                responseBodyStr, ShoppingCarInfoModel.class);
                        message.obj = shoppingCarVOModel;

                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }

                    break;

                case 401:

                    // Only the code is sent for 401; the body is closed unread, and the listener
                    // switch below has no case for it.
                    message.what = 401;
                    response.body().close();
                    break;

                default:

                    // For other statuses, the error body's detail field becomes the failure text.
                    // If the body cannot be read or parsed as ErrorMessageModel, the generic
                    // server-error text is used instead.
                    try {
                        message.what = 400;
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string()
                                , ErrorMessageModel.class);
                        message.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }

            }
            // One Message is sent per reply, after whichever branch ran.
            handler.sendMessage(message);

        }
    };


    /**
     * 类描述：获取兑换券的Handler
     */
    static class GetChangeVoucherHandler extends ServiceHandler {

        private GetChangeVoucherListener listener = null;

        public GetChangeVoucherHandler(GetChangeVoucherListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // ServiceHandler's own handling runs first for every code, including 401, which this
            // switch ignores.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // For 200, obj is the ShoppingCarInfoModel parsed in callback; for 400, it is
                    // the text that callback chose.
                    listener.onSuccess((ShoppingCarInfoModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
