/*
 * Tracks selected HTTP exchanges in an OkHttp chain. intercept tags the request with a link id and
 * lets the chain proceed. When the formatted URL matches urlFilters, it builds a NetTrackModel
 * holding the status code and URL, plus whichever of the URL-decoded request text, request headers
 * and response body the flags copied from NetTrackConfig ask for, and hands it to the listener.
 * extractBodyText reduces multipart request bodies to per-part lines and inflates gzip-compressed
 * parts with gunzip.
 */
package app.net.monitor;

import android.text.TextUtils;
import android.util.Log;

import app.net.model.NetTrackModel;
import app.net.util.NetUtils;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okio.Buffer;
import okio.BufferedSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

/**
 * 接口跟踪拦截器，用于跟踪接口请求结果
 */
public class NetTrackInterceptor implements Interceptor {
	/**
	 * Per instance and optional; with none set, the model is built and then dropped.
	 */
	TrackCallback listener;
	/**
	 * 需要过滤的URL
	 */
	List<String> urlFilters = new ArrayList<String>();
	/**
	 * 记录协议响应头
	 */
	boolean recordProtocol;
	/**
	 * 记录响应内容
	 */
	boolean recordResponseBody;
	/**
	 * 记录请求头
	 */
	boolean recordRequestHeaders;
	/**
	 * 是否记录请求内容文本
	 */
	boolean recordResponseText;
	/**
	 * 是否记录表单数据
	 */
	boolean recordFormData;

	public NetTrackInterceptor(NetTrackConfig config) {
		urlFilters = config.urlFilters;
		recordProtocol = config.recordProtocol;
		recordResponseBody = config.recordResponseBody;
		recordRequestHeaders = config.recordRequestHeaders;
		recordResponseText = config.recordResponseText;
		recordFormData = config.recordFormData;
	}

	public void setListener(TrackCallback listener) {
		this.listener = listener;
	}

	/**
	 * Both readers serialize the body into an okio Buffer; this one returns raw bytes (null for a
	 * null body), readBodyString decodes UTF-8 ("" for a null body).
	 */
	private byte[] readBodyBytes(RequestBody body) throws IOException {
		if (body == null)
			return null;
		Buffer buffer = new Buffer();
		body.writeTo(buffer);
		return buffer.readByteArray();
	}

	private String readBodyString(RequestBody body) throws IOException {
		if (body == null)
			return "";
		Buffer buffer = new Buffer();
		body.writeTo(buffer);
		return buffer.readUtf8();
	}

