/*
 * Fetches super-account data and delivers it to a listener as a SuperAccountInfoModel. sendRequest
 * posts an empty JSON object through NetWorkManager with the shared callback. On a 200 the
 * callback reads and maps the body and puts the model in a Message; other outcomes become a
 * 400-tagged message with a text, or a 401 tag. The handler unpacks the message in handleMessage
 * and calls onSuccess with the model or onFail with the text.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.SuperAccountInfoModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class SuperAccountGetAreaListService {


    /**
     * Built in the constructor and used by every request this instance sends.
     */
    private SuperAccountGetAreaListHandler handler;

    //请求结果回调
    public interface SuperAccountGetAreaListListener {
        void onSuccess(SuperAccountInfoModel model);
        void onFail(String msg);
    }

    public SuperAccountGetAreaListService(@NonNull SuperAccountGetAreaListListener listener) {
        handler = new SuperAccountGetAreaListHandler(listener);
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.SUPER_ACCOUNT_GET_AREA_LIST_SERVICE);
        // The request carries no parameters, so the body is always the empty object {}.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
        // XTOKEN is attached only while a user model is present.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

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
                    try{
                        msg.what = 200;
                        // string() reads the whole body and closes it, so the body can be consumed
                        // only once, here.
                        String temp = response.body().string();
                        // If reading or mapping the body throws, the catch below turns this 200
                        // into the 400 tag with the generic message.
                        SuperAccountInfoModel superAccountInfoModel = JsonUtil.fromJson(temp, SuperAccountInfoModel.class);
                        // The model travels in msg.obj to the handler, which casts it back in its
                        // 200 case.
                        msg.obj = superAccountInfoModel;
                    } catch (Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                // Any other status, such as 404, is tagged 400 and reports the detail field of the
                // error body, or the generic text if parsing throws.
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
    class SuperAccountGetAreaListHandler extends ServiceHandler {
        private SuperAccountGetAreaListListener listener = null;

        public SuperAccountGetAreaListHandler(SuperAccountGetAreaListListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A 401 tag produces no listener call.
                case 401:
                    break;
                case 200:
                    // This cast matches what the 200 branch stored; a 200 whose parsing threw
                    // never reaches here because its tag was changed to 400.
                    listener.onSuccess((SuperAccountInfoModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

}
