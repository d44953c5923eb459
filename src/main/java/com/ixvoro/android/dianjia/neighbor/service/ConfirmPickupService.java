/*
 * Posts an express order id and version to NetworkConfig.CONFIRM_SERVICE and reports the result to
 * a ConfirmPickupListener. sendRequest builds a JSON body, adds the user's token when there is
 * one, and passes the request to NetWorkManager with the shared callback. The callback turns the
 * HTTP status and the parsed body into a Message with what 200, 400, 401 or 500, and puts a
 * failure text in obj for 400. It then sends that Message to the ConfirmPickupHandler, which calls
 * onSuccess for 200 and onFail for 400.
 */
package com.ixvoro.android.dianjia.neighbor.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.neighbor.model.ResponseModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

public class ConfirmPickupService {
    /**
     * Built once in the constructor and reused for every request, so every response reaches the
     * same listener.
     */
    private ConfirmPickupHandler handler;

    public ConfirmPickupService(@NonNull ConfirmPickupListener listener) {
        handler = new ConfirmPickupHandler(listener);
    }

    /**
     * The body is one JSON object with two keys; for example, expressOrderId 42 and version 7 give
     * an object holding those two numbers, sent with the plain-text media type from NetworkConfig.
     */
    public void sendRequest(long expressOrderId, long version) {
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("expressOrderId", expressOrderId);
        parmes.put("version", version);
        String toJson = JsonUtil.toJson(parmes);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CONFIRM_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, toJson));

        // Without a user model the request is still sent, only without the XTOKEN header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Shared by every sendRequest call; it keeps no per-request state, and each response builds
     * its own Message.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "\u7f51\u7edc\u5f02\u5e38";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            // Each branch below sets what, and sets obj only where the listener needs a text.
            final Message msg = new Message();
            String ret = "";
            //有网络
            switch (response.code()) {

                // HTTP 200 alone is not success: the body's serverFlag must also be 200. A body
                // that cannot be read or parsed falls to the catch and fails with a fixed message.
                case 200:
                    try {
                        ret = response.body().string();
                        ResponseModel responseModel = JsonUtil.fromJson(ret, ResponseModel.class);
                        //有数据
                        if (responseModel.serverFlag == 200) {
                            // obj stays unset because onSuccess takes no argument.
                            msg.what = 200;

                        } else {
                            msg.what = 400;
                            msg.obj = responseModel.errorCode;
                        }

                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }

                    break;

                case 500:
                    //判断是否是内部错误
                    try {
                        ErrorMessageModel modelError = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Only these two error types set what to 500. Any other type is a failure
                        // whose text is the server's detail field.
                        if ("10011001".equals(String.valueOf(modelError.type)) || "10011002".equals(String.valueOf(modelError.type))) {
                            msg.what = 500;
                        } else {
                            msg.what = 400;
                            msg.obj = modelError.detail;
                        }
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
                // The body is closed unread so the response's resources are released.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;

                // Any other status fails with the detail field of the error body, or with the
                // fixed message when that body cannot be parsed.
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;

                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
            }

            // Every branch of the switch ends here, so each response sends exactly one Message.
            handler.sendMessage(msg);


        }
    };

    /**
     * Static nested, so it holds no reference to the service, only the listener.
     */
    static class ConfirmPickupHandler extends ServiceHandler {
        private ConfirmPickupListener listener = null;

        public ConfirmPickupHandler(ConfirmPickupListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only what 200 and 400 reach the listener from this switch; 401 and 500 pass through
            // it with no call.
            switch (msg.what) {
                case 200:

                    listener.onSuccess();
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }

        }
    }

    public interface ConfirmPickupListener {
        public void onSuccess();

        /**
         * errorMsg is the body's errorCode, the server's detail text, or one of the fixed
         * messages.
         */
        public void onFail(String errorMsg);
    }
}
