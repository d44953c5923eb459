/*
 * Sends a request that changes the selected state of cart items in bulk, and reports the resulting
 * cart through a listener. sendRequest turns the model into JSON, attaches the login token if
 * present and posts it asynchronously. callback converts the HTTP outcome into a Message coded
 * 200, 400 or 401, and BatchSelectHandler turns that code into onSuccess or onFail. The flow
 * matches the batch removal service, except that server errors report the detail field of the
 * error body rather than its title.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.BatchSelectRequestModel;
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
 * 改变（全选/非全选）购物车商品选中状态
 */
public class BatchSelectService {
    /**
     * Created once per service; callback posts every response of this instance into it, so all
     * replies reach the same listener.
     */
    private BatchSelectHandler handler;

    public BatchSelectService(@NonNull BatchSelectListener listener) {
        handler = new BatchSelectHandler(listener);
    }

    public void sendRequest(@NonNull BatchSelectRequestModel model) {
        String requestBody = JsonUtil.toJson(model);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.BATCH_SHOPPING_CAR_SELECT_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, requestBody));
        // Without a stored user model or token, the request is sent with no XTOKEN header.
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            //网络异常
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
                    //请求成功
                    try {
                        // what is set to 200 before the body is read, and the catch overwrites it
                        // with 400. A body that fails to read or parse therefore never reaches
                        // onSuccess.
                        msg.what = 200;

                        String temp = response.body().string();
                        ShoppingCarInfoModel model = JsonUtil.fromJson(temp, ShoppingCarInfoModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    //token过期
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    //服务器异常
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Whether parsing throws or returns null, the failure happens inside the
                        // try, so the listener gets the generic text instead of a detail.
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

    /**
     * Non-static inner class, so it can only be created through a BatchSelectService instance, as
     * the constructor does.
     */
    class BatchSelectHandler extends ServiceHandler {
        private BatchSelectListener listener = null;

        public BatchSelectHandler(BatchSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 message falls to default and reaches neither listener method;
            // super.handleMessage still sees every message first.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((ShoppingCarInfoModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    public interface BatchSelectListener {
        void onSuccess(ShoppingCarInfoModel model);

        void onFail(String msg);
    }
}
