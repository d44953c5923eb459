/*
 * Loads one contact's address by id and returns it to a listener as an AddressModel. sendRequest
 * posts {"contactId":id} with the XTOKEN header when a user is stored. The callback sorts the
 * outcome into four codes: 200 carries the parsed model, 600 marks a 200 response whose body could
 * not be read or parsed, 401 carries nothing, and 400 covers network and server errors. The
 * handler calls super.handleMessage first and then routes 200, 400 and 600 to onSuccess, onFail
 * and onDecodeError.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.AddressModel;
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

public class GetContactService {
    private GetContactHandler handler;

    public GetContactService(@NonNull GetContactListener listener) {
        handler = new GetContactHandler(listener);
    }
    /**
     * The id is boxed, so a value of 42 is sent as {"contactId":42}. The JSON text is both logged
     * and sent as the body.
     */
    public void sendRequest(Long id){
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("contactId",id);
        JSONObject json = new JSONObject(map);
        LogUtil.i("request",json.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_CONTACT_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,json.toString()));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    public interface GetContactListener {
        void onSuccess(AddressModel Address);
        void onFail(String msg);
        /**
         * Called only when the server answered 200 but the body could not be turned into an
         * AddressModel. This keeps decode problems apart from request failures.
         */
        void onDecodeError(String msg);
    }

    static class GetContactHandler extends ServiceHandler {
        private GetContactListener listener = null;

        public GetContactHandler(GetContactListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // super runs for every message. A 401 is handled only there, because this switch has
            // no case for it.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((AddressModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                // 600 is an internal code, not an HTTP status, and only the 200 branch of the
                // callback produces it.
                case 600:
                    listener.onDecodeError((String) msg.obj);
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
                        String temp = response.body().string();
                        AddressModel addressModel = JsonUtil.fromJson(temp, AddressModel.class);
                        msg.obj = addressModel;
                    } catch (Exception e) {
                        // A read or parse failure on a 200 is reported as 600 so that it reaches
                        // onDecodeError rather than onFail. If fromJson returns null without
                        // throwing, onSuccess receives null.
                        msg.what = 600;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The body is closed unread because the 401 Message carries no data.
                    response.body().close();
                    break;
                // Any other status becomes a 400 carrying the error model's detail. A body that
                // cannot be read or parsed, or a null model, gives the fixed server-error text.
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
