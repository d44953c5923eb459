/*
 * Posts a comment on a headline and reports the result to a listener. sendRequest serializes the
 * request model to JSON, adds the user token when one is present, and sends it asynchronously. The
 * OkHttp callback turns the HTTP result into a Message with code 200, 400 or 401, and the message
 * is passed through CommentAddHandler. The handler calls onSuccess for 200 and onFail with a
 * detail string for 400.
 */
package com.ixvoro.android.dianjia.model.request;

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

public class CommentAddService {

    /**
     * Connects the messages built in the network callback to the listener that was given to the
     * constructor.
     */
    class CommentAddHandler extends ServiceHandler {

        private CommentAddListener listener = null;

        public CommentAddHandler(CommentAddListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any code other than 200 or 400, including the 401 set for unauthorized replies,
            // calls neither listener method here.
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

    public CommentAddService(@NonNull CommentAddListener listener) {
        // The handler is set here, before any request can be sent, so the callback always has a
        // handler to post to.
        this.handler = new CommentAddHandler(listener);
    }

    private CommentAddHandler handler;

    /**
     * The callback fills in a Message and hands it to the handler, not to the listener directly.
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
                        // A successful reply's body is not read; it is closed to free the
                        // connection. If closing throws, the result is reported as a failure.
                        response.body().close();
                        msg.what = 200;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    response.body().close();
                    msg.what = 401;
                    break;
                default:
                    try {
                        msg.what = 400;
                        // Error replies are parsed as ErrorMessageModel, and its detail becomes
                        // the failure text. If reading or parsing throws, a generic server-error
                        // text is used.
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

    public void sendRequest(HeadLineCommentRequestModel requestModel) {
        String postBody = JsonUtil.toJson(requestModel);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CREATE_HEAD_LINE_COMMENT_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        // The XTOKEN header is added only when a user model exists; otherwise the request goes out
        // without a token.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder,callback);
    }

    public interface CommentAddListener {

        void onSuccess();

        void onFail(String detail);
    }


}
