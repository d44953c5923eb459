/*
 * Posts an order code to the create-return-first endpoint with the user's token, and reports a
 * parsed OrderDetailModel or an error string to a listener. sendRequest builds the JSON body with
 * org.json and logs it before sending. The callback converts the reply into a Message with what
 * set to 200, 401 or 400. The static ServiceHandler subclass made in the constructor passes 200
 * and 400 on to the listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.OrderDetailModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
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

public class CreateReturnFirstService {

	private CreateReturnFirstHandler handler;
	
	public CreateReturnFirstService(@NonNull CreateReturnFirstListener listener) {
		handler = new CreateReturnFirstHandler(listener);
	}

	public void sendRequest(String orderCodes) {
		
		Map<String, Object> map = new HashMap<String, Object>();
		// The whole orderCodes string is sent as one value under the singular orderCode key; for
		// example, "A1" gives {"orderCode":"A1"}.
		map.put("orderCode", orderCodes);
		
		JSONObject jobj = new JSONObject(map); 
		
		// The exact body about to be posted is passed to LogUtil.i under the tag request.
		LogUtil.i("request", jobj.toString());
		
		Request.Builder builder = new Request.Builder();
		builder.url(NetworkConfig.CREATE_RETURN_FIRST_SERVICE);
		builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, jobj.toString()));
		// The token header is added only when the user model and its token are both non-null.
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
					// A 200 body is parsed into OrderDetailModel. Any read or parse failure drops
					// to the catch and becomes a 400 with the fixed server-error text.
					OrderDetailModel orderDetailModel = JsonUtil.fromJson(temp, OrderDetailModel.class);
					msg.obj = orderDetailModel;
				} catch(Exception e) {
					msg.what = 400;
					msg.obj = "服务器返回异常";
				}
				break;
			case 401:
				msg.what = 401;
				// A 401 is sent with no obj, and its body is closed unread to release the
				// response.
				response.body().close();
				break;
			default:
				try {
					msg.what = 400;
					ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
					// Any other status reports the server's ErrorMessageModel detail. If the body
					// cannot be parsed, the fixed server-error text is used instead.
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
			// Transport failures reach onFail with a fixed network-error text.
			msg.obj = "网络异常";
			handler.sendMessage(msg);
		}
	};
	
	/**
	 * Being static, the handler keeps only the listener and holds no reference to the service
	 * instance.
	 */
	static class CreateReturnFirstHandler extends ServiceHandler {
		private CreateReturnFirstListener listener = null;
		
		public CreateReturnFirstHandler(CreateReturnFirstListener listener) {
			this.listener = listener;
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
			case 200:
				// The cast matches because only the 200 branch stores an OrderDetailModel in obj.
				listener.onSuccess((OrderDetailModel)msg.obj);
				break;
			case 400:
				listener.onFail((String)msg.obj);
				break;
			}
		};
	}
	
	public interface CreateReturnFirstListener {
		public void onSuccess(OrderDetailModel model);
		public void onFail(String message);
	}
	
}
