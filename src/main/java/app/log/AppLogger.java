/*
 * Front for app logging. Each log* call writes to Android logcat while enabled is true, and
 * entries of rank INFO or higher are also passed to LogReporter as records. API request and cost
 * entries go straight to LogReporter without logcat. Debug messages therefore reach logcat only.
 */
package app.log;

import app.network.client.BaseObserver;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;

import android.util.Log;

import okhttp3.ResponseBody;

import java.util.HashMap;

public class AppLogger {
    /**
     * Default tag for the tag-less methods, and always the base tag of forwarded entries.
     */
    private static String tag = "DianJiaSaleLog";
    /**
     * No method here changes it, so logcat output stays on.
     */
    private static boolean enabled = true;

    private static void saveLog(String tag, String info, int rank) {
        // The caller's tag travels as the second tag, while the base tag is always the class
        // default.
        saveLogWithTag(AppLogger.tag, tag, info, rank);
    }

    private static void saveLogWithTag(String baseTag, String tag, String info, int rank) {
        // Log.VERBOSE (2) and Log.DEBUG (3) are below Log.INFO (4) and are dropped. INFO, WARN (5)
        // and ERROR (6) go on.
        if (rank < Log.INFO) {
            return;
        }

        LogReporter.sendRankLog(baseTag, tag, info, rank);
    }

    public static void logApiRequest(String api, int code, String request, String headers, String response) {
        LogReporter.sendApiLog(api, code, request, headers, response);
    }

    public static void logApiCost(String url, long duration, String clientIp, String serverIp) {
        LogReporter.sendApiCostLog(url, duration, clientIp, serverIp);
    }

    public static void logDebug(Object obj) {
        logDebugWithTag(tag, obj);
    }

    public static void logDebugWithTag(String tag, Object obj) {
        String info = toLogText(obj);
        if (enabled) {
            Log.d(tag, info);
        }

        saveLog(tag, info, Log.DEBUG);
    }

    public static void logError(Object obj) {
        logErrorWithTag(tag, obj);
    }

    public static void logErrorWithTag(String tag, Object obj) {
        String info = toLogText(obj);
        if (enabled) {
            Log.e(tag, info);
        }

        saveLog(tag, info, Log.ERROR);
    }

    public static void logInfo(Object obj) {
        logInfoWithTag(tag, obj);
    }

    public static void logInfoWithTag(String tag, Object obj) {
        String info = toLogText(obj);
        if (enabled) {
            Log.i(tag, info);
        }

        saveLog(tag, info, Log.INFO);
    }

    public static void logWarn(String tag, Object obj) {
        String info = toLogText(obj);
        if (enabled) {
            Log.w(tag, info);
        }

        saveLog(tag, info, Log.WARN);
    }

    public static void logOperationError(String info) {
        logErrorWithTag("操作异常日志", info);
    }

    private static String toLogText(Object obj) {
        // toString() runs for every non-null argument, even when a branch below replaces the
        // result.
        String log = obj == null ? "NULL" : obj.toString();
        if (obj instanceof String) {
            log = (String) obj;
        } else if (obj instanceof Throwable) {
            Throwable throwable = (Throwable) obj;
            // A Throwable is also printed to standard error, and the logged text is its full stack
            // trace.
            throwable.printStackTrace();
            log = Log.getStackTraceString(throwable);
        }

        return log;
    }

    /**
     * 发送通用日志
     */
    public static void logTypeInfo(String logTypeName, String logInfo) {
        LogReporter.sendLog(logTypeName, logInfo);
    }

    /**
     * 上报日志类型
     */
    public static void reportLogType(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // Fire-and-forget: both observer methods are empty, so the outcome never reaches the
        // caller.
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().reportType(params))
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }
}
