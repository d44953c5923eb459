/*
 * Holds the switch state the screen opened with, and decides whether submitting is allowed by
 * comparing it with the current switch and inputs.
 */
package com.ixvoro.business_my.wallet.greenway;

import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;

public class GreenWayPresenter extends BasePresenter<GreenWayView> {
    /**
     * Baseline from the incoming bundle; it stays 0, treated as off, when none was given.
     */
    private int switchState;

    public void setSwitchState(final int switchState) {
        this.switchState = switchState;
    }

    public void submit() {

    }

    public boolean isSubmitEnabled() {
        // If the screen opened on, switching off is always submittable, while staying on needs
        // both quota and trade code. If it opened off, submit needs the switch on and both fields
        // filled.
        if (switchState == 1) {
            return getView().isSwitchOn()
                    ? (!TextUtils.isEmpty(getView().getQuota()) && !TextUtils.isEmpty(getView().getTradeCode()))
                    : true;
        } else {
            return getView().isSwitchOn() && !TextUtils.isEmpty(getView().getQuota()) && !TextUtils.isEmpty(getView().getTradeCode());
        }
    }
}
