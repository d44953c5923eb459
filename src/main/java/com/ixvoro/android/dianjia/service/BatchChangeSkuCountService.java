/*
 * Sends a batch change of SKU counts for the shopping cart and returns the updated cart or an
 * error message. sendRequest serializes the request model, adds the stored token when present and
 * sends it asynchronously. The shared callback turns the reply into a Message coded 200 with a
 * ShoppingCarInfoModel, or 400 with a text, and posts it to the handler. The handler then calls
 * onSuccess or onFail on the listener given to the constructor.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.BatchChangeSkuCountRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCarInfoModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class BatchChangeSkuCountService {

    /**
     * There is one handler per service instance, so every request from that instance reports to
     * the same listener.
     */
    private BatchChangeSkuCountHandler handler;

    public interface BatchChangeSkuCountListener {
        void onSuccess(ShoppingCarInfoModel data);

        void onFail(String msg);
    }

    public BatchChangeSkuCountService(@NonNull BatchChangeSkuCountListener listener) {
        handler = new BatchChangeSkuCountHandler(listener);
    }

    /**
     * 发送请求
     */
    public void sendRequest(BatchChangeSkuCountRequestModel model) {
        String postBody = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.BATCH_CHANGE_SKU_COUNT_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        // Requests without a stored user model or token carry no XTOKEN header.
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null){
            builder.addHeader("XTOKEN",Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class BatchChangeSkuCountHandler extends ServiceHandler {

        private BatchChangeSkuCountListener listener = null;

        public BatchChangeSkuCountHandler(BatchChangeSkuCountListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 Message has no case here, so neither listener method runs for it in this
            // class.
            switch (msg.what) {
                case org.apache.http.HttpStatus.SC_OK:
                    listener.onSuccess((ShoppingCarInfoModel) msg.obj);
                    break;
                case org.apache.http.HttpStatus.SC_BAD_REQUEST:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // Network failures share the 400 code and reach onFail with a fixed text.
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
                            ShoppingCarInfoModel mShoppingCarVOModel = JsonUtil.fromJson(temp, ShoppingCarInfoModel.class);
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
                    // Any status other than 200 and 401 is a failure carrying the error body's
                    // title. A body that cannot be parsed, or parses to null, ends in the catch
                    // below.
                    default:
                        try {
                            msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
                            ErrorMessageModel mErrorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                            msg.obj = mErrorMessageModel.title;
                        } catch (Exception e) {
                            msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
                            msg.obj = "服务器返回异常";
                        }
                        break;
                }

            // One Message is sent per reply, after the branch has set its code and payload.
            handler.sendMessage(msg);
        }
    };
}
