/*
 * Asks the server for the address-library download URL. On a 200 response it hands that URL,
 * together with the version given at construction, to DownLoadAddressService to fetch the library.
 * It has no listener: network failures are ignored and parse errors are only printed.
 */
package com.ixvoro.android.dianjia.service;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONObject;

/**
 * 获取地址库下载链接
 */

public class GetAddressDownLoadUrlService {
    public GetAddressDownLoadUrlService(int version) {
        this.version = version;
    }

    /**
     * Stored at construction and read later by the callback when it creates the download service.
     */
    private int version;

    public void sendRequest() {
        final Request.Builder builder = new Request.Builder();
        String postBody = "{}";

        builder.url(NetworkConfig.GET_DOWNLOAD_ADDRESS_URL);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        UserModel userModel = Config.getInstance().getUserModel();
        // The logged-in token wins. The rToken header is sent only when there is no token, and no
        // auth header at all is sent when neither exists or no user model is cached.
        if (userModel != null && userModel.token != null) {
            //登陆了
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        } else if (userModel != null && userModel.rToken != null) {
            //没有登陆
            builder.addHeader("rToken", Config.getInstance().getUserModel().rToken);
        }
        NetWorkManager.getInstance().sendAsyHttpsRequest(builder, callback);
    }


    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
        }

        @Override
        public void onResponse(final Response response) throws IOException {
            switch (response.code()) {
                case 200:
                    try {
                        //接口返回下载地址
                        String jsonStr = response.body().string();
                        // Expects a body like {"url":"..."}; a missing url key throws inside the
                        // try and stops the chain before any download starts.
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        String url = jsonObject.getString("url");
                        //通过返回的url获取地址库
                        DownLoadAddressService downLoadAddressService = new DownLoadAddressService(version);
                        downLoadAddressService.sendRequest(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    // Non-200 bodies are never read, so they are closed here.
                    response.body().close();
                    break;
            }
        }
    };
}
