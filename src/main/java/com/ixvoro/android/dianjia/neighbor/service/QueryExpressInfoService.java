/*
 * Looks up an express order by its key through a JSON POST and delivers the parsed order
 * information, or a failure message, to a listener. sendRequest builds and sends the request. The
 * callback reads the status and body and packs a Message whose obj is a QureyExpressInfoModel on
 * success or a String on failure. QueryExpressInfoHandler then calls onSuccess or onFail depending
 * on the message code. The handler and its listener are set in the constructor and shared by all
 * requests of the instance.
 */
package com.ixvoro.android.dianjia.neighbor.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.neighbor.model.QureyExpressInfoModel;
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

/**
 * 请求快递单信息service
 */
public class QueryExpressInfoService {

    /**
     * One handler per service instance, so every result goes to the listener passed to the
     * constructor.
     */
    private QueryExpressInfoHandler handler;//  全局变量：消息处理 * */

    public QueryExpressInfoService(@NonNull QueryExpressInfoListener listener) {
        this.handler = new QueryExpressInfoHandler(listener);
    }

    //查询快递单信息
    public void sendRequest(String expressOrderKey) {
        // The body carries a single field, the order key, serialized to JSON by JsonUtil.
        HashMap<String, Object> parmes = new HashMap<>();
        parmes.put("expressOrderKey", expressOrderKey);

        String toJson = JsonUtil.toJson(parmes);

        Request.Builder builder = new Request.Builder();

        builder.url(NetworkConfig.QUERY_EXPRESS_INFO_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, toJson));

        // The token header is added only when a user model exists; otherwise the request is sent
        // without it.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // Asynchronous: returns before the server answers, and the result comes back through
        // callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }


    /* * 响应状态回调 * */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A transport failure with no HTTP response, reported as code 400 with a fixed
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
                case 200: // 成功
                    try {
                        String string = response.body().string();
                        ResponseModel responseModel = JsonUtil.fromJson(string, ResponseModel.class);
                        // Success needs both HTTP 200 and serverFlag 200; any other flag reports
                        // the body's errorCode instead.
                        if (responseModel.serverFlag == 200) {
                            msg.what = 200;
                            Object responseData = responseModel.responseData;
                            // responseData is handled as a plain Object, so it is written back to
                            // JSON and read again as QureyExpressInfoModel to get a typed result;
                            // a parse error here is caught below and reported with the fixed
                            // server-error text.
                            QureyExpressInfoModel qureyExpressInfoModel = JsonUtil.fromJson(JsonUtil.toJson(responseData), QureyExpressInfoModel.class);
                            msg.obj = qureyExpressInfoModel;
                        } else {
                            msg.what = 400;
                            msg.obj = responseModel.errorCode;
                        }
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 500:
                    try {
                        ErrorMessageModel modelError = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);// 解析错误信息
                        // Only these two error types set code 500; any other type is a failure with
                        // the fixed message.
                        if ("10011001".equals(String.valueOf(modelError.type)) || "10011002".equals(String.valueOf(modelError.type))) {
                            msg.what = 500;
                        } else {
                            msg.what = 400;
                            msg.obj = "服务器返回异常";
                        }
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:// 无效授权
                    msg.what = 401;
                    // The body is never read on 401, so it is closed here.
                    response.body().close();
                    break;
                // Statuses not listed above, for example 404, report the error model's detail; if
                // the body cannot be read or parsed, the fixed text is used.
                default: // 其他错误
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            // Exactly one message leaves the callback per response.
            handler.sendMessage(msg);
        }
    };

    static class QueryExpressInfoHandler extends ServiceHandler {

        private QueryExpressInfoListener listener = null;


        public QueryExpressInfoHandler(QueryExpressInfoListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes other than 200 and 400, that is 401 and 500, are not passed to the listener
            // here.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // The cast relies on the 200 branch having stored a QureyExpressInfoModel in
                    // obj.
                    listener.onSuccess((QureyExpressInfoModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * Listener bound at construction: onSuccess receives the parsed order information, and onFail
     * receives a message string.
     */
    public interface QueryExpressInfoListener {
        /* * 成功 * */
        void onSuccess(QureyExpressInfoModel qureyExpressInfoModel);

        /* * 失败 * */
        void onFail(String msg);
    }
}
