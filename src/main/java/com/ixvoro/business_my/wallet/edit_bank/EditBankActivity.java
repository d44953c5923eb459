/*
 * Screen for editing the bound bank card, paired with EditBankPresenter. The activity owns the
 * views and the captcha countdown, forwards each user action to the presenter, and receives
 * results through the EditBankView methods. onCreate binds the views and then runs initViews,
 * which wires listeners and starts loadMemberInfo, so the fields are set before any presenter
 * callback touches them. Text watchers keep the save button's selected state in step with
 * isSubmittable and let the presenter reformat the card number as it is typed.
 */
package com.ixvoro.business_my.wallet.edit_bank;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.util.AppUtils;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.widget.AlertDialog;

@Route(path = "/my/wallet/edit_bank")
public class EditBankActivity extends AbstractView<EditBankView, EditBankPresenter> implements EditBankView {

    @BindView(BusinessMyViewIds.activity_edit_bank_ll_parent)
    LinearLayout mLlParent;

    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_edit_bank_tv_name)
    TextView mTvName;
    @BindView(BusinessMyViewIds.activity_edit_bank_tv_id_card)
    TextView mTvIdCard;
    @BindView(BusinessMyViewIds.activity_edit_bank_et_bank_card_number)
    EditText mEtBankCardNumber;
    @BindView(BusinessMyViewIds.activity_edit_bank_et_account_open_bank)
    EditText mEtAccountOpenBank;
    @BindView(BusinessMyViewIds.activity_edit_bank_tv_special)
    TextView mTvSpecial;
    @BindView(BusinessMyViewIds.activity_edit_bank_tv_user_account)
    TextView mTvUserAccount;
    @BindView(BusinessMyViewIds.activity_edit_bank_et_captcha)
    EditText mEtCaptcha;
    @BindView(BusinessMyViewIds.activity_edit_bank_tv_btn_captcha)
    TextView mTvBtnCaptcha;
    @BindView(BusinessMyViewIds.activity_edit_bank_tv_btn_save)
    TextView mTvBtnSave;

    /**
     * Created by startCountdown and read by cancelCountdown, it stays null until a captcha request
     * has succeeded.
     */
    private CountDownTimer countDownTimer;

    /**
     * Hides the keyboard only for whichever of the three inputs has focus, and does nothing if
     * none does.
     */
    private void hideKeyboard() {
        if (mEtBankCardNumber.isFocused()) {
            AppUtils.hideKeyboard(this, mEtBankCardNumber);
        } else if (mEtAccountOpenBank.isFocused()) {
            AppUtils.hideKeyboard(this, mEtAccountOpenBank);
        } else if (mEtCaptcha.isFocused()) {
            AppUtils.hideKeyboard(this, mEtCaptcha);
        }
    }


    private TextWatcher bankCardWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Runs on every edit, so the save button is selected only while both card number and
        // captcha are non-empty. The save click listener never reads this state.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mTvBtnSave.setSelected(mPresenter.isSubmittable());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The presenter may call showCardNumber from here, and its setText re-enters this
            // watcher; the presenter's last-value guard ends that loop.
            mPresenter.onCardNumberChanged(s);
        }
    };

    private TextWatcher captchaWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mTvBtnSave.setSelected(mPresenter.isSubmittable());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };



    @Override
    public void showCardNumber(String content) {
        mEtBankCardNumber.setText(content);
        // setText resets the cursor, so it is moved to the end to keep typed digits appending.
        mEtBankCardNumber.setSelection(mEtBankCardNumber.length());
    }

    @Override
    public void showBankName(String content) {
        mEtAccountOpenBank.setText(content);
    }

    @Override
    public void showName(String content) {
        mTvName.setText(content);
    }

    @Override
    public void showIdCard(String content) {
        mTvIdCard.setText(content);
    }

    @Override
    public void showUserAccount(String content) {
        mTvUserAccount.setText(content);
    }

    @Override
    public void startCountdown() {
        mTvBtnCaptcha.setClickable(false);
        mTvBtnCaptcha.setTextColor(Color.parseColor("#CCCCCC"));
        // Counts down 60000 ms with a tick every 1000 ms. Each tick shows whole seconds by integer
        // division, so 42700 ms remaining reads as 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mTvBtnCaptcha.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // cancelCountdown also calls this directly, so the cancel here stops any pending
                // ticks before the button gets back its clickability, label and color.
                countDownTimer.cancel();
                mTvBtnCaptcha.setClickable(true);
                mTvBtnCaptcha.setText("获取验证码");
                mTvBtnCaptcha.setTextColor(Color.parseColor("#E94746"));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void cancelCountdown() {
        // With no timer created yet, the button is left as it is.
        if (countDownTimer!=null){
            countDownTimer.onFinish();
        }
    }

    @Override
    public void setContentVisibility(int visibilityType) {
        mLlParent.setVisibility(visibilityType);
    }

    @Override
    public String getCardNumber() {
        // The text is trimmed at both ends only, so spaces inside it stay; the presenter strips
        // them before checking the length.
        return mEtBankCardNumber.getText().toString().trim();
    }

    @Override
    public String getBankName() {
        return mEtAccountOpenBank.getText().toString().trim();
    }

    @Override
    public String getCaptcha() {
        return mEtCaptcha.getText().toString().trim();
    }

    public void initViews() {
        toolbar.setTitle("编辑银行卡");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation goes through the presenter, so the countdown is cancelled before
                // the activity finishes.
                mPresenter.onDestroyPage();
            }
        });
        mTvBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submitBank();
            }
        });
        mTvBtnCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captcha is requested only if the user confirms this dialog, and cancelling
                // it does nothing.
                final AlertDialog alertDialog = new AlertDialog(EditBankActivity.this, ("请确保云铺账号和填写的银行卡预留手机号一致。如需修改云铺账号，请到“我的-账户信息“进行修改"), ("取消"), ("确定"), new AlertDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.sendCaptcha();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                alertDialog.setCancel(false);
                alertDialog.show();

            }
        });
        mTvSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                mPresenter.openSpecialExplain();
            }
        });
        // The watchers are added before loadMemberInfo, so the card number that a successful load
        // fills in also passes through bankCardWatcher.
        mEtCaptcha.addTextChangedListener(captchaWatcher);
        mEtBankCardNumber.addTextChangedListener(bankCardWatcher);

        mPresenter.loadMemberInfo();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // A null bundle leaves fromWithdraw at its default false and skips the delayed keyboard.
        if (bundle==null) return;
        // Only whether the key is present matters; its value is never read.
        if (bundle.containsKey("fromWithdraw")){
            mPresenter.setFromWithdraw(true);
        }else {
            mPresenter.setFromWithdraw(false);
        }
        // The keyboard is shown on the card-number field 250 ms later, through a Handler on the
        // current thread's looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                AppUtils.showKeyboard(EditBankActivity.this, mEtBankCardNumber);
            }
        }, 250);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_edit_bank);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected EditBankPresenter createPresenter() {
        return new EditBankPresenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtils.hideKeyboard(this, mEtAccountOpenBank);
        AppUtils.hideKeyboard(this, mEtBankCardNumber);
        AppUtils.hideKeyboard(this, mEtCaptcha);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer so its callbacks stop updating the captcha button, and it
        // also resets that button.
        cancelCountdown();
        hideKeyboard();
        super.onDestroy();
    }
}
