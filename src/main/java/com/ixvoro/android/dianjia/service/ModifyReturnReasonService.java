/*
 * Posts a changed return reason to the server asynchronously and reports success or failure
 * through a ModifyReturnReasonListener. sendRequest serialises the given ReturnReasonRequestModel
 * to JSON as the POST body and adds the session token when a user is logged in. It then passes the
 * request to NetWorkManager with the shared callback. The callback converts the HTTP status into a
 * Message code and posts it to the handler, which calls onSuccess for 200 and onFail for 400,
 * passing on no data from a successful response.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.ReturnReasonRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class ModifyReturnReasonService {
    private ModifyReturnReasonHandler handler;

    public ModifyReturnReasonService(@NonNull ModifyReturnReasonListener listener) {
        handler = new ModifyReturnReasonHandler(listener);
    }

    /**
     * 异步发送请求,并且通过接口返回结果
     */
    public void sendRequest(@NonNull ReturnReasonRequestModel model) {
        // The model is sent as JSON text; a successful reply carries nothing this class reads.
        String requestBody = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.MODIFY_RETURN_REASON_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, requestBody));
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
            // A transport-level failure maps to the same 400 code as server errors, with fixed
            // network-error text.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                case 200:
                    try {
                        msg.what = 200;
                        // The success body is closed unread; if close throws, the result becomes a
                        // 400 with the generic server-error text.
                        response.body().close();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                default:
                    try {
                        msg.what = 400;
                        // Error responses are expected as JSON, and the detail field becomes the
                        // text given to the listener. For example, a 500 whose body fails to parse
                        // ends in the catch with the generic text.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            // Every branch, 401 included, posts exactly one message per response.
            handler.sendMessage(msg);
        }
    };

    class ModifyReturnReasonHandler extends ServiceHandler {

        private ModifyReturnReasonListener listener = null;

        public ModifyReturnReasonHandler(ModifyReturnReasonListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes other than 200 and 400, such as 401, reach no listener method.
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

    public interface ModifyReturnReasonListener {
        /**
         * 修改退货原因成功
         */
        void onSuccess();

        /**
         * 修改退货原因失败
         */
        void onFail(String msg);
    }

}
