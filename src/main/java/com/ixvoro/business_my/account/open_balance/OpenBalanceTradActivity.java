/*
 * Runs a two-step form for turning on balance trading. Step one collects real name, identity
 * number, an optional captcha and protocol consent; step two collects a payment password and its
 * confirmation. The incoming bundle picks the starting step and, through fromType, where the user
 * goes once the password is set. Text watchers and the consent checkbox keep the next and submit
 * buttons' selected state in line with the form, while submit, captcha and protocol taps are
 * handed to OpenBalancePresenter, which reads fields back through the getters here. The
 * captchaPending flag links an identity prefilled by fillMemberIdentity to the watchers, which
 * reveal the captcha row on the first later edit.
 */
package com.ixvoro.business_my.account.open_balance;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.settings.AppSettings;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.MemberIdentityResp;
import com.ixvoro.reslibrary.resp.UserResp;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * 开启余额交易功能页面
 */
@Route(path = "/my/account/open_balance")
public class OpenBalanceTradActivity extends AbstractView<OpenBalanceView, OpenBalancePresenter> implements OpenBalanceView {

    public int fromType;//跳转标识
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_ll_first)
    LinearLayout mLlFirst;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_et_real_name)
    EditText mEtRealName;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_et_identical_num)
    EditText mEtIdenticalNum;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_ll_captcha)
    LinearLayout mLlCaptcha;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_et_captcha)
    EditText mEtCaptcha;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_cb_agree_protocol)
    CheckBox mCbAgreeProtocol;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_tv_protocol)
    TextView mTvProtocol;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_ll_agree)
    LinearLayout mLlAgree;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_tv_next_step)
    TextView mTvNextStep;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_ll_head)
    LinearLayout mLlHead;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_ll_second)
    LinearLayout mLlSecond;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_et_setting_password)
    EditText mEtSettingPassword;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_et_confrim_password)
    EditText mEtConfrimPassword;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_tv_btn_submit)
    TextView mTvBtnSubmit;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_tv_btn_get_captcha)
    TextView mTvBtnGetCaptcha;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_tv_head_hint)
    TextView mTvHeadHint;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_tv_first_hint)
    TextView mTvFirstHint;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_iv_first)
    ImageView mIvFirst;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_iv_second)
    ImageView mIvSecond;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_tv_hint)
    TextView mTvHint;
    @BindView(BusinessMyViewIds.activity_open_balance_trade_tv_user_account)
    TextView mTvUserAccount;
    /**
     * Set at the end of fillMemberIdentity and cleared by the first qualifying edit or by the
     * toolbar navigation tap. While it is true and the captcha row is hidden, an edit to name,
     * captcha or identity number reveals that row and empties the captcha.
     */
    private boolean captchaPending;
    /**
     * Kept so hideKeyboard can end the countdown early and onDestroy can cancel it. It stays null
     * until the first captcha is sent.
     */
    private CountDownTimer countDownTimer;
    /**
     * Starting step from the bundle: 1 shows account info, 2 jumps straight to the password step,
     * and any other value leaves the layout as inflated.
     */
    private int jumpType;
    /**
     * Shared by the real name and captcha fields. It recomputes the next-step button's selected
     * state from the presenter on every change.
     */
    private TextWatcher nextStepWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The captcha text is reset before the flag is cleared. Because setText on the captcha
            // field re-enters this same watcher, that inner call already sees the row visible and
            // skips this block.
            if (mLlCaptcha.getVisibility() == View.GONE && captchaPending) {
                mLlCaptcha.setVisibility(View.VISIBLE);
                mTvUserAccount.setVisibility(View.VISIBLE);
                mEtCaptcha.setText("");
                captchaPending = false;
            }
            mTvNextStep.setSelected(mPresenter.isFormComplete());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Shared by both password fields. Submit is marked selected only when both are non-empty after
     * trimming, so a field holding only spaces counts as empty; whether the two match is not
     * checked here.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String settingPwd = mEtSettingPassword.getText().toString().trim();
            String confirmPwd = mEtConfrimPassword.getText().toString().trim();
            if (!TextUtils.isEmpty(settingPwd) && !TextUtils.isEmpty(confirmPwd)) {
                mTvBtnSubmit.setSelected(true);
            } else {
                mTvBtnSubmit.setSelected(false);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Besides the same captcha reveal, this watcher forwards each raw change to the presenter.
     * Once the text settles, it asks the presenter to reformat a non-empty number.
     */
    private TextWatcher identityNumWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mLlCaptcha.getVisibility() == View.GONE && captchaPending) {
                mLlCaptcha.setVisibility(View.VISIBLE);
                mTvUserAccount.setVisibility(View.VISIBLE);
                mEtCaptcha.setText("");
                captchaPending = false;
            }
            mPresenter.onTextChanged(s.toString(), start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field skips formatting and only refreshes the next-step button.
            if (TextUtils.isEmpty(getIdentityNumber())) {
                mTvNextStep.setSelected(mPresenter.isFormComplete());
            } else {
                mPresenter.formatIdentityNumber();
                mTvNextStep.setSelected(mPresenter.isFormComplete());
            }
        }
    };


    @Override
    protected void onBundleReceive(Bundle bundle) {
        // A missing bundle or key leaves fromType at 0, which onPaymentPasswordSet handles in its
        // last branch.
        if (bundle != null) {
            if (bundle.containsKey("fromType")) {
                fromType = bundle.getInt("fromType");
            }
            //跳转类型：1 填写账户信息 2 设置交易密码
            if (bundle.containsKey("jumpType")) {
                jumpType = bundle.getInt("jumpType");
                //填写账户信息
                if (jumpType == 1) {
                    // Reads the stored user JSON. The account label is set only when it parses and
                    // has a non-empty member name.
                    UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
                    if (userResp != null && !TextUtils.isEmpty(userResp.memberName)) {
                        mTvUserAccount.setText("店加账户:" + userResp.memberName);
                    }
                    resetForm();
                    showProtocolDialog();
                } else if (jumpType == 2) {
                    //设置交易密码
                    goToNextStep();
                }
            }
        }
    }

    /**
     * Must run after ButterKnife.bind, since every listener here is attached to a bound view.
     */
    public void initViews() {
        toolbar.setTitle("开启余额交易功能");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pending flag is cleared first so later edits no longer reveal the captcha
                // row after this tap.
                captchaPending = false;
                mPresenter.fetchMemberIdentity();
            }
        });

        mEtIdenticalNum.addTextChangedListener(identityNumWatcher);
        mEtRealName.addTextChangedListener(nextStepWatcher);
        mEtCaptcha.addTextChangedListener(nextStepWatcher);
        mEtConfrimPassword.addTextChangedListener(passwordWatcher);
        mEtSettingPassword.addTextChangedListener(passwordWatcher);

        mTvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submitRealNameAuth();
            }
        });

        mTvBtnGetCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.sendCaptcha();
            }
        });

        mTvBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submitPaymentPassword();
            }
        });

        mTvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onProtocol();
            }
        });

        // Unchecking always greys the next-step button; checking defers to the presenter's
        // completeness check.
        mCbAgreeProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvNextStep.setSelected(mPresenter.isFormComplete());
                } else {
                    mTvNextStep.setSelected(false);
                }
            }
        });

        // Tapping anywhere on the agree row flips the checkbox, which in turn fires the checkbox
        // listener above.
        mLlAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isProtocolAgreed()) {
                    mCbAgreeProtocol.setChecked(false);
                } else {
                    mCbAgreeProtocol.setChecked(true);
                }
            }
        });
    }

    @Override
    public String getRealName() {
        return mEtRealName.getText().toString().trim();
    }

    @Override
    public void resetForm() {
        // Shows step one and marks its progress icon as current. goToNextStep sets each of these
        // views the other way.
        mLlFirst.setVisibility(View.VISIBLE);
        mLlSecond.setVisibility(View.GONE);
        mTvHeadHint.setText("填写账户信息");
        mIvFirst.setImageResource(DrawableResources2.register_doing);
        mIvSecond.setImageResource(DrawableResources2.register_unfinish);
        mTvHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void goToNextStep() {
        mLlFirst.setVisibility(View.GONE);
        mLlSecond.setVisibility(View.VISIBLE);
        mTvHeadHint.setText("设置交易密码");
        mTvHint.setVisibility(View.GONE);
        mIvFirst.setImageResource(DrawableResources2.register_unfinish);
        mIvSecond.setImageResource(DrawableResources2.register_doing);
    }

    @Override
    public String getPaymentPassword() {
        return mEtSettingPassword.getText().toString().trim();
    }

    @Override
    public String getIdentityNumber() {
        return mEtIdenticalNum.getText().toString().trim();
    }

    @Override
    public String getConfirmPassword() {
        return mEtConfrimPassword.getText().toString().trim();
    }

    @Override
    public String getCaptcha() {
        return mEtCaptcha.getText().toString().trim();
    }

    @Override
    public boolean isProtocolAgreed() {
        return mCbAgreeProtocol.isChecked();
    }

    /**
     * Writes the reformatted text, then places the cursor at the given offset. The setText call
     * fires identityNumWatcher again.
     */
    @Override
    public void setIdentityNumber(String identity, int cursor) {
        mEtIdenticalNum.setText(identity);
        mEtIdenticalNum.setSelection(cursor);
    }

    /**
     * The captcha counts as required exactly while its row is visible: fillMemberIdentity hides
     * the row, and the watchers show it again.
     */
    @Override
    public boolean isCaptchaRequired() {
        return mLlCaptcha.getVisibility() == View.VISIBLE;
    }

    /**
     * True only while step two is showing.
     */
    @Override
    public boolean shouldFetchMemberIdentity() {
        return mLlSecond.getVisibility() == View.VISIBLE;
    }

    /**
     * Prefills step one from a fetched identity and hides the captcha row. captchaPending is set
     * last because the setText and setChecked calls above fire the watchers and checkbox listener
     * synchronously, and with the flag still false those calls do not reveal the row.
     */
    @Override
    public void fillMemberIdentity(MemberIdentityResp resp) {
        mLlCaptcha.setVisibility(View.GONE);
        mTvUserAccount.setVisibility(View.GONE);
        mCbAgreeProtocol.setChecked(true);

        mEtRealName.setText(resp.memberRealName);
        mEtRealName.setSelection(mEtRealName.length());

        mEtIdenticalNum.setText(AppUtils.formatCardNumber(resp.identity, 2, 18));
        mTvUserAccount.setText("店加账户" + resp.mobileNo);

        captchaPending = true;
    }

    @Override
    public void onCaptchaSent() {
        mTvBtnGetCaptcha.setClickable(false);
        mTvBtnGetCaptcha.setTextColor(Color.parseColor("#CCCCCC"));

        // Counts down 60 s in 1 s ticks. The label shows whole seconds left by integer division;
        // for example, 45300 ms shows 45.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvBtnGetCaptcha.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // hideKeyboard also calls onFinish directly while the timer runs, so onFinish
                // cancels the timer itself before restoring the button's text, colour and
                // clickability.
                countDownTimer.cancel();
                mTvBtnGetCaptcha.setClickable(true);
                mTvBtnGetCaptcha.setText("获取验证码");
                mTvBtnGetCaptcha.setTextColor(Color.parseColor("#E94746"));
            }
        }.start();
    }

    @Override
    public void hideKeyboard() {
        // Ends a running countdown early through onFinish, which restores the captcha button.
        // Before any captcha is sent, the timer is null and nothing happens.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    @Override
    public void onPaymentPasswordSet() {
        // fromType 1 tells the confirm-order page that balance trading is on, then closes. Values
        // 2 and 3 just close. Any other value, including the default 0, returns to the main page
        // and opens the reactivation success page.
        if (fromType == 1) {
            //通知确认订单页已开启余额交易
            Bundle bundle = new Bundle();
            bundle.putBoolean("isOpenBalance", true);
            ActivityStack.getInstance().deliverMessageToRoute("/cart/confirm/order", bundle);
            mPresenter.onDestroyPage();
        } else if (fromType == 2 || fromType == 3) {
            mPresenter.onDestroyPage();
        } else {
            //回到首页并打开重新开通成功页
            ActivityStack.getInstance().popToRoute("/app/main", false);
            ActivityStack.getInstance().navigate("/my/account/reactivation/success", null);
        }
    }

    private void showProtocolDialog() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("开启店加余额交易功能需要如实填写身份信息并同意");
        // start and end are taken from the builder's length around the title append, so the colour
        // span covers just the bracketed title. The 23-character prefix gives start 23, and the
        // 12-character title gives end 35.
        int start = stringBuilder.length();
        stringBuilder.append("《店加余额交易服务协议》");
        int end = stringBuilder.length();

        SpannableString spannableString = new SpannableString(stringBuilder);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0088cc"));
        spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        AlertDialog alertDialog = new AlertDialog(this, spannableString,
                "不同意", "同意", new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Agreeing checks the box and opens the keyboard on the real name field. Refusing
                // unchecks it, which greys the next-step button through the checkbox listener.
                mCbAgreeProtocol.setChecked(true);
                AppUtils.showKeyboard(OpenBalanceTradActivity.this, mEtRealName);
            }

            @Override
            public void onCancel() {
                mCbAgreeProtocol.setChecked(false);
            }
        });
        // Tapping the dialog title opens the protocol, the same as the protocol link on the page.
        alertDialog.setOnTitleClickListener(new AlertDialog.AlertDialogTitleListener() {
            @Override
            public void onClick() {
                mPresenter.onProtocol();
            }
        });
        alertDialog.setCancel(false);
        alertDialog.show();
    }

    @Override
    protected OpenBalancePresenter createPresenter() {
        return new OpenBalancePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initViews
        // attaches listeners.
        setContentView(LayoutIds.activity_open_balance_trad);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity here; closing goes through the presenter.
        mPresenter.onDestroyPage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard for each edit field, since any of them may hold focus when the page
        // pauses.
        AppUtils.hideKeyboard(this, mEtCaptcha);
        AppUtils.hideKeyboard(this, mEtConfrimPassword);
        AppUtils.hideKeyboard(this, mEtIdenticalNum);
        AppUtils.hideKeyboard(this, mEtRealName);
        AppUtils.hideKeyboard(this, mEtSettingPassword);
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its ticks stop updating the captcha button once the page is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
