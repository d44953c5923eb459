/*
 * Keeps one process-wide Context; once a non-null value is stored, later calls leave it unchanged.
 */
package cn.zenbedex.captchalib.core;

import android.content.Context;

public class AppContextHolder {
  private static Context context;

  public static void setContext(Context context) {
    if(AppContextHolder.context == null) {
      AppContextHolder.context = context;
    }
  }

  public static Context getContext() {
    return context;
  }
}
