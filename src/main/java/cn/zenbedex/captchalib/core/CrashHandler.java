/*
 * Acts as the default uncaught-exception handler: it asks CrashReporter to save the crash, then
 * forwards the same thread and throwable to the handler it replaced.
 */
package cn.zenbedex.captchalib.core;

import cn.zenbedex.captchalib.core.storage.CrashReporter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

  Thread.UncaughtExceptionHandler previousHandler;

  public CrashHandler(Thread.UncaughtExceptionHandler previousHandler) {
    this.previousHandler = previousHandler;
  }

  @Override
  public void uncaughtException(Thread t, Throwable e) {
    CrashReporter crashReporter = new CrashReporter();
    crashReporter.reportCrash(e);

    // This is null when no default handler existed at installation, and then the crash goes no
    // further.
    if(previousHandler != null) {
      previousHandler.uncaughtException(t, e);
    }
  }
}
