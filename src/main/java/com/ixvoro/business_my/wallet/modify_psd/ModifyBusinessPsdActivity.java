/*
 * Screen for changing the trade password with an SMS captcha. Five input fields share one watcher
 * that asks the presenter whether every field is filled. The submit, send-captcha, toolbar and
 * back actions are all forwarded to the presenter. The presenter calls back through ModifyPsdView
 * to read trimmed inputs, show dialogs and drive the 60-second resend countdown. The timer is kept
 * in a field so it can be reset when leaving and cancelled on destroy. A phone number in the
 * incoming bundle is filled in and locked.
 */
package com.ixvoro.business_my.wallet.modify_psd;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;

@Route(path = "/my/wallet/modify_psd")
public class ModifyBusinessPsdActivity extends AbstractView<ModifyPsdView, ModifyPsdPresenter> implements ModifyPsdView {

    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;

    @BindView(BusinessMyViewIds.activity_modify_business_psd_et_pre_psd)
    EditText mEtPrePsd;
    @BindView(BusinessMyViewIds.activity_modify_business_psd_et_new_psd)
    EditText mEtNewPsd;
    @BindView(BusinessMyViewIds.activity_modify_business_psd_et_confirm_psd)
    EditText mEtConfirmPsd;
    @BindView(BusinessMyViewIds.activity_modify_business_psd_tv_dianjia)
    TextView mTvDianjia;
    @BindView(BusinessMyViewIds.activity_modify_business_psd_tv_send_idcode)
    TextView mTvSendIdcode;
    @BindView(BusinessMyViewIds.activity_modify_business_psd_et_dianjia_account)
    EditText mEtDianjiaAccount;
    @BindView(BusinessMyViewIds.activity_modify_business_psd_et_id_code)
    EditText mEtIdCode;
    @BindView(BusinessMyViewIds.activity_modify_business_psd_tv_submit)
    TextView mTvSubmit;
    @BindView(BusinessMyViewIds.activity_modify_business_psd_sv_table)
    ScrollView mSvTable;

    /**
     * Phone number from the incoming bundle. It may be null or empty, in which case the phone
     * field stays editable.
     */
    private String phoneNumber;
    /**
     * Null until the first captcha request starts a countdown; each later request replaces it.
     */
    private CountDownTimer countDownTimer;

    /**
     * The presenter re-reads all five fields on each keystroke, so editing any one of them updates
     * submit readiness.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            mTvSubmit.setSelected(mPresenter.isFormComplete(s.toString()));
        }

        @Override
        public void afterTextChanged(final Editable s) {

        }
    };

    @Override
    protected ModifyPsdPresenter createPresenter() {
        return new ModifyPsdPresenter();
    }

    /**
     * Every getter trims, so whitespace-only input counts as empty in the presenter's checks.
     */
    @Override
    public String getOldPsd() {
        return mEtPrePsd.getText().toString().trim();
    }

    @Override
    public String getConfirmPsd() {
        return mEtConfirmPsd.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return mEtDianjiaAccount.getText().toString().trim();
    }

    @Override
    public String getNewPsd() {
        return mEtNewPsd.getText().toString().trim();
    }

    @Override
    public void showDlgTip(final String info) {
        AppUtils.showAlertDialog(this, info);
    }

    @Override
    public void startCountDown() {
        // The send button stays unclickable for the whole countdown, so a second request cannot
        // start until onFinish re-enables it.
        mTvSendIdcode.setClickable(false);
        mTvSendIdcode.setTextColor(Color.parseColor("#CCCCCC"));
        // Runs for 60 seconds with a tick each second. onTick shows the whole seconds left,
        // rounded down: 42500 ms left shows 42.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(final long millisUntilFinished) {
                mTvSendIdcode.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                // Cancelling matters when resetCountDown calls onFinish directly: it stops the
                // running timer before the button is restored.
                countDownTimer.cancel();
                mTvSendIdcode.setClickable(true);
                mTvSendIdcode.setText("发送验证码");
                mTvSendIdcode.setTextColor(Color.parseColor("#E94746"));
            }
        }.start();
    }

    @Override
    public void resetCountDown() {
        // Null before any captcha was sent, so there is nothing to reset. Calling onFinish stops
        // the timer and restores the button's text, colour and clickability in one step.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    public void initViews() {
        toolbar.setTitle("修改交易密码");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Leaving through the toolbar goes through the presenter, which resets the
                // countdown before closing the page.
                mPresenter.onDestroyPage();
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mPresenter.submit();
            }
        });
        mTvSendIdcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mPresenter.sendIdCode();
            }
        });
        // With the same watcher on every field, readiness stays current whichever field changes.
        mEtPrePsd.addTextChangedListener(textWatcher);
        mEtDianjiaAccount.addTextChangedListener(textWatcher);
        mEtConfirmPsd.addTextChangedListener(textWatcher);
        mEtIdCode.addTextChangedListener(textWatcher);
        mEtNewPsd.addTextChangedListener(textWatcher);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the presenter's reset-then-close path replaces the default back
        // handling.
        mPresenter.onDestroyPage();
    }

    @Override
    protected void onBundleReceive(@Nullable final Bundle bundle) {
        if (bundle != null) {
            phoneNumber = bundle.getString("phoneNumber");
            // Without a phone number, the label text is changed and the field is left for the user
            // to fill. With one, the field is prefilled and disabled so it cannot be edited.
            if (TextUtils.isEmpty(phoneNumber)) {
                mTvDianjia.setText("手机号码");
            } else {
                mEtDianjiaAccount.setText(phoneNumber);
                mEtDianjiaAccount.setEnabled(false);
            }
        }
    }

    @Override
    public String getCaptcha() {
        return mEtIdCode.getText().toString().trim();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_modify_business_psd);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onMsgReceive(@NonNull final Bundle msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page-view event carrying the screen title is tracked on every resume, not only the
        // first.
        ZhugeTracker zhugeTracker = ZhugeTracker.create(this);
        zhugeTracker.setEventParams(new PlainTitleEvent("修改交易密码"));
        zhugeTracker.track();
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so its ticks stop touching this screen's views after
        // destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
