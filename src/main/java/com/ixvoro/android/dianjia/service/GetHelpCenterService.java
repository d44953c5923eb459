/*
 * Posts an empty JSON body to the help-center endpoint and reports the imageUrl string from the
 * reply to a GetHelpCenterListener. sendRequest attaches the user's XTOKEN when a user model
 * exists and sends the request through NetWorkManager with the callback field. The callback
 * converts the outcome into a Message with what 200, 400 or 401 and hands it to handler. The
 * handler then calls onSuccess or onFail.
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
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONObject;

public class GetHelpCenterService {

    public interface GetHelpCenterListener {
        void onSuccess(String imageUrl);

        void onFail(String msg);
    }

    private GetHelpCenterHandler handler;

    public GetHelpCenterService(@NonNull GetHelpCenterListener listener) {
        handler = new GetHelpCenterHandler(listener);
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_HELP_CENTER_SERVICE);
        // The request carries no parameters: the body is always the literal empty JSON object.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        // The header is skipped when there is no user model, so the call can still be sent without
        // a token.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class GetHelpCenterHandler extends ServiceHandler {
        private GetHelpCenterListener listener = null;

        public GetHelpCenterHandler(GetHelpCenterListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only codes 200 and 400 are dispatched; a 401 message reaches neither listener method
            // from this switch.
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

    /**
     * Created during field initialization, before the constructor sets handler; it dereferences
     * handler only when OkHttp calls it after sendRequest.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            // Failures to reach the server share code 400 with server error statuses and carry a
            // fixed string.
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
                        String temp = response.body().string();
                        // For a body {"imageUrl":"x.png"} the message carries "x.png"; if the key
                        // is missing or the body is not JSON, JSONObject throws and the catch
                        // reports 400 with the fixed string.
                        msg.obj = new JSONObject(temp).getString("imageUrl");
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The unread body is closed explicitly here, and msg.obj is left null.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Non-200, non-401 statuses report the error model's detail; if parsing
                        // fails or the model is null, the fallback string is used instead.
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            // Sent after every branch, giving exactly one message per response.
            handler.sendMessage(msg);
        }
    };
}
