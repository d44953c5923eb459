/*
 * Queries a courier's phone number from a bill number and an express company code, and hands the
 * parsed answer or a failure message to a listener. sendRequest posts the two values as JSON with
 * the user's token. The callback converts the HTTP status and body into a Message with code 200,
 * 400, 401 or 500. QureyPhoneHandler forwards code 200 as a QureyPhoneResponseModel to onSuccess
 * and code 400 as a String to onFail. Both the handler and the listener are fixed when the service
 * is constructed.
 */
package com.ixvoro.android.dianjia.neighbor.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.neighbor.model.QureyPhoneResponseModel;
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
 * Description: 根据蓝单号和快递公司查询快递员电话
 */
public class QureyPhoneService {
    /**
     * onSuccess gets the typed phone result; onFail gets either the server's error text or a fixed
     * message.
     */
    public interface QureyPhoneListener {
        /* * 查询快递员电话成功 * */
        void onSuccess(QureyPhoneResponseModel qureyPhoneResponseModel);

        /* * 查询快递员电话失败 * */
        void onFail(String msg);
    }

    /**
     * Built in the constructor and shared by every call of sendRequest on this instance.
     */
    private QureyPhoneHandler handler;//  全局变量：消息处理 * */

    public QureyPhoneService(@NonNull QureyPhoneListener listener) {
        handler = new QureyPhoneHandler(listener);
    }


    /* * 根据蓝单号和快递公司查询快递员电话初始化,网络请求
     * @param billCode 蓝单号
     * @param expressCompanyCode 快递公司编码
     * */
    public void sendRequest(String billCode, String expressCompanyCode) {

        // The two query values become the JSON body, keyed by the names used for the request.
        HashMap<String, Object> parmes = new HashMap<>();

        parmes.put("billCode", billCode);
        parmes.put("expressCompanyCode", expressCompanyCode);
        String toJson = JsonUtil.toJson(parmes);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.NEIGHBOR_QUERY_PHONE_NUMBER);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, toJson));

        // The XTOKEN header is set from the stored user model only when one exists.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // Non-blocking send; callback handles the answer when it completes.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);


    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Called when the request failed without any response, so the message carries a fixed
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
                        // Inside a 200 reply, serverFlag rather than the HTTP status decides
                        // success; other flags pass errorCode on to onFail.
                        if (responseModel.serverFlag == 200) {
                            msg.what = 200;
                            Object responseData = responseModel.responseData;
                            // Serializing responseData and parsing it again turns the generic
                            // object into a QureyPhoneResponseModel; a failure there is caught and
                            // reported with the fixed server-error text.
                            String toJson = JsonUtil.toJson(responseData);
                            QureyPhoneResponseModel model = JsonUtil.fromJson(toJson, QureyPhoneResponseModel.class);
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
                    // The unread body is closed before the code is set, since nothing on this
                    // branch reads it.
                    response.body().close();
                    msg.what = 401;
                    break;
                default: // 其他错误
                    // Any other status is a failure whose text is the error model's detail, for
                    // example the detail field of a 403 body, or the fixed text if parsing throws.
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
            // One message per response, sent after the branch has set its code and text.
            handler.sendMessage(msg);
        }
    };

    static class QureyPhoneHandler extends ServiceHandler {

        private QureyPhoneListener listener = null;

        public QureyPhoneHandler(QureyPhoneListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only codes 200 and 400 call the listener; 401 and 500 go no further than the
            // parent's handleMessage.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((QureyPhoneResponseModel) msg.obj);
                    break;
                case 400:

                    // The cast expects every 400 branch to have stored a String, or null, in obj.
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
