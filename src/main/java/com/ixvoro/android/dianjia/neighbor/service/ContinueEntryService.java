/*
 * Posts an express task id to NetworkConfig.CONTINUE_ENTRY_SERVICE and delivers the reply data to
 * a ContinueEntryListener as a LinLiNoCompleteModel. sendRequest builds the JSON body, adds the
 * user's token when present and sends it through NetWorkManager with the shared callback. The
 * callback sorts each reply or transport error into a Message and sends it to the
 * ContinueEntryHandler built in the constructor. That handler calls onSuccess with the decoded
 * model for 200, or onFail with a text for 400. A 401 reply, or a 500 reply of the two listed
 * error types, yields a what value that its switch does not act on.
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

public class ContinueEntryService {
    /**
     * Created once per service; all responses from any number of sendRequest calls go to its one
     * listener.
     */
    private ContinueEntryHandler handler;

    public ContinueEntryService(@NonNull ContinueEntryListener listener) {
        handler = new ContinueEntryHandler(listener);
    }

    /**
     * Only expressTaskId goes into the body; for example, id 15 gives a JSON object holding just
     * that key and value.
     */
    public void sendRequest(long expressTaskId) {
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("expressTaskId", expressTaskId);
        String toJson = JsonUtil.toJson(parmes);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CONTINUE_ENTRY_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, toJson));

        // The XTOKEN header is added only when a user model exists; otherwise the request goes out
        // without it.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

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
            final Message msg = new Message();
            String ret = "";
            //有网络
            switch (response.code()) {

                // Success needs both HTTP 200 and a serverFlag of 200 in the parsed body.
                case 200:
                    try {
                        ret = response.body().string();
                        ResponseModel responseModel = JsonUtil.fromJson(ret, ResponseModel.class);
                        //有数据
                        if (responseModel.serverFlag == 200) {
                            msg.what = 200;
                            // responseData is held here as a plain Object, so it is written back
                            // to JSON and read again as LinLiNoCompleteModel. A failure in that
                            // round trip lands in the catch and reports a failure even though
                            // serverFlag was 200.
                            Object responseData = responseModel.responseData;
                            String toJson = JsonUtil.toJson(responseData);
                            LinLiNoCompleteModel linLiNoCompleteModel = JsonUtil.fromJson(toJson, LinLiNoCompleteModel.class);
                            msg.obj = linLiNoCompleteModel;
                        } else {
                            msg.what = 400;
                            // For any serverFlag other than 200, the body's errorCode becomes the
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
                        // what becomes 500 only for these two types. Otherwise it ends as what 400 with a fixed message.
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
                // The unread body is closed to release the response; ContinueEntryHandler has no
                // case for 401.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;

                // Other statuses fail with the error body's detail field, or with the fixed
                // message when that body cannot be parsed.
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

            // Every branch reaches this send, so each reply produces one Message.
            handler.sendMessage(msg);


        }
    };

    /**
     * Static nested, so it keeps only the listener and no reference to the enclosing service.
     */
    static class ContinueEntryHandler extends ServiceHandler {
        private ContinueEntryListener listener = null;

        public ContinueEntryHandler(ContinueEntryListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 200:
                    // The success branch stored the decoded model in obj, so this cast matches
                    // what the callback put there.
                    listener.onSuccess((LinLiNoCompleteModel) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }

        }
    }

    public interface ContinueEntryListener {
        public void onSuccess(LinLiNoCompleteModel   linLiNoCompleteModel);

        /**
         * errorMsg is the errorCode, the server's detail text, or one of the fixed messages.
         */
        public void onFail(String errorMsg);
    }
}
