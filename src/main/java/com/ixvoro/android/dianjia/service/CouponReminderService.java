/*
 * Posts one order code to the coupon-reminder endpoint with the user's token, and reports a parsed
 * CouponRemindModel or an error string to a listener. The body is built with org.json from a
 * one-entry map. The OkHttp callback converts the HTTP status into a Message with what set to 200,
 * 401 or 400. The ServiceHandler subclass made in the constructor passes 200 and 400 on to the
 * listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.CouponRemindModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CouponReminderService {

	private CouponReminderHandler handler;
	
	public CouponReminderService(@NonNull CouponReminderListener listener) {
		handler = new CouponReminderHandler(listener);
	}
	
	public void sendRequest(String orderCode) {
		
		Map<String, Object> map = new HashMap<String, Object>();
		// The code is sent as given; for example, "A1" gives the body {"orderCode":"A1"}.
		map.put("orderCode", orderCode);
		
		JSONObject jobj = new JSONObject(map); 
		
		Request.Builder builder = new Request.Builder();
		builder.url(NetworkConfig.COUPON_REMINDER_SERVICE);
		builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, jobj.toString()));
		// XTOKEN is sent only when a user model with a non-null token is present.
		if(Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null)
			builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
		
		NetWorkManager.getInstance().sendAsyRequest(builder, callback);
	}
	
	private Callback callback = new Callback() {

		@Override
		public void onResponse(Response response) throws IOException {
			Message msg = new Message();
			// Status mapping: 200 is parsed into the model, 401 is sent bare, and any other status
			// yields the server's error detail. Every path ends in a single sendMessage.
			switch(response.code()) {
			case 200:
				try {
					msg.what = 200;
					String temp = response.body().string();
					CouponRemindModel model = JsonUtil.fromJson(temp, CouponRemindModel.class);
					msg.obj = model;
				} catch(Exception e) {
					// A body that cannot be read or parsed turns a 200 into a 400 with the fixed
					// server-error text.
					msg.what = 400;
					msg.obj = "服务器返回异常";
				}
				break;
			case 401:
				msg.what = 401;
				// Nothing is read on a 401, so the body is closed to release the response.
				response.body().close();
				break;
			default:
				try {
					msg.what = 400;
					ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
					// If the error body cannot be parsed, the catch replaces the detail with the
					// fixed server-error text.
					msg.obj = errorMessageModel.detail;
				} catch (Exception e) {
					msg.what = 400;
					msg.obj = "服务器返回异常";
				}
				break;
			}
			handler.sendMessage(msg);
		}
		
		@Override
		public void onFailure(Request request, IOException e) {
			Message msg = new Message();
			msg.what = 400;
			// Transport failures share the 400 route with a fixed network-error text.
			msg.obj = "网络异常";
			handler.sendMessage(msg);
		}
	};
	
	class CouponReminderHandler extends ServiceHandler {
		private CouponReminderListener listener = null;
		
		public CouponReminderHandler(CouponReminderListener listener) {
			this.listener = listener;
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			switch(msg.what) {
			case 200:	
				// Only the 200 branch puts a CouponRemindModel in obj, so the cast matches what
				// the callback stored.
				listener.onSuccess((CouponRemindModel)msg.obj);
				break;
			case 400:
				listener.onFail((String)msg.obj);
				break;
			}
		}
	}
	
	public interface CouponReminderListener {
		public void onSuccess(CouponRemindModel model);
		public void onFail(String message);
	}
}
