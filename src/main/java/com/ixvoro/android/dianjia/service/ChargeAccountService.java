/*
 * Asks the server to create a recharge order for an amount and reports the order's sequence id.
 * sendRequest posts a small JSON body with auth headers through NetWorkManager, naming the shared
 * callback. The callback maps each HTTP outcome onto a Message whose what is 200, 401 or 400 and
 * sends it to the handler. The handler's handleMessage then calls the listener with the sequence
 * id or an error text.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

import org.json.JSONObject;

/*
* 充值时自动生成订单
 */

public class ChargeAccountService {

    /**
     * onSuccess gets the server's sequenceId; onFail gets the server's error title or a fixed
     * network or parse error text.
     */
    public interface ChargeAccountListener {
        void onSuccess(String sequenceId);
        void onFail(String msg);
    }

    private ChargeAccountHandler handler;

    public ChargeAccountService(@NonNull ChargeAccountListener listener) {
        handler = new ChargeAccountHandler(listener);
    }

    /**
     * formId goes out as the fmtoken header, but only when a user model is loaded; with no user
     * model neither header is sent.
     */
    public void sendRequest(String chargeAmount, String formId) {

        // The amount is placed as a JSON string, so "50" becomes {"chargeAmount":"50"}.
        String postBody = "{\"chargeAmount\":\"" + chargeAmount + "\"}";

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CHARGE_ACCOUNT_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        if (Config.getInstance().getUserModel() != null) {
            if (Config.getInstance().getUserModel().token != null) {
                builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
            }
            builder.addHeader("fmtoken", formId);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Every request from this instance shares this callback. It reads handler only when a response
     * arrives, and by then the constructor has set it.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(com.squareup.okhttp.Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(com.squareup.okhttp.Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200:
                    try {
                        msg.what = 200;
                        // The body can be read only once, so it is captured before parsing. A
                        // missing sequenceId key makes getString throw, and the catch turns the
                        // result into a 400.
                        String temp = response.body().string();
                        JSONObject jsonObject = new JSONObject(temp);
                        msg.obj = jsonObject.getString("sequenceId");
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:   //默认登录过期
                    msg.what = 401;
                    // The body is closed unread to release the connection.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // A non-JSON body or a null model throws inside this try and falls back to
                        // the generic error text.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.title;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * 处理充值业务请求结果
     */
    static class ChargeAccountHandler extends ServiceHandler {
        private ChargeAccountListener listener = null;

        public ChargeAccountHandler(ChargeAccountListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This switch ignores 401, so the listener is not called for an expired login; only
            // super.handleMessage has seen that message.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((String)msg.obj);
                    break;
                case 400:
                    listener.onFail((String)msg.obj);
                    break;
            }
        }
    }

}
