/*
 * Holds the tracking settings that NetTrackInterceptor copies once in its constructor, so later
 * changes here do not reach an existing interceptor, except edits to the contents of the
 * urlFilters list, which is shared by reference.
 */
package app.net.monitor;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络接口监控配置类，用于接口跟踪
 */
public class NetTrackConfig {

	/**
	 * 需要过滤的URL
	 */
	List<String> urlFilters = new ArrayList<String>();
	/**
	 * 记录协议响应头
	 */
	boolean recordProtocol = false;
	/**
	 * 记录响应内容
	 */
	boolean recordResponseBody = false;
	/**
	 * 记录请求头
	 */
	boolean recordRequestHeaders = false;
	/**
	 * 是否记录请求内容文本
	 */
	boolean recordResponseText = false;
	/**
	 * 是否记录表单数据
	 */
	boolean recordFormData = false;

	/**
	 * Returns this for chaining; the boolean setters return void.
	 */
	public NetTrackConfig setUrlFilters(List<String> urlFilters) {
		this.urlFilters = urlFilters;
		return this;
	}


	/**
	 * 设置是否记录响应内容
	 * @param recordResponseBody true:记录；false：不记录
	 */
	public void setRecordResponseBody(boolean recordResponseBody) {
		this.recordResponseBody = recordResponseBody;
	}

	/**
	 * 设置是否记录请求内容文本
	 * @param recordResponseText true:记录；false：不记录
	 */
	public void setRecordResponseText(boolean recordResponseText) {
		this.recordResponseText = recordResponseText;
	}
	
}
