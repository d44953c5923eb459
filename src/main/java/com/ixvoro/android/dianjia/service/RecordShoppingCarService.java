/*
 * Sends a RecordShoppingCarModel, serialized by JsonUtil, to the shopping-car record endpoint and
 * reports success or failure to a listener. The body is posted with XTOKEN only for a logged-in
 * user. On a 200 reply the callback ignores the contents, closes the body, and posts a Message
 * whose obj is the Integer 200. The handler unboxes that value into onSuccess. Other outcomes
 * become 400 with a text for onFail, or 401 with nothing and no handler case.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.RecordShoppingCarModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class RecordShoppingCarService {
    private RecordServiceHandler handler;

    public RecordShoppingCarService(@NonNull RecordServiceListener listener) {
        handler = new RecordServiceHandler(listener);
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
                    try {
                        msg.what = 200;
                        // Closing releases the connection without reading the body. If close
                        // throws, the stack trace is printed and the result becomes a 400.
                        response.body().close();
                        // obj is autoboxed to Integer 200, the only value ever passed to
                        // onSuccess.
                        msg.obj = 200;
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // For other statuses, the failure text uses the error model's title field.
                        msg.obj = model.title;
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
     * The body is exactly JsonUtil.toJson(model), so the model's serialized fields are what the
     * server receives.
     */
    public void sendRequest(RecordShoppingCarModel model) {
        String json = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.RECORD_SHOPPING_CAR_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    public interface RecordServiceListener {
        void onSuccess(int code);

        void onFail(String error);
    }


    static class RecordServiceHandler extends ServiceHandler {
        private RecordServiceListener listener = null;

        public RecordServiceHandler(RecordServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // The cast to Integer matches the boxed 200 stored by the callback. Unboxing
                    // gives onSuccess the int 200.
                    listener.onSuccess((Integer) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }

        }
    }
}
