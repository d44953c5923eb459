/*
 * Posts a user's feedback text to the suggestion endpoint and reports the outcome to a listener.
 * sendRequest wraps the text in a JSON body and hands it to NetWorkManager together with the
 * shared callback field. The callback turns each HTTP outcome into a Message tagged 200, 401 or
 * 400 and posts it to the handler, whose handleMessage calls the listener. A transport failure and
 * any status other than 200 or 401 both end with the 400 tag, so the listener sees both through
 * onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SuggestionFeedBackService {

    /**
     * Created in the constructor and shared by every request; the callback reads it only when a
     * response arrives, by which time the constructor has set it.
     */
    private SuggestionFeedBackHandler handler;

    //请求结果回调
    public interface SuggestionFeedBackListener {
        void onSuccess();
        void onFail(String msg);
    }

    public SuggestionFeedBackService(@NonNull SuggestionFeedBackListener listener) {
        handler = new SuggestionFeedBackHandler(listener);
    }

    public void sendRequest(String message) {
        Map<String, Object> map = new HashMap<>();
        map.put("message", message);
        // JSONObject quotes and escapes the text, so a message of hi becomes {"message":"hi"}
        // whatever characters the user typed.
        JSONObject jsonobject = new JSONObject(map);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.SUGGESTION_FEEDBACK_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, jsonobject.toString()));
        // The XTOKEN header is added only when a user model is present; otherwise the request goes
        // out without it.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // 400 is only an internal tag here; it marks a failure that never produced an HTTP
            // status.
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
                        // Nothing is read from a success body; closing it releases the connection.
                        response.body().close();
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                // Any other status, such as 500, is tagged 400 and reports the detail field of the
                // parsed error body; if reading or parsing throws, the generic message is used
                // instead.
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel error = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = error.detail;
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
     * 通过Handler把请求结果转交给监听器。
     */
    class SuggestionFeedBackHandler extends ServiceHandler {
        private SuggestionFeedBackListener listener = null;

        public SuggestionFeedBackHandler(SuggestionFeedBackListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 tag reaches no listener method, so the caller gets neither onSuccess nor
            // onFail for it.
            switch (msg.what) {
                case 401:
                    break;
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
