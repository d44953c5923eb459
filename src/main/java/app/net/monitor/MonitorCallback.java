package app.net.monitor;

import app.net.model.NetMonitorModel;

/**
 * Receives each intercepted record together with the outcome of the include and exclude filters.
 */
public interface MonitorCallback {
	/**
	 * @param model 拦截的数据
	 * @param pass  未设置排除规则时，是否符合包含规则
	 * @param block 当前接口是否被排除规则拦截
	 */
	public void onResult(NetMonitorModel model, boolean pass, boolean block);
}
