/*
 * Fetches the filter options for store transaction-flow listings and delivers the parsed
 * FlowPageQueryTypeModel, or an error text, to a listener. sendRequest takes no arguments and
 * posts an empty JSON object. The shared callback turns the outcome into a Message with what 200,
 * 400 or 401 for the handler built in the constructor. The handler calls onSuccess for 200 and
 * onFail for 400.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.FlowPageQueryTypeModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 类描述：获取门店流水的筛选items
 */
public class GetFlowPageQueryTypeService {

    /**
     * Created in the constructor and reused by every request; callback posts to it.
     */
    private GetFlowPageQueryTypeHandler handler;

    public interface GetFlowPageQueryTypeListener {

        /**
         * 类描述：获取门店筛选items的回调接口
         */
        void onSuccess(FlowPageQueryTypeModel queryTypeModels);

        void onFail(String errorMsg);
    }

    public GetFlowPageQueryTypeService(@NonNull GetFlowPageQueryTypeListener listener) {
        handler = new GetFlowPageQueryTypeHandler(listener);
    }

    /**
     * 获取门店流水筛选items接口
     */
    public void sendRequest() {

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(NetworkConfig.GET_FLOW_PAGE_QUERY_TYPE_SERVICE);

        // The same fixed body is sent on every call, so repeated requests differ at most in the
        // XTOKEN header.
        requestBuilder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,
                "{}"));
        // The XTOKEN header is included only when Config holds a user model.
        if (Config.getInstance().getUserModel() != null) {
            requestBuilder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        // Returns at once; the outcome arrives through callback.
        NetWorkManager.getInstance().sendAsyRequest(requestBuilder, callback);

    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // With no HTTP reply, a 400 with the network-error text is posted.
            Message message = new Message();
            message.what = 400;
            message.obj = "网络异常";
            handler.sendMessage(message);
        }

        @Override
        public void onResponse(Response response) throws IOException {

            Message message = new Message();
            switch (response.code()) {
                case 200:

                    try {
                        // Preset to 200; if reading or parsing throws, the catch switches it to
                        // 400 with the generic text.
                        message.what = 200;
                        String jsonStr = response.body().string();
                        FlowPageQueryTypeModel model = JsonUtil.fromJson(
                                jsonStr, FlowPageQueryTypeModel.class);
                        message.obj = model;

                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }

                    break;

                case 401:

                    // A 401 carries only the code and no obj; the handler below has no case for
                    // it.
                    message.what = 401;
                    try {
                        response.body().close();
                    } catch (IOException e) {
                        // The 401 message is still delivered.
                    }
                    break;

                default:

                    try {
                        // For other statuses, the error model's title becomes the failure text; a
                        // body that cannot be read or parsed falls back to the generic text.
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
     * 类描述：获取门店筛选items的Handler
     */
    static class GetFlowPageQueryTypeHandler extends ServiceHandler {

        private GetFlowPageQueryTypeListener listener = null;

        public GetFlowPageQueryTypeHandler(GetFlowPageQueryTypeListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // ServiceHandler sees every message first, including 401.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // obj is the model parsed by the 200 branch of callback.
                    listener.onSuccess((FlowPageQueryTypeModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
