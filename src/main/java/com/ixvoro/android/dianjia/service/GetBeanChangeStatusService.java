/*
 * Fetches the list of record types from the server and hands it to a GetBeanChangeStatusListener.
 * sendRequest posts an empty JSON object, adding the XTOKEN header when Config holds a user. The
 * reply arrives in callback, which turns the HTTP result into a Message whose what is 200, 400 or
 * 401 and posts it to handler. GetBeanChangeStatusHandler then calls onSuccess for 200 and onFail
 * for 400, so the listener is called from handleMessage rather than from the network callback.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.BeanRecordTypeModel;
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
 * 获得入帐记录类型 服务
 */
public class GetBeanChangeStatusService {

    public interface GetBeanChangeStatusListener {
        void onSuccess(List<BeanRecordTypeModel> beanRecordTypeModels);

        void onFail(String error);
    }

    /**
     * Set in the constructor, before sendRequest can run, so callback finds it non-null whenever a
     * reply arrives.
     */
    private GetBeanChangeStatusHandler handler;
    public GetBeanChangeStatusService(@NonNull GetBeanChangeStatusListener listener) {
        this.handler = new GetBeanChangeStatusHandler(listener);
    }

    class GetBeanChangeStatusHandler extends ServiceHandler {

        private GetBeanChangeStatusListener listener = null;
        public GetBeanChangeStatusHandler(GetBeanChangeStatusListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 reach the listener; a 401 message goes through super.handleMessage
            // alone and gets no listener callback here.
            switch (msg.what) {
                case 200:
                    // Unchecked cast; obj is null when the reply had no list key.
                    listener.onSuccess((List<BeanRecordTypeModel>) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public void sendRequest() {

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_BEAN_CHANGE_RECORDS_STATUS_SERVICE);
        // post body
        RequestBody body = RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}");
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
            // Transport failures such as a timeout share code 400 with server errors, so onFail
            // can tell them apart only by the text.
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
                        // what is set to 200 first and overwritten in the catch, so any parse
                        // error turns a 200 reply into a failure.
                        msg.what = 200;
                        String temp = response.body().string();
                        JSONObject jo = new JSONObject(temp);
                        List<BeanRecordTypeModel> list = null;
                        // A reply without list still counts as success: {} leaves list null and
                        // onSuccess receives null, while {"list":[]} gives an empty list.
                        if (jo.has("list")) {
                            list = JsonUtil.fromJson(jo.getString("list"), new TypeReference<List<BeanRecordTypeModel>>() {
                            });
                        }
                        msg.obj = list;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;

                case 401:
                    msg.what = 401;
                    try {
                        // The unread 401 body is closed to release the connection; msg.obj stays
                        // null.
                        response.body().close();
                    } catch (IOException e) {
                        // the reply still reports 401
                    }
                    break;

                default:
                    try {
                        msg.what = 400;
                        // Any other status, e.g. 500 with a detail field, is reported as 400
                        // carrying detail; if parsing throws, the fixed server-error text is used.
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
