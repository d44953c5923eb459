/*
 * Sends a new courier's name, express company id, station and phone number as a JSON POST and
 * reports the outcome to a listener. sendRequest builds the body and headers and hands the request
 * to NetWorkManager with the shared callback. The callback turns the HTTP status and the parsed
 * body into a Message whose what field is 200, 400, 401 or 500. That Message goes to
 * NewAddCourierHandler, which calls onSuccess for 200 and onFail with msg.obj for 400. The
 * listener is fixed at construction, so one service instance serves one listener for all its
 * requests.
 */
package com.ixvoro.android.dianjia.neighbor.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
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
 * Description: 新增快递员
 */
public class NewAddCourierService {
    /**
     * Callback contract for the add request: onSuccess takes no data, and onFail receives either
     * the server's error text or a fixed message chosen in the callback.
     */
    public interface NewAddCourierListener {
        /* * 新增快递员成功 * */
        void onSuccess();

        /* * 新增快递员失败 * */
        void onFail(String msg);
    }

    /**
     * Created once in the constructor and reused by every request, so all results of this instance
     * reach the same listener.
     */
    private NewAddCourierHandler handler;//  全局变量：消息处理 * */

    public NewAddCourierService(@NonNull NewAddCourierListener listener) {
        handler = new NewAddCourierHandler(listener);
    }


    /* * 上传快递员信息初始化,网络请求
     * @param courierName 快递员姓名
     * @param expressCompanyId 快递公司id
     * @param station 网点
     * @param telephone 手机号
     * */
    public void sendRequest(String courierName, long expressCompanyId, String station, String telephone) {

        // The keys are the field names sent to the server; the long id is boxed and serialized as
        // a JSON number.
        HashMap<String, Object> parmes = new HashMap<>();

        parmes.put("courierName", courierName);
        parmes.put("expressCompanyId", expressCompanyId);
        parmes.put("station", station);
        parmes.put("telephone", telephone);
        String toJson = JsonUtil.toJson(parmes);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.ADD_NEW_COURIER_SERVICE);
        // The body is the JSON text, posted with the plain-text media type from NetworkConfig.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, toJson));

        // Without a user model the request goes out with no XTOKEN header; a 401 reply is then
        // handled in the callback below.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // Returns at once; the result arrives later through callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);


    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Called when no HTTP response arrived at all, so the failure carries a fixed
            // network-error text rather than server data.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();

            // Maps status to message code: 200 is checked again against serverFlag in the body,
            // 500 may keep code 500, 401 keeps 401, and every other status becomes 400 with the
            // body's detail. For example, a 404 whose body parses to an ErrorMessageModel with
            // detail set passes that detail to onFail.
            switch (response.code()) {
                case 200: // 成功
                    try {
                        String string = response.body().string();
                        ResponseModel responseModel = JsonUtil.fromJson(string, ResponseModel.class);
                        // HTTP 200 alone is not success: the body's serverFlag must also be 200,
                        // otherwise its errorCode becomes the failure message. Any exception while
                        // reading or parsing falls to the catch below.
                        if (responseModel.serverFlag == 200) {
                            msg.what = 200;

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
                    // No body is read on this branch, so it is closed here.
                    response.body().close();
                    break;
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
            // Sent once per response, whichever branch ran; codes 401 and 500 carry no obj.
            handler.sendMessage(msg);
        }
    };

    static class NewAddCourierHandler extends ServiceHandler {

        private NewAddCourierListener listener = null;

        public NewAddCourierHandler(NewAddCourierListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only 200 and 400 reach the listener; other codes, 401 and 500, go no further than
            // ServiceHandler's own handleMessage.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess();
                    break;
                case 400:

                    // The cast expects every 400 branch to have stored a String, or null, in obj.
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

}
