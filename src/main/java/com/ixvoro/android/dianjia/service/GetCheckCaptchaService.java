/*
 * Submits a member name and token for captcha checking and hands the parsed CheckCaptchaModel to a
 * listener. The body is built as JSON through JsonUtil and sent with sendAsyHttpsRequest. No
 * XTOKEN header is added, unlike the other services here. The callback converts the response into
 * a Message with what set to 200 (the model), 401 (no payload) or 400 (error text). The handler
 * calls super.handleMessage and then unpacks 200 and 400 into the listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.CheckCaptchaModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

/**
 *
 * @ClassName: GetCheckCaptchaService
 * @Description: 提交验证码服务
 *
 */
public class GetCheckCaptchaService {
    private GetCheckCaptchaHandler handler;

    public GetCheckCaptchaService(@NonNull GetCheckCaptchaListener listener) {
        handler = new GetCheckCaptchaHandler(listener);
    }

    /**
     * Both values are sent exactly as given. For example, "m" and "t" become a two-key JSON object
     * {memberName:"m", token:"t"}, with no null or empty checks.
     */
    public void sendRequest(String memberName, String token){
        HashMap<String ,Object> parmes = new HashMap<>();
        parmes.put("memberName", memberName);
        parmes.put("token", token);
        String postBody = JsonUtil.toJson(parmes);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_CHECKCAPTCHA_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,postBody));
        NetWorkManager.getInstance().sendAsyHttpsRequest(builder,callback);
    }

    public interface GetCheckCaptchaListener{
        void onSuccess(CheckCaptchaModel response);
        void onFail(String msg);
    }

    /**
     * This handler is an inner class, unlike the static ones in most of the other services, so it
     * keeps a reference to the enclosing service.
     */
    class GetCheckCaptchaHandler extends ServiceHandler {
        private GetCheckCaptchaListener listener= null;
        public GetCheckCaptchaHandler(GetCheckCaptchaListener listener){
            this.listener = listener;
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 401 has no case here and is left entirely to super.handleMessage.
            switch (msg.what){
                case 200:
                    listener.onSuccess((CheckCaptchaModel)msg.obj);
                    break;
                case 400:
                    listener.onFail((String)msg.obj);
                    break;
            }

        }
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback(){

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
            switch (response.code()){
                case 200:
                    try {
                        msg.what = 200;
                        String temp = response.body().string();
                        // A read or parse exception becomes a 400 with the fixed server-error
                        // text. If fromJson returns null instead of throwing, onSuccess receives
                        // null.
                        CheckCaptchaModel checkCaptchaModel = JsonUtil.fromJson(temp,CheckCaptchaModel.class);
                        msg.obj = checkCaptchaModel;
                    }catch (Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // The body is closed without being read because the 401 Message carries
                    // nothing.
                    msg.what = 401;
                    response.body().close();
                    break;
                // Other statuses pass on the error model's detail. A failure to read or parse
                // falls back to the fixed server-error text.
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel errorMessage = JsonUtil.fromJson(response.body().string(),ErrorMessageModel.class);
                        msg.obj = errorMessage.detail;
                    } catch (Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

}
