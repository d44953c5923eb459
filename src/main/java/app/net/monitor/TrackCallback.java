package app.net.monitor;

import app.net.model.NetTrackModel;

/**
 * Called once per response whose URL passed urlFilters and whose processing threw nothing.
 */
public interface TrackCallback {
	/**
	 * {@link NetTrackInterceptor} 拦截到的响应结果回调
	 * @param model 跟踪数据
	 */
	public void onTrack(NetTrackModel model);
}
