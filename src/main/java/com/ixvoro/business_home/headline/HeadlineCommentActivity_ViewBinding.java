/*
 * Fills HeadlineCommentActivity's five annotated view fields from the inflated layout and clears
 * them again on unbind. The constructor looks each view up in source by resource id and casts it
 * to the field's type. unbind drops both its own reference to the activity and the activity's view
 * references, so this binder can be used only once.
 */
package com.ixvoro.business_home.headline;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HeadlineCommentActivity_ViewBinding implements Unbinder {
  private HeadlineCommentActivity target;

  @UiThread
  public HeadlineCommentActivity_ViewBinding(HeadlineCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent from the
    // layout or the view is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ResourceIds.activity_headline_comment_tv_title, "field 'tvTitle'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, ResourceIds.activity_headline_comment_et_input, "field 'etInput'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, ResourceIds.activity_headline_comment_tv_size, "field 'tvSize'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, ResourceIds.activity_headline_comment_tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlineCommentActivity target = this.target;
    // target is nulled right after this check, so a second unbind call reaches it and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.etInput = null;
    target.tvSize = null;
    target.tvSubmit = null;
  }
}
