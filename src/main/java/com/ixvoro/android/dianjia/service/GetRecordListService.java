/*
 * Fetches the record list for one in-store visuals activity and hands the parsed
 * GetRecordListModel to a listener. sendRequest posts the activity id with version fixed at 2. The
 * shared OkHttp callback logs the raw success body and parses it. It then sends the outcome to the
 * handler as a Message with what set to 200, 400 or 401. The handler calls onSuccess with the
 * model or onFail with a message.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.GetRecordListModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetRecordListService {

    private GetRecordListServiceHandler handler;

    public GetRecordListService(@NonNull GetRecordListServiceListener listener) {
        handler = new GetRecordListServiceHandler(listener);
    }

    public void sendRequest(long inStoreVisualsActiveId) {
        Map<String, Object> map = new HashMap<>();
        map.put("inStoreVisualsActiveId", inStoreVisualsActiveId);
        // version is 2 for every request; example: sendRequest(7) posts inStoreVisualsActiveId 7
        // and version 2, in whatever key order the map yields.
        map.put("version", 2);
        JSONObject json = new JSONObject(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_RECORDLIST_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // With no stored user model the request goes out without the XTOKEN header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {

        public void onFailure(Request request, IOException e) {
            // Any IOException becomes a 400 with a fixed network-error string; the exception
            // itself is dropped.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "\u7f51\u7edc\u5f02\u5e38";
            handler.sendMessage(msg);
        }

        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200: {
                    try {
                        msg.what = 200;
                        String jsonStr = response.body().string();
                        // The raw body is logged under the tag jsonStr before parsing, so it
                        // appears in the log even when parsing then fails.
                        Log.i("jsonStr", jsonStr);
                        GetRecordListModel model = JsonUtil.fromJson(jsonStr, GetRecordListModel.class);
                        msg.obj = model;
                        break;
                    } catch (Exception e) {
                        // what was set to 200 before parsing; a failure prints its stack trace and
                        // is overwritten to 400 with a fixed string, so a malformed success body
                        // ends in onFail.
                        e.printStackTrace();
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                        break;
                    }
                }
                case 401: {
                    msg.what = 401;
                    // The unread 401 body is closed to release the response; handleMessage has no
                    // case for 401, so neither listener method runs for it.
                    response.body().close();
                    break;
                }
                default: {
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Other codes take their message from the error JSON's title field; a
                        // non-JSON body or any exception here gives the fixed string.
                        msg.obj = model.title;
                        break;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38";
                        break;
                    }
                }
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * Static, so it keeps a reference to the listener but not to the service instance.
     */
    static class GetRecordListServiceHandler extends ServiceHandler {
        private GetRecordListServiceListener listener = null;

        public GetRecordListServiceHandler(GetRecordListService.GetRecordListServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((GetRecordListModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    public interface GetRecordListServiceListener {
        void onSuccess(GetRecordListModel model);

        void onFail(String message);
    }
}
