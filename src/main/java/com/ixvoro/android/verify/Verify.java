/*
 * Single entry point that shows the verification dialog matching the configured type and exposes
 * its outcome as LiveData. show checks the app key first. It then finishes any dialog of the same
 * type still found under its class-name tag, creates a fresh dialog and hands it the config. Only
 * VerifyRes results are forwarded into the returned LiveData.
 */
package com.ixvoro.android.verify;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.verify.VerifyConfig.VERIFY_TYPE;

import java.security.InvalidParameterException;

/**
 * 验证码展示入口
 */
public class Verify {

    /**
     * If the verify type is not one of the four known values, no dialog is shown and the returned
     * LiveData never receives a value.
     */
    public static LiveData<VerifyRes> show(@NonNull FragmentManager fragmentManager, @NonNull VerifyConfig verifyConfig) {
        final MutableLiveData<VerifyRes> result = new MutableLiveData<>();

        // A null or empty app key is rejected before any dialog is created.
        if (TextUtils.isEmpty(verifyConfig.getAppKey()))
            throw new InvalidParameterException("The app key can'n be null");

        VerifyDialog fragment = null;
        if (VERIFY_TYPE.ROTATE.equals(verifyConfig.getVerifyType())) {
            // A dialog already registered under this class's canonical name is finished before the
            // new one is created.
            VerifyDialog rotateView = (VerifyDialog) fragmentManager.findFragmentByTag(VerifyRotateView.class.getCanonicalName());
            if (rotateView != null) {
                rotateView.finish();
            }
            fragment = new VerifyRotateView();
        } else if (VERIFY_TYPE.SLIDE.equals(verifyConfig.getVerifyType())) {
            VerifyDialog slideView = (VerifyDialog) fragmentManager.findFragmentByTag(VerifySlideView.class.getCanonicalName());
            if (slideView != null) {
                slideView.finish();
            }
            fragment = new VerifySlideView();
        } else if (VERIFY_TYPE.TEXT_SEL.equals(verifyConfig.getVerifyType())) {
            VerifyDialog textView = (VerifyDialog) fragmentManager.findFragmentByTag(VerifyTextView.class.getCanonicalName());
            if (textView != null) {
                textView.finish();
            }
            fragment = new VerifyTextView();
        } else if (VERIFY_TYPE.INFERENCE.equals(verifyConfig.getVerifyType())) {
            VerifyDialog inferenceView = (VerifyDialog) fragmentManager.findFragmentByTag(VerifyInferenceView.class.getCanonicalName());
            if (inferenceView != null) {
                inferenceView.finish();
            }
            fragment = new VerifyInferenceView();
        }

        if (fragment == null) return result;
        // Assigned before showAsDialog because VerifyDialog.onCreate finishes itself when the
        // config is missing.
        fragment.verifyConfig = verifyConfig;
        fragment.setFragmentResult(new BestFragment.ViewCallback<Object>() {
            @Override
            public void onViewCallback(Object data) {
                if (data instanceof VerifyRes) {
                    // postValue may be called from any thread; callback payloads of any other type
                    // are dropped.
                    result.postValue((VerifyRes) data);
                }
            }
        });

        fragment.showAsDialog(fragmentManager);

        return result;
    }
}
