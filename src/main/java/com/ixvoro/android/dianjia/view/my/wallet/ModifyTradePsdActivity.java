/*
 * Form screen for changing the trade password with the old password, the new one twice, a phone
 * number and an SMS captcha. The captcha button validates the phone, sends a captcha request and
 * locks itself behind a 60-second countdown, which a failed request resets early. A shared text
 * watcher highlights the submit button only while all five fields are filled. Submit re-checks
 * every field in a fixed order before sending a reset request. Success unwinds to MainActivity and
 * opens the success page.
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
import com.ixvoro.android.dianjia.model.request.PaymentPasswordRequestModel;
import com.ixvoro.android.dianjia.service.GetCaptchaResetPaymentPasswordService;
import com.ixvoro.android.dianjia.service.ResetPaymentPasswordService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 修改交易密码页面
 */
public class ModifyTradePsdActivity extends BaseActivity {

    /**
     * The navigation icon returns through ActivityManager, the same path onBackPressed uses.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.et_postPassword)
    EditText etPostPassword;
    @Bind(R.id.et_newPassword)
    EditText etNewPassword;
    @Bind(R.id.et_confirmPassword)
    EditText etConfirmPassword;
    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.et_idCode)
    EditText etIdCode;
    @Bind(R.id.tv_dianjia)
    TextView tvDianjia;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    @Bind(R.id.tv_requestCaptcha)
    TextView tvRequestCaptcha;
    /**
     * A new timer is created for each captcha request. It is cancelled in onDestroy so no tick
     * touches views after the activity is gone.
     */
    private CountDownTimer countDownTimer;

    /**
     * Set from the incoming bundle and then overwritten in submitApply with the validated phone
     * field, which is what goes into the request.
     */
    private String phoneNumber;//接收Bundle

