/*
 * Loads a list of orders for a given type by posting a request model as JSON, and reports the
 * result together with that same type to the listener. sendRequest stores the type, tags the
 * request with it and sends it through NetWorkManager with the shared callback. The callback reads
 * the tag back into arg1 and maps the status code onto what 200, 400 or 401. The handler passes
 * the model or error text, plus arg1, to the listener. Because the type travels on each request
 * rather than being read from the field, requests of different types sent from one instance keep
 * their own type in the result.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.YlxOrderListRequestModel;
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

public class YlxGetOrderListService {

    public interface YlxGetOrderListListener {
        /**
         * type is the value given to the sendRequest call that produced this result, not the
         * latest one.
         */
        void onSuccess(YlxOrderListModel orderListModel, int type);

        void onFail(String errMsg, int type);
    }

    private YlxGetOrderListHandler handler;

    /**
     * Holds the type of the most recent sendRequest call and starts at 1; the callback never reads
     * it and takes the type from each request's tag instead.
     */
    private int mType = 1;

    public YlxGetOrderListService(@NonNull YlxGetOrderListListener listener) {
        handler = new YlxGetOrderListHandler(listener);
    }

    public void sendRequest(@NonNull YlxOrderListRequestModel requestModel, int type) {
        mType = type;
        String requestBody = JsonUtil.toJson(requestModel);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.YLX_GET_ORDER_LIST_SERVICE);
        // The tag ties the type to this request: after sendRequest(a, 2) and then sendRequest(b,
        // 3), the first response still reports 2 in arg1 even though mType is now 3.
        builder.tag(mType);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, requestBody));
        // The XTOKEN header is added only when a user model is present; otherwise the request is
        // sent without it.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // Requests sent by this class carry the boxed mType as their tag, so this cast yields
            // the type given to sendRequest.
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
                        // YlxOrderListModel throws, the catch turns it into 400 with a fixed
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
                    // Closed unread to release the response; a 401 message carries only the type
                    // in arg1 and no obj.
                    response.body().close();
                    break;
                default:
                    try {
                        // Other statuses are failures: the detail of the parsed ErrorMessageModel
                        // becomes the onFail text, and a body that fails to parse falls back to
                        // the server error text.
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

    class YlxGetOrderListHandler extends ServiceHandler {

        private YlxGetOrderListListener listener = null;

        public YlxGetOrderListHandler(YlxGetOrderListListener listener) {
            this.listener = listener;
        }

        public void handleMessage(Message msg) {
            // There is no case for 401 below, so this switch makes no listener call for it; only
            // the superclass handling applies.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((YlxOrderListModel) msg.obj, msg.arg1);
                    break;

                case 400:
                    listener.onFail((String) msg.obj, msg.arg1);
                    break;
            }
        }
    }

}
