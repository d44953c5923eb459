/*
 * Posts an order code to the evaluation-detail endpoint and reports either the parsed
 * EvaluationDetailModel or an error text to a listener supplied by the caller. sendRequest builds
 * a JSON body and passes the request to NetWorkManager with the shared callback. The callback
 * turns every outcome into a Message whose what is 200, 400 or 401 and sends it to the handler.
 * The handler is created once in the constructor and used for every request; it maps 200 to
 * onSuccess and 400 to onFail. All requests made through one instance therefore report to the same
 * listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.EvaluationDetailModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 类描述：获取评价详情
 */
public class GetEvaluationDetailService {

    /**
     * Assigned in the constructor before any request can be sent, so callback always has a handler
     * to post to.
     */
    private GetEvaluationDetailHandler handler;

    public interface GetEvaluationDetailListener {

        /**
         * 类描述：获取评价详情的回调接口
         */
        void onSuccess(EvaluationDetailModel evaluationDetailModel);

        void onFail(String errorMsg);

    }

    public GetEvaluationDetailService(@NonNull GetEvaluationDetailListener listener) {
        handler = new GetEvaluationDetailHandler(listener);
    }

    /**
     * 按订单号获取评价详情
     */
    public void sendRequest(String orderCode) {

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("orderCode", orderCode);

        // The map becomes a one-key object; for example, orderCode "A1" gives {"orderCode":"A1"}.
        JSONObject jsonObject = new JSONObject(dataMap);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(NetworkConfig.GET_ADVICE_DETAIL_SERVICE);
        // The JSON text is sent with NetworkConfig's plain-text media type.
        requestBuilder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,
                jsonObject.toString()));
        // The XTOKEN header is added from the token only when Config holds a user model; otherwise
        // the request goes out without it.
        if (Config.getInstance().getUserModel() != null) {
            requestBuilder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        // Returns at once; the result arrives later through callback.
        NetWorkManager.getInstance().sendAsyRequest(requestBuilder, callback);

    }

    /**
     * Shared by every sendRequest call. It converts transport failures and HTTP replies into
     * Messages, so listener calls happen when handler processes them, not inside this callback.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A failure with no HTTP reply is reported as a 400 with the fixed network-error text,
            // so onFail receives only that string.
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
                        // what is set to 200 first; if reading or parsing throws, the catch
                        // overwrites it with 400 and the generic server-error text.
                        message.what = 200;
                        // string() reads the whole body and closes it.
                        String responseBodyStr = response.body().string();
                        EvaluationDetailModel evaluationDetailModel = JsonUtil.fromJson(
                                responseBodyStr, EvaluationDetailModel.class);
                        message.obj = evaluationDetailModel;

                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }

                    break;

                case 401:

                    // A 401 carries no obj, and the body is closed unread. The switch in the
                    // handler below has no 401 case.
                    message.what = 401;
                    response.body().close();
                    break;

                default:

                    // Any other status is parsed as ErrorMessageModel, and its detail becomes the
                    // failure text; for example, a 500 whose body has detail "x" reaches
                    // onFail("x").
                    try {
                        message.what = 400;
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string()
                                , ErrorMessageModel.class);
                        message.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }

            }

            // Exactly one Message is sent per reply, whichever branch ran.
            handler.sendMessage(message);

        }
    };

    /**
     * 类描述：获取评价详情的Handler
     */
    class GetEvaluationDetailHandler extends ServiceHandler {

        private GetEvaluationDetailListener listener = null;

        public GetEvaluationDetailHandler(GetEvaluationDetailListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // ServiceHandler's own handling sees every message first, including 401.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // The cast matches the obj set by the 200 branch of callback.
                    listener.onSuccess((EvaluationDetailModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

}
