/*
 * Fetches the status of a charge, identified by a sequence id, and delivers it to a listener as a
 * string. sendRequest wraps the id in a one-key JSON object, logs it, and POSTs it, adding the
 * XTOKEN header when a user is stored. The OkHttp callback maps the response to a Message in one
 * of three forms: 200 with the status string, 401 with no payload, or 400 with an error text. The
 * ServiceHandler subclass runs super.handleMessage first and then passes 200 and 400 to onSuccess
 * or onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetChargeStatusService {
    private GetChargeStatusHandler handler;

    public GetChargeStatusService(@NonNull GetChargeStatusListener listener) {
        handler = new GetChargeStatusHandler(listener);
    }

    public void sendRequest(String sequenceId){
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("sequenceId",sequenceId);
        // For example, sequenceId "A1" is sent as {"sequenceId":"A1"}, and the same text is logged
        // and used as the body.
        JSONObject json = new JSONObject(map);
        LogUtil.i("request",json.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_CHARGE_STATUS_BY_CODE_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,json.toString()));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    public interface GetChargeStatusListener {
        void onSuccess(String status);

        void onFail(String msg);
    }

    /**
     * The handler is static, so it holds only the listener and not the service.
     */
    static class GetChargeStatusHandler extends ServiceHandler {
        private GetChargeStatusListener listener = null;

        public GetChargeStatusHandler(GetChargeStatusListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // super runs for every message. A 401 reaches only super, because this switch has no
            // case for it.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((String) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }


    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200:
                    try {
                        msg.what = 200;
                        // string() reads the whole body and closes it, so the body cannot be read
                        // a second time.
                        String temp = response.body().string();
                        JSONObject jsonObject = new JSONObject(temp);
                        // getString throws when "status" is absent, and the catch turns that into
                        // a 400 with the fixed server-error text. A non-string value is coerced to
                        // its string form.
                        String status = jsonObject.getString("status");
                        msg.obj = status;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // The body is closed unread because the 401 Message carries no data.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;

                // Any other status is read as an error model and its detail is passed on. A body
                // that fails to read or parse, or a null model, falls back to the fixed
                // server-error text.
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel errorMessage = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = errorMessage.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };
}
