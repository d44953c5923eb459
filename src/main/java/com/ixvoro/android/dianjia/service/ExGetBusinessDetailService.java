/*
 * Posts an ExBusinessDetailRequestModel to a server endpoint and hands the parsed
 * ExBusinessDetailModel or an error text to a listener, together with the int type given to
 * sendRequest. The type travels as the request's tag, is copied into msg.arg1 by the callback and
 * comes back as the listener's second argument. The handler dispatches on what: 200 calls
 * onSuccess, 400 calls onFail, and 401 calls neither.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.ExBusinessDetailRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ExBusinessDetailModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 获取业务详情业务类
 */
public class ExGetBusinessDetailService {

    /**
     * Holds the type from the most recent sendRequest call. Listener methods report the type
     * carried by each request's tag instead, so overlapping requests keep their own types.
     * The initial 1 is always overwritten before any reply can arrive.
     */
    private int mType = 1;
    /**
     * Built in the constructor; every reply from this instance is dispatched through it.
     */
    private ExGetBusinessDetailHandler handler;

    public ExGetBusinessDetailService(@NonNull ExGetBusinessDetailListener listener) {
        handler = new ExGetBusinessDetailHandler(listener);
    }

    public interface ExGetBusinessDetailListener {
        public void onSuccess(ExBusinessDetailModel model,int type);

        public void onFail(String msg,int type);
    }

    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // The tag set in sendRequest is cast back to Integer and unboxed into arg1, so even a
            // network failure is reported with its type.
            msg.arg1 = (Integer) request.tag();
            msg.what = 400;
            msg.obj = "\u7f51\u7edc\u5f02\u5e38";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            // arg1 is filled before the switch, so every branch below, including the error paths,
            // carries the type.
            msg.arg1 = (Integer) response.request().tag();
            switch (response.code()) {
                case 200:
                    try {
                        // what starts as 200 and the catch resets it to 400, keeping obj's type
                        // matched to what: an ExBusinessDetailModel for 200, a String for 400.
                        msg.what = 200;
                        String temp = response.body().string();
                        ExBusinessDetailModel model = JsonUtil.fromJson(temp,ExBusinessDetailModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
                case 401:
                    // Closing the unread body is all that happens for 401; the handler ignores
                    // this code.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        // Other codes, for example 500 with body {"detail":"z"}, give onFail("z",
                        // type).
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * 发送请求
     */
    public void sendRequest(@NonNull ExBusinessDetailRequestModel model,int type) {
        // The request tag carries this call's type to the handler.
        mType = type;
        String json = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_BUSINESS_DETAIL_SERVICE);
        // The int is boxed to Integer here; both callback methods cast the tag back to Integer.
        builder.tag(type);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json));
        // The token header is sent only when a user model exists.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    class ExGetBusinessDetailHandler extends ServiceHandler {

        private ExGetBusinessDetailListener listener = null;

        public ExGetBusinessDetailHandler(ExGetBusinessDetailListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // arg1 holds the type of the request that produced this reply, not the type of
                    // the latest call.
                    listener.onSuccess((ExBusinessDetailModel) msg.obj,msg.arg1);
                    break;

                case 400:
                    listener.onFail((String) msg.obj,msg.arg1);
                    break;
                // A 401 reply calls no listener method.
                case 401:
                    break;
            }
        }
    }

}
