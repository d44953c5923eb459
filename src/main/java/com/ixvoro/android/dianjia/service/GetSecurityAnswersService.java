/*
 * Fetches candidate answers for security questions and reports them to a
 * GetSecurityAnswersListener, either as a SecurityAnswersModel or as an error text. sendRequest
 * posts a fixed empty JSON object, because the call takes no parameters, and registers the shared
 * callback with NetWorkManager. The callback converts the response or failure into a Message coded
 * 200, 400 or 401 and sends it to GetSecurityAnswersHandler, which calls onSuccess or onFail. The
 * handler is created in the constructor, so it exists before any callback fires.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.SecurityAnswersModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 获取安全问题的候选答案的Service
 *
 */
public class GetSecurityAnswersService {

    private GetSecurityAnswersHandler handler;

    public GetSecurityAnswersService(@NonNull GetSecurityAnswersListener listener){
        handler=new GetSecurityAnswersHandler(listener);
    }

    /**
     * 呼叫service
     */
    public void sendRequest(){
        Request.Builder builder=new Request.Builder();
        builder.url(NetworkConfig.GET_SECURITY_ANSWERS_SERVICE);
        // The body is always the literal "{}", sent with the plain-text media type from
        // NetworkConfig.
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,"{}"));
        // The XTOKEN header is sent only if a user model is cached in Config.
        if(Config.getInstance().getUserModel()!=null)
            builder.addHeader("XTOKEN",Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder,callback);
    }


    private com.squareup.okhttp.Callback callback=new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A network-level failure is reported as 400 with the fixed network-error text, so by
            // code alone it cannot be told apart from a server error.
            Message msg=new Message();
            msg.what=400;
            msg.obj="网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200:
                    try {
                        msg.what = 200;
                        // string() drains and closes the body. If it or the JSON mapping throws,
                        // the message becomes a 400 with the server-error text.
                        String temp = response.body().string();
                        SecurityAnswersModel securityAnswersModel = JsonUtil.fromJson(temp, SecurityAnswersModel.class);
                        msg.obj = securityAnswersModel;
                    } catch (Exception ex) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // With 401 the body is not read, so it is closed here to release it; obj stays
                    // null.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // The error's title field is used as the failure text. Parsing failures
                        // fall back to the server-error text.
                        msg.obj = model.title;
                    } catch (Exception ex) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
            }
            handler.sendMessage(msg);
        }
    };

    public interface GetSecurityAnswersListener{
        void onSuccess(SecurityAnswersModel model);
        void onFail(String msg);
    }

    /**
     * Static nested class, so it keeps only the listener and no reference to the outer service.
     */
    static  class GetSecurityAnswersHandler extends ServiceHandler {
        private  GetSecurityAnswersListener listener=null;
        public GetSecurityAnswersHandler(GetSecurityAnswersListener listener){
            this.listener=listener;
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 are dispatched. A 401 message triggers no listener call here.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((SecurityAnswersModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

}
