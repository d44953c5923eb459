/*
 * Submits a neighbor-cooperation application and reports success or a failure message to a
 * listener. sendRequest serializes the model, adds the stored token when present and sends it
 * asynchronously through the shared callback. The callback reduces the reply to a Message coded
 * 200, 401 or 400, closes the response body once for every branch, and posts the Message to the
 * handler. The handler calls onSuccess for 200 and onFail for 400.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.NeighborRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class ApplyNeighborService {

    private ApplyNeighborHandler handler;

    public interface ApplyNeighborListener {
        void onSuccess();

        void onFail(String msg);
    }

    public ApplyNeighborService(@NonNull ApplyNeighborListener listener) {
        handler = new ApplyNeighborHandler(listener);
    }

    public void sendRequest(NeighborRequestModel model) {
        String postBody = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.APPLY_NEIGHBOR_COOPERATION_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        // With no stored user model or token, no XTOKEN header is added.
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    class ApplyNeighborHandler extends ServiceHandler {

        private ApplyNeighborListener listener = null;

        public ApplyNeighborHandler(ApplyNeighborListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 Message has no case here, so any handling of it comes from
            // ServiceHandler.handleMessage.
            switch (msg.what) {
                case org.apache.http.HttpStatus.SC_OK:
                    listener.onSuccess();
                    break;
                case org.apache.http.HttpStatus.SC_BAD_REQUEST:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // Network failures reuse the 400 code, so onFail is called with a fixed text.
            msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {

            Message msg = new Message();

                // Neither the 200 nor the 401 branch reads the body; only the status decides the
                // outcome.
                switch (response.code()) {
                    case org.apache.http.HttpStatus.SC_OK:
                        try {
                            msg.what = org.apache.http.HttpStatus.SC_OK;
                        } catch (Exception e) {
                            msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
                            msg.obj = "服务器返回异常";
                        }
                        break;
                    case org.apache.http.HttpStatus.SC_UNAUTHORIZED:
                        msg.what = org.apache.http.HttpStatus.SC_UNAUTHORIZED;
                        break;
                    // Every other status is a failure carrying the error body's detail. A body
                    // that cannot be parsed, or parses to null, ends in the catch with the fixed
                    // message.
                    default:
                        try {
                            msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
                            ErrorMessageModel mErrorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                            msg.obj = mErrorMessageModel.detail;
                        } catch (Exception e) {
                            msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
                            msg.obj = "服务器返回异常";
                        }
                        break;
                }
            // Closing after the switch covers all three branches in one place, including those
            // that never read the body.
            response.body().close();
            handler.sendMessage(msg);
        }
    };
}
