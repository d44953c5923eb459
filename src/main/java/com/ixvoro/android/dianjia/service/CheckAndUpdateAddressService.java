/*
 * Checks whether the server has a newer address-data version than the one stored locally, and if
 * so starts fetching its download URL. sendRequest posts the local version with whichever
 * credential the user model holds, using NetWorkManager's HTTPS send. The callback parses an
 * AddressVersionModel or an error text into a Message. The handler acts only on a 200, comparing
 * versions and chaining GetAddressDownLoadUrlService. No listener is taken, so callers learn
 * nothing of failures.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.AddressVersionModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.net.HttpURLConnection;

/*
 * 检查地址配置是否需要更新
 */
public class CheckAndUpdateAddressService {

    /**
     * Created without a listener; its handleMessage does the version comparison itself.
     */
    private CheckAddressServiceHandler handler;

    public CheckAndUpdateAddressService(){
        handler = new CheckAddressServiceHandler();
    }

    public void sendRequest(int addressVersion) {

        // The version is an unquoted JSON number: 3 becomes {"addressVersion":3}.
        String postBody = "{\"addressVersion\":" + addressVersion + "}";

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CHECK_ADDRESS_VERSION_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        UserModel userModel = Config.getInstance().getUserModel();
        // XTOKEN takes precedence; rToken is sent only when token is null, and with neither set
        // the request carries no credential header.
        if (userModel != null) {
            if(userModel.token != null){
                builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
            }else if(userModel.rToken != null ){
                builder.addHeader("rToken", Config.getInstance().getUserModel().rToken);
            }
        }
        // This service sends through sendAsyHttpsRequest rather than sendAsyRequest.
        NetWorkManager.getInstance().sendAsyHttpsRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e){
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(com.squareup.okhttp.Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case HttpURLConnection.HTTP_OK:
                    try {
                        msg.what = 200;
                        String jsonStr = response.body().string();
                        AddressVersionModel addressVersionModel = JsonUtil.fromJson(jsonStr, AddressVersionModel.class);
                        msg.obj = addressVersionModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                      }
                    break;
                case 401:   //默认登录过期
                    msg.what = 401;
                    // Closed unread to release the connection.
                    response.body().close();
                    break;
                default://其他错误默认(HTTP_BAD_REQUEST)原因未知由服务器处理
                    try{
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        // The error title is placed in the message, but the handler below does not
                        // read it.
                        msg.obj = model.title;
                    }catch(Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * 处理检查地址配置更新结果
     */
    static class CheckAddressServiceHandler extends ServiceHandler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 is acted on; 400 and 401 messages are dropped after super.handleMessage.
            switch (msg.what) {
                case 200:
                    AddressVersionModel addressVersionModel = (AddressVersionModel)msg.obj;
                    if(addressVersionModel != null){
                       // Example: the server returns 5 while Config holds 3, so a download-URL
                       // request for version 5 starts; an equal or lower version does nothing.
                       // Config's stored address version is not changed here.
                       if(addressVersionModel.addressVersion > Config.getInstance().getAddressVersion()){
                           GetAddressDownLoadUrlService  getAddressDownLoadUrlService = new GetAddressDownLoadUrlService(addressVersionModel.addressVersion);
                           getAddressDownLoadUrlService.sendRequest();
                       }
                    }
                    break;
            }
        }
    }
}
