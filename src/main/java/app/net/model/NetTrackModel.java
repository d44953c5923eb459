package app.net.model;

/**
 * NetTrackInterceptor 跟踪的一次请求
 */
public class NetTrackModel {
	public String linkId;
	public String url;
	public String code;
	public String requestText;
	public String requestHeaders;
	public String responseBody;
}
