/*
 * Runs the older withdrawal form: it fetches the withdrawable balance and any login phone, lets
 * the user request an SMS captcha, validates the entered fields and sends a withdrawal request.
 * Each server call goes through a service object whose listener field hides the shared waitingView
 * and shows failures as a tip dialog. One TextWatcher on six inputs toggles the submit button's
 * selected state and trims the amount to two decimals. availableAmount, phoneNumber and formId are
 * shared between the info callback, onReceiveBundle and uploadApply.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.request.ExtractAccountRequestModel;
import com.ixvoro.android.dianjia.model.response.SimpleAccountInfoModel;
import com.ixvoro.android.dianjia.service.ExtractAccountService;
import com.ixvoro.android.dianjia.service.GetCaptchaExtractService;
import com.ixvoro.android.dianjia.service.GetSimpleAccountInfoService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

@Deprecated
public class WithdrawActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_ali_account)
    EditText etAliAccount;
    @Bind(R.id.tv_available_balance)
    TextView tvAvailableBalance;
    @Bind(R.id.et_withdraw_amount)
    EditText etWithdrawAmount;
    @Bind(R.id.et_trader_code)
    EditText etTraderCode;
    @Bind(R.id.et_dianjia_account)
    EditText etDianjiaAccount;
    @Bind(R.id.et_id_code)
    EditText etIdCode;
    @Bind(R.id.tv_dianjia)
    TextView tvDianjia;
    @Bind(R.id.et_real_name)
    EditText etRealName;
    @Bind(R.id.tv_request_captcha)
    TextView tvRequestCaptcha;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Shared spinner shown before each service request and hidden by every listener callback,
     * success or failure.
     */
    private WaitingView waitingView;
    /**
     * Holds the running 60 second captcha countdown, or null until the first captcha request.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set from the incoming bundle in onReceiveBundle and passed unchanged with the withdrawal
     * request.
     */
    private String formId;
    /**
     * Kept as a string and parsed with Double.valueOf when the amount is validated against it.
     */
    private String availableAmount;
    private String phoneNumber;

    /**
     * One instance is shared by all six input fields, so every keystroke in any of them
     * re-evaluates the whole form.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // checkState is true when any field is empty, so the submit view is selected only once
            // all six inputs hold text.
            if (checkState()) {
                tvSubmit.setSelected(false);
            } else {
                tvSubmit.setSelected(true);
            }

            // Only the amount field is trimmed; the focus check keeps edits in other fields, which
            // also reach this watcher, from rewriting the amount.
            if (etWithdrawAmount.hasFocus()) {
                // A lone "." is cleared so that Double.valueOf never sees it at submit time.
                if (s.toString().equals(".")) {
                    etWithdrawAmount.setText("");
                }
                // 金额最多保留两位小数
                if (s.toString().contains(".") && (s.length() - 1 - s.toString().indexOf(".")) > 2) {
                    // Keeps two digits after the point: "12.345" has length 6 and the point at 2,
                    // so 6-1-2=3 exceeds 2 and the text becomes subSequence(0, 5) = "12.34". The
                    // setText call runs this watcher again, but "12.34" gives 2, which stops the
                    // loop.
                    CharSequence subSequence = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    etWithdrawAmount.setText(subSequence);
                    etWithdrawAmount.setSelection(subSequence.length());
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * On failure the countdown is ended at once so the user can ask for a new captcha straight
     * away.
     */
    GetCaptchaExtractService.GetCaptchaExtractListener requestListener = new GetCaptchaExtractService.GetCaptchaExtractListener() {
        @Override
        public void onSuccess() {
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showDlgTip(WithdrawActivity.this, msg);
            clearCountTimer();
        }
    };

    GetSimpleAccountInfoService.GetSimpleAccountInfoListener getInfoListener = new GetSimpleAccountInfoService.GetSimpleAccountInfoListener() {
        @Override
        public void onSuccess(SimpleAccountInfoModel modle) {
            waitingView.hide();
            if (modle != null) {
                // Overwrites the "0.00" default set in initData with the server's withdrawable
                // amount.
                availableAmount = modle.canExtractAccount;
                // 是否存在登陆手机号
                phoneNumber = modle.phoneNumber;
                // Without a known phone the label is changed and the field stays editable; with
                // one, the field is filled and locked so captcha and submission use that number.
                if (StringUtil.isEmpty(phoneNumber)) {
                    tvDianjia.setText("手机号码");
                } else {
                    etDianjiaAccount.setText(phoneNumber);
                    etDianjiaAccount.setEnabled(false);
                    etDianjiaAccount.setTextColor(Color.parseColor("#333333"));
                }
                tvAvailableBalance.setText(availableAmount);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showDlgTip(WithdrawActivity.this, msg);
        }
    };

    ExtractAccountService.ExtractAccountListener submitListener = new ExtractAccountService.ExtractAccountListener() {
        @Override
        public void onSuccess() {
            waitingView.hide();
            // Closes screens back to BalanceInfoActivity first, then opens the success screen on
            // top of it.
            ActivityManager.getInstance().finishTo(BalanceInfoActivity.class);
            ActivityManager.getInstance().junmpTo(WithdrawSuccessActivity.class, false, null);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showDlgTip(WithdrawActivity.this, msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_old);
        // Binding must come before initView, which uses the bound toolbar and text fields.
        ButterKnife.bind(this);

        // initView must run before initData because initData displays waitingView, which initView
        // creates.
        initView();
        initData();
    }

    private void initData() {
        // Default so that the balance check in uploadApply has a number to parse before the info
        // response arrives or if it fails.
        availableAmount = "0.00";
        // 获取可提现金额&默认登录手机号
        GetSimpleAccountInfoService getInfoService = new GetSimpleAccountInfoService(getInfoListener);
        getInfoService.sendRequest();
        waitingView.display();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        // 屏蔽交易密码输入框的长按
        etTraderCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        etAliAccount.addTextChangedListener(textWatcher);
        etRealName.addTextChangedListener(textWatcher);
        etWithdrawAmount.addTextChangedListener(textWatcher);
        etDianjiaAccount.addTextChangedListener(textWatcher);
        etIdCode.addTextChangedListener(textWatcher);
        etTraderCode.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.tv_request_captcha)
    public void requestIdCode() {
        // Uses the phone field, which holds the login phone once the info call has filled and
        // locked it.
        String mobilePhone = etDianjiaAccount.getText().toString();
        if (StringUtil.isEmpty(mobilePhone)) {
            CommonTools.showDlgTip(this, "请填写手机号");
        } else if (!CommonTools.isMobilePhoneNum(mobilePhone)) {
            CommonTools.showDlgTip(this, "手机号格式错误");
        } else {
            GetCaptchaExtractService requestService = new GetCaptchaExtractService(requestListener);
            requestService.sendRequest(mobilePhone);
            waitingView.display();
            // The countdown starts as soon as the request is sent; requestListener.onFail cuts it
            // short if the request fails.
            startCountTimer();
        }
    }

    private synchronized void startCountTimer() {
        // Disabling clicks prevents a new captcha request until the timer finishes or is cleared.
        tvRequestCaptcha.setClickable(false);
        tvRequestCaptcha.setTextColor(Color.parseColor("#CCCCCC"));
        // Ticks every 1000 ms for 60000 ms, so the label counts down from about 59 seconds by
        // integer division of the remaining milliseconds.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvRequestCaptcha.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            public void onFinish() {
                // onFinish is called both by the timer itself and directly by clearCountTimer, so
                // it cancels the timer to stop ticks in the second case.
                countDownTimer.cancel();
                tvRequestCaptcha.setClickable(true);
                tvRequestCaptcha.setText("发送验证码");
                tvRequestCaptcha.setTextColor(Color.parseColor("#E94746"));
            }
        };
        countDownTimer.start();
    }

    /**
     * Calls onFinish directly rather than cancel so the captcha button is also re-enabled and its
     * label restored.
     */
    private void clearCountTimer() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    @OnClick(R.id.tv_submit)
    public void uploadApply() {
        // Fields are checked in screen order and the first failure shows a tip and returns, so at
        // most one message appears per tap.
        final String aliAccount = etAliAccount.getText().toString();
        if (StringUtil.isEmpty(aliAccount)) {
            CommonTools.showDlgTip(this, "请填写有效的支付宝账户");
            return;
        } else if (!CommonTools.isMobilePhoneNum(aliAccount)) {
            if (!CommonTools.isEmail(aliAccount)) {
                CommonTools.showDlgTip(this, "支付宝账户格式错误，请检查");
                return;
            }
        }
        final String name = etRealName.getText().toString();
        if (StringUtil.isEmpty(name)) {
            CommonTools.showDlgTip(this, "请填写上方支付宝账户认证的真实姓名");
            return;
        }
        final String withdrawAmount = etWithdrawAmount.getText().toString();
        if (StringUtil.isEmpty(withdrawAmount)) {
            CommonTools.showDlgTip(this, "请填写提现金额");
            return;
        } else if (Double.valueOf(withdrawAmount) > Double.valueOf(availableAmount)) {
            CommonTools.showDlgTip(this, "提现金额不能大于可提现余额总和");
            return;
        } else if (CommonTools.compareMoney(Double.valueOf(withdrawAmount), 2d) <= 0) {
            CommonTools.showDlgTip(this, "提现金额需大于2.00元");
            return;
        }
        final String payPassword = etTraderCode.getText().toString();
        if (StringUtil.isEmpty(payPassword)) {
            CommonTools.showDlgTip(this, "请输入正确的交易密码");
            return;
        }
        String phone = etDianjiaAccount.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            CommonTools.showDlgTip(this, "请填写手机号");
            return;
        } else if (!CommonTools.isMobilePhoneNum(phone)) {
            CommonTools.showDlgTip(this, "手机号码格式错误");
            return;
        }
        // The entered phone replaces the stored one, and the request model reads this field rather
        // than the local variable.
        this.phoneNumber = phone;
        final String capatcha = etIdCode.getText().toString();
        if (StringUtil.isEmpty(capatcha)) {
            CommonTools.showDlgTip(this, "请输入正确的验证码");
            return;
        }
        // 提示是否提现
        if (CommonTools.compareMoney(Double.valueOf(withdrawAmount), 100d) < 0) {
            String actualAmount = CommonTools.getAccuracyDouble(Double.valueOf(withdrawAmount) - 2d);
            AlertDialog dialog = new AlertDialog(this, "本次提现将收取2元手续费，支付宝实际到账金额为" + actualAmount + "元", "取消", "继续提现", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    ExtractAccountRequestModel model = new ExtractAccountRequestModel();
                    model.alipayAccount = aliAccount;
                    model.memberRealName = name;
                    model.extractAccount = withdrawAmount;
                    // 交易密码需要使用电话号码编码
                    String userName = Config.getInstance().getUserLoginPhone();
                    model.paymentPassword = CommonTools.encodeDianJiaPassword(userName, payPassword);
                    model.phoneNumber = phoneNumber;
                    model.captcha = capatcha;
                    // Nothing is sent if the dialog is cancelled; onCancel leaves the form as it
                    // was.
                    new ExtractAccountService(submitListener).sendRequest(model, formId);
                    waitingView.display();
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
        } else {
            // Builds the same model as the dialog branch; any change to the request fields must be
            // made in both places.
            ExtractAccountRequestModel model = new ExtractAccountRequestModel();
            model.alipayAccount = aliAccount;
            model.memberRealName = name;
            model.extractAccount = withdrawAmount;
            // 交易密码需要使用电话号码编码
            String userName = Config.getInstance().getUserLoginPhone();
            model.paymentPassword = CommonTools.encodeDianJiaPassword(userName, payPassword);
            model.phoneNumber = phoneNumber;
            model.captcha = capatcha;
            new ExtractAccountService(submitListener).sendRequest(model, formId);
            waitingView.display();
        }
    }

    /**
     * Only checks for empty text; format and balance rules are left to uploadApply.
     */
    private boolean checkState() {
        return StringUtil.isEmpty(etAliAccount.getText().toString()) || StringUtil.isEmpty(etTraderCode.getText().toString()) ||
                StringUtil.isEmpty(etDianjiaAccount.getText().toString()) || StringUtil.isEmpty(etIdCode.getText().toString()) ||
                StringUtil.isEmpty(etRealName.getText().toString()) || StringUtil.isEmpty(etWithdrawAmount.getText().toString());
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from updating tvRequestCaptcha after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> data) {

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // formId is read from the bundle by key; it stays null if the key is absent.
        this.formId = bundle.getString("formId");
    }
}
