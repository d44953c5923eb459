/*
 * Reactivation form that collects a name, an identity number and an SMS code, with an agreement
 * checkbox. All rules and requests go to BalanceTradeReactivatePresenter. On create it wires each
 * click to a presenter call, shows the agreement dialog, attaches the watchers, and asks the
 * presenter to load the member's identity, which comes back through fillMemberInfo. The submit
 * button's selected state follows isFormValid, checked again on name or code edits and when the
 * box is checked. After success the presenter calls navigateNext, which picks a destination from
 * the 'isBack' extra; startCountdown and stopCountdown drive the resend timer on the captcha
 * button.
 */
package com.ixvoro.business_my.account.reactivation;

import app.util.AppUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.MemberIdentityResp;
import com.ixvoro.reslibrary.widget.AlertDialog;

@Route(path = "/my/account/reactivation")
public class ReactivationActivity extends AbstractView<ReactivationView, BalanceTradeReactivatePresenter> implements ReactivationView {
    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_reactivation_et_name)
    EditText mEtName;
    @BindView(BusinessMyViewIds.activity_reactivation_et_id_card)
    EditText mEtIdCard;
    @BindView(BusinessMyViewIds.activity_reactivation_tv_user_account)
    TextView mTvUserAccount;
    @BindView(BusinessMyViewIds.activity_reactivation_et_captcha)
    EditText mEtCaptcha;
    @BindView(BusinessMyViewIds.activity_reactivation_tv_btn_captcha)
    TextView mTvBtnCaptcha;//获取验证码
    @BindView(BusinessMyViewIds.activity_reactivation_ck_agree)
    CheckBox mCkAgree;
    @BindView(BusinessMyViewIds.activity_reactivation_tv_protocol)//协议
            TextView mTvProtocol;

    @BindView(BusinessMyViewIds.activity_reactivation_tv_submit)
    TextView mTvSubmit;

    /**
     * Holds the 'isBack' extra. It is 0 when the extra is absent, which selects the default branch
     * in navigateNext.
     */
    private int backMode;
    /**
     * The current resend countdown. It is null until the first startCountdown and is cancelled in
     * onDestroy.
     */
    private CountDownTimer captchaTimer;

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle != null && bundle.containsKey("isBack")) {
            backMode = bundle.getInt("isBack");
        }
    }

    @Override
    protected void onMsgReceive(Bundle msgBundle) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_reactivation);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        toolbar.setTitle("重新激活");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow, like onBackPressed, goes through the presenter rather than
                // finishing the page directly.
                mPresenter.onDestroyPage();
            }
        });
        mTvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onProtocol();
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submit();
            }
        });
        mTvBtnCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.sendSmsCode();
            }
        });
        // The dialog appears at once, but the user taps its buttons later, after the checkbox
        // listener below is attached, so that choice also updates the submit state.
        showAgreementDialog();
        mEtName.addTextChangedListener(submitWatcher);
        mEtCaptcha.addTextChangedListener(submitWatcher);
        // The identity field uses its own watcher, which passes every edit to the presenter
        // instead of recomputing the submit state here.
        mEtIdCard.addTextChangedListener(idCardWatcher);
        mCkAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // Unchecking always deselects submit whatever the fields hold; checking asks the
                // presenter whether the whole form is valid.
                if (isCheck) {
                    mTvSubmit.setSelected(mPresenter.isFormValid());
                } else {
                    mTvSubmit.setSelected(false);
                }
            }
        });


        // Called last, so every watcher is in place when fillMemberInfo writes the name and
        // identity fields.
        mPresenter.loadMemberIdentity();
    }

    private TextWatcher idCardWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mPresenter.onIdentityTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            mPresenter.onIdentityAfterTextChanged(s);
        }
    };


    /**
     * 协议对话框
     */
    private void showAgreementDialog() {
        // The hint text comes from the presenter. Declining unchecks the box and accepting checks
        // it; either way the keyboard opens on the name field.
        AlertDialog dialog = new AlertDialog(this, mPresenter.getAgreementHint(), "不同意", "同意", new AlertDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                mCkAgree.setChecked(false);
                AppUtils.showKeyboard(ReactivationActivity.this, mEtName);
            }

            @Override
            public void onConfirm() {
                AppUtils.showKeyboard(ReactivationActivity.this, mEtName);
                mCkAgree.setChecked(true);
            }
        });
        // Tapping the dialog title opens the protocol, the same action as the protocol text on the
        // page.
        dialog.setOnTitleClickListener(new AlertDialog.AlertDialogTitleListener() {
            @Override
            public void onClick() {
                mPresenter.onProtocol();
            }
        });
        dialog.setCancel(false);
        dialog.show();
    }


    private TextWatcher submitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs for both name and code edits, so submit is deselected as soon as the presenter
            // reports the form invalid.
            mTvSubmit.setSelected(mPresenter.isFormValid());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    public String getName() {
        return mEtName.getText().toString().trim();
    }

    @Override
    public String getIdCard() {
        return mEtIdCard.getText().toString().trim();
    }

    @Override
    public void setIdCard(String idCard) {
        mEtIdCard.setText(idCard);
    }

    @Override
    public String getCaptcha() {
        return mEtCaptcha.getText().toString().trim();
    }

    @Override
    public boolean isAgreeChecked() {
        return mCkAgree.isChecked();
    }

    @Override
    public void setSubmitSelected(boolean selected) {
        mTvSubmit.setSelected(selected);
    }

    @Override
    public void navigateNext() {
        //1:返回确认订单页 2、3:关闭当前页 其他:回到首页并打开激活成功页
        if (backMode == 1) {
            // Mode 1 calls onDestroyPage first, then delivers 'isOpenBalance' to the
            // order-confirmation route.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isOpenBalance", true);
            mPresenter.onDestroyPage();
            ActivityStack.getInstance().deliverMessageToRoute("/cart/confirm/order", bundle);
        } else if (backMode == 2 || backMode == 3) {
            mPresenter.onDestroyPage();
        } else {
            // The stack is unwound to the main route first, so the success page opens above it.
            ActivityStack.getInstance().finishUntilRoute("/app/main");
            ActivityStack.getInstance().navigate("/my/account/reactivation/success", null);
        }
    }

    @Override
    public void startCountdown() {
        // The button is disabled and greyed for 60 s. onTick shows whole seconds by integer
        // division, e.g. 59999 ms gives 59.
        mTvBtnCaptcha.setClickable(false);
        mTvBtnCaptcha.setTextColor(Color.parseColor("#CCCCCC"));
        captchaTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvBtnCaptcha.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // stopCountdown also calls this directly, and the cancel then halts the running
                // timer; after a normal finish it does nothing harmful. The button is then enabled
                // again and its text and color restored.
                captchaTimer.cancel();
                mTvBtnCaptcha.setClickable(true);
                mTvBtnCaptcha.setText("获取验证码");
                mTvBtnCaptcha.setTextColor(Color.parseColor("#E94746"));
            }
        }.start();
    }

    @Override
    public void stopCountdown() {
        // captchaTimer is null until a countdown has started. Calling onFinish resets the button
        // at once instead of waiting for the timer.
        if (captchaTimer != null) {
            captchaTimer.onFinish();
        }
    }

    @Override
    protected BalanceTradeReactivatePresenter createPresenter() {
        return new BalanceTradeReactivatePresenter();
    }

    @Override
    public void setIdCardSelection(int length) {
        mEtIdCard.setSelection(length);
    }

    @Override
    public void fillMemberInfo(MemberIdentityResp resp) {
        mEtName.setText(resp.memberRealName);
        // Puts the cursor at the end of the filled name.
        mEtName.setSelection(mEtName.length());
        // The field shows the formatCardNumber(identity, 2, 18) result, so getIdCard later returns
        // this formatted text, not resp.identity.
        mEtIdCard.setText(AppUtils.formatCardNumber(resp.identity, 2, 18));
        mTvUserAccount.setText("优选账户:" + resp.mobileNo);
    }

    @Override
    public void onBackPressed() {
        // System back goes through the presenter like the toolbar arrow; super.onBackPressed is
        // not called.
        mPresenter.onDestroyPage();
    }

    @Override
    protected void onDestroy() {
        // Cancel the pending countdown so its callbacks stop touching this page's views once it is
        // destroyed.
        if (captchaTimer != null) {
            captchaTimer.cancel();
        }
        super.onDestroy();
    }
}
