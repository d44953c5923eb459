/*
 * Posts an order-confirmation model as JSON and turns the server's reply into one of four listener
 * callbacks. sendRequest serializes the model, adds the stored token when there is one, and hands
 * the request to NetWorkManager with the shared callback. When the call completes, the callback
 * packs an outcome code and a payload into a Message and sends it to the handler, whose
 * handleMessage picks the listener method by that code. Codes 402 and 403 in the Message are
 * internal markers chosen from the error body's type field, not the reply's HTTP status.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.CarAffirmOrderRequestModel;
import com.ixvoro.android.dianjia.model.response.CarAffirmOrderModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.SkuAffirmErrorModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class AffirmOrderService {

    /**
     * Created once in the constructor and shared by every request this instance sends, so each
     * reply reaches the same listener.
     */
    private AffirmOrderHandler handler;

    public interface AffirmOrderListener {
        void onSuccess(CarAffirmOrderModel data);

        void onFail(String msg);

        void onError(SkuAffirmErrorModel errModel);

        void onErrorSupplier(String msg);
    }

    public AffirmOrderService(@NonNull AffirmOrderListener listener) {
        handler = new AffirmOrderHandler(listener);
    }

    /**
     * 发送请求
     */
    public void sendRequest(CarAffirmOrderRequestModel model) {
        String postBody = JsonUtil.toJson(model);
        LogUtil.i("request", postBody);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.AFFIRM_ORDER_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
            // With no stored user model or token, the request goes out with no XTOKEN header.
            if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
                builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
            }
            NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class AffirmOrderHandler extends ServiceHandler {

        private AffirmOrderListener listener = null;

        public AffirmOrderHandler(AffirmOrderListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200, 400, 402 and 403 reach the listener. A 401 Message matches no case here,
            // so any reaction to it comes from ServiceHandler.handleMessage, called above.
            switch (msg.what) {
                case org.apache.http.HttpStatus.SC_OK:
                    listener.onSuccess((CarAffirmOrderModel) msg.obj);
                    break;
                case org.apache.http.HttpStatus.SC_BAD_REQUEST:
                    listener.onFail((String) msg.obj);
                    break;

                // Set only by the callback's default branch for error type 10133000; msg.obj then
                // holds a SkuAffirmErrorModel.
                case 402:
                    listener.onError((SkuAffirmErrorModel) msg.obj);
                    break;
                case 403:
                    listener.onErrorSupplier((String)msg.obj);
                    break;
            }
        }
    }

    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // A transport failure is reported as 400, so the listener sees it through onFail with
            // a fixed message.
            msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {

            Message msg = new Message();

                switch (response.code()) {
                    case org.apache.http.HttpStatus.SC_OK:
                        try {
                            msg.what = org.apache.http.HttpStatus.SC_OK;
                            String temp = response.body().string();
                            CarAffirmOrderModel mShoppingCarVOModel = JsonUtil.fromJson(temp, CarAffirmOrderModel.class);
                            msg.obj = mShoppingCarVOModel;
                        } catch (Exception e) {
                            msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
                            msg.obj = "服务器返回异常";
                        }
                        break;
                    case org.apache.http.HttpStatus.SC_UNAUTHORIZED:
                        msg.what = org.apache.http.HttpStatus.SC_UNAUTHORIZED;
                        response.body().close();
                        break;
                    // Every status other than 200 and 401 lands here, including HTTP 402 and 403,
                    // and the outcome depends only on the error body's type field.
                    default:
                        try {

                            ErrorMessageModel mErrorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                            // Example: a 500 reply whose body has type 10131022 gives code 403 and
                            // onErrorSupplier with the title, while an unknown type gives 400 and
                            // onFail. A null parse result throws on the field read and is caught
                            // below.
                            if ("10133000".equals(mErrorMessageModel.type)) {
                                // promotBeanNew holds a second JSON document, which is parsed on
                                // its own into the SKU error model.
                                SkuAffirmErrorModel skuAffirmErrorModel = JsonUtil.fromJson(mErrorMessageModel.promotBeanNew, SkuAffirmErrorModel.class);

                                msg.obj = skuAffirmErrorModel;
                                msg.what = 402;
                            } else if ("10131022".equals(mErrorMessageModel.type)) {
                                msg.obj = mErrorMessageModel.title;
                                msg.what = 403;
                            } else {
                                msg.obj = mErrorMessageModel.title;
                                msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;

                            }



                        } catch (Exception e) {
                            msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
                            msg.obj = "服务器返回异常";
                        }
                        break;
                }

            handler.sendMessage(msg);
        }
    };
}
