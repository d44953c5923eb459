/*
 * Retrieves the list of order statuses by posting an empty JSON object to the order-status
 * endpoint. The XTOKEN header is attached only when Config has a user model. A single stored
 * callback decodes the reply into a list of ExOrderStatusModel or a failure text. It posts the
 * outcome as a Message to ExOrderStatusListHandler, which calls the listener's onSuccess or
 * onFail. Nothing in the Message identifies the request, so overlapping calls are
 * indistinguishable to the listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ExOrderStatusModel;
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

public class ExOrderStatusListService {

    /**
     * Created once from the listener passed to the constructor, and the receiver of every result
     * Message.
     */
    private ExOrderStatusListHandler handler;

    public ExOrderStatusListService(@NonNull ExOrderStatusListListener listener) {
        handler = new ExOrderStatusListHandler(listener);
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_WAT_ORDER_STATUS_SERVICE);
        // No parameters are sent, so the body is always the literal empty object.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Field-held and shared by every sendRequest call rather than created per request.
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
                        // The reply must be a JSON array of ExOrderStatusModel objects. The
                        // TypeReference supplies the element type that the List class alone would
                        // lose.
                        List<ExOrderStatusModel> list = JsonUtil.fromJson(temp, new TypeReference<List<ExOrderStatusModel>>() {
                        });
                        msg.obj = list;
                    } catch (Exception e) {
                        // Any exception while reading or decoding replaces the 200 above with a
                        // 400 and the fixed parse-error text, so a malformed body reaches onFail
                        // instead.
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // The 401 body is closed without being read. The handler has no case for 401,
                    // so the listener is not told.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // Remaining status codes are parsed as an ErrorMessageModel whose detail
                        // goes to onFail. If parsing throws, the fixed text is used, and a null
                        // detail is passed on as null.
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

    public interface ExOrderStatusListListener {
        void onSuccess(List<ExOrderStatusModel> list);

        void onFail(String msg);
    }

    class ExOrderStatusListHandler extends ServiceHandler {
        private ExOrderStatusListListener listener = null;

        public ExOrderStatusListHandler(ExOrderStatusListListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // The cast is unchecked but holds, since only the 200 branch stores a List of
                    // ExOrderStatusModel in obj.
                    listener.onSuccess((List<ExOrderStatusModel>) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

}
