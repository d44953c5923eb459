/*
 * Builds structured log records and queues them with ZalteLorManager. initLogService() configures
 * that manager's uploader, flush interval and debug flags. Each send method starts from
 * buildLogRecord(), which stamps module, user, device, app and environment fields. It then adds
 * the extras for its kind of entry and calls addLog().
 */
package app.log;

import zaltelor.manager.ZalteLorManager;
import zaltelor.manager.LogRecord;
import zaltelor.manager.sts.HttpStsProvider;

import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.GsonUtils;

import android.content.Context;

import com.ixvoro.reslibrary.BaseApplication;
import com.ixvoro.reslibrary.resp.Environment;
import com.ixvoro.reslibrary.resp.UserResp;

import java.util.Date;
import java.util.Locale;

public class LogReporter {

    public static void initLogService(Context context) {
        //上传Log的时间间隔，单位毫秒
        final int logFlushInterval = 60 * 1000;

        ZalteLorManager.getInstance().init(context);

        // 日志上传域名和上传位置
        HttpStsProvider provider = new HttpStsProvider("https://stslog.appcloud.example/sts/common/regist",
                "dianjia-pos-app", "dianjia_sale", "customtokenjsondata");
        ZalteLorManager.getInstance().initUploader("cn-hangzhou.log.aliyuncs.com", "dianjia-pos-app", provider);
        ZalteLorManager.getInstance().setFlushInterval(logFlushInterval);
        // Both the manager's debug mode and setAliLogEnabled follow the app's debug flag.
        ZalteLorManager.getInstance().setDebug(BaseApplication.getInstance().getAppConfig().isDebug());
        ZalteLorManager.getInstance().setAliLogEnabled(BaseApplication.getInstance().getAppConfig().isDebug());
    }

    private static LogRecord buildLogRecord() {
        long time = System.currentTimeMillis();

        // record是LogRecord实例
        LogRecord record = new LogRecord();

        //区分正式版和测试版的日志
        if (BaseApplication.getInstance().getAppConfig().isDebug()) {
            record.module = "test";
        } else {
            record.module = "dianjia_sale";
        }

        record.addExtra("project", "dianjia-SA");

        record.addExtra("logTimeTemp", DateUtils.format(record.time, DateUtils.FULL_DATE_TIME));

        // The record time is the instant read at the start of this method.
        record.time = new Date(time);

        // The user is re-read from the stored JSON for every record. When parsing yields null, the
        // message is "unKnow" and no memberId extra is added.
        UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
        if (userResp != null) {
            record.message = userResp.memberName;
            record.addExtra("memberId", "" + userResp.memberId);
        } else {
            record.message = "unKnow";
        }

        record.addExtra("deviceType", "Android");
        // Device model and OS release are included only when AppUtils.isPrintable accepts them;
        // otherwise "unKnow" is used.
        if (AppUtils.isPrintable(android.os.Build.MODEL)) {
            record.addExtra("deviceTypeName", android.os.Build.MODEL);
        } else {
            record.addExtra("deviceTypeName", "unKnow");
        }
        if (AppUtils.isPrintable(android.os.Build.VERSION.RELEASE)) {
            record.addExtra("deviceVersion", android.os.Build.VERSION.RELEASE);
        } else {
            record.addExtra("deviceVersion", "unKnow");
        }

        // A fixed literal; nothing here reads the version from the package.
        record.addExtra("appVersion", "6.13.1");

        // A missing or unparsable environment leaves appFlavor as an empty string instead of
        // omitting it.
        Environment environment = GsonUtils.fromJson(AppSettings.getInstance().getEnvironment(), Environment.class);
        if (environment != null) {
            record.addExtra("appFlavor", environment.env);
        } else {
            record.addExtra("appFlavor", "");
        }

        return record;
    }

    static void sendRankLog(String baseTag, String tag, String info, int rank) {
        LogRecord record = buildLogRecord();

        record.addExtra("tag", baseTag);
        record.addExtra("logTag", tag);
        record.addExtra("log", info);

        // The rank is stored as decimal text, so Log.ERROR becomes "6".
        record.addExtra("rank", String.valueOf(rank));

        ZalteLorManager.getInstance().addLog(record);
    }

    static void sendApiLog(String api, int code, String request, String headers, String response) {
        LogRecord record = buildLogRecord();
        record.addExtra("tag", "接口日志监控");

        record.addExtra("requestPath", api);
        record.addExtra("serverStatus", String.valueOf(code));
        record.addExtra("requestBody", request);
        record.addExtra("requestHeader", headers);
        record.addExtra("responseBody", response);

        ZalteLorManager.getInstance().addLog(record);
    }

    static void sendApiCostLog(String api, long duration, String clientIp, String serverIp) {
        LogRecord record = buildLogRecord();
        record.addExtra("tag", "接口耗时监控");

        record.addExtra("requestPath", api);
        // Locale.CHINA fixes number formatting regardless of the device locale, so a duration of
        // 250 becomes "250ms".
        record.addExtra("costTime", String.format(Locale.CHINA, "%dms", duration));
        record.addExtra("clientIp", clientIp);
        record.addExtra("serverIp", serverIp);

        ZalteLorManager.getInstance().addLog(record);
    }

    /**
     * 发送通用日志
     */
    static void sendLog(String logTypeName, String logInfo) {
        LogRecord record = buildLogRecord();

        // Unlike the other senders, this one adds no tag extra, only the type name and text on top
        // of the common fields.
        record.addExtra("logTypeName", logTypeName);
        record.addExtra("logInfo", logInfo);

        ZalteLorManager.getInstance().addLog(record);
    }
}
