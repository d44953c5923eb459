/*
 * Fetches order-list data by posting an ExOrderListRequestModel as JSON to the order-list
 * endpoint, and delivers the result to an ExGetOrderListListener. sendRequest builds the request
 * and adds the XTOKEN header only when Config holds a user model, then sends it asynchronously.
 * The per-request callback turns the HTTP outcome into a Message with what set to 200, 400 or 401
 * and arg1 set to the caller's type. It posts that Message to ExGetOrderListHandler, which calls
 * onSuccess or onFail. The type value is passed through unchanged, so a caller with several
 * requests in flight can tell the replies apart.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.ExOrderListRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.WatOrderListModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class ExGetOrderListService {

    /**
     * Created once in the constructor and shared by every callback this service builds, so all
     * replies reach the same listener.
     */
    private ExGetOrderListHandler handler;

    /**
     * Set by every sendRequest; each reply carries the type it was sent with in arg1.
     */
    private int mType = 1;

    public ExGetOrderListService(@NonNull ExGetOrderListListener listener) {
        handler = new ExGetOrderListHandler(listener);
    }

    public void sendRequest(@NonNull ExOrderListRequestModel model, int type) {
        mType = type;
        String requestBody = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_WAT_ORDER_LIST_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, requestBody));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback(type));
    }

    /**
     * Each request gets a fresh callback that keeps its own final copy of type. If calls with 1
     * and then 2 overlap, the replies carry arg1 values 1 and 2 in whatever order the server
     * answers, while mType holds only 2.
     */
    private Callback callback(final int type) {
        return new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            // A transport failure gets no response to parse, so it goes straight to onFail with
            // this fixed text and the request's type.
            msg.obj = "网络异常";
            msg.arg1 = type;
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
                        WatOrderListModel model = JsonUtil.fromJson(temp, WatOrderListModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        // Reading or parsing errors in a 200 reply overwrite the 200 set above, so
                        // a malformed body reaches onFail with the fixed parse-error text and
                        // never reaches onSuccess.
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // The 401 body is never read, so it is closed here. The handler has no
                    // listener case for 401, so only ServiceHandler's handleMessage sees it.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // Any other status is read as an ErrorMessageModel, and its detail becomes
                        // the failure text. If detail is null, onFail receives null.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            // Set after the switch so that every branch, including 401, carries the request's
            // type.
            msg.arg1 = type;
            handler.sendMessage(msg);
        }
    };
    }

    public interface ExGetOrderListListener {
        void onSuccess(WatOrderListModel wrapperModel, int type);

        void onFail(String msg, int type);
    }

    class ExGetOrderListHandler extends ServiceHandler {
        private ExGetOrderListListener listener = null;

        public ExGetOrderListHandler(ExGetOrderListListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A what value other than 200 or 400 reaches no listener method.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((WatOrderListModel) msg.obj, msg.arg1);
                    break;
                case 400:
                    listener.onFail((String) msg.obj, msg.arg1);
                    break;
            }
        }
    }

}
