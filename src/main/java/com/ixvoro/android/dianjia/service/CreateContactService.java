/*
 * Creates a contact address. The given AddressModel is serialized to JSON and posted with the
 * user's token, and a 200 reply is parsed back into a new AddressModel for the listener. Other
 * statuses yield the server's error detail or a fixed server-error text. A transport failure
 * passes the exception's own message. The static ServiceHandler subclass made in the constructor
 * delivers 200 and 400 results to the listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.AddressModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class CreateContactService {

	private CreateContactHandler handler;
	
	public CreateContactService(@NonNull CreateContactListener listener) {
		handler = new CreateContactHandler(listener);
	}
	
	public void sendRequest(AddressModel model) {
		// The same AddressModel type serves as the request body and as the parsed reply.
		String postBody = JsonUtil.toJson(model);
		Request.Builder builder = new Request.Builder();
		builder.url(NetworkConfig.CREATE_CONTACT_SERVICE);
		builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
		
		// The XTOKEN header is attached only when a user model with a non-null token exists.
		if(Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null)
			builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
		
		NetWorkManager.getInstance().sendAsyRequest(builder, callback);
	}
	
	private Callback callback = new Callback() {
		
		@Override
		public void onResponse(Response response) throws IOException {
			
			Message msg = new Message();
			switch(response.code()) {
			case 200:
				try {
					msg.what = 200;
					String temp = response.body().string();
					AddressModel addressModel = JsonUtil.fromJson(temp, AddressModel.class);
					msg.obj = addressModel;
				} catch(Exception e) {
					// An unreadable or unparsable 200 body is reported as a 400 with the fixed
					// server-error text.
					msg.what = 400;
					msg.obj = "服务器返回异常";
				}
				break;
			case 401:
				msg.what = 401;
				// The 401 body is closed unread to release the response, and the message carries
				// no obj.
				response.body().close();
				break;
			default:
				try {
					msg.what = 400;
					ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
					// For other statuses, the detail field of the parsed ErrorMessageModel is what
					// onFail receives.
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
			// Here the failure text is the IOException's own message rather than a fixed
			// network-error text, so listeners see transport-specific wording.
			msg.obj = e.getMessage();
			handler.sendMessage(msg);
		}
	};
	
	/**
	 * Because the class is static, the handler holds no reference to the service; it keeps only
	 * the listener.
	 */
	static class CreateContactHandler extends ServiceHandler {
		
		private CreateContactListener listener = null;
		
		public CreateContactHandler(CreateContactListener listener) {
			this.listener = listener;
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
			case 200:
				// Only the 200 branch stores an AddressModel in obj, so this cast matches; 401
				// messages are not dispatched here.
				listener.onSuccess((AddressModel)msg.obj);
				break;
			case 400:
				listener.onFail((String)msg.obj);
				break;
			}
		};
	}
	
	public interface CreateContactListener {
		public void onSuccess(AddressModel model);
		public void onFail(String message);
	}
}
