/*
 * First step of changing the account phone number: it shows the current number, sends a captcha to
 * it, and passes the entered captcha to the presenter for checking. The presenter does the
 * validation and network work and calls back through ReplacePhoneView to read input, run the
 * 60-second resend countdown and show errors. The old number arrives in the launch bundle. Leaving
 * by toolbar or back key goes through the presenter, which stops the countdown before closing the
 * page. A tappable tip opens online customer service in a browser after confirmation.
 */
package com.ixvoro.business_my.account.replace_phone;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.analytics.event.SourceEvent;
import app.util.AppUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.widget.AlertDialog;

@Route(path = "/my/account/replace_phone")
public class ReplacePhoneActivity
        extends AbstractView<ReplacePhoneView, ReplacePhonePresenter>
        implements ReplacePhoneView {
    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_replace_phone_tv_phone_old)
    TextView mTvPhoneOld;
    @BindView(BusinessMyViewIds.activity_replace_phone_et_captcha)
    EditText mEtCaptcha;
    @BindView(BusinessMyViewIds.activity_replace_phone_tv_send_captcha)
    TextView mTvSendCaptcha;
    @BindView(BusinessMyViewIds.activity_replace_phone_tv_check)
    TextView mTvCheck;
    @BindView(BusinessMyViewIds.activity_replace_phone_tv_tip)
    TextView mTvTip;
    /**
     * Null until the first countdown starts; every later countdown replaces it with a new timer.
     */
    private CountDownTimer captchaTimer;

    @Override
    protected ReplacePhonePresenter createPresenter() {
        return new ReplacePhonePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_replace_phone);
        // Must follow setContentView so the annotated views exist to bind.
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the page view on every resume, not just the first time the page opens.
        ZhugeTracker tracker = ZhugeTracker.create(this);
        tracker.setEventParams(new PlainTitleEvent("更换手机号"));
        tracker.track();
    }

    public void initViews() {
        toolbar.setTitle("更换手机号");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDestroyPage();
            }
        });

        mTvSendCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestCaptcha();
            }
        });

        mTvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submitCaptcha();
            }
        });

        mTvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built with no context here, unlike the page-view event in onResume.
                ZhugeTracker tracker = ZhugeTracker.create(null);
                tracker.setEventParams(new SourceEvent(PageName.MODIFY_PHONE_NUMBER_PAGE.label, "在线客服"));
                tracker.track();
                AlertDialog dialog = new AlertDialog(ReplacePhoneActivity.this,
                        "手机将打开浏览器页面，打开后您可与客服进行在线沟通",
                        "取消",
                        "确认",
                        new AlertDialog.ConfirmListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                // Only confirm opens the browser; cancel just closes the dialog.
                                startActivity(mPresenter.buildServiceChatIntent());
                            }
                        });
                dialog.show();
            }
        });

        mEtCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Gives the check button its active look while the captcha field has text; the
                // presenter still rejects an empty captcha on tap.
                mTvCheck.setSelected(!TextUtils.isEmpty(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mTvTip.setText(mPresenter.buildPhoneHintSpan());
    }

    @Override
    protected void onMsgReceive(Bundle msg) {

    }

    /**
     * Without a phone key the old-number text stays empty, and requestCaptcha then stops with a
     * toast.
     */
    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle != null && bundle.containsKey("phone")) {
            mTvPhoneOld.setText(bundle.getString("phone"));
        }
    }

    @Override
    public String getOldPhone() {
        // Read back from the label filled by onBundleReceive, trimmed.
        return mTvPhoneOld.getText().toString().trim();
    }

    @Override
    public String getCaptcha() {
        return mEtCaptcha.getText().toString().trim();
    }

    @Override
    public void startCaptchaCountdown() {
        mTvSendCaptcha.setClickable(false);
        mTvSendCaptcha.setTextColor(Color.parseColor("#CCCCCC"));
        // Runs 60 seconds with one tick per second; the label shows whole seconds left, so 59999
        // ms remaining reads as 59.
        captchaTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSendCaptcha.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // Also reached through cancelCaptchaCountdown, so this stops the timer and
                // restores the clickable red resend label in both cases.
                captchaTimer.cancel();
                mTvSendCaptcha.setClickable(true);
                mTvSendCaptcha.setText("获取验证码");
                mTvSendCaptcha.setTextColor(Color.parseColor("#E94746"));
            }
        }.start();
    }

    /**
     * Calls onFinish directly to stop and reset at once, and does nothing if no countdown has
     * started.
     */
    @Override
    public void cancelCaptchaCountdown() {
        if (captchaTimer != null) {
            captchaTimer.onFinish();
        }
    }

    @Override
    public void showDlgTip(String message) {
        AppUtils.showAlertDialog(this, message);
    }

    @Override
    public void onBackPressed() {
        // Routes back through the presenter so the countdown stops before the page closes.
        mPresenter.onDestroyPage();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise update views after the activity is gone.
        if (captchaTimer != null) {
            captchaTimer.cancel();
        }
        super.onDestroy();
    }
}
