/*
 * Posts a serialized GetNoticePageListModel to the notice page-list endpoint and delivers the
 * parsed NoticeModel, or an error text, to a listener. sendRequest hands the request and the
 * shared callback to NetWorkManager. The callback turns the HTTP outcome into a Message tagged
 * 200, 400 or 401 and posts it to the handler, which calls the listener. For other error statuses
 * the whole ErrorMessageModel travels in the message, and the handler reads its title.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.GetNoticePageListModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.NoticeModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class GetNoticePageListService {
    public interface GetNoticePageListServiceHandlerListener {
        public void onSuccess(NoticeModel noticeModel);

        public void onFail(String errorMessage);
    }

    /**
     * Created once in the constructor and shared by every request this instance sends, so all
     * replies reach the same listener.
     */
    private GetNoticePageListServiceHandler handler;

    public GetNoticePageListService(@NonNull GetNoticePageListServiceHandlerListener listener) {
        handler = new GetNoticePageListServiceHandler(listener);
    }

    /**
     * One callback serves every request from this instance; it only builds and posts a Message and
     * leaves every listener call to the handler.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // An IOException reaches the listener as onFail with a fixed network-error text; the
            // exception itself is dropped.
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
                        // what is set to 200 before parsing so that the catch below can overwrite
                        // it with 400 if reading or mapping the body throws.
                        msg.what = 200;
                        String temp = response.body().string();
                        NoticeModel model = JsonUtil.fromJson(temp, NoticeModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The body is not read on 401, so it is closed here; the handler's switch has
                    // no 401 case, so no listener method is called for it.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        String temp = response.body().string();
                        // The parsed ErrorMessageModel itself becomes obj, while a parse failure
                        // leaves the fixed server-error String, so a 400 obj can be either type.
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        msg.obj = model;
                    } catch (Exception e) {

                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    public void sendRequest(GetNoticePageListModel model) {
        String m = JsonUtil.toJson(model);

        Request.Builder builder = new Request.Builder()
                .url(NetworkConfig.GET_NOTICE_PAGE_LIST)
                .post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, m));
        // Without a stored user model the request goes out with no XTOKEN header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class GetNoticePageListServiceHandler extends ServiceHandler {
        private GetNoticePageListServiceHandlerListener listener = null;

        public GetNoticePageListServiceHandler(GetNoticePageListServiceHandlerListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((NoticeModel) msg.obj);
                    break;
                case 400:
                    // A 400 obj is an ErrorMessageModel for a parsed error body and a String
                    // otherwise; both cases end as a String for onFail.
                    if (msg.obj instanceof ErrorMessageModel) {
                        listener.onFail(((ErrorMessageModel) msg.obj).title);
                    } else {
                        listener.onFail((String) msg.obj);
                    }
                    break;
                default:
                    break;

            }

        }
    }
}
