/*
 * Shows a dialog with a captcha image, an input field, a submit button and an error hint, and
 * hands user actions to an OnCaptchaActionListener. onCreateView inflates the layout, binds the
 * four views through ButterKnife, removes the title and background, and routes clicks on the image
 * and the submit button to onClick. A tap on the image calls onCaptchaClick. Submitting trims the
 * input; if nothing is left the hint is shown and the call stops, otherwise the text goes to
 * onSubmit. Until setOnClickSubmitOrCaptchaListener is called, clicks only ever show or hide the
 * hint.
 */
package com.ixvoro.business_home.widget;

import app.base.res.ColorRes;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

public class InterfaceVerificationDialog extends DialogFragment implements View.OnClickListener {
    @BindView(ResourceIds.interface_verification_dialog_iv_captcha)
    ImageView mIvCaptcha;
    @BindView(ResourceIds.interface_verification_dialog_et_input)
    EditText mEtInput;
    @BindView(ResourceIds.interface_verification_dialog_tv_submit)
    TextView mTvSubmit;
    @BindView(ResourceIds.interface_verification_dialog_tv_error_hint)
    TextView mTvErrorHint;
    private OnCaptchaActionListener captchaListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot true, inflate returns the container when one is given, and the
        // inflated root otherwise.
        View view = inflater.inflate(LayoutRes2.interface_verification_dialog, container, true);
        ButterKnife.bind(this, view);
        // A window feature has to be requested before the dialog's content is set, which
        // DialogFragment does after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(ColorRes.transparent);
        mIvCaptcha.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
        return view;
    }

    /**
     * Replaces any earlier listener, and passing null turns off both callbacks.
     */
    public void setOnClickSubmitOrCaptchaListener(OnCaptchaActionListener captchaListener) {
        this.captchaListener = captchaListener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.interface_verification_dialog_iv_captcha) {
            // 验证码
            if (captchaListener != null) {
                captchaListener.onCaptchaClick();
            }

        } else if (id == ResourceIds.interface_verification_dialog_tv_submit) {
            // 提交
            String inputCaptcha = this.mEtInput.getText().toString().trim();
            // Hiding the hint first clears an error left from an earlier submit, and INVISIBLE
            // keeps its space so the layout does not shift.
            this.mTvErrorHint.setVisibility(View.INVISIBLE);
            // Input of only spaces, such as "  ", trims to "" and takes this branch.
            if (TextUtils.isEmpty(inputCaptcha)) {
                this.mTvErrorHint.setVisibility(View.VISIBLE);
                this.mTvErrorHint.setText("请输入图形验证码");
                return;
            }
            if (captchaListener != null) {
                captchaListener.onSubmit(inputCaptcha);
            }

        }
    }

    /**
     * Callbacks for the two clickable views: onSubmit only ever receives trimmed, non-empty text.
     */
    public interface OnCaptchaActionListener {
        void onCaptchaClick();

        void onSubmit(String code);
    }
}
