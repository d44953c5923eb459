/*
 * Loads the cart's guess-like recommendations as a CartGuessLikeModel and passes them to a
 * listener. sendRequest POSTs an empty body with an optional XTOKEN header. The callback maps the
 * reply to a Message coded 200, 400 or 401. GetCartGuessLikeHandler gives every message to
 * ServiceHandler first, then forwards 200 and 400 to the listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.CartGuessLikeModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 猜你喜欢接口
 */
public class GetCartGuessLikeService {
    /**
     * Being a static nested class, the handler holds only the listener, not this service.
     */
    private GetCartGuessLikeHandler handler;

    public GetCartGuessLikeService(@NonNull GetCartGuessLikeListener listener) {
        handler = new GetCartGuessLikeHandler(listener);
    }

    /**
     * The request takes no arguments. Each call sends a fresh request, and every reply goes to the
     * listener given to the constructor.
     */
    public void sendRequest() {
        //构造请求
        Request.Builder request = new Request.Builder();
        request.url(NetworkConfig.GET_CART_GUESS_LIKE_SERVICE);
        // An empty string gives a zero-length body. The server therefore receives no parameters
        // beyond the optional token.
        request.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, ""));

        //如果用户不为空，添加用户的xtoken
        if (Config.getInstance().getUserModel() != null) {
            // The header is present only when getUserModel returns a user model.
            request.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        //提交
        NetWorkManager.getInstance().sendAsyRequest(request, callback);
    }

    /**
     * The callback does not call the listener directly. It posts a Message to handler, and the
     * listener runs on the handler's thread.
     */
    private Callback callback = new Callback() {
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
                    try {
                        // 200 is set first. A failure reading or parsing the body is caught and
                        // overwrites it with 400.
                        msg.what = 200;
                        String res = response.body().string();
                        msg.obj = JsonUtil.fromJson(res, CartGuessLikeModel.class);
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // ResponseBody.close declares IOException. Swallowing it here still lets the
                    // 401 message be posted.
                    try {
                        response.body().close();
                    } catch (IOException ignored) {
                    }
                    break;
                default:
                    //错误
                    try {
                        msg.what = 400;
                        // A body that cannot be parsed into ErrorMessageModel sends the generic
                        // server-error text instead of the detail.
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

    public interface GetCartGuessLikeListener {
        void onSuccess(CartGuessLikeModel response);

        void onFail(String response);
    }

    static class GetCartGuessLikeHandler extends ServiceHandler {
        private GetCartGuessLikeListener listener = null;

        public GetCartGuessLikeHandler(GetCartGuessLikeListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // ServiceHandler sees every message, including 401, before this switch. The switch
            // itself only handles 200 and 400.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((CartGuessLikeModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
