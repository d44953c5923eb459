package app.net.model;

/**
 * NetMonitorInterceptor 记录的一次请求
 */
public class NetMonitorModel implements java.io.Serializable {
	public String linkId;
	public String url;
	public String displayUrl;
	public String host;
	public String method;
	public String sequence;
	public int code;
	public String responseInfo;
	public long requestTime;
	public long responseTime;
	public long duration;
	public long requestSize;
	public long responseSize;
	public String remoteIp;
	public String localIp;
}
