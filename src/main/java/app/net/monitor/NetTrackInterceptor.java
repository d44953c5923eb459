package app.net.monitor;

import android.text.TextUtils;
import android.util.Log;

import app.net.model.NetTrackModel;
import app.net.util.NetUtils;

import d.a0;
import d.b0;
import d.c0;
import d.s;
import d.u;
import d.w;
import e.c_2;
import e.e_2;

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
public class NetTrackInterceptor implements u {
	/**
	 * Unlike NetMonitorInterceptor, the listener here belongs to the instance.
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

	/**
	 * Copies the flags when constructed, so later setter calls on the config have no effect.
	 * urlFilters stays shared.
	 */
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
	 * Returns null for a null body, while readBodyString returns "" in that case.
	 */
	private byte[] readBodyBytes(b0 body) throws IOException {
		if (body == null)
			return null;
		c_2 c = new c_2();
		body.writeTo(c);
		return c.d();
	}

	private String readBodyString(b0 body) throws IOException {
		if (body == null)
			return "";
		c_2 c = new c_2();
		body.writeTo(c);
		return c.i();
	}

	/**
	 * Same rules as NetMonitorInterceptor: an empty filter list tracks every URL.
	 */
	private boolean containsAny(String target, List<String> strs) {
		if (strs == null || strs.size() == 0) {
			return true;
		}

		if (TextUtils.isEmpty(target)) {
			return false;
		}
		if (strs != null && strs.size() > 0) {
			for (String str : strs) {
				if (target.contains(str)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public c0 a(u.a_2 chain) {

		a0 request = chain.request();
		a0.a_2 addHeader = request.f();
		NetTrackModel model = new NetTrackModel();

		NetTrackInterceptor.attachLinkId(request, addHeader, model);

		addHeader.a(request.e(), request.a());

		// 构建新的 request
		a0 twoRequest = addHeader.a();

		c0 response = chain.a(twoRequest);

		try {
			
			
			String url = NetUtils.formatUrl(response.v().g().p().toExternalForm(), response.v().g().g());
			
			// Responses whose URL contains no filter string are returned without a callback.
			if (!containsAny(url, urlFilters)) {// url 不需要过滤直接返回
				return response;
			}
			
			InetAddress address = null;
			
			// A failed lookup goes to the catch, which skips the callback but still returns the
			// response.
			if (response != null && response.v() != null && response.v().g() != null) {
				address = InetAddress.getByName(response.v().g().g());
				address.getHostAddress();
			}
			NetUtils.getLocalAddress();

			if (recordResponseText) {
				if (response.v().a() != null) {
					// Gated by recordResponseText but fills requestText. A malformed % escape
					// throws, and the catch then skips the callback.
					model.requestText = URLDecoder.decode(
							extractBodyText(response));
				}
			}

			if (recordRequestHeaders) {
				model.requestHeaders = twoRequest.c().toString();
			}

			if (recordResponseBody) {
				e_2 source = response.a().source();
				source.a(Long.MAX_VALUE);
				c_2 buffer = source.c();
				c_2 newBuffer = buffer.clone();
				// Always decoded as UTF-8, whatever charset the response declares.
				model.responseBody = newBuffer.a(Charset.forName("UTF-8"));
			}

			if (recordProtocol) {
				String protocol = response.o() + "";
			}
			model.code = response.m() + "";

			model.url = NetUtils.formatUrl(response.v().g().p().toExternalForm(),
					response.v().g().g());

			// Reached only when every step above completed without throwing.
			if (listener != null) {
				listener.onTrack(model);
			}
			
		} catch (Exception e) {
			Log.e("NetTrackInterceptor", "intercept process error", e);
		}

		return response;
	}

	/**
	 * For a w body, emits at most one line per part. Any other body is read whole. An IOException
	 * yields "".
	 */
	private String extractBodyText(c0 response) {
		try {
			if (response.v().a() instanceof w) {
				StringBuffer sb = new StringBuffer();
				for (w.b_2 part : ((w) response.v().a())
						.a()) {
					s headers = part.b();
					for (int i = 0; i < headers.a().size(); i++) {
						String contentDisposition = headers.b(i);
						// Uses only the first form-data header of each part. The key is the rest
						// of that header with quotes removed, so 'form-data; name="file"' gives
						// file.
						if (contentDisposition
								.contains("form-data; name=")) {
							String key = contentDisposition.replace(
									"form-data; name=", "").replaceAll("\"",
									"");
							// The gzip branch needs recordFormData and the header X-CompressType:
							// gzip, and writes key=value. Otherwise only parts whose
							// contentType().b() equals "text" are written, as key:value.
							if (recordFormData
									&& isGzipCompressed(response
											.v())) {
								byte[] b = readBodyBytes(part
										.a());
								String value = gunzip(b, "UTF-8");

								// Empty or undecodable data is skipped, since gunzip returns null
								// for it.
								if (!TextUtils.isEmpty(value)) {
									sb.append(key + "=");
									sb.append(value + "\n");
								}
							} else {

								if ("text".equals(part.a()
										.contentType().b())) {
									String value = readBodyString(part
											.a());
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
				return readBodyString(response.v().a());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static NetTrackModel attachLinkId(a0 request, a0.a_2 addHeader,
			NetTrackModel model) {

		s headers = request.c();
		int count = headers.c();
		for (int i = 0; i < count; i++) {
			String name = headers.a(i);
			String value = headers.a(name);
			if ("netmonitor_linkid".equals(name)) {
				model.linkId = value;
				break;
			}
		}

		if (TextUtils.isEmpty(model.linkId)) {
			String linkId = UUID.randomUUID().toString();
			addHeader.a("netmonitor_linkid", linkId);
			model.linkId = linkId;
		}

		return model;
	}

	/**
	 * Needs an exact, case-sensitive match on both the name and the value.
	 */
	public static boolean isGzipCompressed(a0 request) {
		s headers = request.c();
		int count = headers.c();
		for (int i = 0; i < count; i++) {
			String name = headers.a(i);
			String value = headers.a(name);
			if ("X-CompressType".equals(name) && "gzip".equals(value)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns null for null or empty input and on any IOException, including non-gzip data and an
	 * unknown encoding.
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
