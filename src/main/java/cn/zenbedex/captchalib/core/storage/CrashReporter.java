/*
 * Decides whether an uncaught throwable belongs to this app and, if so, writes its stack trace to
 * a new timestamped file in the report directory. A crash qualifies when the app id equals the
 * package name, or when the app id appears in the message or in any stack frame.
 */
package cn.zenbedex.captchalib.core.storage;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.captchalib.core.AppContextHolder;
import cn.zenbedex.captchalib.core.appinfo.AppInfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashReporter {

  private boolean shouldReport(Throwable e) {
    // The package check runs first, so when it passes the throwable is not scanned at all.
    return isPackageMatched() || isCausedBySdk(e);
  }

  private boolean isCausedBySdk(Throwable throwable) {
    String message = throwable.getMessage();
    String appId = AppInfo.getAppId();
    if(!TextUtils.isEmpty(message) && message.contains(appId)) return true;

    // Only the top-level throwable is examined; its causes and their frames are not scanned.
    StackTraceElement[] stackTraceElements = throwable.getStackTrace();
    for (int i = 0; i < stackTraceElements.length; i++) {
      StackTraceElement element = stackTraceElements[i];
      // StackTraceElement.toString includes the class and method names, so an app id that is a
      // package prefix matches frames from that package.
      if(element != null && element.toString().contains(appId)) return true;
    }
    return false;
  }

  private void saveReport(Throwable e) {
    Context context = AppContextHolder.getContext();
    // The directory is created again here because the handler runs long after init and cache
    // contents can be cleared in the meantime.
    ReportFileStore.createReportDir(context);
    try {
      File reportFile = ReportFileStore.createReportFile(context, AppInfo.getAppId());
      writeStackTrace(e, reportFile);
    }catch (IOException ignore) {
      // A write failure is only logged, and the crash still goes on to the previous handler.
      ignore.printStackTrace();
    }
  }

  public void reportCrash(Throwable throwable) {
    boolean shouldReport = shouldReport(throwable);
    if(shouldReport) {
      saveReport(throwable);
    }
  }

  private boolean isPackageMatched() {
    return AppInfo.isPackageMatched();
  }

  private void writeStackTrace(Throwable throwable, File reportFile) throws IOException {
    // FileWriter truncates any existing content, and because the name carries the current time,
    // each crash normally gets its own file.
    FileWriter fileWriter = new FileWriter(reportFile);
    BufferedWriter bfw = new BufferedWriter(fileWriter);
    PrintWriter printWriter = new PrintWriter(bfw);
    throwable.printStackTrace(printWriter);
    printWriter.flush();
    // Closing the PrintWriter also closes the buffered and file writers beneath it.
    printWriter.close();
  }

}
