package com.ixvoro.msgbus.business.verify.impl;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.verify.VerifyDialog;

/**
 * Closes the captcha dialogs VerifyStarterImpl opened; screens call it as they open and close.
 */
public class VerifyManager {

    private static class InstanceHolder {
        private static final VerifyManager INSTANCE = new VerifyManager();
    }

    public static VerifyManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void dismiss() {
        for (BestFragment fragment : BestFragment.fragments()) {
            if (fragment instanceof VerifyDialog) {
                fragment.finish();
            }
        }
    }
}
