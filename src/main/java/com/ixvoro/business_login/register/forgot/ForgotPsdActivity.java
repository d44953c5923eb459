/*
 * Forgot-password screen: it binds five input views and a submit button, implements
 * ForgotPasswordView so ForgotPsdPresenter can read fields and drive captcha widgets, and forwards
 * user actions to the presenter. onCreate inflates and binds the layout, then calls
 * presenter.init, which calls back into initView to wire the listeners. Text watchers keep the
 * submit button's selected state in step with isInputComplete. The phone watcher also lets the
 * presenter fetch an image captcha once the number is valid. Extras can preset the phone and name
 * a source page, which is reported to analytics on each resume.
 */
package com.ixvoro.business_login.register.forgot;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.analytics.event.SourceEvent;
import app.util.AppUtils;
import app.res.drawable.LayoutRes2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.InfoInputLayout;
import app.res.drawable.ResourceIds;

/**
 * 忘记密码页面
 */
@Route(path = "/login/forgot")
public class ForgotPsdActivity extends AbstractView<ForgotPasswordView, ForgotPsdPresenter > implements ForgotPasswordView {

    /**
     * Page that opened this screen, taken from the extras. While it is empty, onResume sends no
     * source event.
     */
    private String sourcePage;

    @BindView(ResourceIds.toolbar)
    Toolbar mToolbar;
    @BindView(ResourceIds.activity_forgot_il_phone)
    InfoInputLayout mIlPhone;
    @BindView(ResourceIds.activity_forgot_il_img_captcha)
    InfoInputLayout mIlImgCaptcha;
    @BindView(ResourceIds.activity_forgot_il_msg_captcha)
    InfoInputLayout mIlMsgCaptcha;
    @BindView(ResourceIds.activity_forgot_il_password)
    InfoInputLayout mIlPassword;
    @BindView(ResourceIds.activity_forgot_tv_submit)
    TextView mTvSubmit;

    /**
     * Shared by the image captcha, SMS captcha and password fields. It only toggles the selected
     * look, so submit stays clickable and enter still validates.
     */
    private InfoInputLayout.OnEditTextChangeListener watcher = new
            InfoInputLayout.OnEditTextChangeListener() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mTvSubmit.setSelected(mPresenter.isInputComplete());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
            };

    @Override
    protected ForgotPsdPresenter createPresenter() {
        return new ForgotPsdPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_forgot_psd);
        // Binding must happen before init, because initView, reached through the presenter, uses
        // the bound fields.
        ButterKnife.bind(this);
        mPresenter.init();
    }

    /**
     * Reads optional "sourcePage" and "phone" extras. A present phone is written into the phone
     * field.
     */
    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null)
            return;
        if (bundle.containsKey("sourcePage")) {
            sourcePage = bundle.getString("sourcePage");
        }
        if (bundle.containsKey("phone")) {
            mIlPhone.setEditContent(bundle.getString("phone"));
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(sourcePage))
            return;
        // This runs on every resume, so each return to the screen records another source event.
        ZhugeTracker tracker = ZhugeTracker.create(this);
        tracker.setEventParams(new SourceEvent(sourcePage,"忘记密码"));
        tracker.track();
    }

    @Override
    public void initView() {
        mToolbar.setTitle("忘记密码");
        mToolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }
        );

        new InfoInputLayout.MsgCaptchaConfig().applyTo(mIlMsgCaptcha);
        mIlImgCaptcha.setOnImgCaptchaRefreshListener(new InfoInputLayout.OnImgCaptchaRefreshListener() {
            @Override
            public void onImgCaptchaClick() {
                // Tapping the image asks the presenter for a new captcha, which validates the
                // phone first.
                mPresenter.refreshImageCaptcha();
            }

            @Override
            public String onRefresh() {
                return null;
            }
        });
        mIlMsgCaptcha.setOnMsgCaptchaListener(new InfoInputLayout.OnMsgCaptchaListener() {
            @Override
            public void onSendCode() {
                // The send button delegates to the presenter, which decides whether to request or
                // only restart the countdown.
                mPresenter.sendMsgCaptcha();
            }

            @Override
            public void onFinish() {

            }
        });
        mIlPhone.addWatcher(new InfoInputLayout.OnEditTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null sequence becomes "", and the phone is trimmed before being passed to the
                // presenter. isInputComplete reads the field itself through getPhone.
                String phone = s == null ? "" : s.toString().trim();
                mTvSubmit.setSelected(mPresenter.isInputComplete());
                mPresenter.onPhoneChanged(phone);
            }
        });
        // The same listener instance is added to three fields, so one change handler covers all of
        // them.
        mIlImgCaptcha.addWatcher(watcher);
        mIlMsgCaptcha.addWatcher(watcher);
        mIlPassword.addWatcher(watcher);
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the submit event and hides the keyboard before validation, so it is
                // logged even when enter rejects the input.
                ZhugeTracker tracker = ZhugeTracker.create(ForgotPsdActivity.this);
                tracker.setEventParams(new PlainTitleEvent("忘记密码-提交"));
                tracker.track();
                mIlMsgCaptcha.hideKeyboard();
                mPresenter.enter();
            }
        });
    }

    /**
     * Also reached from the toolbar's navigation button. It hides the keyboard for each field and
     * then finishes the top page through ActivityStack instead of calling the superclass.
     */
    @Override
    public void onBackPressed() {
        mIlImgCaptcha.hideKeyboard();
        mIlPassword.hideKeyboard();
        mIlPhone.hideKeyboard();
        mIlMsgCaptcha.hideKeyboard();
        ActivityStack.getInstance().finishTop();
    }

    /**
     * Called by the presenter when an SMS request is refused locally, for example for a missing
     * phone.
     */
    @Override
    public void startCountdown() {
        mIlMsgCaptcha.startCaptchaCountdown();
    }

    /**
     * Restarts the SMS countdown and requests a new image captcha; used when the token is missing
     * or the SMS request fails.
     */
    @Override
    public void refreshCaptcha() {
        mIlMsgCaptcha.startCaptchaCountdown();
        mPresenter.refreshImageCaptcha();
    }

    @Override
    public void showImgCaptcha(String imgCaptcha) {
        mIlImgCaptcha.setImgCaptcha(imgCaptcha);
        if (mIlImgCaptcha.getVisibility() != View.VISIBLE)
            mIlImgCaptcha.setVisibility(View.VISIBLE);
    }

    @Override
    public void setImgCaptcha(String imgCaptcha) {
        mIlImgCaptcha.setEditContent(imgCaptcha);
    }

    @Override
    public String getPhone() {
        return mIlPhone.getEditContent();
    }

    @Override
    public String getMsgCaptcha() {
        return mIlMsgCaptcha.getEditContent();
    }

    @Override
    public String getImgCaptcha() {
        return mIlImgCaptcha.getEditContent();
    }

    @Override
    public void showTipDialog(String message) {
        AlertDialog dialog = new AlertDialog(this, message, "",
                "确定", new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setCancel(false);
        dialog.show();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showAlertDialog(this,message);
    }

    @Override
    public String getPassword() {
        return mIlPassword.getEditContent();
    }
}
