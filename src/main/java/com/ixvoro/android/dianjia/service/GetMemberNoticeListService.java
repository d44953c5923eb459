/*
 * Posts a paged request for member notices to a URL the caller supplies and reports the result
 * through a listener. sendRequest builds a JSON body, tags the OkHttp request with the caller's
 * type and sends it asynchronously. The shared callback turns the HTTP reply into an android
 * Message whose what holds 200, 400 or 401 and whose arg1 carries the type read back from the
 * request tag. GetMemberNoticeListHandler then casts obj to a MemberNoticeModel or an error string
 * and passes the type on, so one listener can tell replies to differently typed calls apart.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.MemberNoticeModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetMemberNoticeListService {

    /**
     * Built once in the constructor and reused for every request. OkHttp runs the callback on its
     * own worker thread, so results are posted here as messages rather than handed to the listener
     * directly.
     */
    private GetMemberNoticeListHandler handler;

    public GetMemberNoticeListService(@NonNull GetMemberNoticeListListener listener) {
        handler = new GetMemberNoticeListHandler(listener);
    }

    /**
     * Every sendRequest overwrites this and tags its request with it, so listeners get the type of
     * the call the reply belongs to. It starts at 1.
     */
    private int mType = 1;

    /**
     * The body holds only the two paging values, e.g. pageNumber 2 and objectsPerPage 10 give
     * {"pageNumber":2,"objectsPerPage":10}, in whatever key order the HashMap yields. The XTOKEN
     * header is added only when Config holds a user model; otherwise the request goes out without
     * it.
     */
    public void sendRequest(int pageNumber, int objectsPerPage, int type, String mUrl) {
        mType = type;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("objectsPerPage", objectsPerPage);
        JSONObject json = new JSONObject(map);
        LogUtil.i("request", json.toString());
        RequestBody body = RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(mUrl);
        // The tag travels with the request into both callback methods, which cast it back to
        // Integer for arg1, so it must stay an Integer.
        builder.tag(mType);
        builder.post(body);
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // Connection-level failures report 400 with a fixed network-error text and still carry
            // the caller's type.
            msg.arg1 = (Integer) request.tag();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            msg.arg1 = (Integer) response.request().tag();
            // Only 200 is parsed as the notice model. 401 produces what 401 with no payload. Every
            // other status is read as an ErrorMessageModel, and its detail becomes the failure
            // text.
            switch (response.code()) {
                case HttpURLConnection.HTTP_OK:
                    try {
                        msg.what = 200;
                        String temp = response.body().string();
                        LogUtil.i("response", temp);
                        MemberNoticeModel orderModel = JsonUtil.fromJson(temp, MemberNoticeModel.class);
                        msg.obj = orderModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    msg.what = 401;
                    // Closed unread, because nothing from a 401 body is passed on.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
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

    class GetMemberNoticeListHandler extends ServiceHandler {
        private GetMemberNoticeListListener listener = null;

        public GetMemberNoticeListHandler(GetMemberNoticeListListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This switch has no case for 401, so that message goes no further than
            // super.handleMessage.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((MemberNoticeModel) msg.obj, msg.arg1);
                    break;
                case 400:
                    listener.onFail((String) msg.obj, msg.arg1);
                    break;
            }
        }
    }

    public interface GetMemberNoticeListListener {
        public void onSuccess(MemberNoticeModel model, int type);

        public void onFail(String msg, int type);
    }
}
