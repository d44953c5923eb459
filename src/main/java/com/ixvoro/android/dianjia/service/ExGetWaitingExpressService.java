/*
 * Fetches the list of express items waiting to be handled by posting an empty JSON object to the
 * waiting-express endpoint. The XTOKEN header is added only when a user model is present in
 * Config. The shared callback decodes a 200 reply straight into a list of
 * ExWaitingStoreExpressModel and maps other outcomes to failure text. It posts the result as a
 * Message to ExGetWaitingExpressHandler. The handler calls the listener's onSuccess or onFail
 * depending on the Message's what value.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ExWaitingStoreExpressModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.fasterxml.jackson.core.type.TypeReference;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

public class ExGetWaitingExpressService {

    /**
     * Built once in the constructor, and every reply from the shared callback is posted here.
     */
    private ExGetWaitingExpressHandler handler;

    public ExGetWaitingExpressService(@NonNull ExGetWaitingExpressListener listener) {
        handler = new ExGetWaitingExpressHandler(listener);
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_WAITING_EXPRESS_SERVICE);
        // The endpoint needs no parameters, so the body is always the literal empty object.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * One callback instance serves all calls, so replies to overlapping requests cannot be matched
     * to a particular call.
     */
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
                        String temp = response.body().string();
                        // The body is decoded as a JSON array of ExWaitingStoreExpressModel
                        // through a TypeReference, because a plain class argument cannot carry the
                        // List element type. An empty array gives an empty list and still counts
                        // as success.
                        List<ExWaitingStoreExpressModel> list = JsonUtil.fromJson(temp, new TypeReference<List<ExWaitingStoreExpressModel>>() {
                        });
                        msg.obj = list;
                    } catch (Exception e) {
                        // A read or decode error overwrites the 200 set above, so onSuccess only
                        // ever receives a successfully decoded list.
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The 401 body is never read, so it is closed here. The handler ignores 401,
                    // so no listener method runs.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // Other status codes are read as an ErrorMessageModel, and its detail
                        // becomes the onFail text. If that body cannot be parsed, the fixed
                        // parse-error text is used instead.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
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

    public interface ExGetWaitingExpressListener {
        void onSuccess(List<ExWaitingStoreExpressModel> list);

        void onFail(String msg);
    }

    class ExGetWaitingExpressHandler extends ServiceHandler {
        private ExGetWaitingExpressListener listener = null;

        public ExGetWaitingExpressHandler(ExGetWaitingExpressListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // The unchecked cast is sound because only the 200 branch puts a List of
                    // ExWaitingStoreExpressModel into obj.
                    listener.onSuccess((List<ExWaitingStoreExpressModel>) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

}
