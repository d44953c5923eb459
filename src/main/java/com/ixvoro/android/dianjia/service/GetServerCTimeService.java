/*
 * Asks the server for its current system time and passes it as a long to a GetServerCTimeListener,
 * or passes an error text on failure. sendRequest posts an empty JSON object and registers the
 * shared callback. The callback reads the currentSysTime field from the JSON reply, boxes it into
 * a Message coded 200 and sends it to GetServerCTimeHandler; codes 400 and 401 mark failures. The
 * handler unboxes the Long for onSuccess or passes the text to onFail.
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

import org.json.JSONObject;

/**
 * 获取当前系统时间
 *
 */
public class GetServerCTimeService {

    private GetServerCTimeHandler handler;

    public GetServerCTimeService(@NonNull GetServerCTimeListener listener){
        handler=new GetServerCTimeHandler(listener);
    }

    public void sendRequest(){
        Request.Builder builder=new Request.Builder();
        builder.url(NetworkConfig.GET_CURRENT_TIME_SERVICE);
        // No parameters are needed, so the body is the literal "{}".
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,"{}"));
        // The token header is added only when a user model exists.
        if(Config.getInstance().getUserModel()!=null)
            builder.addHeader("XTOKEN",Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder,callback);
    }

    private com.squareup.okhttp.Callback callback=new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Any IOException is reported as 400 with the fixed network-error text.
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
                        msg.what = 200;
                        String jsonStr=response.body().string();
                        // The reply is parsed with org.json directly rather than a model class:
                        // {"currentSysTime":1500} yields the Long 1500. A missing field, or one
                        // that cannot be converted to a number, makes getLong throw, and the catch
                        // reports a 400.
                        JSONObject jsonObj=new JSONObject(jsonStr);
                        msg.obj=jsonObj.getLong("currentSysTime");
                    } catch (Exception ex) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // The 401 body is unread, so it is closed here; no obj is set.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // Other statuses use the error model's detail as the text; an unparseable
                        // body falls back to the server-error text.
                        msg.obj = model.detail;
                    } catch (Exception ex) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
            }
            handler.sendMessage(msg);
        }
    };

    public interface GetServerCTimeListener{
        void onSuccess(long time);
        void onFail(String msg);
    }

     /**
      * Non-static inner class, so each instance holds its enclosing service.
      */
     class GetServerCTimeHandler extends ServiceHandler {
        private  GetServerCTimeListener listener=null;

        public  GetServerCTimeHandler(GetServerCTimeListener listener){
            this.listener=listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // The cast matches the boxed Long stored for code 200. Unboxing hands a
                    // primitive long to the listener, and code 401 reaches neither case.
                    listener.onSuccess((Long) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
