/*
 * Loads the list of reject reasons by posting an empty JSON object to the reject-reason endpoint.
 * The XTOKEN header is added only when Config holds a user model. The reply is decoded on the
 * network callback, wrapped in a Message and posted to ExGetRejectReasonListHandler. The handler
 * calls onSuccess with a list of RejectReasonModel or onFail with a text. A single callback stored
 * in a field serves every sendRequest, so a reply carries nothing that marks which request
 * produced it.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.RejectReasonModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.fasterxml.jackson.core.type.TypeReference;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ExGetRejectReasonListService {

    /**
     * Built once from the constructor's listener, and the target of every Message the shared
     * callback posts.
     */
    private ExGetRejectReasonListHandler handler;

    public ExGetRejectReasonListService(@NonNull ExGetRejectReasonListListener listener) {
        handler = new ExGetRejectReasonListHandler(listener);
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_REFUSE_REASON_LIST_SERVICE);
        // The endpoint takes no parameters, so the body is always the literal empty object.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Created with the service and reused by all requests. Overlapping calls each post their own
     * Message, but the listener cannot tell them apart.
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
                        // The reply is expected to be a JSON array of plain strings. The
                        // TypeReference keeps the List element type for decoding despite erasure.
                        List<String> strList = JsonUtil.fromJson(temp, new TypeReference<List<String>>() {
                        });
                        List<RejectReasonModel> list = new ArrayList<RejectReasonModel>();
                        // Each string is wrapped in its own RejectReasonModel. For example, a
                        // two-string array yields two models in the same order, and an empty array
                        // yields an empty list that is still reported as success.
                        for (String item : strList) {
                            RejectReasonModel model = new RejectReasonModel();
                            model.rejectReasonValue = item;
                            list.add(model);
                        }
                        msg.obj = list;
                    } catch (Exception e) {
                        // Any decoding error overwrites the 200 set above, so a body that is not a
                        // string array is reported to onFail with the fixed parse-error text.
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // The unread 401 body is closed here. With no 401 case in the handler, the
                    // listener is not called.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // Non-200, non-401 replies are read as an ErrorMessageModel, and its
                        // detail is passed to onFail. A body that fails to parse falls back to the
                        // fixed text.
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

    public interface ExGetRejectReasonListListener {
        void onSuccess(List<RejectReasonModel> list);

        void onFail(String msg);
    }

    class ExGetRejectReasonListHandler extends ServiceHandler {
        private ExGetRejectReasonListListener listener = null;

        public ExGetRejectReasonListHandler(ExGetRejectReasonListListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // The unchecked cast holds because only the 200 branch stores a List of
                    // RejectReasonModel in obj.
                    listener.onSuccess((List<RejectReasonModel>) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

}
