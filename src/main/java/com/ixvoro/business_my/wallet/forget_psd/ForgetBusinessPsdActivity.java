/*
 * Screen for resetting the wallet trade password: it shows the account phone number, lets the user
 * request a verification code, and collects the code plus a new password typed twice. Clicks and
 * text edits are passed to ForgetBusinessPsdPresenter, which reads the fields back through the
 * view getters and answers with showDlgTip, startCountDown or finishCountDown. The views are bound
 * in onCreate before initViews, so the listeners and getters depend on that order, and
 * countDownTimer is the state shared by the countdown, finishCountDown and onDestroy.
 */
package com.ixvoro.business_my.wallet.forget_psd;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.util.AppUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.msgbus.framework.mvp.AbstractView;

@Route(path = "/my/wallet/forget_psd")
public class ForgetBusinessPsdActivity extends AbstractView<ForgetBusinessPsdView, ForgetBusinessPsdPresenter> implements ForgetBusinessPsdView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.activity_forget_business_psd_tv_dianjia)
    TextView mTvDianjia;
    @BindView(R.id.activity_forget_business_psd_tv_dianjia_account)
    TextView mTvDianjiaAccount;
    @BindView(R.id.activity_forget_business_psd_et_id_code)
    EditText mEtIdCode;
    @BindView(R.id.activity_forget_business_psd_tv_send_idcode)
    TextView mTvSendIdcode;

    @BindView(R.id.activity_forget_business_psd_et_reset_trade_code)
    EditText mEtResetTradeCode;
    @BindView(R.id.activity_forget_business_psd_et_confirm_trade_code)
    EditText mEtConfirmTradeCode;
    @BindView(R.id.activity_forget_business_psd_tv_submit)
    TextView mTvSubmit;

    private CountDownTimer countDownTimer;
    /**
     * A single watcher is shared by all three input fields, and any edit re-checks all of them.
     * The submit button is marked selected only while all three are non-empty. Selection only
     * changes its look: a click still calls submitResetPassword, which validates again.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mTvSubmit.setSelected(mPresenter.isSubmitEnabled(s.toString()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private String phoneNumber;

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // Without a phoneNumber key, the account view keeps its layout text. If that text is
        // empty, sendIdCode returns without sending anything.
        if (bundle != null && bundle.containsKey("phoneNumber")) {
            phoneNumber = bundle.getString("phoneNumber");
            mTvDianjiaAccount.setText(phoneNumber);
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_forget_business_psd);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected ForgetBusinessPsdPresenter createPresenter() {
        return new ForgetBusinessPsdPresenter();
    }

    /**
     * Any new input field must be registered with the shared watcher here and also checked in
     * isSubmitEnabled.
     */
    public void initViews() {
        toolbar.setTitle("忘记交易密码");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDestroyPage();
            }
        });

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submitResetPassword();
            }
        });
        mTvSendIdcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.sendIdCode();
            }
        });

        mEtIdCode.addTextChangedListener(textWatcher);
        mEtResetTradeCode.addTextChangedListener(textWatcher);
        mEtConfirmTradeCode.addTextChangedListener(textWatcher);
    }

    /**
     * super is not called, so the back key and the toolbar arrow both close the page only through
     * onDestroyPage, which stops the countdown first.
     */
    @Override
    public void onBackPressed() {
        mPresenter.onDestroyPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZhugeTracker tracker = ZhugeTracker.create(this);
        PlainTitleEvent event = new PlainTitleEvent("忘记交易密码");
        tracker.setEventParams(event);
        tracker.track();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtils.hideKeyboard(this, mEtConfirmTradeCode);
        AppUtils.hideKeyboard(this, mEtIdCode);
        AppUtils.hideKeyboard(this, mEtResetTradeCode);
    }

    @Override
    protected void onDestroy() {
        // The timer is null until the first code request. Cancelling it here stops later ticks
        // from writing to the views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public String getPhoneNumber() {
        // The number is read back from the displayed text, not from the phoneNumber field.
        return mTvDianjiaAccount.getText().toString().trim();
    }

    @Override
    public void showDlgTip(String msg) {
        AppUtils.showAlertDialog(this, msg);
    }

    @Override
    public String getIdCode() {
        return mEtIdCode.getText().toString().trim();
    }

    @Override
    public String getResetTradeCode() {
        return mEtResetTradeCode.getText().toString().trim();
    }

    @Override
    public String getConfirmTradeCode() {
        return mEtConfirmTradeCode.getText().toString().trim();
    }

    @Override
    public void startCountDown() {
        // The send button stays unclickable for the whole countdown, so repeated taps cannot start
        // a second request or timer.
        mTvSendIdcode.setClickable(false);
        mTvSendIdcode.setTextColor(Color.parseColor("#CCCCCC"));
        // The timer runs for 60000 ms with a tick every 1000 ms. The label shows whole seconds by
        // integer division, for example 59400 ms remaining shows 59.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSendIdcode.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // finishCountDown also calls this directly, so it first cancels a timer that may
                // still be running, then restores the send label, colour and clickability.
                countDownTimer.cancel();
                mTvSendIdcode.setClickable(true);
                mTvSendIdcode.setText("获取验证码");
                mTvSendIdcode.setTextColor(Color.parseColor("#E94746"));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void finishCountDown() {
        // Calls onFinish by hand to reset the button at once, for example after a failed send or
        // when leaving the page. If no timer exists yet, nothing happens.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }
}
