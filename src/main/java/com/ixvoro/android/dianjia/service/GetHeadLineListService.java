/*
 * Requests one page of headline list data and delivers it to a GetHeadLineListListener as a
 * HeadLineListSonModel. sendRequest serializes the page size and page number into a JSON body,
 * logs it, and posts it through NetWorkManager with the callback field. The callback maps the HTTP
 * result to a Message with what 200, 400 or 401 and sends it to handler. Depending on that code,
 * handler calls onSuccess with the parsed model or onFail with a message string.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.HeadLineListSonModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

public class GetHeadLineListService {

    public interface GetHeadLineListListener {
        void onSuccess(HeadLineListSonModel model);

        void onFail(String msg);
    }

    private GetHeadLineListHandler handler;

    public GetHeadLineListService(@NonNull GetHeadLineListListener listener) {
        handler = new GetHeadLineListHandler(listener);
    }

    /**
     * Neither argument is checked here; for example, sendRequest(10, 2) sends a JSON object with
     * objectsPerPage 10 and pageNumber 2, and any range limit is left to the server.
     */
    public void sendRequest(int objectsPerPage, int pageNumber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("objectsPerPage", objectsPerPage);
        map.put("pageNumber", pageNumber);
        String postBody = JsonUtil.toJson(map);
        // The complete body is logged under the "request" tag before the request is built.
        LogUtil.i("request", postBody);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_PAGE_LIST_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        // The token header is attached only when a user model is present; otherwise the request is
        // sent without XTOKEN.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class GetHeadLineListHandler extends ServiceHandler {
        private GetHeadLineListListener listener = null;

        public GetHeadLineListHandler(GetHeadLineListListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 message falls through both cases, so no listener method runs for it here.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((HeadLineListSonModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * This initializer runs before the constructor assigns handler; that is harmless because the
     * callback only touches handler when it fires after sendRequest.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            // Network failures are reported with code 400 and a fixed string, indistinguishable by
            // code from HTTP error statuses.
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
                        String string = response.body().string();
                        // The whole body is parsed into HeadLineListSonModel by JsonUtil; any
                        // exception while reading or parsing turns the message into a 400 with the
                        // fixed fallback string.
                        HeadLineListSonModel model = JsonUtil.fromJson(string, HeadLineListSonModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The body is not read for 401, so it is closed here and the message carries
                    // no object.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Other statuses pass on the error model's detail field; a parse failure
                        // or a null model throws and is replaced by the fallback string.
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            // Every branch ends here, so one message is sent per response.
            handler.sendMessage(msg);
        }
    };
}
