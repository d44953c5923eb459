/*
 * Posts an edited set of bound codes as JSON and returns the parsed EditYlxBindCodeModel through
 * an EditYlxBindCodeListener. sendRequest serializes the request model, adds the XTOKEN header
 * when a token is stored, and sends the request with the shared callback. The callback parses a
 * 200 body into the response model, or an error body's detail into a failure text, and posts the
 * result to the handler. The handler then calls the listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.EditYlxBindCodeRequestModel;
import com.ixvoro.android.dianjia.model.response.EditYlxBindCodeModel;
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
 * 编辑 Ylx 绑定的快递单号
 */
public class EditYlxBindCodeService {
    /**
     * Created in the constructor and shared by every request this instance sends.
     */
    private EditYlxBindCodeHandler handler;

    public EditYlxBindCodeService(@NonNull EditYlxBindCodeListener listener) {
        handler = new EditYlxBindCodeHandler(listener);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message message = new Message();
            message.what = 400;
            message.obj = "网络异常";
            handler.sendMessage(message);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message message = new Message();
            switch (response.code()) {
                case 200://请求成功
                    try {
                        // what is set to 200 before the body is read. If reading or parsing
                        // throws, the catch replaces it with 400 and a fixed text, so a broken
                        // body never reports success.
                        message.what = 200;
                        String temp = response.body().string();
                        EditYlxBindCodeModel model = JsonUtil.fromJson(temp, EditYlxBindCodeModel.class);
                        // Whatever JsonUtil.fromJson returns is passed to onSuccess with no null
                        // check.
                        message.obj = model;
                    } catch (Exception ex) {
                        //json解析出错,算是网络异常
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    message.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        String body = response.body().string();
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(body, ErrorMessageModel.class);
                        message.what = 400;
                        // The detail field of the error body becomes the failure text, the same
                        // field that CreateReturnSecondService uses.
                        message.obj = errorMessageModel.detail;
                    } catch (Exception ex) {
                        //数据解析出错,算是网络异常
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(message);
        }
    };

    public void sendRequest(@NonNull EditYlxBindCodeRequestModel model) {

        String requestBody = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.EDIT_YLX_EXPRESS_CODES_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, requestBody));


        // XTOKEN is sent only when Config holds a user model with a non-null token.
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Non-static inner class, so each handler keeps a reference to its enclosing service as well
     * as to the listener.
     */
    class EditYlxBindCodeHandler extends ServiceHandler {
        private EditYlxBindCodeListener listener = null;

        public EditYlxBindCodeHandler(EditYlxBindCodeListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 are dispatched, with casts that match the model and String set by
            // the callback. A 401 calls no listener method.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((EditYlxBindCodeModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public interface EditYlxBindCodeListener {
        void onSuccess(EditYlxBindCodeModel model);

        void onFail(String msg);
    }
}
