/*
 * Records HTTP exchanges passing through an OkHttp chain. intercept tags each request with a link
 * id, lets the chain proceed, then fills a NetMonitorModel with status, headers, timings, sizes,
 * URL and addresses, rewrites the display URL with the first matching replace rule, and filters it
 * with the substring lists copied from NetMonitorConfig. Kept records are inserted into
 * NetMonitorDatabase on a background executor. Each processed exchange is then passed, with its
 * pass and block flags, to the single static listener when one is set.
 */
package app.net.monitor;

import android.text.TextUtils;
import android.util.Log;

import app.net.db.NetMonitorDatabase;
import app.net.model.NetMonitorModel;
import app.net.model.ReplaceRule;
import app.net.util.AppExecutors;
import app.net.util.NetUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.Interceptor;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网络接口拦截类
 */
public class NetMonitorInterceptor implements Interceptor {

	/**
	 * 需要过滤的URL
	 */
	List<String> includeUrls = new ArrayList<String>();
	/**
	 * 需要过滤的host
	 */
	List<String> includeHosts = new ArrayList<String>();
	/**
	 * 需要过滤的ContentType
	 */
	List<String> includeContentTypes = new ArrayList<String>();
	/**
	 * 需要过滤的响应码
	 */
	List<String> includeStatusCodes = new ArrayList<String>();
	/**
	 * 排除URL
	 */
	List<String> excludeUrls = new ArrayList<String>();
	/**
	 * 排除host
	 */
	List<String> excludeHosts = new ArrayList<String>();
	/**
	 * 排除ContentType
	 */
	List<String> excludeContentTypes = new ArrayList<String>();
	/**
	 * 排除响应码
	 */
	List<String> excludeStatusCodes = new ArrayList<String>();
	/**
	 * 正则替换规则
	 */
	List<ReplaceRule> replaceRules = new ArrayList<ReplaceRule>();
	/**
	 * Static, so every instance shares one callback; setListener on any instance replaces it for
	 * all of them.
	 */
	public static MonitorCallback listener;

	/**
	 * The lists are stored by reference, not copied, so later edits to the config's lists change
	 * what this interceptor filters.
	 */
	public NetMonitorInterceptor(NetMonitorConfig config) {
		includeUrls = config.includeUrls;
		includeHosts = config.includeHosts;
		includeContentTypes = config.includeContentTypes;
		includeStatusCodes = config.includeStatusCodes;

		excludeUrls = config.excludeUrls;
		excludeHosts = config.excludeHosts;
		excludeContentTypes = config.excludeContentTypes;
		excludeStatusCodes = config.excludeStatusCodes;

		replaceRules = config.replaceRules;
	}

