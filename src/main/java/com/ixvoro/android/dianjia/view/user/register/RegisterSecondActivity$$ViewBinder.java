package com.ixvoro.android.dianjia.view.user.register;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the nine views of RegisterSecondActivity. Each ID and field name here must stay in step
 * with that activity's Bind annotations.
 */
public class RegisterSecondActivity$$ViewBinder<T extends RegisterSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the ID; the description string is used in that
    // error.
    view = finder.findRequiredView(source, 2131232158, "field 'toolBar'");
    target.toolBar = finder.castView(view, 2131232158, "field 'toolBar'");
    view = finder.findRequiredView(source, 2131232152, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, 2131232152, "field 'nameEdit'");
    view = finder.findRequiredView(source, 2131232153, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, 2131232153, "field 'phoneEdit'");
    view = finder.findRequiredView(source, 2131232156, "field 'rlSelectArea'");
    target.rlSelectArea = finder.castView(view, 2131232156, "field 'rlSelectArea'");
    view = finder.findRequiredView(source, 2131232159, "field 'tvArea'");
    target.tvArea = finder.castView(view, 2131232159, "field 'tvArea'");
    view = finder.findRequiredView(source, 2131232157, "field 'rlSelectStreet'");
    target.rlSelectStreet = finder.castView(view, 2131232157, "field 'rlSelectStreet'");
    view = finder.findRequiredView(source, 2131232160, "field 'tvStreet'");
    target.tvStreet = finder.castView(view, 2131232160, "field 'tvStreet'");
    view = finder.findRequiredView(source, 2131232149, "field 'addressEdit'");
    target.addressEdit = finder.castView(view, 2131232149, "field 'addressEdit'");
    view = finder.findRequiredView(source, 2131232161, "field 'submitText'");
    target.submitText = finder.castView(view, 2131232161, "field 'submitText'");
  }

  /**
   * Clears every bound field so the views are no longer referenced after unbind. A newly bound
   * field needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.toolBar = null;
    target.nameEdit = null;
    target.phoneEdit = null;
    target.rlSelectArea = null;
    target.tvArea = null;
    target.rlSelectStreet = null;
    target.tvStreet = null;
    target.addressEdit = null;
    target.submitText = null;
  }
}
