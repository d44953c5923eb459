/*
 * Second step of resetting a forgotten trade password: the user requests a captcha for the phone
 * number that onReceiveBundle places on screen, then enters the captcha and the new password twice
 * and submits. Each request shows a waiting view that the matching listener hides. A captcha
 * request also starts a 60-second countdown that locks the resend view, and clearCountTimer resets
 * it on captcha failure, reset success or back navigation. Leaving by back sends a continue
 * message to the checkout and order screens.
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
import com.ixvoro.android.dianjia.service.ForceResetPaymentPasswordStepSecondService;
import com.ixvoro.android.dianjia.service.GetCaptchaLostPaymentPasswordService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.cart.CartConfirmOrderActivity;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderDetailActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONObject;

public class ForgetTradePsdStepTwoActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_reset_trade_code)
    EditText etResetTradeCode;
    @Bind(R.id.et_confirm_trade_code)
    EditText etConfirmTradeCode;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_dianjia)
    TextView tvDianjia;
    @Bind(R.id.tv_dianjia_account)
    TextView tvDianjiaAccount;
    @Bind(R.id.et_idCode)
    EditText etIdCode;
    @Bind(R.id.tv_requestCaptcha)
    TextView tvRequestCaptcha;

    /**
     * Created in initView and shown when either request is sent; each listener hides it on both
     * success and failure.
     */
    private WaitingView waitingView;
    /**
     * Holds the latest resend countdown; null until the first captcha request, replaced by each
     * startCountTimer call.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_trade_psd_step_two);
        // Binding must precede initView, which dereferences the bound views.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        waitingView = new WaitingView(this);

        // Mirrors onBackPressed: stop the countdown, leave via ActivityManager, then send
        // continue=true to the checkout, order detail and order list screens.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCountTimer();
                ActivityManager.getInstance().back();
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("continue", true);
                ActivityManager.getInstance().sendMessage(
                        CartConfirmOrderActivity.class, params);
                ActivityManager.getInstance().sendMessage(
                        MyOrderDetailActivity.class, params);
                ActivityManager.getInstance().sendMessage(MyOrderActivity.class,
                        params);
            }
        });


        // Returning true consumes the long press, so the default text selection and paste menu
        // does not open on the password fields.
        etResetTradeCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        etConfirmTradeCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // One shared watcher on all three inputs, so editing any of them re-evaluates the submit
        // view's state.
        etIdCode.addTextChangedListener(textWatcher);
        etResetTradeCode.addTextChangedListener(textWatcher);
        etConfirmTradeCode.addTextChangedListener(textWatcher);
    }

    private void initData() {

    }

    @Override
    public void onBackPressed() {
        clearCountTimer();
        ActivityManager.getInstance().back();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("continue", true);
        ActivityManager.getInstance().sendMessage(
                CartConfirmOrderActivity.class, params);
        ActivityManager.getInstance().sendMessage(
                MyOrderDetailActivity.class, params);
        ActivityManager.getInstance().sendMessage(MyOrderActivity.class,
                params);
    }

    /**
     * 请求验证码
     */
    @OnClick(R.id.tv_requestCaptcha)
    public void requestIdCode() {
        // The number comes from the account view filled by onReceiveBundle; if it is empty the tap
        // does nothing and no countdown starts.
        String mobilePhone = tvDianjiaAccount.getText().toString();
        if (StringUtil.isEmpty(mobilePhone)) {
            return;
        }

        GetCaptchaLostPaymentPasswordService requestService = new GetCaptchaLostPaymentPasswordService(requestListener);
        requestService.sendRequest(mobilePhone);

        // The countdown starts as soon as the request is sent, not on success;
        // requestListener.onFail resets it so the user can retry at once.
        waitingView.display();
        startCountTimer();
    }

    /**
     * 重置交易密码
     */
    @OnClick(R.id.tv_submit)
    public void submitData() {
        // Checks stop at the first failure with a tip dialog: captcha, new password present,
        // password format, confirmation present, then equality; 123456 against 123457 passes the
        // first four and fails on equality.
        String captcha = etIdCode.getText().toString().trim();
        if (StringUtil.isEmpty(captcha)) {
            CommonTools.showDlgTip(this, "请输入正确的验证码");
            return;
        }

        String tradeCode = etResetTradeCode.getText().toString().trim();
        if (StringUtil.isEmpty(tradeCode)) {
            CommonTools.showDlgTip(this, "请输入正确的交易密码");
            return;
        }

        if (!CommonTools.isPassword(tradeCode)) {
            CommonTools.showDlgTip(this, "密码由6-20位字符组成");
            return;
        }

        String confirmCode = etConfirmTradeCode.getText().toString().trim();
        if (StringUtil.isEmpty(confirmCode)) {
            CommonTools.showDlgTip(this, "请再次确认交易密码");
            return;
        }

        if (!tradeCode.equals(confirmCode)) {
            CommonTools.showDlgTip(this, "两次密码输入不一致");
            return;
        }

        // The password is encoded with the logged-in phone from Config, not the number shown on
        // screen, before being sent with the captcha.
        String userName = Config.getInstance().getUserLoginPhone();
        String enCodePsd = CommonTools.encodeDianJiaPassword(userName, tradeCode);
        ForceResetPaymentPasswordStepSecondService submitService = new ForceResetPaymentPasswordStepSecondService(submitListener);
        submitService.sendRequest(captcha, enCodePsd);

        waitingView.display();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // checkState is true when any field is blank, so submit is selected only when all
            // three hold text; this only changes appearance, as submitData validates on every tap.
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

    /**
     * Trims before checking, so fields holding only spaces count as empty.
     */
    private boolean checkState() {
        return StringUtil.isEmpty(etIdCode.getText().toString().trim()) ||
                StringUtil.isEmpty(etResetTradeCode.getText().toString().trim()) ||
                StringUtil.isEmpty(etConfirmTradeCode.getText().toString().trim());
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // A null bundle leaves the account view unchanged.
        if (bundle != null) {
            String phoneNumber = bundle.getString("phoneNumber");
            tvDianjiaAccount.setText(phoneNumber);
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    /**
     * 获取验证码Listener
     */
    GetCaptchaLostPaymentPasswordService.GetCaptchaLostPaymentPasswordListener requestListener = new GetCaptchaLostPaymentPasswordService.GetCaptchaLostPaymentPasswordListener() {
        @Override
        public void onSuccess() {
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            // Failure also resets the countdown, re-enabling the resend view for another attempt.
            waitingView.hide();
            CommonTools.showDlgTip(ForgetTradePsdStepTwoActivity.this, msg);
            clearCountTimer();
        }
    };

    /**
     * 重置交易密码Listener
     */
    ForceResetPaymentPasswordStepSecondService.ForceResetPaymentPasswordStepSecondListener submitListener = new ForceResetPaymentPasswordStepSecondService.ForceResetPaymentPasswordStepSecondListener() {
        @Override
        public void onSuccess() {
            // Clears the countdown before calling finishToActivity with MainActivity and then
            // opening step three.
            waitingView.hide();
            clearCountTimer();
            ActivityManager.getInstance().finishToActivity(MainActivity.class);
            ActivityManager.getInstance().junmpTo(ForgetTradePsdStepThreeActivity.class, false, null);
        }

        @Override
        public void onFail(String msg) {
            // The entered fields and any running countdown are kept, so the user can correct input
            // and resubmit.
            waitingView.hide();
            CommonTools.showDlgTip(ForgetTradePsdStepTwoActivity.this, msg);
        }
    };

    /**
     * Locks the resend view and counts down 60 seconds in 1-second ticks; the label shows whole
     * seconds left, e.g. 45300 ms remaining becomes 45.
     */
    private synchronized void startCountTimer() {
        tvRequestCaptcha.setClickable(false);
        tvRequestCaptcha.setTextColor(Color.parseColor("#CCCCCC"));
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvRequestCaptcha.setText(millisUntilFinished / 1000 + "秒后重发");

            }

            @Override
            public void onFinish() {
                // Cancelling here lets clearCountTimer use onFinish as a manual stop as well as
                // the natural end.
                countDownTimer.cancel();
                tvRequestCaptcha.setClickable(true);
                tvRequestCaptcha.setText("发送验证码");
                tvRequestCaptcha.setTextColor(Color.parseColor("#E94746"));
            }
        };
        countDownTimer.start();
    }

    private void clearCountTimer() {
        if (countDownTimer != null) {
            // Calling onFinish stops the timer and restores the resend view's text, color and
            // clickability in one step; with no timer yet, nothing happens.
            countDownTimer.onFinish();
        }
    }

    /**
     * 忘记交易密码第二步
     */
    @Override
    public void onResume() {
        super.onResume();
        JSONObject eventObject = new JSONObject();
        // Logs an analytics event with an empty property object each time the screen resumes.
        ZhugeSDK.getInstance().track(getApplicationContext(),"忘记交易密码",eventObject);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Cancels any running countdown so onTick stops updating the view once the activity is
            // destroyed.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