	/**
	 * Include test: a null or empty filter list accepts anything; otherwise a null or empty target
	 * is rejected, and the target is accepted if any filter is a substring of it, e.g. target
	 * "404" with filters ["4"] gives true.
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

	/**
	 * Exclude test: passes when there are no filters or the target is null or empty, and fails as
	 * soon as any filter is a substring of the target, e.g. host "api.example.com" with
	 * ["example"] gives false.
	 */
	private boolean containsNone(String target, List<String> filters) {
		if (filters == null || filters.size() == 0) {
			return true;
		}

		if (TextUtils.isEmpty(target)) {
			return true;
		}
		if (filters != null && filters.size() > 0) {
			for (String filter : filters) {
				if (target.contains(filter)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * @param callback 过滤回调
	 */
	public void setListener(MonitorCallback callback) {
		listener = callback;
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws java.io.IOException {

		Request request = chain.request();
		Request.Builder builder = request.newBuilder();
		NetMonitorModel model = new NetMonitorModel();

		// Reuses an incoming netmonitor_linkid header or adds a new UUID one to the builder, so
		// the request sent on carries the id held in model.linkId.
		NetMonitorInterceptor.attachLinkId(request, builder, model);

		builder.method(request.method(), request.body());

		Response response = chain.proceed(builder.build());

		// An exception below, such as a failed host lookup, is only logged; the response is still
		// returned, but if it happens before the save the model is neither saved nor passed to the
		// listener.
		try {

			if (response == null) {
				return response;
			}
			model.code = response.code();
			model.responseInfo = response.headers().toString();

			model.requestTime = response.sentRequestAtMillis();
			model.responseTime = response.receivedResponseAtMillis();
			// Milliseconds between sending and receiving, e.g. sent at 1000 and received at 1250
			// gives 250.
			model.duration = response.receivedResponseAtMillis() - response.sentRequestAtMillis();

			if (response.body() != null) {
				model.responseSize = response.body().contentLength();
			}

			if (response.request() != null) {
				model.method = response.request().method();
				model.sequence = response.request().header("X-Sequence");
				if (response.request().body() != null) {
					model.requestSize = response.request().body().contentLength();
				}

				if (response.request().url() != null) {
					model.host = response.request().url().host();

					model.url = response.request().url().url().toExternalForm();
					model.displayUrl = NetUtils.formatUrl(model.url, model.host);

					// getByName resolves the host name and may block on DNS; an unknown host
					// throws into the catch below.
					model.remoteIp = InetAddress.getByName(response.request().url().host())
							.getHostAddress();
					model.localIp = getLocalIpAddress();
				}

			}

			// 应用替换规则
			model.displayUrl = applyReplaceRules(model.displayUrl);

			boolean block = false;

			boolean pass = true;

			// Exclude rules take precedence: once any exclude list is non-empty, the include lists
			// are ignored. Both ContentTypes lists are compared against the Content-Type header.
			if (excludeUrls.size() == 0 && excludeHosts.size() == 0
					&& excludeStatusCodes.size() == 0
					&& excludeContentTypes.size() == 0) {// 如果没有设置排除规则，则按包含规则过滤
				// Status codes are compared as text, so filter "4" includes both 404 and 400, and
				// a missing Content-Type header fails any non-empty content-type list.
				if (containsAny(model.url, includeUrls)
						&& containsAny(model.host, includeHosts)
						&& containsAny(model.code + "", includeStatusCodes)
						&& containsAny(response.header("Content-Type"), includeContentTypes)) {
					saveModel(model);
				} else {
					pass = false;
				}
			} else {

				// Codes are compared as text here too, so an exclude filter "50" blocks 500 and
				// 502; any exclude match sets block.
				if (containsNone(model.url, excludeUrls)
						&& containsNone(model.host, excludeHosts)
						&& containsNone(model.code + "", excludeStatusCodes)
						&& containsNone(response.header("Content-Type"), excludeContentTypes)) {
					// The insert runs later on the executor, so it may still be pending when the
					// listener receives this same model object below.
					saveModel(model);
					// 设置了排除规则时 pass 始终为 false
					pass = false;
				} else {
					pass = false;
					block = true;
				}
			}
			
			if (listener != null) {
				listener.onResult(model, pass, block);
			}

		} catch (Exception e) {
			Log.e("NetMonitorInterceptor", "intercept process error", e);
		}

		return response;
	}

	/**
	 * Tries the rules in order and uses only the first whose regex is found. appendReplacement
	 * copies the text before that match plus the replacement, and no tail is appended, so regex
	 * /v\d+ with replacement /vX on "/api/v2/user" returns "/api/vX". In the replacement, $ and
	 * backslash act as group references and escapes. With no match the URL is returned unchanged.
	 */
	private String applyReplaceRules(String originUrl) {

		StringBuffer buffer = new StringBuffer();
		String tempUrl = originUrl;
		for (ReplaceRule rule : replaceRules) {
			Pattern pattern = Pattern.compile(rule.regex);
			Matcher matcher = pattern.matcher(originUrl);
			if (matcher.find()) {
				matcher.appendReplacement(buffer, rule.replacement);
				tempUrl = buffer.toString();
				break;
			}
		}

		return tempUrl;
	}

	private void saveModel(final NetMonitorModel model) {
		Runnable insertRunnable = new Runnable() {

			@Override
			public void run() {
				try {
					if (!NetMonitorDatabase.getDao()
							.insert(model)) {
						Log.w("NetMonitor::", "插入数据失败");
					}
				} catch (Exception e) {
					Log.e("NetMonitor::", "insert netmodel exception", e);
				}
			}
		};
		AppExecutors.getExecutor().execute(insertRunnable);
	}

	private String getLocalIpAddress() {
		StringBuilder sb = new StringBuilder("");
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& !inetAddress.isLinkLocalAddress()
							&& inetAddress.isSiteLocalAddress()) {
						sb.append(inetAddress.getHostAddress().toString());
					}
				}
			}

		} catch (SocketException e) {
			Log.e("NetMonitor::", e.toString());
		}

		return sb.toString();
	}

	/**
	 * 在header中附加linkId，用于标识唯一的请求，关联上下文
	 */
	public static NetMonitorModel attachLinkId(Request request, Request.Builder builder,
			NetMonitorModel model) {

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

		// A null or empty id counts as absent; the header is added to the builder, so the caller
		// must build the outgoing request from it.
		if (TextUtils.isEmpty(model.linkId)) {
			String linkId = UUID.randomUUID().toString();
			builder.addHeader("netmonitor_linkid", linkId);
			model.linkId = linkId;
		}

		return model;
	}

}
