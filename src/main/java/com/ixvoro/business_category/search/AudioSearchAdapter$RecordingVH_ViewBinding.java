/*
 * Binds the recording holder's ImageView by resource id when constructed. On unbind it clears that
 * field and the stored target, so unbinding twice throws IllegalStateException.
 */
package com.ixvoro.business_category.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_category.R;

public class AudioSearchAdapter$RecordingVH_ViewBinding<T extends AudioSearchAdapter.RecordingVH> implements Unbinder {
  protected T target;

  @UiThread
  public AudioSearchAdapter$RecordingVH_ViewBinding(T target, View source) {
    this.target = target;

    // The field keeps the holder's own spelling and must match it exactly.
    target.ivRecoding = Utils.findRequiredViewAsType(source, R.id.view_recording_iv_record, "field 'ivRecoding'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivRecoding = null;

    this.target = null;
  }
}
