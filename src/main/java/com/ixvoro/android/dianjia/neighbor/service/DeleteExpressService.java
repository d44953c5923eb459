/*
 * Posts an express order id and version to NetworkConfig.DELETE_EXPRESS_ORDER_SERVICE and reports
 * either success, or a failure plus a type marker, to a DeleteExpressListener. sendRequest builds
 * the JSON body and adds the user's token when present. The shared callback sorts each reply into
 * a Message and also stores a marker in the type field. DeleteExpressHandler reads that field when
 * it forwards a 400 to onFail, so the listener can tell a serverFlag 203 reply ("203") from any
 * other failure (""). The callback writes type before it sends the Message, and the handler reads
 * it afterwards.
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

public class DeleteExpressService {
    private DeleteExpressHandler handler;
    /**
     * Shared between the callback, which writes it, and DeleteExpressHandler, which reads it. It
     * is "203" only after an HTTP 200 reply whose serverFlag is 203, and empty in every other
     * case.
     */
    private String type = "";

    public DeleteExpressService(@NonNull DeleteExpressListener listener) {
        handler = new DeleteExpressHandler(listener);
    }

    /**
     * For example, expressOrderId 42 and version 3 give a JSON object holding those two keys.
     */
    public void sendRequest(long expressOrderId, long version) {
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("expressOrderId", expressOrderId);
        parmes.put("version", version);
        String toJson = JsonUtil.toJson(parmes);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.DELETE_EXPRESS_ORDER_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, toJson));

        // The token header is added only when a user model exists; otherwise the request is sent
        // without it.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Cleared so a transport failure reaches onFail with an empty type rather than a
            // marker left from an earlier reply.
            type = "";
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "\u7f51\u7edc\u5f02\u5e38";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            final Message msg = new Message();
            String ret = "";
            // Reset at the start of every reply, so only the 203 branch below can leave a
            // non-empty marker.
            type = "";
            switch (response.code()) {
                case 200:
                    try {
                        ret = response.body().string();
                        ResponseModel responseModel = JsonUtil.fromJson(ret, ResponseModel.class);
                        if (responseModel.serverFlag == 200) {
                            msg.what = 200;
                        } else if (responseModel.serverFlag == 203) {
                            msg.what = 400;
                            msg.obj = responseModel.errorCode;
                            type = "203";
                        } else {
                            msg.what = 400;
                            msg.obj = responseModel.errorCode;
                            type = "";
                        }

                    } catch (Exception e) {
                        // type stays empty here because it was reset before the switch.
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;

                case 500:
                    //判断是否是内部错误
                    try {
                        ErrorMessageModel modelError = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Only these two types give what 500. Other parsed types are a failure with
                        // the fixed message.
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
                case 401:
                    // The unread body is closed to release the response; DeleteExpressHandler has
                    // no case for 401.
                    response.body().close();
                    msg.what = 401;
                    break;

                // Other statuses fail with the error body's detail, or with the fixed message when
                // that body cannot be parsed; type remains empty.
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

            // Each branch leads here, so one Message is sent per reply, after type has been set.
            handler.sendMessage(msg);

        }
    };

    /**
     * An inner class, not a static one, because handleMessage reads the enclosing service's type
     * field.
     */
    class DeleteExpressHandler extends ServiceHandler {
        private DeleteExpressListener listener = null;

        public DeleteExpressHandler(DeleteExpressListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 200:
                    listener.onSuccess();
                    break;

                case 400:

                    // type is read when the message is handled, not when the Message was built.
                    listener.onFail((String) msg.obj, type);
                    break;
            }
        }
    }

    public interface DeleteExpressListener {
        public void onSuccess();

        /**
         * type is "203" for a serverFlag 203 reply and empty for every other failure.
         */
        public void onFail(String errorMsg, String type);
    }
}
