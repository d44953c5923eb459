/*
 * Posts a courier id, a total count and a uuid to NetworkConfig.CREATE_EXPRESS_TASK_SERVICE and
 * hands the reply data to a CreateTaskListener as a LinLiNoCompleteModel. sendRequest builds the
 * JSON body, adds the user's token when one is set, and sends it asynchronously through
 * NetWorkManager with the shared callback. The callback maps each reply or IOException to a
 * Message and sends it to the CreateTaskHandler made in the constructor, which calls onSuccess or
 * onFail. Success needs both HTTP 200 and serverFlag 200. A 401 reply, or a 500 reply of the two
 * listed error types, yields a what value that reaches no listener method.
 */
package com.ixvoro.android.dianjia.neighbor.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.neighbor.model.LinLiNoCompleteModel;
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

public class CreateTaskService {
    /**
     * One handler per service instance, reused for every request's response.
     */
    private CreateTaskHandler handler;

    public CreateTaskService(@NonNull CreateTaskListener listener) {
        handler = new CreateTaskHandler(listener);
    }

    /**
     * For example, courierId 8, totalNum 20 and a uuid string give one JSON object with those
     * three keys; the uuid is put in as given.
     */
    public void sendRequest(long courierId, int totalNum, String uuid) {
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("courierId", courierId);
        parmes.put("totalNum", totalNum);
        parmes.put("uuid", uuid);
        String toJson = JsonUtil.toJson(parmes);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CREATE_EXPRESS_TASK_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, toJson));

        // The token header is attached only when a user model is present; otherwise the request is
        // sent without XTOKEN.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Any IOException from the call becomes what 400 with a fixed message.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "\u7f51\u7edc\u5f02\u5e38";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            final Message msg = new Message();
            String ret = "";
            //有网络
            switch (response.code()) {

                // what is preset to 200 and set again once serverFlag is checked. A non-200 flag
                // or any exception overwrites it with 400, so 200 survives only a full success.
                case 200:
                    try {
                        msg.what = 200;
                        ret = response.body().string();
                        ResponseModel responseModel = JsonUtil.fromJson(ret, ResponseModel.class);
                        //有数据
                        if (responseModel.serverFlag == 200) {
                            msg.what = 200;
                            // responseData is held as a plain Object, so it is serialised back to
                            // JSON and parsed as LinLiNoCompleteModel. A failure there drops into
                            // the catch as a 400.
                            Object responseData = responseModel.responseData;
                            String toJson = JsonUtil.toJson(responseData);
                            LinLiNoCompleteModel linLiNoCompleteModel = JsonUtil.fromJson(toJson, LinLiNoCompleteModel.class);
                            msg.obj = linLiNoCompleteModel;
                        } else {
                            msg.what = 400;
                            // With a non-200 serverFlag, the body's errorCode is passed on as the
                            // failure text.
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
                        // Only the two listed types produce what 500. Any other type fails with
                        // the server's detail field.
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
                // The body is closed without reading to release the response; CreateTaskHandler
                // has no case for what 401.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;

                // Every other status fails with the error body's detail, or with the fixed message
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

            // Each branch ends here, so one Message is sent per reply.
            handler.sendMessage(msg);


        }
    };

    /**
     * Static nested: it holds only the listener, not the service.
     */
    static class CreateTaskHandler extends ServiceHandler {
        private CreateTaskListener listener = null;

        public CreateTaskHandler(CreateTaskListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 200:
                    // obj holds the model stored by the success branch, so the cast matches.
                    listener.onSuccess((LinLiNoCompleteModel) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }

        }
    }

    public interface CreateTaskListener {
        public void onSuccess(LinLiNoCompleteModel linLiNoCompleteModel);

        /**
         * errorMsg is the errorCode, the server's detail text, or one of the fixed messages.
         */
        public void onFail(String errorMsg);
    }
}
