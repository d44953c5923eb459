/*
 * Fetches the coupon page list with an empty JSON body and reports the result to one listener.
 * sendRequest builds a POST, adds the XTOKEN header when a user model exists, and hands the
 * builder and the shared callback to NetWorkManager. The callback turns the HTTP outcome into a
 * Message with what set to 200, 400 or 401 and sends it to the handler. The handler then calls
 * onSuccess or onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.BenefitModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class GetCouponPageListService {

	private GetCouponPageListHandler handler;

	/**
	 * The listener is bound once here, and every request sent through this instance reports to it.
	 */
	public GetCouponPageListService(@NonNull GetCouponPageListListener listener) {

		handler = new GetCouponPageListHandler(listener);
	}


	public void sendRequest() {

        String request = "{}";

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_COUPON_PAGE_LIST_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, request));
        // With no user model, the request goes out without an XTOKEN header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }


	/**
	 * The callback reads handler only when a response or failure arrives, and by then the
	 * constructor has assigned it.
	 */
	private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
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
				try {
					msg.what = 200;
					// string() consumes the body, so it can be read only once. Any exception while
					// reading or parsing turns the message into a 400 with the fixed server-error
					// text.
					String temp = response.body().string();
					LogUtil.i("response", temp);
					BenefitModel benefitPageListModel = JsonUtil.fromJson(temp, BenefitModel.class);
					msg.obj = benefitPageListModel;
				} catch (Exception e) {
					msg.what = 400;
					msg.obj = "服务器返回异常";
				}
				break;
			case 401:
				// A 401 carries no obj. The body is never read here, so it is closed explicitly.
				msg.what = 401;
				response.body().close();
				break;
			default:
				try {
					msg.what = 400;
					// The server's detail text becomes the error message. If parsing fails or the
					// model is null, the exception is caught and the fixed text is used instead.
					ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
					msg.obj = errorMessageModel.detail;
				} catch (Exception e) {
					msg.what = 400;
					msg.obj = "服务器返回异常";
				}
				break;
			}
			handler.sendMessage(msg);
		}
	};


	class GetCouponPageListHandler extends ServiceHandler {
		private GetCouponPageListListener listener = null;

		public GetCouponPageListHandler(GetCouponPageListListener listener) {
			this.listener = listener;
		}

		@Override
		public void handleMessage(Message msg) {
			// Only 200 and 400 reach the listener. A 401 or any other code stops after
			// super.handleMessage.
			super.handleMessage(msg);
			switch (msg.what) {
				case 200:
					listener.onSuccess((BenefitModel) msg.obj);
					break;
				case 400:
					listener.onFail((String)msg.obj);
					break;
				default:
					break;
			}
		}
	}


	public interface GetCouponPageListListener {
		void onSuccess(BenefitModel response);

		void onFail(String errorMsg);
	}
}
