/*
 * Asks the server, by an asynchronous POST whose body is the empty JSON object "{}", for a
 * PsdModifiryTipModel, and reports the result to a listener. sendRequest builds the request, and
 * the shared callback turns the HTTP reply into a Message whose what is 200, 400 or 401. The
 * handler made in the constructor then passes 200 and 400 on to the listener. A 200 carries the
 * parsed model and a 400 carries a display string.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.PsdModifiryTipModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class CheckPsdModifiryRemindService {
	
	private CheckPsdModifiryRemindHandler handler;
	
	public CheckPsdModifiryRemindService(@NonNull CheckPsdModifiryRemindListener listener) {
		handler = new CheckPsdModifiryRemindHandler(listener);
	}
	
	public void sendRequest() {
		
		Request.Builder builder = new Request.Builder();
		builder.url(NetworkConfig.CHECK_PSD_MODIFIRY_SERVICE);
		builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}"));
		// The XTOKEN header is attached only when a user model with a non-null token exists;
		// otherwise the request goes out without it.
		if(Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null)
			builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
		
		NetWorkManager.getInstance().sendAsyRequest(builder, callback);
	}
	
	private Callback callback = new Callback() {
		
		@Override
		public void onResponse(Response response) throws IOException {
			
			// Every branch fills this one Message and each try has its own catch, so each response
			// reaches the handler once.
			Message msg = new Message();
			switch(response.code()) {
			case 200:
				try {
					msg.what = 200;
					String temp = response.body().string();
					PsdModifiryTipModel model = JsonUtil.fromJson(temp, PsdModifiryTipModel.class);
					msg.obj = model;
				} catch(Exception e) {
					// A 200 body that cannot be read or parsed is reported as a 400 with a fixed
					// server-error text rather than as a success.
					msg.what = 400;
					msg.obj = "服务器返回异常";
				}
				break;
			case 401:
				// A 401 is forwarded with no obj. handleMessage below has no case for it, so this
				// listener is not called for it.
				msg.what = 401;
				try {
					response.body().close();
				} catch (Exception e) {
					// The 401 message is still sent even if the body cannot be closed.
				}
				break;
			default:
				try {
					msg.what = 400;
					// Any other status is parsed as ErrorMessageModel and its detail becomes the
					// failure text. For example, a 500 whose body has a detail passes that detail
					// to onFail.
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
		
		@Override
		public void onFailure(Request request, IOException e) {
			Message msg = new Message();
			msg.what = 400;
			// Transport failures take the same onFail route as server errors, with a fixed
			// network-error text.
			msg.obj = "网络异常";
			handler.sendMessage(msg);
		}
	};
	
	class CheckPsdModifiryRemindHandler extends ServiceHandler {
		
		private CheckPsdModifiryRemindListener listener = null;
		
		public CheckPsdModifiryRemindHandler(CheckPsdModifiryRemindListener listener) {
			this.listener = listener;
		}
		
		@Override
		public void handleMessage(Message msg) {
			// super.handleMessage runs before the listener dispatch, so ServiceHandler's own
			// handling comes first.
			super.handleMessage(msg);
			
			switch(msg.what) {
			case 200:
				listener.onSuccess((PsdModifiryTipModel)msg.obj);
				break;
			case 400:
				listener.onFail((String)msg.obj);
				break;
			}
		};
	}
	
	public interface CheckPsdModifiryRemindListener {
		public void onSuccess(PsdModifiryTipModel model);
		public void onFail(String message);
	}
}
