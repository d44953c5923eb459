/*
 * Fetches bean records matching a BeanRecordRequest and delivers them as a list of
 * BeanRecordModel. sendRequest posts the serialized request, adding the XTOKEN header when Config
 * holds a user; callback parses the reply into a Message coded 200, 400 or 401 and posts it to
 * handler, whose handleMessage calls the listener. One service instance keeps a single callback
 * and handler, so repeated sendRequest calls on it all report to the same listener, one message
 * per reply.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.BeanRecordRequest;
import com.ixvoro.android.dianjia.model.response.BeanRecordModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.fasterxml.jackson.core.type.TypeReference;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

/**
 * 获得入帐记录 服务
 *
 */
public class GetBeanRecordsService {

    public interface GetBeanRecordsListener {
        void onSuccess(List<BeanRecordModel> beanRecordModels);

        void onFail(String error);
    }

    /**
     * Assigned in the constructor, so it is set before sendRequest can start a call whose callback
     * uses it.
     */
    private GetBeanRecordsHandler handler;
    public GetBeanRecordsService(@NonNull GetBeanRecordsListener listener) {
        this.handler = new GetBeanRecordsHandler(listener);
    }

    class GetBeanRecordsHandler extends ServiceHandler {

        private GetBeanRecordsListener listener = null;
        public GetBeanRecordsHandler(GetBeanRecordsListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 message is passed only to super.handleMessage; this switch does not notify the
            // listener of it.
            switch (msg.what) {
                case 200:
                    // Unchecked cast; obj is null when the reply had no list key.
                    listener.onSuccess((List<BeanRecordModel>) msg.obj);
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * recordRequest must not be null. It is serialized whole by JsonUtil into the POST body, which is
     * labelled with NetworkConfig's plain-text type even though it is JSON.
     */
    public void sendRequest(@NonNull BeanRecordRequest recordRequest) {
        String postBody = JsonUtil.toJson(recordRequest);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_BEAN_CHANGE_RECORDS_SERVICE);
        // post body
        RequestBody body = RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody);
        builder.post(body);
        // header
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // An IOException before any response arrives is reported through onFail with the
            // network-error text.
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
                        // Preset to 200 and replaced in the catch, so a malformed body turns the
                        // success into a 400.
                        msg.what = 200;
                        String temp = response.body().string();
                        JSONObject jo = new JSONObject(temp);
                        List<BeanRecordModel> list = null;
                        // {} yields onSuccess(null) and {"list":[]} an empty list; list is read as
                        // text and parsed again through the TypeReference into typed models.
                        if (jo.has("list")) {
                            list = JsonUtil.fromJson(jo.getString("list"), new TypeReference<List<BeanRecordModel>>(){});
                        }
                        msg.obj = list;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;

                case 401:
                    msg.what = 401;
                    // The 401 body is never read, so it is closed to release the connection.
                    response.body().close();
                    break;

                default:
                    try {
                        msg.what = 400;
                        // Any other status, e.g. 500, hands the server's detail to onFail; if
                        // parsing throws, the fixed server-error text replaces it.
                        ErrorMessageModel emm = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = emm.detail;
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
