package com.ixvoro.msgbus.business.pay.popup;

import android.app.Activity;
import android.view.View;

import com.ixvoro.android.dianjia.view.my.wallet.PopShowPaying;

/**
 * The wallet pay progress popup: the older PopShowPaying under the name WalletPayProcess uses.
 */
public class PayingPopup extends PopShowPaying {

    public PayingPopup(Activity activity) {
        super(activity);
    }

    public void showAt(View anchor) {
        showLoading(anchor);
    }
}
