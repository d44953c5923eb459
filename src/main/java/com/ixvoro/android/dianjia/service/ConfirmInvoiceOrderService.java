/*
 * Confirms invoice orders. sendRequest takes the order codes as a JSON array string, wraps them as
 * {"orderCodes": [...]} and posts that with the user's token. The callback turns the reply into a
 * Message for the ServiceHandler subclass, which hands an InvoiceOrderResp or an error string to
 * the listener. Status 200 is parsed, 401 is forwarded without a payload, and any other status or
 * transport failure becomes a 400 carrying a message.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.InvoiceOrderResp;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.fasterxml.jackson.core.type.TypeReference;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmInvoiceOrderService {
	
	private ConfirmInvoiceOrderHandler handler;
	
	public ConfirmInvoiceOrderService(@NonNull ConfirmInvoiceOrderListener listener) {
		handler = new ConfirmInvoiceOrderHandler(listener);
	}
	
	public void sendRequest(String codes) {
		//{"orderCodes": ["code1", "code2"] }
		Map<String, Object> map = new HashMap<>();
		try {
			// codes must be a JSON array of strings; for example, ["A1","B2"] becomes
			// {"orderCodes":["A1","B2"]}. If parsing throws an IOException, it is only printed,
			// the map stays empty and the request is sent without an orderCodes key.
			map.put("orderCodes", JsonUtil.fromJson(codes, new TypeReference<List<String>>() {}));
		} catch (IOException e) {
			e.printStackTrace();
		}
		String postBody = JsonUtil.toJson(map);
		
		Request.Builder builder = new Request.Builder();
		builder.url(NetworkConfig.CONFIRM_INVOICE_ORDER_SERVICE);
		builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
		// The token header is added only when both the user model and its token are non-null.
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
					// A read or parse failure falls to the catch, so onSuccess only gets a model
					// that Jackson produced.
					InvoiceOrderResp model = JsonUtil.fromJson(temp, InvoiceOrderResp.class);
					msg.obj = model;
				} catch(Exception e) {
					msg.what = 400;
					msg.obj = "服务器返回异常";
				}
				break;
			case 401:
				msg.what = 401;
				// The body is closed because nothing is read from it on a 401, which releases the
				// response.
				response.body().close();
				break;
			default:
				try {
					msg.what = 400;
					ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
					// The server's ErrorMessageModel detail becomes the failure text. If that body
					// is missing or malformed, the fixed server-error text is used instead.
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
	
	class ConfirmInvoiceOrderHandler extends ServiceHandler {
		
		private ConfirmInvoiceOrderListener listener = null;
		
		public ConfirmInvoiceOrderHandler(ConfirmInvoiceOrderListener listener) {
			this.listener = listener;
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
			case 200:
				// The cast holds because only the 200 branch stores an InvoiceOrderResp in obj;
				// 401 messages match neither case here.
				listener.onSuccess((InvoiceOrderResp) msg.obj);
				break;
			case 400:
				listener.onFail((String)msg.obj);
				break;
			}
		}
	}
	
	public interface ConfirmInvoiceOrderListener {
		public void onSuccess(InvoiceOrderResp model);
		public void onFail(String message);
	}
}
