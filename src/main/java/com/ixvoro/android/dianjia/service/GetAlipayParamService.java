/*
 * Fetches the parameters for paying through Alipay: sendRequest posts the serialized
 * GetAlipayParamModel with the cached token, and a 200 response is unwrapped from its data field
 * into an AlipayPayParamModel. The callback reports through the handler, which calls onSuccess on
 * 200 and onFail on 400. A 401 is forwarded under its own code with the body closed, and every
 * other failure becomes 400 with a text.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.GetAlipayParamModel;
import com.ixvoro.android.dianjia.model.response.AlipayPayParamModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONObject;

public class GetAlipayParamService {
    private GetAlipayParamHandler handler;

    /**
     * An inner class, so it holds its enclosing service. ServiceHandler.handleMessage sees every
     * message before this switch, which acts only on 200 and 400.
     */
    class GetAlipayParamHandler extends ServiceHandler {
        private GetAlipayParamListener listener = null;

        GetAlipayParamHandler(GetAlipayParamListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((AlipayPayParamModel) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;

                default:
                    break;
            }
        }
    }

    public interface GetAlipayParamListener {
        void onSuccess(AlipayPayParamModel alipayPayParamModel);

        void onFail(String msg);
    }

    public GetAlipayParamService(@NonNull GetAlipayParamListener listener) {
        handler = new GetAlipayParamHandler(listener);
    }

    public void sendRequest(GetAlipayParamModel request) {
        // The request model is serialized with JsonUtil before the builder is configured. XTOKEN
        // is then added only when Config holds a user model.
        String json = JsonUtil.toJson(request);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_ALIPAY_PARAM_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json));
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
                        // what is set to 200 before a two-stage parse: the body is read as a
                        // JSONObject, and the value under data is taken as a string and parsed
                        // again with JsonUtil. A body without data, or with data that does not map
                        // to the model, lands in the catch as 400 with the fixed server-error
                        // text.
                        msg.what = 200;
                        String temp = response.body().string();
                        JSONObject responseObject = new JSONObject(temp);
                        String responseData = responseObject.getString("data");
                        msg.obj = JsonUtil.fromJson(responseData, AlipayPayParamModel.class);
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                }
                break;
                case 401: {
                    msg.what = 401;
                    // The 401 branch does not read the body, so it closes it here.
                    response.body().close();
                }
                break;
                default: {
                    try {
                        msg.what = 400;
                        // Other statuses report the ErrorMessageModel detail, or the fixed
                        // server-error text if the body cannot be read or parsed.
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = errorMessageModel.detail;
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
