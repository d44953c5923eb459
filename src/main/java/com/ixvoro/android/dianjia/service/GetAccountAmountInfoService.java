/*
 * Fetches the user's account balance information: sendRequest posts an empty JSON object with the
 * cached token, and the callback parses a 200 body into an AccountAmountInfoModel for onSuccess. A
 * 401 is forwarded as its own code with the body closed. Network failures, parse errors and other
 * statuses become 400 with a text for onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.AccountAmountInfoModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 用户所有账户余额信息接口
 */

public class GetAccountAmountInfoService {
    private GetAccountAmountInfoHandler handler;

    public interface GetAccountAmountInfoListener {
        void onSuccess(AccountAmountInfoModel model);

        void onFail(String msg);
    }

    /**
     * ServiceHandler.handleMessage sees each message first. This switch acts only on 200 and 400,
     * so 401 never reaches onSuccess or onFail.
     */
    static class GetAccountAmountInfoHandler extends ServiceHandler {
        private GetAccountAmountInfoListener listener = null;

        public GetAccountAmountInfoHandler(GetAccountAmountInfoListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((AccountAmountInfoModel) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;

                default:
                    break;
            }
        }

    }

    public GetAccountAmountInfoService(@NonNull GetAccountAmountInfoListener listener) {
        handler = new GetAccountAmountInfoHandler(listener);
    }

    //请求接口
    public void sendRequest() {
        final Request.Builder builder = new Request.Builder();

        builder.url(NetworkConfig.GET_ACCOUNT_AMOUNT_INFO_SERVICE);
        // The endpoint takes no parameters, so the body is the literal empty JSON object. Identity
        // comes only from the XTOKEN header, which is added when Config holds a user model.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        if (Config.getInstance().getUserModel() != null)
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    //接口回调
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {

            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(final Response response) throws IOException {

            Message msg = new Message();
            switch (response.code()) {
                case 200: {
                    try {
                        // what is set before parsing; if reading or JsonUtil.fromJson throws, the
                        // catch overwrites it with 400 and the fixed server-error text.
                        msg.what = 200;
                        String jsonStr = response.body().string();
                        final AccountAmountInfoModel model = JsonUtil.fromJson(jsonStr, AccountAmountInfoModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                }
                break;
                case 401: {
                    msg.what = 401;
                    // The 401 branch never reads the body, so it is closed here to release the
                    // response.
                    response.body().close();
                }
                break;
                default: {
                    try {
                        msg.what = 400;
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // The error model's title, not its detail, is what the listener gets as
                        // the failure message here.
                        msg.obj = errorMessageModel.title;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }

                }
            }

            handler.sendMessage(msg);
        }
    };
}
