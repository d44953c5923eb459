/*
 * Searches orders by posting a search request model as JSON and reports the matching order list
 * together with the caller's type. sendRequest stores the type, attaches it to the request as its
 * tag and sends the request through NetWorkManager with the shared callback. The callback copies
 * the tag into arg1 and maps the status code onto what 200, 400 or 401. The handler forwards the
 * YlxOrderListModel or error text with arg1 to the listener. Since the type is read from each
 * request's tag and not from the field, overlapping searches of different types each report their
 * own type.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.YlxSearchOrderRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.YlxOrderListModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class YlxSearchOrderListService {

    public interface YlxSearchOrderListListener {
        /**
         * type is the value passed to the sendRequest call that produced this result.
         */
        void onSuccess(YlxOrderListModel orderListModel,int type);

        void onFail(String errMsg ,int type);
    }

    private YlxSearchOrderListHandler handler;

    /**
     * Records the type of the latest sendRequest call and starts at 1; the callback ignores it and
     * uses the request tag.
     */
    private int mType = 1;

    public YlxSearchOrderListService(@NonNull YlxSearchOrderListListener listener) {
        handler = new YlxSearchOrderListHandler(listener);
    }

    public void sendRequest(@NonNull YlxSearchOrderRequestModel requestModel, int type) {
        mType = type;
        String requestBody = JsonUtil.toJson(requestModel);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.YLX_SEARCH_ORDERS_SERVICE);
        // With sendRequest(a, 1) followed by sendRequest(b, 4), the response to the first still
        // carries 1 in arg1, because the type rides on the request rather than on mType.
        builder.tag(mType);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, requestBody));
        // The XTOKEN header is added only when a user model is present.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // The tag set in sendRequest is a boxed int, so this cast yields the type even when
            // the request never reached the server.
            msg.arg1 = (Integer) request.tag();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            msg.arg1 = (Integer) response.request().tag();

            switch (response.code()) {
                case 200:
                    try {
                        // what is set to 200 before parsing; if reading or parsing the body as
                        // YlxOrderListModel throws, the catch changes it to 400 with a fixed
                        // server error text.
                        msg.what = 200;
                        String temp = response.body().string();
                        YlxOrderListModel model = JsonUtil.fromJson(temp, YlxOrderListModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // Closed unread to release the response; a 401 message carries only arg1.
                    response.body().close();
                    break;
                default:
                    try {
                        // Other statuses are failures: the parsed ErrorMessageModel's detail
                        // becomes the onFail text, and a body that fails to parse gives the server
                        // error text instead.
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }

            handler.sendMessage(msg);
        }
    };

    class YlxSearchOrderListHandler extends ServiceHandler {

        private YlxSearchOrderListListener listener = null;

        public YlxSearchOrderListHandler(YlxSearchOrderListListener listener) {
            this.listener = listener;
        }

        public void handleMessage(Message msg) {
            // There is no case for 401 below, so this switch makes no listener call for it; only
            // the superclass handling applies.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((YlxOrderListModel) msg.obj,msg.arg1);
                    break;

                case 400:
                    listener.onFail((String) msg.obj,msg.arg1);
                    break;
            }
        }
    }

}
