/*
 * Loads today's promotions as a list. sendRequest posts an empty JSON object. On a 200 reply, the
 * callback unwraps the todaysaleList field, parses it into a list of TodayPromotionItemModel and
 * hands the result to the handler as a Message. The handler calls onSuccess with the list or
 * onFail with a text, and a 401 reply is closed and triggers no listener call. A 200 reply without
 * that field counts as a failure, not as an empty list.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.TodayPromotionItemModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.fasterxml.jackson.core.type.TypeReference;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class GetTodayPromotionService {

    private GetTodayPromotionHandler handler;

    public interface GetTodayPromotionListener {
        void onSuccess(List<TodayPromotionItemModel> promotions);
        void onFail(String message);
    }
    public GetTodayPromotionService(@NonNull GetTodayPromotionListener listener) {
        handler = new GetTodayPromotionHandler(listener);
    }

    /**
     * Posts the literal "{}", adding the XTOKEN header only when a user model exists.
     */
    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_TODAY_PROMOTION_DETAIL_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200:
                    // what starts at 200 and changes to 400 either in the else branch or in the
                    // catch, when the body is not valid JSON or the list cannot be parsed.
                    try {
                        msg.what = 200;
                        final String temp = response.body().string();
                        JSONObject object = new JSONObject(temp);

                        // isNull is true both when the key is absent and when its value is JSON
                        // null, so either case is reported as the server-error text.
                        if (!object.isNull("todaysaleList")) {
                            // On Android, getString returns the array value as JSON text, which
                            // JsonUtil then parses with a TypeReference so the element type is
                            // kept.
                            List<TodayPromotionItemModel> promotions = JsonUtil.fromJson(object.getString("todaysaleList"), new TypeReference<List<TodayPromotionItemModel>>() {});
                            msg.obj = promotions;
                        } else {
                            msg.what = 400;
                            msg.obj = "服务器返回异常";
                        }
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // The body is closed unread; no listener call follows.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                // Other statuses report the detail field of the error body, or the server-error
                // text if it cannot be parsed.
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    class GetTodayPromotionHandler extends ServiceHandler {

        private GetTodayPromotionListener listener = null;

        public GetTodayPromotionHandler(GetTodayPromotionListener listener) {
            this.listener = listener;
        }

        /**
         * Runs super.handleMessage first. For 200 it casts msg.obj back to the list, which holds
         * because only the 200 branch above stores a list; for 400 it passes the text to onFail.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 200:
                    listener.onSuccess((List<TodayPromotionItemModel>) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }
}
