/*
 * Binds the recommended-word holder's TextView to its view by resource id when constructed. On
 * unbind it nulls that field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.ixvoro.business_category.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_category.R;

public class AudioSearchAdapter$RecordRecommendWordVH_ViewBinding<T extends AudioSearchAdapter.RecordRecommendWordVH> implements Unbinder {
  protected T target;

  @UiThread
  public AudioSearchAdapter$RecordRecommendWordVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.view_recording_tv_recommend, "field 'tvRecommend'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, so repeated calls fail instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvRecommend = null;

    this.target = null;
  }
}
