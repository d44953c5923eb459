/*
 * Base class for the login presenters. Subclasses supply init and enter, and this class adds
 * navigation helpers built on ActivityStack. navigate handles just two routes and ignores any
 * other.
 */
package com.ixvoro.business_login.login.presenter;

import android.os.Bundle;

import com.ixvoro.business_login.login.view.LoginView;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

public abstract class AbstractLoginPresenter extends BasePresenter<LoginView> {

  protected long lastClickTime = 0L;

  public abstract void init();

  public abstract void enter();

  public void toRegister() {
    ActivityStack.getInstance().navigate("/login/register/pre", null);
  }

  public void navigate(String route) {
    // For the password login route, the top screen is finished first, then the route opens with no
    // extras.
    if ("/login/login".equals(route)) {
      ActivityStack.getInstance().finishTop();
      ActivityStack.getInstance().navigate(route, null);
    } else if ("/login/msg/login".equals(route)) {
      // The SMS login route gets the current phone under the phone key, which MsgLoginActivity
      // reads back to prefill its field.
      String phone = getView().getPhone();
      Bundle bundle = new Bundle();
      bundle.putString("phone", phone);
      ActivityStack.getInstance().navigate(route, bundle);
    }
  }
}
