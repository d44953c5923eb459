/*
 * Submits edited shop details by posting a YlxShopModel as JSON and reports only whether the
 * change was accepted. sendRequest serializes the model and sends it through NetWorkManager with
 * the shared callback. The callback maps the status code onto what 200, 400 or 401, and the
 * handler calls onSuccess or onFail. A 200 carries no model, so nothing from a successful response
 * body reaches the listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.YlxShopModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class YlxModifyShopInfoService {

    /**
     * onSuccess takes no arguments because a successful response body is discarded; onFail gets a
     * fixed error text or the server's detail text.
     */
    public interface YlxModifyShopInfoListener {
        void onSuccess();

        void onFail(String errMsg);
    }

    /**
     * Created in the constructor before any request can complete; every result goes through its
     * handleMessage.
     */
    private YlxModifyShopInfoHandler handler;

    public YlxModifyShopInfoService(@NonNull YlxModifyShopInfoListener listener) {
        handler = new YlxModifyShopInfoHandler(listener);
    }

    public void sendRequest(YlxShopModel model) {
        // The request body is the model's JSON form, posted with the plain-text media type.
        String postBody = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.YLX_MODIFY_ACCOUNT_INFO_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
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
            // A connection-level failure becomes what 400 with a fixed network error text and
            // reaches the listener as onFail.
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
                        // The success body is closed without reading because no data is needed; if
                        // closing throws, the result becomes 400 with the server error text.
                        response.body().close();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // Closed unread to release the response; no obj is set for 401.
                    response.body().close();
                    break;
                default:
                    try {
                        // Other statuses are failures: the detail of the parsed ErrorMessageModel
                        // becomes the onFail text, or the server error text if parsing throws.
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

    class YlxModifyShopInfoHandler extends ServiceHandler {

        private YlxModifyShopInfoListener listener = null;

        public YlxModifyShopInfoHandler(YlxModifyShopInfoListener listener) {
            this.listener = listener;
        }

        public void handleMessage(Message msg) {
            // There is no case for 401 below, so this switch makes no listener call for it; only
            // the superclass handling applies.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess();
                    break;

                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

}
