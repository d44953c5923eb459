/*
 * Fetches a notice text from the activities-per-month endpoint with an empty JSON body, then
 * passes that text or an error text to a listener. sendRequest adds XTOKEN when a user model
 * exists and posts through NetWorkManager with the shared callback. On success the callback reads
 * the noticeContent field as a plain String, with no model involved. Error bodies supply their
 * title field. The handler receives a String for both 200 and 400.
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

public class GetCumulativeNoticeService {

	private GetCumulativeNoticeHandler handler;

	public GetCumulativeNoticeService(@NonNull GetCumulativeNoticeListener listener) {

		handler = new GetCumulativeNoticeHandler(listener);
	}

	public void sendRequest() {

		// The endpoint takes no parameters here, so the body is an empty JSON object.
		String request = "{}";
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_ACTIVITIES_PER_MONTH_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, request));
        // With no user model, the request goes out without the XTOKEN header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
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
                        String temp = response.body().string();
                        // getString throws if noticeContent is absent. A 200 without that field is
                        // therefore reported as a 400 with the fixed server-error text.
                        JSONObject object = new JSONObject(temp);
                        String string = object.getString("noticeContent");
                        msg.obj = string;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // The body is never read on a 401, so it is closed to release it. No listener
                    // method runs for this code.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // Here the error text is the model's title field. A null title reaches
                        // onFail as null.
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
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
	 * Being static, the handler keeps no link to the service and uses only its listener.
	 */
	static class GetCumulativeNoticeHandler extends ServiceHandler {
		private GetCumulativeNoticeListener listener = null;

		public GetCumulativeNoticeHandler(GetCumulativeNoticeListener listener) {
			this.listener = listener;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Both branches cast obj to String: on 200 it holds the notice, on 400 the error text.
			switch (msg.what) {
				case 200:
					listener.onSuccess((String) msg.obj);
					break;
				case 400:
					listener.onFail((String)msg.obj);
					break;
				default:
					break;
			}
		}
	}


	public interface GetCumulativeNoticeListener {
		void onSuccess(String response);

		void onFail(String errorMsg);
	}
}
