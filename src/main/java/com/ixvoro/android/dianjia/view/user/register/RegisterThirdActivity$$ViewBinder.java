/*
 * Attaches the phone and finish text views of RegisterThirdActivity by resource id, failing if
 * either view is missing, and clears both fields on unbind so the activity no longer refers to
 * them.
 */
package com.ixvoro.android.dianjia.view.user.register;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RegisterThirdActivity$$ViewBinder<T extends RegisterThirdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.finish, "field 'finish'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
  }

  @Override
  public void unbind(T target) {
    target.phone = null;
    target.finish = null;
  }
}
