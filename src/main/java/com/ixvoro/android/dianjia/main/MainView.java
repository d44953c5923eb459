package com.ixvoro.android.dianjia.main;

import android.widget.TextView;

import com.ixvoro.toolbox.business.install.NetworkStateReceiver;

public interface MainView {
    /**
     * The cart tab's badge, showing the cart's total amount.
     */
    TextView getSumAmountView();

    void registerNetworkReceiver(NetworkStateReceiver mNetworkStateReceiver);
}
