/*
 * Submits a CompleteInfoModel as JSON through the HTTPS send path, with no XTOKEN header, and
 * tells a listener whether it was accepted. The callback maps status 200 to a fixed success string
 * and every other status to an error title. A plain Handler made in the constructor delivers both
 * results to the listener as strings.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.CompleteInfoModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class CompleteInfoService {

	private CompleteInfoServiceHandler handler;
	
	public CompleteInfoService(@NonNull CompleteInfoServiceListener listener) {
		// A Handler built with no Looper argument binds to the constructing thread's Looper. The
		// service must therefore be created on a thread that has one, and the listener calls run
		// on that thread.
		handler = new CompleteInfoServiceHandler(listener);
	}
	
	public void sendRequest(@NonNull CompleteInfoModel completeInfoModel) {
		String postBody = JsonUtil.toJson(completeInfoModel);
		Request.Builder builder = new Request.Builder();
		builder.url(NetworkConfig.REGISTER_COMPLETE_INFO_SERVICE);
		builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));

		// This path uses sendAsyHttpsRequest rather than sendAsyRequest.
		NetWorkManager.getInstance().sendAsyHttpsRequest(builder, callback);
	}
	
	private Callback callback = new Callback() {
		
		@Override
		public void onResponse(Response response) throws IOException {
			
			Message msg = new Message();
			switch(response.code()) {
			case 200:
				try {
					msg.what = 200;
					msg.obj = "信息提交成功";
					// The 200 body is not parsed, only closed. If closing throws, the result is
					// switched to a 400 with the server-error text.
					response.body().close();
				} catch(Exception e) {
					msg.what = 400;
					msg.obj = "服务器返回异常";
				}
				break;
			// Every non-200 status, 401 included, lands here, and the reported text is the
			// ErrorMessageModel title rather than its detail.
			default:
				try {
					msg.what = 400;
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
		
		@Override
		public void onFailure(Request request, IOException e) {
			Message msg = new Message();
			msg.what = 400;
			msg.obj = "网络异常";
			handler.sendMessage(msg);
		}
	};
	
	static class CompleteInfoServiceHandler extends Handler {
		
		private CompleteInfoServiceListener listener = null;
		
		public CompleteInfoServiceHandler(CompleteInfoServiceListener listener) {
			this.listener = listener;
		}
		
		@Override
		public void handleMessage(Message msg) {
			// The callback only ever sends 200 or 400, so these two branches cover every message
			// it produces.
			switch(msg.what) {
			case 200:
				listener.onSuccess((String)msg.obj);
				break;
			case 400:
				listener.onFail((String)msg.obj);
				break;
			}
		};
	}
	
	public interface CompleteInfoServiceListener {
		public void onSuccess(String message);
		public void onFail(String message);
	}
}
