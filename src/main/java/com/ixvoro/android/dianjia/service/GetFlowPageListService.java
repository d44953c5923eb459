/*
 * Fetches one page of transaction-flow detail records and reports the parsed FlowPageListModel, or
 * an error text, to a listener. The report also includes the integer type the caller sent with the
 * request. sendRequest posts the serialized FlowPageListRequestModel and records the type both in
 * mType and as the request's tag. The callback copies that type into arg1 of a Message coded 200,
 * 400 or 401, and the handler passes it back through onSuccess or onFail. This lets one listener
 * tell apart replies to overlapping requests of different types.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.FlowPageListRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.FlowPageListModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 类描述：获取交易流水的明细列表接口
 */
public class GetFlowPageListService {

    /**
     * Built in the constructor; every callback path posts to it.
     */
    private GetFlowPageListHandler handler;

    public interface GetFlowPageListListener {

        /**
         * 类描述：获取流水明细列表的回调接口
         */
        void onSuccess(FlowPageListModel model, int type);

        void onFail(String errorMsg, int type);
    }

    public GetFlowPageListService(@NonNull GetFlowPageListListener listener) {
        handler = new GetFlowPageListHandler(listener);
    }

    // 最近一次请求的类型，回调时回传给监听者
    private int mType = 1;

    /**
     * 获取交易流水的明细列表接口
     */
    public void sendRequest(@NonNull FlowPageListRequestModel model, int type) {
        // The type travels with the request as its tag, so each reply reports the type it was sent with.
        mType = type;
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.tag(type);
        requestBuilder.url(NetworkConfig.GET_FLOW_PAGE_LIST_SERVICE);
        // The whole request model is serialized by JsonUtil as the body.
        String requestBody = JsonUtil.toJson(model);
        requestBuilder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,
                requestBody));
        // The XTOKEN header is added only when Config holds a user model.
        if (Config.getInstance().getUserModel() != null) {
            requestBuilder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        // Returns at once; the reply arrives through callback.
        NetWorkManager.getInstance().sendAsyRequest(requestBuilder, callback);

    }

    /**
     * Messages are 200 with a FlowPageListModel, 400 with a String, or 401 with no obj. The
     * listener also receives the request's type, carried in arg1.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message message = new Message();
            // The type is set before what and obj, so transport failures also report it.
            message.arg1 = typeOf(request);
            message.what = 400;
            message.obj = "网络异常";
            handler.sendMessage(message);
        }

        @Override
        public void onResponse(Response response) throws IOException {

            Message message = new Message();
            // response.request() is the request that produced this reply; for example, a call sent
            // with type 2 yields arg1 = 2 here even if a later sendRequest has set mType to 3.
            message.arg1 = typeOf(response.request());
            switch (response.code()) {
                case 200:

                    try {
                        // Preset to 200; a read or parse exception changes it to 400 with the
                        // generic server-error text.
                        message.what = 200;
                        String jsonStr = response.body().string();
                        FlowPageListModel pageListModel = JsonUtil.fromJson(
                                jsonStr, FlowPageListModel.class);
                        message.obj = pageListModel;

                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }

                    break;

                case 401:

                    // A 401 carries arg1 but no obj, and the body is closed unread; the listener
                    // switch has no 401 case.
                    message.what = 401;
                    response.body().close();
                    break;

                default:

                    try {
                        // Here the failure text is the error model's title field, whereas
                        // GetEvaluationDetailService uses detail; any exception falls back to the
                        // generic text.
                        message.what = 400;
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string()
                                , ErrorMessageModel.class);
                        message.obj = errorMessageModel.title;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }

            }
            // One Message is sent per reply, after whichever branch ran.
            handler.sendMessage(message);

        }
    };

    /**
     * Reads the tag set in sendRequest. mType is used only when the tag is not an Integer; a null
     * tag, for example, yields mType.
     */
    private int typeOf(Request request) {
        Object tag = request.tag();
        return tag instanceof Integer ? (Integer) tag : mType;
    }


    /**
     * 类描述：获取列表的Handler
     */
    class GetFlowPageListHandler extends ServiceHandler {

        /**
         * The handler is a non-static inner class of the enclosing service.
         */
        private GetFlowPageListListener listener = null;

        public GetFlowPageListHandler(GetFlowPageListListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // ServiceHandler handles every message first, including 401.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // arg1 is the value computed by typeOf, passed unchanged for both outcomes.
                    listener.onSuccess((FlowPageListModel) msg.obj, msg.arg1);
                    break;
                case 400:
                    listener.onFail((String) msg.obj, msg.arg1);
                    break;
            }
        }
    }
}
