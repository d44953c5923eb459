/*
 * Connects the nine view fields of RegisterSecondActivity to the views in its layout, and later
 * releases them. bind finds each view by its resource id in the given source and casts it to the
 * field's type. unbind clears the same fields so that the activity stops holding the views. bind
 * must run before anything reads these fields, and the activity does this by binding in onCreate
 * right after it sets its content view.
 */
package com.ixvoro.android.dianjia.view.user.register;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RegisterSecondActivity$$ViewBinder<T extends RegisterSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.name_edit, "field 'nameEdit'");
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phone_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.rl_select_area, "field 'rlSelectArea'");
    target.rlSelectArea = finder.castView(view, R.id.rl_select_area, "field 'rlSelectArea'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.rl_select_street, "field 'rlSelectStreet'");
    target.rlSelectStreet = finder.castView(view, R.id.rl_select_street, "field 'rlSelectStreet'");
    view = finder.findRequiredView(source, R.id.tv_street, "field 'tvStreet'");
    target.tvStreet = finder.castView(view, R.id.tv_street, "field 'tvStreet'");
    view = finder.findRequiredView(source, R.id.address_edit, "field 'addressEdit'");
    target.addressEdit = finder.castView(view, R.id.address_edit, "field 'addressEdit'");
    view = finder.findRequiredView(source, R.id.submit_text, "field 'submitText'");
    target.submitText = finder.castView(view, R.id.submit_text, "field 'submitText'");
  }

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
