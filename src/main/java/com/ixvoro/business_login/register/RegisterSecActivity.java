/*
 * Second registration screen, where the user enters a phone number, an SMS captcha, an image
 * captcha, a password and its confirmation. RegisterPresenter makes every decision: it reads the
 * inputs back through the RegisterSecView getters and drives captchas and dialogs through the
 * setters. Each text change in any of the five inputs asks the presenter again whether input is
 * complete, and the submit button's selected state shows the answer. A valid phone number and each
 * SMS countdown start both request a new image captcha. Once registration has succeeded, both back
 * and the success dialog reset the page stack to the login route.
 */
package com.ixvoro.business_login.register;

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

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.util.AppUtils;
import app.settings.AppSettings;
import app.core.res.R;

@Route(path = "/login/register/sec")
public class RegisterSecActivity extends AbstractView<RegisterSecView, RegisterPresenter> implements RegisterSecView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.register_sec_il_phone)
    InfoInputLayout mIlPhone;

    @BindView(R.id.register_sec_il_msg_captcha)
    InfoInputLayout mIlMsgCaptcha;

    @BindView(R.id.register_sec_il_img_captcha)
    InfoInputLayout mIlImgCaptcha;

    @BindView(R.id.register_sec_il_password)
    InfoInputLayout mIlPassword;

    @BindView(R.id.register_sec_il_confirm_password)
    InfoInputLayout mIlConfirmPassword;

    @BindView(R.id.register_sec_tv_submit)
    TextView tvSubmit;

    @BindView(R.id.register_sec_tv_desc)
    TextView tvDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_sec);
        // The @BindView fields stay null until ButterKnife.bind runs, so anything
        // mPresenter.init() calls back on the view must come after it.
        ButterKnife.bind(this);

        mPresenter.init();
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // With a null bundle, or one without "registerInfo", loadRegisterInfo is skipped entirely.
        if (bundle == null) {
            return;
        }

        if (bundle.containsKey("registerInfo")) {
            mPresenter.loadRegisterInfo(bundle.getString("registerInfo"));
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void startMsgCaptchaCountdown() {
        mIlMsgCaptcha.startCaptchaCountdown();
        // Starting a countdown also requests a new image captcha, so the image changes on every
        // SMS send.
        mPresenter.refreshImageCaptcha();
    }

    /**
     * 设置图形验证码输入框内容
     */
    @Override
    public void setImgCaptcha(String imgCaptcha) {
        mIlImgCaptcha.setEditContent(imgCaptcha);
    }

    /**
     * 展示图形验证码
     */
    @Override
    public void showImgCaptcha(String captchaImage) {
        // The typed answer is cleared before the new image is set, so an old answer is never left
        // beside a new image.
        setImgCaptcha(null);
        mIlImgCaptcha.setImgCaptcha(captchaImage);
        // A hidden field becomes visible on the first image received; later calls only swap the
        // image.
        if (mIlImgCaptcha.getVisibility() != View.VISIBLE) {
            mIlImgCaptcha.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getPhone() {
        return mIlPhone.getEditContent();
    }

    @Override
    public String getConfirmPassword() {
        return mIlConfirmPassword.getEditContent();
    }

    @Override
    public void setDescriptionVisibility(int visibility) {
        tvDescription.setVisibility(visibility);
    }

    @Override
    public void showRegisterSuccessDialog() {
        // Confirming does the same as the registered branch of onBackPressed: it pops back to the
        // welcome route, then opens login with the stored user phone under "refreshFromRegister".
        AlertDialog dialog = new AlertDialog(this, "注册成功，请登录", "", "去登录", new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Bundle bundle = new Bundle();
                bundle.putString("refreshFromRegister", AppSettings.getInstance().getUserPhone());
                ActivityStack.getInstance().popToRoute("/launcher/welcome", false);
                ActivityStack.getInstance().navigateToRoute("/login/login", bundle, true);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setCancel(false);
        dialog.show();
    }

    @Override
    public void initView() {
        toolbar.setTitle("注册");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 获取短信验证码
        new InfoInputLayout.MsgCaptchaConfig()
                .applyTo(mIlMsgCaptcha);
        // Only delegates to the presenter; the countdown itself starts when
        // startMsgCaptchaCountdown is called back.
        mIlMsgCaptcha.setOnMsgCaptchaListener(new InfoInputLayout.OnMsgCaptchaListener() {
            @Override
            public void onSendCode() {
                mPresenter.sendMsgCaptcha();
            }

            @Override
            public void onFinish() {

            }
        });

        // 图形验证码
        mIlImgCaptcha.setOnImgCaptchaRefreshListener(new InfoInputLayout.OnImgCaptchaRefreshListener() {
            @Override
            public void onImgCaptchaClick() {
                mPresenter.refreshImageCaptcha();
            }

            @Override
            public String onRefresh() {
                // Returns null; refreshing goes through onImgCaptchaClick and the presenter
                // instead.
                return null;
            }
        });

        // The password field also gets submitWatcher further down, so each change in it checks
        // completeness twice.
        mIlPassword.addWatcher(new InfoInputLayout.OnEditTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String password = s == null ? "" : s.toString().trim();
                tvSubmit.setSelected(mPresenter.isInputComplete());
                mPresenter.onPhoneChanged(password);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 手机号监听，号码有效时刷新图形验证码
        mIlPhone.addWatcher(new InfoInputLayout.OnEditTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvSubmit.setSelected(mPresenter.isInputComplete());
                // Example: while the text fails isPhoneNumber and its length is not 11, nothing
                // happens. At exactly 11 failing characters, every change shows the toast. Once it
                // passes, every change that keeps it valid requests a new image captcha.
                if (AppUtils.isPhoneNumber(mIlPhone.getEditContent())) {
                    mPresenter.refreshImageCaptcha();
                } else {
                    if (!TextUtils.isEmpty(mIlPhone.getEditContent()) && mIlPhone.getEditContent().length() == 11) {
                        AppUtils.showBottomToast("请输入正确的手机号码");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // One shared watcher serves these four fields; the phone field runs the same completeness
        // check in its own watcher above.
        mIlImgCaptcha.addWatcher(submitWatcher);
        mIlMsgCaptcha.addWatcher(submitWatcher);
        mIlPassword.addWatcher(submitWatcher);
        mIlConfirmPassword.addWatcher(submitWatcher);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click is tracked and calls enter(), whatever the button's selected state;
                // the keyboards of all five inputs are hidden afterwards.
                ZhugeTracker tracker = ZhugeTracker.create(RegisterSecActivity.this);
                tracker.setEventParams(new PlainTitleEvent("注册页面-完成"));
                tracker.track();
                mPresenter.enter();

                mIlMsgCaptcha.hideKeyboard();
                mIlImgCaptcha.hideKeyboard();
                mIlPassword.hideKeyboard();
                mIlPhone.hideKeyboard();
                mIlConfirmPassword.hideKeyboard();
            }
        });
    }

    /**
     * A field initializer, so the watcher already exists when initView registers it. It reads
     * tvSubmit and mPresenter only when text changes.
     */
    private InfoInputLayout.OnEditTextChangeListener submitWatcher = new InfoInputLayout.OnEditTextChangeListener() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvSubmit.setSelected(mPresenter.isInputComplete());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void showToast(String msg) {
        // Despite the name, messages appear in an alert dialog, not a toast.
        AppUtils.showAlertDialog(this, msg);
    }

    @Override
    public String getImgCaptcha() {
        return mIlImgCaptcha.getEditContent();
    }

    @Override
    public String getMsgCaptcha() {
        return mIlMsgCaptcha.getEditContent();
    }

    @Override
    public void showPasswordRuleDialog() {
        AlertDialog dialog = new AlertDialog(this,
                "密码至少8位，包含大小写字母和数字，不能包含空格，例：AaBc12\n（请不要直接使用该密码）",
                "",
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
    public String getPassword() {
        return mIlPassword.getEditContent();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; every exit goes through ActivityStack after the
        // keyboards are hidden.
        mIlMsgCaptcha.hideKeyboard();
        mIlImgCaptcha.hideKeyboard();
        mIlPassword.hideKeyboard();
        mIlPhone.hideKeyboard();
        mIlConfirmPassword.hideKeyboard();

        // After a successful registration, back leads to login; before it, back only finishes the
        // top activity.
        if (mPresenter.isRegistered()) {
            Bundle bundle = new Bundle();
            bundle.putString("refreshFromRegister", AppSettings.getInstance().getUserPhone());
            ActivityStack.getInstance().popToRoute("/launcher/welcome", false);
            ActivityStack.getInstance().navigateToRoute("/login/login", bundle, true);
        } else {
            ActivityStack.getInstance().finishTop();
        }
    }
}
