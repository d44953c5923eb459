/*
 * Lets a member change the bank card on the account after confirming with a captcha. On creation
 * it binds the views, attaches the listeners and loads the member's identity, which fills the form
 * and is kept for the later captcha request. A captcha request goes through a confirm dialog and,
 * on success, starts a 60-second countdown that locks the captcha button. That countdown is torn
 * down on back, on a successful save and on destroy. Saving validates the inputs locally and sends
 * them, and on success it can notify the withdraw screen before going back. Each network call
 * shows the shared waiting view right after sending, and both of its callbacks hide it.
 */
package com.ixvoro.android.dianjia.view.my;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.GetMemberIdentityResponse;
import com.ixvoro.android.dianjia.service.GetMemberIdentityService;
import com.ixvoro.android.dianjia.service.GetUpdateBankCaptchaService;
import com.ixvoro.android.dianjia.service.UpdateBankCardService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.wallet.BankSpecialExplainActivity;
import com.ixvoro.android.dianjia.view.my.wallet.WithdrawNewActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

public class ModifyBankInfoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_id_card)
    TextView mTvIdCard;
    @Bind(R.id.et_bank_card_number)
    EditText mEtBankCardNumber;
    @Bind(R.id.et_account_open_bank)
    EditText mEtAccountOpenBank;
    @Bind(R.id.tv_user_account)
    TextView mTvUserAccount;
    @Bind(R.id.et_captcha)
    EditText mEtCaptcha;
    @Bind(R.id.tv_btn_captcha)
    TextView mTvBtnCaptcha;
    @Bind(R.id.tv_btn_save)
    TextView mTvBtnSave;
    @Bind(R.id.ll_parent)
    LinearLayout mLlParent;

    /**
     * Read on save success to decide whether the withdraw screen gets a message.
     */
    private boolean isFromWithdraw = false;
    /**
     * Null until the first successful captcha request, and each later success replaces it with a
     * new timer.
     */
    private CountDownTimer countDownTimer;
    private WaitingView waitingView;
    /**
     * Until the identity loads, or if loading fails, this stays null, so confirming the captcha
     * dialog sends nothing.
     */
    private GetMemberIdentityResponse response;

    @Bind(R.id.tv_bank_special)
    TextView mTvBankSpecial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_bank_info);
        // Binding has to follow setContentView because the binder looks the views up in the
        // inflated layout, and initView relies on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        // The toolbar arrow repeats onBackPressed: it stops the countdown, hides the keyboard,
        // then lets ActivityManager go back.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCountTimer();
                CommonTools.hideInputMethod(ModifyBankInfoActivity.this, mEtBankCardNumber);
                ActivityManager.getInstance().back();
            }
        });
        mEtCaptcha.addTextChangedListener(textWatcher);
        mEtBankCardNumber.addTextChangedListener(bankCardNoWatcher);
        mTvBtnCaptcha.setOnClickListener(this);
        mTvBtnSave.setOnClickListener(this);
        mTvBankSpecial.setOnClickListener(this);
        // The identity request goes out only after the watchers are attached, so filling the card
        // field from the response also refreshes the save button state.
        getIdentifyInfo();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mTvBtnSave.setSelected(checkState());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Returns true only when both the card number and the captcha are non-blank after trimming, so
     * "6222" with "" gives false. The result only sets the save button's selected look, and
     * onClick runs its own checks whatever this returns.
     */
    private boolean checkState() {
        String bankCardNo = mEtBankCardNumber.getText().toString().trim();
        String Captcha = mEtCaptcha.getText().toString().trim();
        if (!StringUtil.isEmpty(bankCardNo) && !StringUtil.isEmpty(Captcha)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds the last trimmed card text seen by afterTextChanged. It starts null, so the first edit
     * always passes the comparison and is reformatted.
     */
    private String bankCardLastString;
    private TextWatcher bankCardNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mTvBtnSave.setSelected(checkState());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reformat the card number with spaces; the comparison stops setText from looping
            if (!s.toString().trim().equals(bankCardLastString)) {
                bankCardLastString = s.toString().trim();
                String bankCard = CommonTools.addSpeaceByCredit(s.toString().trim(), 1, 19);
                // This setText fires the watcher again with the new text, and the stored string is
                // what ends that round.
                mEtBankCardNumber.setText(bankCard);
                // Replacing the whole text would move the cursor, so it is put back at the end to
                // let typing continue.
                mEtBankCardNumber.setSelection(mEtBankCardNumber.length());
            }
        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Any non-null bundle schedules the keyboard, even without the key, and a null bundle does
        // neither.
        if (bundle != null) {
            if (bundle.containsKey("fromWithdraw")) {
                isFromWithdraw = true;
            }
            // The keyboard is requested for the card field 250 ms later rather than at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CommonTools.showInputMethod(ModifyBankInfoActivity.this, mEtBankCardNumber);
                }
            }, 250);
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onBackPressed() {
        // clearCountTimer also restores the captcha button's text and colour before leaving.
        clearCountTimer();
        CommonTools.hideInputMethod(ModifyBankInfoActivity.this, mEtBankCardNumber);
        ActivityManager.getInstance().back();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_captcha:
                getCaptcha();
                break;
            case R.id.tv_btn_save:
                String bankCardStr = mEtBankCardNumber.getText().toString().trim();
                String captchaStr = mEtCaptcha.getText().toString().trim();
                String accountOpenBankStr = mEtAccountOpenBank.getText().toString().trim();
                // The checks run in a fixed order and stop at the first failure with a toast:
                // empty card, card length, empty captcha, then empty bank name.
                if (StringUtil.isEmpty(bankCardStr)) {
                    CommonTools.showToast("请输入银行卡号码");
                    return;
                }
                // The spaces added by the formatter are removed before the length check, so "6222
                // 0200 1234 5678" becomes 16 characters and passes the 12 to 19 range.
                bankCardStr = bankCardStr.replaceAll(" ", "");
                if (bankCardStr.length() < 12 || bankCardStr.length() > 19) {
                    CommonTools.showToast("请填写正确的银行卡号");
                    return;
                }
                if (StringUtil.isEmpty(captchaStr)) {
                    CommonTools.showToast("请输入验证码");
                    return;
                }
                if (StringUtil.isEmpty(accountOpenBankStr)) {
                    CommonTools.showToast("请输入开户银行");
                    return;
                }
                UpdateBankCardService updateBankCardService = new UpdateBankCardService(new UpdateBankCardService.UpdateBankCardListener() {
                    @Override
                    public void onSuccess() {
                        waitingView.hide();
                        CommonTools.showImgToast("保存成功");
                        clearCountTimer();
                        // The withdraw screen gets a message with a modifyBank key and an empty
                        // value before this screen goes back.
                        if (isFromWithdraw) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("modifyBank", "");
                            ActivityManager.getInstance().sendMessage(WithdrawNewActivity.class, map);
                        }
                        ActivityManager.getInstance().back();
                    }

                    @Override
                    public void onFail(String msg) {
                        waitingView.hide();
                        if (!StringUtil.isEmpty(msg)) {
                            CommonTools.showToast(msg);
                        }
                    }
                });
                updateBankCardService.sendRequest(bankCardStr, accountOpenBankStr, captchaStr);
                // The waiting view is shown after the request is sent, and each listener branch
                // hides it.
                waitingView.display();
                break;

            case R.id.tv_bank_special:
                ActivityManager.getInstance().junmpTo(BankSpecialExplainActivity.class, false, null);
                break;
        }
    }

    private synchronized void startCountTimer() {
        mTvBtnCaptcha.setClickable(false);
        mTvBtnCaptcha.setTextColor(Color.parseColor("#CCCCCC"));
        // Runs 60,000 ms in total with a tick every 1,000 ms. onTick shows whole seconds by
        // integer division, so 59,400 ms left shows 59.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvBtnCaptcha.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // clearCountTimer also calls onFinish directly, so onFinish cancels the timer
                // itself to stop further ticks before it restores the button's clickable state,
                // text and colour.
                countDownTimer.cancel();
                mTvBtnCaptcha.setClickable(true);
                mTvBtnCaptcha.setText("获取验证码");
                mTvBtnCaptcha.setTextColor(Color.parseColor("#E94746"));
            }
        };
        countDownTimer.start();
    }

    /**
     * Calls onFinish rather than cancel alone so the captcha button is restored too. Nothing
     * happens if no captcha was ever sent.
     */
    private void clearCountTimer() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    private void getIdentifyInfo() {
        GetMemberIdentityService service = new GetMemberIdentityService(new GetMemberIdentityService.GetMemberIdentityListener() {
            @Override
            public void onSuccess(GetMemberIdentityResponse response) {
                waitingView.hide();
                // The form container is shown only on success and is set to GONE on failure.
                mLlParent.setVisibility(View.VISIBLE);
                if (response != null) {
                    // The response is stored as well as shown because getCaptcha later reads
                    // mobileNo from it.
                    ModifyBankInfoActivity.this.response = response;
                    mTvName.setText(response.memberRealName);
                    mTvIdCard.setText(CommonTools.addSpeaceByCredit(response.identity, 2, 18));
                    mEtAccountOpenBank.setText(response.bankName);
                    // This setText triggers bankCardNoWatcher, which records the text and may
                    // format it again.
                    mEtBankCardNumber.setText(CommonTools.addSpeaceByCredit(response.bankCardNo, 1, 19));
                    mEtBankCardNumber.setSelection(mEtBankCardNumber.length());
                    mTvUserAccount.setText(response.mobileNo);
                }
            }

            @Override
            public void onFail(String msg) {
                waitingView.hide();
                mLlParent.setVisibility(View.GONE);
                if (!StringUtil.isEmpty(msg)) {
                    CommonTools.showToast(msg);
                }
            }
        });
        service.sendRequest();
        waitingView.display();
    }

    private void getCaptcha() {
        // The captcha is requested only after the member confirms the dialog. Cancelling does
        // nothing, and the countdown starts only when the request succeeds.
        AlertDialog alertDialog = new AlertDialog(this, "请确保店加账号和填写的银行卡预留手机号一致。如需修改店加账号，请到“我的-账户信息“进行修改", "取消", "确定", new AlertDialog.AlertDialogListener() {

            @Override
            public void onSure() {
                GetUpdateBankCaptchaService captchaService = new GetUpdateBankCaptchaService(new GetUpdateBankCaptchaService.GetUpdateBankCaptchaListener() {
                    @Override
                    public void onSuccess() {
                        waitingView.hide();
                        startCountTimer();
                    }

                    @Override
                    public void onFail(String msg) {
                        waitingView.hide();
                        if (!StringUtil.isEmpty(msg)) {
                            CommonTools.showToast(msg);
                        }
                    }
                });
                // If there is no response or the mobile number is empty, the confirm tap sends
                // nothing and shows no waiting view.
                if (response != null && !StringUtil.isEmpty(response.mobileNo)) {
                    captchaService.sendRequest(response.mobileNo);
                    waitingView.display();
                }
            }

            @Override
            public void onCancel() {
            }
        });
        alertDialog.setCancel(false);
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Only cancel is called here, not onFinish. Pending ticks stop and the button is not
        // redrawn while the activity is being destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
