/*
 * Fetches the list of express companies and couriers used for filtering, and gives the parsed list
 * or a failure message to a listener. sendRequest posts an empty body with the user's token. The
 * callback turns the status and body into a Message, and ScreenHandler calls onSuccess with a
 * SelectCourierListModel for code 200 or onFail with a String for code 400. The listener is bound
 * through the handler at construction and used for every request of the instance.
 */
package com.ixvoro.android.dianjia.neighbor.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.neighbor.model.ResponseModel;
import com.ixvoro.android.dianjia.neighbor.model.SelectCourierListModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Description: 快递员筛选
 */
public class ScreenService {
    /**
     * onSuccess gets the parsed company and courier list; onFail gets a message string.
     */
    public interface ScreenListener {
        /* * 获取快递公司和快递员成功 * */
        void onSuccess(SelectCourierListModel selectCourierListModel);

        /* * 获取快递公司和快递员失败 * */
        void onFail(String msg);
    }

    /**
     * One handler per instance, created in the constructor.
     */
    private ScreenHandler handler;//  全局变量：消息处理 * */

    public ScreenService(@NonNull ScreenListener listener) {
        handler = new ScreenHandler(listener);
    }


    /* * 获取快递公司和快递员,网络请求
     * */
    public void sendRequest() {

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_EXPRESS_COMPANY_AND_COURIER_SERVICE);
        // The request takes no parameters, so an empty string is posted as the body.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, ""));

        // XTOKEN is added only when a user model exists.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // Asynchronous; the result arrives through callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);


    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // No response at all, so the message is code 400 with a fixed network-error text.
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
                        String temp = response.body().string();
                        ResponseModel responseModel = JsonUtil.fromJson(temp, ResponseModel.class);
                        // serverFlag 200 is required on top of HTTP 200; any other flag reports
                        // errorCode.
                        if (responseModel.serverFlag == 200) {
                            msg.what = 200;
                            Object responseData = responseModel.responseData;
                            // responseData is written back to JSON and read as
                            // SelectCourierListModel to get a typed list; parse errors fall to the
                            // catch.
                            String toJson = JsonUtil.toJson(responseData);
                            SelectCourierListModel model = JsonUtil.fromJson(toJson, SelectCourierListModel.class);
                            msg.obj = model;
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
                        // Only these two error types give code 500; other types are a failure with the
                        // fixed message.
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
                    // The unread body is closed before 401 is reported.
                    response.body().close();
                    msg.what = 401;
                    break;
                default: // 其他错误
                    // Other statuses, such as 404, pass on the error model's detail, or the fixed
                    // text if parsing throws.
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
            // One message per response, whichever branch ran.
            handler.sendMessage(msg);
        }
    };

    static class ScreenHandler extends ServiceHandler {

        private ScreenListener listener = null;

        public ScreenHandler(ScreenListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes 401 and 500 are not forwarded; only 200 and 400 reach the listener.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((SelectCourierListModel) msg.obj);
                    break;
                case 400:

                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
