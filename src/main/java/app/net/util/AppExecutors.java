package app.net.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 网络监控的后台线程
 */
public class AppExecutors {

	private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

	public static Executor getExecutor() {
		return EXECUTOR;
	}
}
