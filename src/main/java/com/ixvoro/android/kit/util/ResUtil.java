/*
 * Small view and resource helpers; every resource lookup first passes the given context through
 * orAppContext.
 */
package com.ixvoro.android.kit.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.List;

public class ResUtil extends BaseKit {

  ResUtil() {}

  /**
   * Null entries are skipped, but the list itself must be non-null.
   */
  public void setOnClickListeners(List<? extends View> views, View.OnClickListener listener) {
    for (View view : views) {
      if (view != null) view.setOnClickListener(listener);
    }
  }

  public void setOnLongClickListeners(
      List<? extends View> views, View.OnLongClickListener listener) {
    for (View view : views) {
      if (view != null) view.setOnLongClickListener(listener);
    }
  }

  public String getString(Context context, int res) {
    // Id 0 returns an empty string instead of attempting a resource lookup.
    if (res == 0) {
      return "";
    }
    return orAppContext(context).getResources().getString(res);
  }

  public float pxToDp(Context context, float px) {
    DisplayMetrics metrics = orAppContext(context).getResources().getDisplayMetrics();
    // Negative values come back unchanged. Others are rounded to whole numbers: 30px at density
    // 2.0 gives 15.
    return (px < 0) ? px : Math.round(px / metrics.density);
  }

  public float dpToPx(Context context, float dp) {
    DisplayMetrics metrics = orAppContext(context).getResources().getDisplayMetrics();
    // Example: 10dp at density 2.75 is 27.5, rounded to 28.
    return (dp < 0) ? dp : Math.round(dp * metrics.density);
  }

  public float spToPx(Context context, float sp) {
    DisplayMetrics metrics = orAppContext(context).getResources().getDisplayMetrics();
    // Unlike the dp conversions, this is neither rounded nor special-cased for negatives.
    return sp * metrics.scaledDensity;
  }

  public int getColor(Context context, int id) {
    return ContextCompat.getColor(orAppContext(context), id);
  }
}