    /**
     * Shown whenever either request is sent and hidden in every success and failure callback.
     */
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_trade_psd);

        // Must run before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        waitingView = new WaitingView(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().back();
            }
        });
        //监听长按事件
        etPostPassword.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the field's own long-press handling
                // (text selection and its menu) does not start. The next two listeners do the same
                // for the other password fields.
                return true;
            }
        });
        etNewPassword.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        etConfirmPassword.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // One watcher instance is shared by all five fields, so a change in any of them recomputes
        // the submit button state.
        etPostPassword.addTextChangedListener(textWatcher);
        etNewPassword.addTextChangedListener(textWatcher);
        etConfirmPassword.addTextChangedListener(textWatcher);
        etAccount.addTextChangedListener(textWatcher);
        etIdCode.addTextChangedListener(textWatcher);

    }

    //获取验证码
    @OnClick(R.id.tv_requestCaptcha)
    public void requestIdCode() {
        String mobilePhone = etAccount.getText().toString();
        if (StringUtil.isEmpty(mobilePhone)) {
            CommonTools.showDlgTip(this, "请填写手机号");
        } else if (!CommonTools.isMobilePhoneNum(mobilePhone)) {
            CommonTools.showDlgTip(this, "手机号格式错误");
        } else {
            //开始获取验证码
            GetCaptchaResetPaymentPasswordService requestService = new GetCaptchaResetPaymentPasswordService(requestListener);
            // The countdown starts right after the request is sent, without waiting for the reply.
            // requestListener.onFail resets it.
            requestService.sendRequest(mobilePhone);
            waitingView.display();

            //启动倒计时
            startCountTimer();
        }
    }

    //启动倒计时
    private synchronized void  startCountTimer() {
        // Taps are blocked for the whole countdown and re-enabled only in onFinish.
        tvRequestCaptcha.setClickable(false);
        tvRequestCaptcha.setTextColor(Color.parseColor("#CCCCCC"));
        // 60 s total with a 1 s tick. Integer division turns the remaining milliseconds into whole
        // seconds, e.g. 59 400 ms shows as 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvRequestCaptcha.setText(millisUntilFinished / 1000 + "秒后重发");
            }
            @Override
            public void onFinish() {
                // onFinish is reached both when the timer runs out and through clearCountTimer.
                // Cancelling here stops a timer that is still running in the second case before
                // the label and color are restored.
                countDownTimer.cancel();
                tvRequestCaptcha.setClickable(true);
                tvRequestCaptcha.setText("发送验证码");
                tvRequestCaptcha.setTextColor(Color.parseColor("#E94746"));
            }
        };
        countDownTimer.start();
    }

    /**
     * Reuses onFinish to reset the button early. Does nothing if no captcha has been requested
     * yet.
     */
    private void clearCountTimer() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    //确认申请
    @OnClick(R.id.tv_submit)
    public void submitApply() {

        // Checks run in order and each failure shows one dialog and returns, so the user sees only
        // the first problem found.
        String oldCode = etPostPassword.getText().toString();

        if (StringUtil.isEmpty(oldCode)) {
            CommonTools.showDlgTip(this, "请填写原交易密码");
            return;
        }

        String tradeCode = etNewPassword.getText().toString();

        if (StringUtil.isEmpty(tradeCode)) {
            CommonTools.showDlgTip(this, "请设置新交易密码");
            return;
        }
        if (!CommonTools.isPassword(tradeCode)) {
            CommonTools.showDlgTip(this, "密码由6-20位字符组成");
            return;
        }
        // The old and new passwords are compared as typed, before either is encoded.
        if (oldCode.equals(tradeCode)) {
            CommonTools.showDlgTip(this, "新密码与旧密码一致，请修改");
            return;
        }

        String confirmCode = etConfirmPassword.getText().toString();
        if (StringUtil.isEmpty(confirmCode)) {
            CommonTools.showDlgTip(this, "请再次确认交易密码");
            return;
        }
        if (!tradeCode.equals(confirmCode)) {
            CommonTools.showDlgTip(this, "两次密码输入不一致");
            return;
        }
        String phone = etAccount.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            CommonTools.showDlgTip(this, "请填写有效的手机号码");
            return;
        }
        if (!CommonTools.isMobilePhoneNum(phone)) {
            CommonTools.showDlgTip(this, "手机号码格式错误");
            return;
        }
        // The phone field text replaces any value received through the bundle.
        phoneNumber = phone;

        String capatcha = etIdCode.getText().toString();
        // The captcha is only checked for being non-empty here.
        if (StringUtil.isEmpty(capatcha)) {
            CommonTools.showDlgTip(this, "请输入正确的验证码");
            return;
        }

        //发起申请
        PaymentPasswordRequestModel model = new PaymentPasswordRequestModel();
        // Both passwords are encoded with the logged-in user's phone from Config, not the phone
        // field. The field value is sent separately as phoneNumber.
        String userName = Config.getInstance().getUserLoginPhone();
        model.newPaymentPassword = CommonTools.encodeDianJiaPassword(userName, tradeCode);
        model.oldPaymentPassword = CommonTools.encodeDianJiaPassword(userName, oldCode);
        model.phoneNumber = phoneNumber;
        model.captcha = capatcha;

        ResetPaymentPasswordService resetService = new ResetPaymentPasswordService(resetListener);
        resetService.sendRequest(model);
        waitingView.display();
    }

    /*
    *  检测输入不为空,则button按钮处于enable状态,否则处于disable状态
    * */
    private boolean checkState() {
        // Returns true when any field is empty, so true means the submit button should look
        // disabled.
        return StringUtil.isEmpty(etPostPassword.getText().toString())
                || StringUtil.isEmpty(etNewPassword.getText().toString())
                || StringUtil.isEmpty(etConfirmPassword.getText().toString())
                || StringUtil.isEmpty(etAccount.getText().toString())
                || StringUtil.isEmpty(etIdCode.getText().toString())
                ;
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // With no phone in the bundle the label text changes and the field stays editable.
        // Otherwise the number is prefilled and locked, with its text color set explicitly.
        phoneNumber = bundle.getString("phoneNumber");
        if (StringUtil.isEmpty(phoneNumber)) {
            tvDianjia.setText("手机号码");
        } else {
            etAccount.setText(phoneNumber);
            etAccount.setEnabled(false);
            etAccount.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {

    }

    //textWatcher
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Selection only changes how the button looks. submitApply runs its full checks
            // whether or not the button is selected.
            if (checkState()) {
                tvSubmit.setSelected(false);
            } else {
                tvSubmit.setSelected(true);
            }
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    //获取验证码
    GetCaptchaResetPaymentPasswordService.GetCaptchaResetPaymentPasswordListener requestListener = new GetCaptchaResetPaymentPasswordService.GetCaptchaResetPaymentPasswordListener() {

        @Override
        public void onSuccess() {
            // On success only the spinner is hidden. The countdown keeps running.
            waitingView.hide();
        }

        @Override
        public void onFail(String errMsg) {
            waitingView.hide();
            CommonTools.showDlgTip(ModifyTradePsdActivity.this, errMsg);
            // Resets the countdown so the user can request a new captcha right away.
            clearCountTimer();
        }
    };

    //重置交易密码
    ResetPaymentPasswordService.ResetPaymentPasswordListener resetListener = new ResetPaymentPasswordService.ResetPaymentPasswordListener() {
        @Override
        public void onSuccess() {
            waitingView.hide();
            //修改密码成功
            ActivityManager.getInstance().finishToActivity(MainActivity.class);
            // The stack is first unwound with finishToActivity(MainActivity) and only then is the
            // success page opened.
            ActivityManager.getInstance().junmpTo(ModifyTradePsdSuccessActivity.class, false, null);
        }

        @Override
        public void onFail(String errMsg) {
            waitingView.hide();
            CommonTools.showDlgTip(ModifyTradePsdActivity.this, errMsg);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        JSONObject object =new JSONObject();
        // The event is sent with an empty JSON object on every resume, so it carries no
        // properties.
        ZhugeSDK.getInstance().track(getApplicationContext(), "修改交易密码", object);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Cancels a countdown that may still be running so that its callbacks stop with the
            // activity.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
