/*
 * Posts a paged list request to one of two endpoints and reports a parsed
 * MyExhibitionListInfosModel or an error text through a listener. sendRequest picks the URL from
 * netWrokType, builds a JSON body and sends it asynchronously. The callback converts the HTTP
 * reply into a Message and posts it to GetMyExhibitionListHandler, which calls onSuccess or
 * onFail. Replies from both endpoints are parsed into the same model, and the listener is not told
 * which endpoint answered.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.MyExhibitionListInfosModel;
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

public class GetMyExhibitionListService {

    private GetMyExhibitionListHandler handler;

    public GetMyExhibitionListService(@NonNull GetMyExhibitionListListener listener) {
        this.handler = new GetMyExhibitionListHandler(listener);
    }

    /**
     * Page size comes first here, then page number. For example, objectsPerPage 20 and pagerNum 1
     * give {"objectsPerPage":20,"pageNumber":1,"version":2}; version is fixed at 2, and key order
     * follows the HashMap.
     */
    public void sendRequest(int objectsPerPage, int pagerNum, int netWrokType) {
        Map<String, Object> map = new HashMap<>();
        map.put("objectsPerPage", objectsPerPage);
        map.put("pageNumber", pagerNum);
        map.put("version", 2);
        JSONObject json = new JSONObject(map);
        LogUtil.i("request", json.toString());
        RequestBody body = RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString());
        Request.Builder builder = new Request.Builder();
        // Only the URL depends on netWrokType; the body, the header and the reply handling are the
        // same for 1 and 2.
        if (netWrokType == 1) {
            builder.url(NetworkConfig.GET_MY_EXHIBITION_LIST);
        } else if (netWrokType == 2) {
            builder.url(NetworkConfig.GET_ALL_TASK_LIST_SERVICE);
        }
        builder.post(body);
        // The token header is attached only while Config holds a user model.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
            // Network failures report 400 with a fixed network-error text.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            // 200 yields the parsed list model. 401 closes the body unread and sends what 401. Any
            // other status is read as an ErrorMessageModel.
            switch (response.code()) {
                case HttpURLConnection.HTTP_OK:
                    try {
                        msg.what = 200;
                        String temp = response.body().string();
                        MyExhibitionListInfosModel infosModel = JsonUtil.fromJson(temp, MyExhibitionListInfosModel.class);
                        msg.obj = infosModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // This service reports the error's title; a null model or a parse error
                        // falls to the catch below.
                        msg.obj = model.title;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };


    /**
     * Static, so it holds no reference to the service, only the listener given at construction.
     */
    static class GetMyExhibitionListHandler extends ServiceHandler {

        private GetMyExhibitionListListener listener = null;

        public GetMyExhibitionListHandler(GetMyExhibitionListListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 401 has no case here; after super.handleMessage the listener is not called for it.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((MyExhibitionListInfosModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public interface GetMyExhibitionListListener {
        void onSuccess(MyExhibitionListInfosModel model);

        void onFail(String string);
    }
}
