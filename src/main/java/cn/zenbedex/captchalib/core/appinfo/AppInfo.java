/*
 * Holds the caller-supplied app id and key in static fields, together with the package name and
 * version name read from the system at init. The app id counts as matched only when it equals the
 * package name, and getStatus maps that to 1 for a match or 2 otherwise. Until init runs, all
 * strings are empty.
 */
package cn.zenbedex.captchalib.core.appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.Arrays;

public class AppInfo {
  private static final int STATUS_MATCH = 1;
  private static final int STATUS_MISMATCH = 2;
  private static String key = "";
  private static String appId = "";
  private static String packageName = "";
  private static String versionName = "";

  public static String getPackageName() {
    return packageName;
  }

  public static void init(Context context, String appId, String key) {
    AppInfo.key = key;
    AppInfo.appId = appId;
    AppInfo.packageName = context.getPackageName();
    try {
      // Flag 0 asks only for basic package data, which is enough for versionName.
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
      AppInfo.versionName = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // On failure versionName keeps its previous value.
      e.printStackTrace();
    }
  }

  public static String getVersionName() {
    return versionName;
  }

  public static boolean isPackageMatched() {
    // An empty app id never matches.
    return !TextUtils.isEmpty(appId) && appId.equals(packageName);
  }

  public static String getSupportedAbis() {
    // API 21 replaced the two single-ABI fields with the SUPPORTED_ABIS array; both branches give
    // Arrays.toString output such as [arm64-v8a, armeabi-v7a].
    return Build.VERSION.SDK_INT >=21 ? Arrays.toString(Build.SUPPORTED_ABIS) : Arrays.toString(new String[]{Build.CPU_ABI, Build.CPU_ABI2});
  }

  public static String getAppId() {
    return appId;
  }

  public static String getKey() {
    return key;
  }


  public static int getStatus() {
    if(isPackageMatched()) {
      return STATUS_MATCH;
    } else {
      return STATUS_MISMATCH;
    }
  }
}
