package com.ixvoro.msgbus.business.verify;

import android.content.Context;

/**
 * Starts one kind of identity verification on a screen; the result comes back through the
 * callback.
 */
public interface VerifyStarter {
    void start(Context context, VerifyCallback callback);
}
