/*
 * Posts a courier id and version to NetworkConfig.DELETE_COURIER_SERVICE and reports either a
 * plain success or a failure text to a DeleteCourierListener. sendRequest builds the JSON body,
 * adds the user's token when available, and passes the request to NetWorkManager with the shared
 * callback. The callback classifies each reply by HTTP status and serverFlag into a Message and
 * sends it to the DeleteCourierHandler created in the constructor. That handler calls onSuccess
 * for what 200 and onFail for what 400. A 401 reply, or a 500 reply of the two listed error types,
 * leads to no listener call.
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

public class DeleteCourierService {
    /**
     * Set once in the constructor; every response of this service goes to its single listener.
     */
    private DeleteCourierHandler handler;

    public DeleteCourierService(@NonNull DeleteCourierListener listener) {
        handler = new DeleteCourierHandler(listener);
    }

    /**
     * For example, courierId 5 and version 2 give a JSON object with those two keys and values.
     */
    public void sendRequest(long courierId, long version) {
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("courierId", courierId);
        parmes.put("version", version);
        String toJson = JsonUtil.toJson(parmes);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.DELETE_COURIER_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, toJson));

        // XTOKEN is sent only when a user model exists; otherwise the request goes without it.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Any IOException from the call becomes a 400 failure with a fixed message.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "\u7f51\u7edc\u5f02\u5e38";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            final Message msg = new Message();
            String ret = "";
            switch (response.code()) {
                // Success needs HTTP 200 and serverFlag 200; on success obj stays unset because
                // onSuccess takes no argument.
                case 200:
                    try {
                        ret = response.body().string();
                        ResponseModel responseModel = JsonUtil.fromJson(ret, ResponseModel.class);
                        if (responseModel.serverFlag == 200) {
                            msg.what = 200;

                        } else {
                            msg.what = 400;
                            // For other serverFlag values, the body's errorCode becomes the
                            // failure text.
                            msg.obj = responseModel.errorCode;
                        }

                    } catch (Exception e) {
                        // A body that cannot be read or parsed ends here with the fixed message.
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }

                    break;

                case 500:
                    //判断是否是内部错误
                    try {
                        ErrorMessageModel modelError = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Other error types are a failure with the fixed message.
                        if ("10011001".equals(String.valueOf(modelError.type)) || "10011002".equals(String.valueOf(modelError.type))) {
                            msg.what = 500;
                        } else {
                            msg.what = 400;
                            msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                        }
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
                // The body is closed unread to release the response; DeleteCourierHandler has no
                // case for 401.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;

                // Any other status fails with the error body's detail, or with the fixed message
                // when that body cannot be parsed.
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
            // Reached from every branch, so each reply sends one Message.
            handler.sendMessage(msg);

        }
    };

    /**
     * Static nested, so it keeps only the listener and no reference to the service.
     */
    static class DeleteCourierHandler extends ServiceHandler {
        private DeleteCourierListener listener = null;

        public DeleteCourierHandler(DeleteCourierListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only what 200 and 400 reach the listener; 401 and 500 pass through with no call.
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

    public interface DeleteCourierListener {
        public void onSuccess();

        /**
         * errorMsg is the errorCode, the detail text for unlisted statuses, or the fixed message
         * for 500 replies of other types and parse failures.
         */
        public void onFail(String errorMsg);
    }
}