	/**
	 * Same rules as NetMonitorInterceptor.containsAny: no filters accepts everything, an empty
	 * target fails, otherwise any substring match accepts.
	 */
	private boolean containsAny(String target, List<String> filters) {
		if (filters == null || filters.size() == 0) {
			return true;
		}

		if (TextUtils.isEmpty(target)) {
			return false;
		}
		if (filters != null && filters.size() > 0) {
			for (String filter : filters) {
				if (target.contains(filter)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws java.io.IOException {

		Request request = chain.request();
		Request.Builder builder = request.newBuilder();
		NetTrackModel model = new NetTrackModel();

		// Uses the same netmonitor_linkid header as NetMonitorInterceptor, so with both in one
		// chain, whichever runs second reuses the first one's id, linking their records.
		NetTrackInterceptor.attachLinkId(request, builder, model);

		builder.method(request.method(), request.body());

		// 构建新的 request
		Request newRequest = builder.build();

		Response response = chain.proceed(newRequest);

		try {
			
			
			// Filters are matched against the NetUtils.formatUrl form of the URL, the same form
			// later stored in model.url.
			String url = NetUtils.formatUrl(response.request().url().url().toExternalForm(), response.request().url().host());
			
			if (!containsAny(url, urlFilters)) {// url 不需要过滤直接返回
				return response;
			}
			
			InetAddress address = null;
			
			// An unknown host throws UnknownHostException into the catch below, so that exchange
			// is not reported.
			if (response != null && response.request() != null && response.request().url() != null) {
				address = InetAddress.getByName(response.request().url().host());
				address.getHostAddress();
			}
			NetUtils.getLocalAddress();

			// This flag records the request body: the text is URL-decoded with the platform
			// charset, turning "a%3Db+c" into "a=b c", and a malformed % escape throws into the
			// catch.
			if (recordResponseText) {
				if (response.request().body() != null) {
					model.requestText = URLDecoder.decode(
							extractBodyText(response));
				}
			}

			if (recordRequestHeaders) {
				// Taken from newRequest, so the netmonitor_linkid header added above is included.
				model.requestHeaders = newRequest.headers().toString();
			}

			if (recordResponseBody) {
				// request(Long.MAX_VALUE) buffers the whole body, and reading a clone leaves the
				// source buffer intact so the caller can still read the body.
				BufferedSource source = response.body().source();
				source.request(Long.MAX_VALUE);
				Buffer buffer = source.buffer();
				Buffer newBuffer = buffer.clone();
				model.responseBody = newBuffer.readString(Charset.forName("UTF-8"));
			}

			if (recordProtocol) {
				String protocol = response.protocol() + "";
			}
			// Stored as text, e.g. "200".
			model.code = response.code() + "";

			model.url = NetUtils.formatUrl(response.request().url().url().toExternalForm(),
					response.request().url().host());

			if (listener != null) {
				listener.onTrack(model);
			}
			
		} catch (Exception e) {
			Log.e("NetTrackInterceptor", "intercept process error", e);
		}

		return response;
	}

	/**
	 * For a multipart body, emits at most one line per part. Any other body is read whole. An IOException
	 * yields "".
	 */
	private String extractBodyText(Response response) {
		try {
			if (response.request().body() instanceof MultipartBody) {
				StringBuffer sb = new StringBuffer();
				for (MultipartBody.Part part : ((MultipartBody) response.request().body())
						.parts()) {
					Headers headers = part.headers();
					// Only the first header of a part whose value contains the form-data prefix is
					// used, because of the break below. The key is the rest with quotes removed,
					// so form-data; name="file"; filename="a.txt" gives file; filename=a.txt.
					for (int i = 0; i < headers.names().size(); i++) {
						String contentDisposition = headers.value(i);
						if (contentDisposition
								.contains("form-data; name=")) {
							String key = contentDisposition.replace(
									"form-data; name=", "").replaceAll("\"",
									"");
							// The gzip branch needs recordFormData and the header X-CompressType:
							// gzip, and writes key=value. Otherwise only parts whose
							// contentType().type() equals "text" are written, as key:value.
							if (recordFormData
									&& isGzipCompressed(response
											.request())) {
								// A null or empty result, such as from bytes that are not gzip,
								// writes nothing for this part.
								byte[] bytes = readBodyBytes(part
										.body());
								String value = gunzip(bytes, "UTF-8");

								if (!TextUtils.isEmpty(value)) {
									sb.append(key + "=");
									sb.append(value + "\n");
								}
							} else {

								if (part.body().contentType() != null
										&& "text".equals(part.body()
										.contentType().type())) {
									String value = readBodyString(part
											.body());
									sb.append(key + ":");
									sb.append(value + "\n");
								}
							}

							break;
						}
					}

				}

				return sb.toString();

			} else {
				return readBodyString(response.request().body());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Uses an existing netmonitor_linkid header value, else adds a new UUID header to the builder;
	 * either way model.linkId is set and the same model is returned.
	 */
	public static NetTrackModel attachLinkId(Request request, Request.Builder builder,
			NetTrackModel model) {

		Headers headers = request.headers();
		int count = headers.size();
		for (int i = 0; i < count; i++) {
			String name = headers.name(i);
			String value = headers.get(name);
			if ("netmonitor_linkid".equals(name)) {
				model.linkId = value;
				break;
			}
		}

		if (TextUtils.isEmpty(model.linkId)) {
			String linkId = UUID.randomUUID().toString();
			builder.addHeader("netmonitor_linkid", linkId);
			model.linkId = linkId;
		}

		return model;
	}

	/**
	 * True only for a header named exactly X-CompressType whose last value under that name is
	 * exactly gzip; case matters for both.
	 */
	public static boolean isGzipCompressed(Request request) {
		Headers headers = request.headers();
		int count = headers.size();
		for (int i = 0; i < count; i++) {
			String name = headers.name(i);
			String value = headers.get(name);
			if ("X-CompressType".equals(name) && "gzip".equals(value)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the inflated data decoded with encoding, or null for null or empty input, data that
	 * is not valid gzip, or an unknown encoding, since the last two surface as IOException.
	 */
	public static String gunzip(byte[] data, String encoding) {
		if (data == null || data.length == 0) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayInputStream in = new ByteArrayInputStream(data);
		try {
			GZIPInputStream ungzip = new GZIPInputStream(in);
			byte[] buffer = new byte[256];
			int n;
			while ((n = ungzip.read(buffer)) >= 0) {
				out.write(buffer, 0, n);
			}
			return out.toString(encoding);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

}
