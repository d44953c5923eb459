/*
 * Posts one bill code with an input string and an integer pick type to
 * NetworkConfig.TAKE_MY_SINGLE_EXPRESS_SERVICE, then reports the reply's integer "status" to an
 * ExTakeSingleExpressListener. sendRequest builds a JSON body and enqueues it through
 * NetWorkManager. The callback field turns the HTTP outcome into a Message with what set to 200,
 * 400 or 401 and sends it to ExTakeSingleExpressHandler. The handler calls onSuccess for 200 and
 * onFail for 400.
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
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ExTakeSingleExpressService {
    private ExTakeSingleExpressHandler handler;

    /**
     * The handler is created here. The callback field dereferences it only when a reply comes
     * back.
     */
    public ExTakeSingleExpressService(@NonNull ExTakeSingleExpressListener listener) {
        handler = new ExTakeSingleExpressHandler(listener);
    }

    public void sendRequest(String billCode, String inputStr, int pickType) {

        // Key order is not fixed by HashMap. For example, bill "B1", input "1234" and type 1 give
        // {"billCode":"B1","inputStr":"1234","pickType":1} in some order.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("billCode", billCode);
        map.put("inputStr", inputStr);
        map.put("pickType", pickType);
        JSONObject json = new JSONObject(map);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.TAKE_MY_SINGLE_EXPRESS_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // The XTOKEN header is added only if Config has a user model.
        if(Config.getInstance().getUserModel()!=null){
            builder.addHeader("XTOKEN",Config.getInstance().getUserModel().token);
        }
        // The call returns at once; callback receives the result later.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);

    }

    /**
     * Every sendRequest on this instance shares this callback, so replies go to one listener and
     * are not matched to their requests.
     */
    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // A network failure uses code 400, as a server error does.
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
                        // Starts at 200. The catch replaces it with 400 when reading the body or
                        // getInt("status") throws, such as when the key is absent.
                        msg.what = 200;
                        String temp = response.body().string();
                        msg.obj = new JSONObject(temp).getInt("status");
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // The 401 body is unread, so it is closed. The Message carries no obj.
                    msg.what = 401;
                    response.body().close();
                    break;
                // Any code other than 200 or 401 is sent as 400 with the error body's detail
                // field. The fixed text covers an unreadable body or a null model.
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

    class ExTakeSingleExpressHandler extends ServiceHandler {

        private ExTakeSingleExpressListener listener = null;

        public ExTakeSingleExpressHandler(ExTakeSingleExpressListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only 200 and 400 reach the listener. For 200, the cast unboxes the stored Integer.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((int) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * 事务回调
     */
    public interface ExTakeSingleExpressListener {

        /**
         * 成功
         */
        void onSuccess(int status);

        /**
         * 失败
         */
        void onFail(String textWithTips);

    }
}
