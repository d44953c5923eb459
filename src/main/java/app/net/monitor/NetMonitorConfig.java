package app.net.monitor;

import app.net.model.ReplaceRule;

import java.util.ArrayList;
import java.util.List;

/**
 * NetMonitorInterceptor 的过滤规则
 */
public class NetMonitorConfig {

	List<String> includeUrls = new ArrayList<String>();
	List<String> includeHosts = new ArrayList<String>();
	List<String> includeContentTypes = new ArrayList<String>();
	List<String> includeStatusCodes = new ArrayList<String>();
	List<String> excludeUrls = new ArrayList<String>();
	List<String> excludeHosts = new ArrayList<String>();
	List<String> excludeContentTypes = new ArrayList<String>();
	List<String> excludeStatusCodes = new ArrayList<String>();
	List<ReplaceRule> replaceRules = new ArrayList<ReplaceRule>();

	public NetMonitorConfig setIncludeUrls(List<String> includeUrls) {
		this.includeUrls = includeUrls;
		return this;
	}
}
