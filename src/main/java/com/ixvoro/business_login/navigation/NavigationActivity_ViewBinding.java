/*
 * Fills and clears NavigationActivity's three bound view fields: the constructor looks each id up
 * in the source view with a type check, and unbind nulls them so the activity no longer holds the
 * views.
 */
package com.ixvoro.business_login.navigation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.res.drawable.ResourceIds;

import butterknife.Unbinder;

import com.ixvoro.business_login.navigation.navigator.NavigationalLayout;

public class NavigationActivity_ViewBinding implements Unbinder {
    private NavigationActivity target;

    @UiThread
    public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
        this.target = target;

        // These ids must be the same ones used in the activity's @BindView annotations; a missing
        // view or a wrong type fails here.
        target.tvRegister = butterknife.internal.Utils.findRequiredViewAsType(source, ResourceIds.navigation_tv_register, "field 'tvRegister'", TextView.class);
        target.tvLogin = butterknife.internal.Utils.findRequiredViewAsType(source, ResourceIds.navigation_tv_login, "field 'tvLogin'", TextView.class);
        target.nlContents = butterknife.internal.Utils.findRequiredViewAsType(source, ResourceIds.navigation_nl_contents, "field 'nlContents'", NavigationalLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NavigationActivity target = this.target;
        // Nulling target first makes unbind one-shot: a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRegister = null;
        target.tvLogin = null;
        target.nlContents = null;
    }
}
