/*
 * Submits a balance reset request and reports success, or failure with a message and an error
 * type. sendRequest serializes the request, adds the stored token when present and sends it
 * asynchronously. The shared callback turns the reply into a Message whose data Bundle carries a
 * "type" string, and the handler passes that string to onFail together with the message. The type
 * is non-empty only when the server's error body has type 2014; every other failure reports "".
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.ResetBalanceRequest;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class BalanceFirstSubmitService {
    private BalanceFirstSubmitHandler handler;

    public interface BalanceFirstSubmitListener {
        void onSuccess();

        void onFail(String msg,String type);
    }
    public  BalanceFirstSubmitService(@NonNull BalanceFirstSubmitListener listener) {
        handler = new BalanceFirstSubmitHandler(listener);
    }

    public void sendRequest(ResetBalanceRequest requestModel) {
        String request = JsonUtil.toJson(requestModel);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.ACCOUNT_SUBMIT_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, request));
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null){
            builder.addHeader("XTOKEN",Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder,callback);
    }

    public class BalanceFirstSubmitHandler extends ServiceHandler {
        private BalanceFirstSubmitListener listener = null;

        public BalanceFirstSubmitHandler(BalanceFirstSubmitListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // type is carried inside the message, so each reply reports its own type.
            switch (msg.what) {
                // Only 200 and 400 call the listener; a 401 Message is left to
                // ServiceHandler.handleMessage.
                case org.apache.http.HttpStatus.SC_OK:
                    listener.onSuccess();
                    break;
                case org.apache.http.HttpStatus.SC_BAD_REQUEST:
                    listener.onFail((String) msg.obj,msg.getData().getString("type", ""));
                    break;
            }
        }
    }


    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // No type is put in this message, so onFail gets "".
            msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {

            Message msg = new Message();

            // Stays "" for success, for 401 and for every error type other than 2014, so the
            // listener can test for that one type.
            String type = "";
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
                    // Example: a 500 reply with type 2014 and detail text D gives onFail(D,
                    // "2014"), while the same reply with type 3001 gives onFail(D, ""). A null
                    // parsed model skips the type check but then throws on detail and is caught.
                    default:
                        try {
                            msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
                            ErrorMessageModel mErrorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                            if (mErrorMessageModel != null && "2014".equals(mErrorMessageModel.type)) {
                                type = mErrorMessageModel.type;
                            }
                             msg.obj = mErrorMessageModel.detail;
                        } catch (Exception e) {
                            msg.what = org.apache.http.HttpStatus.SC_BAD_REQUEST;
                            msg.obj = "服务器返回异常";
                        }
                        break;
                }

            // The type must go into the Message's data Bundle before sendMessage, since the
            // handler may read the Message as soon as it is queued.
            msg.getData().putString("type", type);
            handler.sendMessage(msg);
            // The body is closed after the Message is posted; by then the default branch has
            // already read it.
            response.body().close();
        }
    };
}
