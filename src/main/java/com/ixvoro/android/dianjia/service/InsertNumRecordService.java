/*
 * Sends a RecordRequestModel to the record endpoint as a fire-and-forget call. The model is
 * serialized to JSON and posted with the token header when a user is logged in. The callback
 * discards every outcome, so callers get neither a success nor a failure signal.
 */
package com.ixvoro.android.dianjia.service;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.RecordRequestModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 积分扫码或输码
 */

public class InsertNumRecordService {

    public void sendRequest(RecordRequestModel model){
        String postBody = JsonUtil.toJson(model);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.INSERT_NUM_RECORD_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        // Without a logged-in user the record is still sent, only without XTOKEN.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    // The response is not used
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
        }

        @Override
        public void onResponse(Response response) throws IOException {
            // The body is closed unread so the underlying connection is released.
            response.body().close();
        }
    };
}
