/*
 * Runs the library's one-time setup: stores the application context, records app identity,
 * prepares the report directory, puts a crash handler in front of the existing one, then starts
 * uploading saved reports. The initialized flag is set only after every step has returned.
 */
package cn.zenbedex.captchalib.core;

import android.content.Context;

import cn.zenbedex.captchalib.core.appinfo.AppInfo;
import cn.zenbedex.captchalib.core.storage.ReportFileStore;

public class CaptchaInit {

  private static volatile boolean initialized;

  public static void init(Context context, String appId, String key, boolean report) {
    if(!initialized) {
      Context applicationContext = context.getApplicationContext();
      AppContextHolder.setContext(applicationContext);
      AppInfo.init(applicationContext, appId, key);
      ReportFileStore.createReportDir(applicationContext);
      // The handler is installed before uploads start, so crashes during later work are recorded.
      installCrashHandler();
      ReportUploader.uploadReports(applicationContext, appId, report);
      initialized = true;
    }
  }

  private static void installCrashHandler() {
    // The existing default handler is kept so CrashHandler can pass each crash on after saving it.
    Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultHandler));
  }

}
