// Stand-in for Aliyun phone-number (one-click) authentication (com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate):
// the app's code for its own layout on the authorisation page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    /** Set by the authorisation page when it inflates the app's layout, before onViewCreated. */
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public View getRootView() {
        return rootView;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
