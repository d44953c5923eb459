/*
 * Posts a banner record model as JSON, with the stored token when present, and tells no caller the
 * outcome: failures are ignored and a reply is only closed.
 */
package com.ixvoro.android.dianjia.service;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.BannerRecordRequestModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class BannerNumRecordService {
    /**
     * 发送请求
     *
     */
    public void sendRequest(BannerRecordRequestModel model) {
        // The JSON body comes straight from the model, so its field names decide what the server
        // receives.
        String postBody = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.BANNER_NUM_RECORD_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Nothing is reported back: onFailure does nothing, and onResponse only releases the response
     * body, whatever its status.
     */
    private Callback callback = new Callback() {

        @Override
        public void onFailure(Request request, IOException e) {
        }

        @Override
        public void onResponse(Response response) throws IOException {
            response.body().close();
        }
    };
}
