/*
 * Base dialog fragment for the verification views. verifyConfig must be assigned before creation.
 * From it the dialog builds the VerifyHttp client and turns logging on or off. When the dialog
 * starts, its window is sized.
 */
package com.ixvoro.android.verify;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ixvoro.android.kit.view.BestFragment;

/**
 * Desc: 校验View基类
 */
public class VerifyDialog extends BestFragment {

    protected VerifyConfig verifyConfig;

    protected VerifyHttp verifyHttp;
    /**
     * 校验错误次数
     */
    protected int errorTimes = 0;

    protected String instanceId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a config there is nothing to request, so the dialog closes itself and never
        // creates verifyHttp.
        if (verifyConfig == null) {
            finish();
            return;
        }

        kit().getLogKit().setEnabled(verifyConfig.isLoggable());
        verifyHttp = new VerifyHttp(verifyConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            Window dialogWindow = getDialog().getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            double x = dm.widthPixels;
            // Takes 90% of the screen width, so a 1080 px wide screen gives 972 px; the height
            // follows the content.
            lp.width = (int) (x * 0.9);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
    }
}
