/*
 * Asks the server for the courier list and hands the result to a listener. sendRequest posts an
 * empty plain-text body and adds the user's token as the XTOKEN header when a user model is set.
 * NetWorkManager then sends it asynchronously with the callback field. The callback turns each
 * outcome into one Message for the handler: what is 200 with the parsed list, 400 with a text, or
 * 401 or 500 for token trouble. The handler calls the listener only for 200 and 400.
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
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class SelcetCourierService {
    /**
     * Created in the constructor, so it exists before sendRequest can start a request whose
     * callback posts to it.
     */
    private SelcetCourierHandler handler;

    public SelcetCourierService(@NonNull SelcetCourierListener listener) {
        handler = new SelcetCourierHandler(listener);
    }

    /**
     * 接口
     */
    public interface SelcetCourierListener {
        void onSuccess(SelectCourierListModel model);
        void onFail(String message);
    }

    /**
     * 用于线程间的消息传递
     */
    static class SelcetCourierHandler extends ServiceHandler {
        private SelcetCourierListener listener = null;

        public SelcetCourierHandler(SelcetCourierListener l) {
            listener = l;
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message goes to ServiceHandler first, including 401 and 500, which have no
            // case below.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // The cast holds because the callback stores a SelectCourierListModel in obj
                    // only together with what 200.
                    listener.onSuccess((SelectCourierListModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * 接收服务器的返回值
     */
    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";// 网络异常
            // A transport failure such as a lost connection gives no response at all, and it ends
            // here as onFail with a fixed text.
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200:// 200正常
                    try {
                        String temp = response.body().string();
                        ResponseModel responseModel = JsonUtil.fromJson(temp, ResponseModel.class);
                        // serverFlag is the business result inside an HTTP 200. For example, HTTP
                        // 200 with serverFlag 203 goes to onFail with errorCode as the message.
                        if (responseModel.serverFlag == 200) {
                            msg.what = 200;
                            Object responseData = responseModel.responseData;
                            // The first parse leaves responseData untyped, so it is written back
                            // to JSON and parsed again as the list model.
                            String toJson = JsonUtil.toJson(responseData);
                            SelectCourierListModel model = JsonUtil.fromJson(toJson, SelectCourierListModel.class);
                            msg.obj = model;
                        } else {
                            msg.what = 400;
                            msg.obj = responseModel.errorCode;// 200正常,但是业务返回失败
                        }
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";// 200报错,但是服务器返回异常
                    }
                    break;
                case 401:
                    msg.what = 401;// 令牌无效
                    // The 401 body is never read, so it is closed here, and obj stays empty.
                    response.body().close();
                    break;
                case 500:
                    try {
                        ErrorMessageModel modelError;// 令牌无效,返回服务器错误
                        modelError = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // type is compared as text, so a numeric or a string field matches alike. Any
                        // other type is a failure with the fixed message.
                        if ("10011001".equals(String.valueOf(modelError.type))
                                || "10011002".equals(String.valueOf(modelError.type))) {
                            msg.what = 500;
                        } else {
                            msg.what = 400;
                            msg.obj = "服务器返回异常";
                        }
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";// 返回异常
                    }
                    break;
                default:// 服务器返回异常,包含其他300,301等
                    try {
                        // what is set before parsing, so a thrown exception still leaves 400.
                        // Otherwise the error body's detail field becomes the message.
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;// 服务器返回异常
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";// 返回异常
                    }
            }
            // Each response yields exactly one message, whichever branch ran.
            handler.sendMessage(msg);
        }
    };

    /**
     * 发送请求
     */
    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.QUERY_COURIER_LIST_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, ""));
        // Without a user model the request goes out with no token header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // Returns at once, and the outcome arrives later through callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }
}
