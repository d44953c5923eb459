/*
 * Second step of changing the account phone number, where the user enters a new number and an SMS
 * captcha. Button clicks go to ReplacePhoneSecondPresenter, which reads the inputs back through
 * the ReplacePhoneSecondView getters and calls back into this screen. onCreate must bind the views
 * with ButterKnife before initViews attaches listeners to them. A 60-second CountDownTimer locks
 * the resend button after a send; the presenter starts it, and stops it on failure or page exit.
 * The uuid comes from the launching bundle and is sent with the change request.
 */
package com.ixvoro.business_my.account.replace_phone.second;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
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

import app.util.AppUtils;

/**
 * 更换手机号第二步操作界面
 */
@Route(path = "/my/account/replace_phone/second")
public class ReplacePhoneSecondActivity extends AbstractView<ReplacePhoneSecondView,ReplacePhoneSecondPresenter> implements ReplacePhoneSecondView{

    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_replace_phone_second_et_phone)
    EditText mEtPhone;
    @BindView(BusinessMyViewIds.activity_replace_phone_second_et_captcha)
    EditText mEtCaptcha;
    @BindView(BusinessMyViewIds.activity_replace_phone_second_tv_send_captcha)
    TextView mTvSendCaptcha;
    @BindView(BusinessMyViewIds.activity_replace_phone_second_tv_confirm)
    TextView mTvConfirm;

    /**
     * Holds the running resend timer; it stays null until the first startCountDown, which is why
     * finishCountDown and onDestroy check it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Read from the "uuid" bundle key; it stays null if the bundle lacked that key.
     */
    private String uuid;

    /**
     * One watcher is shared by both input fields, so an edit in either one re-evaluates whether
     * the confirm button is shown as selected.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The passed text is not what decides the result: canSubmit reads both fields again,
            // so the button is selected only when phone and captcha are both non-empty.
            mTvConfirm.setSelected(mPresenter.canSubmit(s.toString()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    };

    @Override
    public String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    public void initViews() {
        toolbar.setTitle("更换手机号");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow and onBackPressed both route through the presenter, so
                // the timer is stopped before the page is finished.
                mPresenter.onDestroyPage();
            }
        });

        mTvSendCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.sendCaptcha();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.confirmChange();
            }
        });
        mEtCaptcha.addTextChangedListener(textWatcher);
        mEtPhone.addTextChangedListener(textWatcher);
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so closing the page depends on the presenter finishing the top
        // activity.
        mPresenter.onDestroyPage();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("uuid")) {
                uuid = bundle.getString("uuid");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_replace_phone_second);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void showDlgTip(String tipMsg) {
        AppUtils.showAlertDialog(this,tipMsg);
    }

    @Override
    public void startCountDown() {
        mTvSendCaptcha.setClickable(false);
        mTvSendCaptcha.setTextColor(Color.parseColor("#CCCCCC"));
        // Runs 60 seconds with one tick per second, e.g. with 45,300 ms left the label reads 45
        // through integer division.
        countDownTimer = new CountDownTimer(60 * 1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSendCaptcha.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // finishCountDown also calls onFinish directly, so cancel here stops a timer that
                // is still running, and the button is restored either way.
                countDownTimer.cancel();
                mTvSendCaptcha.setClickable(true);
                mTvSendCaptcha.setText("获取验证码");
                mTvSendCaptcha.setTextColor(Color.parseColor("#E94746"));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void finishCountDown() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    @Override
    protected ReplacePhoneSecondPresenter createPresenter() {
        return new ReplacePhoneSecondPresenter();
    }

    @Override
    public String getCaptcha() {
        return mEtCaptcha.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps ticks from touching the views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
