/*
 * First step of resetting the payment password: it shows the account phone number, lets the user
 * request an SMS captcha, and submits phone plus captcha. On success it opens
 * ForgetTradePsdStepTwoActivity with the uuid the server returns. The phone number arrives through
 * onReceiveBundle, and onCreate also fetches the member's security question into question. Each
 * request shows waitingView and its listener hides it again. A captcha request starts a 60-second
 * countdown that locks the resend button, and a failed request ends the countdown early.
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
import com.ixvoro.android.dianjia.model.request.ForceResetPaymentPasswordStepFirstModel;
import com.ixvoro.android.dianjia.model.response.MemberSecurityQuestionModel;
import com.ixvoro.android.dianjia.service.ForceResetPaymentPasswordStepFirstService;
import com.ixvoro.android.dianjia.service.GetCaptchaLostPaymentPasswordService;
import com.ixvoro.android.dianjia.service.GetMemberSecurityQuestionService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.cart.CartConfirmOrderActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderDetailActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 忘记交易密码
 */
@Deprecated
public class ForgetTradePsdStepOneActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_dianjia_account)
    TextView tvDianjiaAccount;
    @Bind(R.id.et_idCode)
    EditText etIdCode;
    @Bind(R.id.tv_dianjia)
    TextView tvDianjia;
    @Bind(R.id.tv_requestCaptcha)
    TextView tvRequestCaptcha;
    @Bind(R.id.tv_next)
    TextView tvNext;
    /**
     * Set from the incoming bundle, and again from the account view in nextStep before it is sent.
     */
    private String phoneNumber;
    private String question;
    private WaitingView waitingView;
    /**
     * The current resend countdown; null until the first captcha request and replaced on each new
     * one.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_trade_psd_step_one);
        // Views must be bound before initView, which adds listeners to toolbar and etIdCode.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        // Created here because initData displays it right after initView.
        waitingView = new WaitingView(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves this screen and sends continue=true to the checkout, order detail and
                // order list screens. The system back in onBackPressed notifies only the checkout
                // screen.
                ActivityManager.getInstance().back();
                HashMap<String, Object> params = new HashMap<>();
                params.put("continue", true);
                ActivityManager.getInstance().sendMessage(CartConfirmOrderActivity.class, params);
                ActivityManager.getInstance().sendMessage(MyOrderDetailActivity.class, params);
                ActivityManager.getInstance().sendMessage(MyOrderActivity.class, params);
            }
        });
        etIdCode.addTextChangedListener(textWatcher);
    }

    private void initData() {
        waitingView.display();
        GetMemberSecurityQuestionService getQuestionService = new GetMemberSecurityQuestionService(getQuestionListener);
        getQuestionService.sendRequest();
    }


    @OnClick(R.id.tv_next)
    public void nextStep() {
        // Reads the number from the view rather than from phoneNumber. An empty number makes the
        // tap do nothing, with no message.
        String phone = tvDianjiaAccount.getText().toString();
        if (!StringUtil.isEmpty(phone)) {
            phoneNumber = phone;
            String capatcha = etIdCode.getText().toString();
            // Only emptiness is checked here; the server judges whether the captcha is right.
            if (StringUtil.isEmpty(capatcha)) {
                CommonTools.showDlgTip(ForgetTradePsdStepOneActivity.this, "请输入正确的验证码");
            } else {
                ForceResetPaymentPasswordStepFirstModel model = new ForceResetPaymentPasswordStepFirstModel();
                model.phoneNumber = phoneNumber;
                model.captcha = capatcha;
                ForceResetPaymentPasswordStepFirstService submitService = new ForceResetPaymentPasswordStepFirstService(submitListener);
                submitService.sendRequest(model);
                // submitListener hides the spinner on either result.
                waitingView.display();
            }
        }
    }

    @OnClick(R.id.tv_requestCaptcha)
    public void requestIdCode() {
        // Uses the same empty-number guard as nextStep. The countdown starts right away rather
        // than on success, and onFail stops it.
        String mobilePhone = tvDianjiaAccount.getText().toString();
        if (!StringUtil.isEmpty(mobilePhone)) {
            GetCaptchaLostPaymentPasswordService requestService = new GetCaptchaLostPaymentPasswordService(requestListener);
            requestService.sendRequest(mobilePhone);
            waitingView.display();
            startCountTimer();
        }
    }

    /**
     * On success only the spinner is hidden, so the countdown keeps running.
     */
    GetCaptchaLostPaymentPasswordService.GetCaptchaLostPaymentPasswordListener requestListener = new GetCaptchaLostPaymentPasswordService.GetCaptchaLostPaymentPasswordListener() {
        @Override
        public void onSuccess() {
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showDlgTip(ForgetTradePsdStepOneActivity.this, msg);
            // Ends the countdown early so the user can ask for a new captcha right after a
            // failure.
            clearCountTimer();
        }
    };


     GetMemberSecurityQuestionService.GetMemberSecurityQuestionListener getQuestionListener = new GetMemberSecurityQuestionService.GetMemberSecurityQuestionListener() {
        @Override
        public void onSuccess(MemberSecurityQuestionModel model) {
            waitingView.hide();
            if (null != model) {
                // A null model still hides the spinner but leaves question unset.
                question = model.securityQuestion;
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showDlgTip(ForgetTradePsdStepOneActivity.this, msg);
        }
    };


    ForceResetPaymentPasswordStepFirstService.ForceResetPaymentPasswordStepFirstListener submitListener = new ForceResetPaymentPasswordStepFirstService.ForceResetPaymentPasswordStepFirstListener() {
        @Override
        public void onSuccess(String uuid) {
            Bundle bundle = new Bundle();
            bundle.putString("forceResetUuid", uuid);
            // Hands the server's uuid to step two under the key forceResetUuid.
            ActivityManager.getInstance().junmpTo(ForgetTradePsdStepTwoActivity.class, false, bundle);
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showDlgTip(ForgetTradePsdStepOneActivity.this, msg);
        }
    };


    /**
     * setClickable(false) blocks new taps on the resend button until onFinish makes it clickable
     * again.
     */
    private synchronized void startCountTimer() {
        tvRequestCaptcha.setClickable(false);
        tvRequestCaptcha.setTextColor(Color.parseColor("#CCCCCC"));
        // Runs 60 000 ms in total with a tick every 1000 ms. Integer division shows the whole
        // seconds left, so 42 750 ms left shows as 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvRequestCaptcha.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // Needed when clearCountTimer calls onFinish while the timer is still running, so
                // later ticks cannot overwrite the restored text.
                countDownTimer.cancel();
                tvRequestCaptcha.setClickable(true);
                tvRequestCaptcha.setText("发送验证码");
                tvRequestCaptcha.setTextColor(Color.parseColor("#E94746"));
            }
        }.start();
    }

    private void clearCountTimer() {
        if (null != countDownTimer) {
            // Calls onFinish rather than cancel, so the button is restored too: clickable again,
            // with the default text and red colour.
            countDownTimer.onFinish();
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // checkState is true for an empty captcha, so the next button is selected only once a
            // captcha has been typed.
            if (checkState()) {
                tvNext.setSelected(false);
            } else {
                tvNext.setSelected(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Returns true when the captcha field is empty, which is the opposite of ready.
     */
    private boolean checkState() {
        if (StringUtil.isEmpty(etIdCode.getText().toString())) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onBackPressed() {
        // Does not call super; ActivityManager closes the screen instead.
        ActivityManager.getInstance().back();
        HashMap<String, Object> params = new HashMap<>();
        params.put("continue", true);
        ActivityManager.getInstance().sendMessage(CartConfirmOrderActivity.class, params);
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // With no number, the account view stays editable and its label changes to a phone-number
        // prompt. Otherwise the number is shown, the view is disabled and it gets a dark text
        // colour.
        phoneNumber = bundle.getString("phoneNumber");
        if (StringUtil.isEmpty(phoneNumber)) {
            tvDianjia.setText("手机号码");
        } else {
            tvDianjiaAccount.setText(phoneNumber);
            tvDianjiaAccount.setEnabled(false);
            tvDianjiaAccount.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        JSONObject properties = new JSONObject();
        // Sends a tracking event with an empty property set on every resume, so each return to the
        // screen counts again.
        ZhugeSDK.getInstance().track(getApplicationContext(), "忘记交易密码", properties);
    }

    @Override
    public void onDestroy() {
        // Cancels a running countdown so its ticks do not touch the views of a destroyed activity.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
