/*
 * Shows the captcha dialog from the verify library on a FragmentActivity. When a result reports
 * success, it builds a type 1 VerifyReq from the result and the app key and passes it to the
 * callback. Failed results are dropped without any call.
 */
package com.ixvoro.msgbus.business.verify.impl;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.ixvoro.android.verify.Verify;
import com.ixvoro.android.verify.VerifyConfig;
import com.ixvoro.android.verify.VerifyRes;
import com.ixvoro.msgbus.business.verify.VerifyCallback;
import com.ixvoro.msgbus.business.verify.VerifyStarter;
import com.ixvoro.reslibrary.BaseApplication;
import com.ixvoro.reslibrary.req.VerifyReq;

/**
 * Graphic captcha (server error type 11110001): shows the verify dialog on the screen and hands a
 * passed check on as a type 1 VerifyReq, which the screen sends to the server.
 */
public class VerifyStarterImpl implements VerifyStarter {

    @Override
    public void start(Context context, final VerifyCallback callback) {
        // The cast throws ClassCastException unless context is a FragmentActivity.
        FragmentActivity activity = (FragmentActivity) context;
        final String appKey = BaseApplication.getInstance().getAppConfig().getAppId();
        VerifyConfig config = new VerifyConfig()
                .setAppKey(appKey)
                .setDebug(BaseApplication.getInstance().getAppConfig().isDebug());
        // Observing with the activity as lifecycle owner stops results from arriving after it is
        // destroyed.
        Verify.show(activity.getSupportFragmentManager(), config).observe(activity, new Observer<VerifyRes>() {
            @Override
            public void onChanged(VerifyRes res) {
                if (res.success) {
                    VerifyReq req = new VerifyReq();
                    req.verifyType = 1;
                    req.code = res.code;
                    req.validateToken = res.validate;
                    // The same app id that was given to the dialog is sent back as validateKey.
                    req.validateKey = appKey;
                    req.instanceId = res.instanceId;
                    callback.onVerified(req);
                }
            }
        });
    }
}
