/*
 * Loads the logged-in account's detail info with an empty JSON body and hands a
 * DetailAccountInfoModel or an error text to a listener. sendRequest posts to the detail-account
 * endpoint, adding XTOKEN when a user model exists. The shared callback maps the HTTP result to a
 * Message: 200 with the parsed model, 400 with a String, or 401 with nothing. The static handler
 * then turns the 200 and 400 messages into onSuccess or onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.DetailAccountInfoModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class GetDetailAccountInfoService {

	private GetDetailAccountInfoHandler handler;

	public GetDetailAccountInfoService(@NonNull GetDetailAccountInfoListener listener) {

		handler = new GetDetailAccountInfoHandler(listener);
	}

	public void sendRequest() {

		// No parameters are sent, so the body is an empty JSON object.
		String request = "{}";
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_DETAIL_ACCOUNT_INFO_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, request));
        // Without a user model, the request goes out with no XTOKEN header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Every transport failure gives the same fixed network-error text.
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
                        // The body can be consumed only once. Any exception from reading or
                        // parsing yields a 400 with the fixed server-error text.
                        String temp = response.body().string();
                        DetailAccountInfoModel model = JsonUtil.fromJson(temp, DetailAccountInfoModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // A 401 closes the unread body and sends a message that no listener method
                    // handles.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // The error text comes from the model's title. A parse failure or null
                        // model falls back to the fixed text.
                        msg.obj = errorMessageModel.title;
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
	 * Static, so it holds no reference to the service, only the listener given to it.
	 */
	static class GetDetailAccountInfoHandler extends ServiceHandler {
		private GetDetailAccountInfoListener listener = null;

		public GetDetailAccountInfoHandler(GetDetailAccountInfoListener listener) {
			this.listener = listener;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The casts match the callback: 200 always carries a DetailAccountInfoModel, and 400
			// carries a String.
			switch (msg.what) {
				case 200:
					listener.onSuccess((DetailAccountInfoModel) msg.obj);
					break;
				case 400:
					listener.onFail((String)msg.obj);
					break;
				default:
					break;
			}
		}
	}


	public interface GetDetailAccountInfoListener {
		void onSuccess(DetailAccountInfoModel response);

		void onFail(String errorMsg);
	}
}
