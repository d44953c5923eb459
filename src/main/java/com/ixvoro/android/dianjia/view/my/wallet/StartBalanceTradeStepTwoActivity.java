/*
 * Runs the second step of opening small-amount trading: the user sets a trade password twice,
 * gives a phone number, requests an SMS captcha, picks a security question and answers it.
 * onReceiveBundle fills the account details from the previous step, and onReceiveMessage receives
 * the question chosen on SecretQuesActivity. A shared TextWatcher marks the submit view selected
 * only when every input is filled. submitRequest checks the inputs in a fixed order and then sends
 * the request. The service listeners hide the waiting view and either navigate onward or show the
 * server's message.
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
import com.ixvoro.android.dianjia.model.request.MemberAccountRequestModel;
import com.ixvoro.android.dianjia.service.BindMemberAccountStepSecondService;
import com.ixvoro.android.dianjia.service.GetCaptchaBindService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.cart.CartConfirmOrderActivity;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

/**
 * @Description 开通小额交易流程2
 */
@Deprecated
public class StartBalanceTradeStepTwoActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_dianjia_account)
    EditText etDianjiaAccount;
    @Bind(R.id.et_trade_code)
    EditText etTradeCode;
    @Bind(R.id.et_confirm_trade_code)
    EditText etConfirmTradeCode;
    @Bind(R.id.et_captcha)
    EditText etCaptcha;
    @Bind(R.id.et_answer)
    EditText etAnswer;
    @Bind(R.id.tv_dianjia)
    TextView tvDianjia;
    @Bind(R.id.tv_secret_ques)
    TextView tvSecretQues;
    @Bind(R.id.tv_ques_tip)
    TextView tvQuesTip;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_request_captcha)
    TextView tvRequestCaptcha;
    private String TAG = getClass().getSimpleName();
    /**
     * Holds 1 when the flow was opened from the cart; success then returns to order confirmation.
     * Any other value, including the default 0, goes to step three.
     */
    private int fromType;
    private String name;
    private String idNumber;
    private String uuid;
    private String phoneNumber;
    /**
     * -1 means no security question has been chosen yet. checkState, chooseSecQues and
     * submitRequest all test for this value.
     */
    private long questionId;
    /**
     * Set only by startCountTimer and replaced on each new captcha request.
     */
    private CountDownTimer countDownTimer;
    private String question;
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_balance_trade_step_two);
        ButterKnife.bind(this);
        // Sets the no-question value before any view event can read questionId.
        questionId = -1;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every onStart, not only the first one, so the listeners and the WaitingView are
        // set up again each time the activity becomes visible.
        initView();
    }

    private void initView() {
        waitingView = new WaitingView(StartBalanceTradeStepTwoActivity.this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        // With no phone number passed in, the label is changed and the field stays editable.
        // Otherwise the field is locked to the supplied number, which later passes the same phone
        // checks in submitRequest.
        if (StringUtil.isEmpty(phoneNumber)) {
            tvDianjia.setText("手机号码");
        } else {
            etDianjiaAccount.setEnabled(false);
            etDianjiaAccount.setText(phoneNumber);
            etDianjiaAccount.setTextColor(Color.parseColor("#333333"));
        }

        // Returning true consumes the long press, so the password fields do not open the system
        // selection or paste menu.
        etTradeCode.setOnLongClickListener(new View.OnLongClickListener() {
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

        // One watcher serves all six inputs. A change in any of them re-evaluates checkState for
        // the submit view.
        etTradeCode.addTextChangedListener(textWatcher);
        etConfirmTradeCode.addTextChangedListener(textWatcher);
        etDianjiaAccount.addTextChangedListener(textWatcher);
        etCaptcha.addTextChangedListener(textWatcher);
        etAnswer.addTextChangedListener(textWatcher);
        tvSecretQues.addTextChangedListener(textWatcher);
    }


    @OnClick(R.id.rl_secret_question)
    public void chooseSecQues() {
        // The bundle stays null until a question has been chosen. After that, the current id is
        // passed so the chooser can show it as selected.
        Bundle bundle = null;
        if (questionId != -1) {
            bundle = new Bundle();
            bundle.putLong("currentIndex", questionId);
        }
        ActivityManager.getInstance().junmpTo(SecretQuesActivity.class, false, bundle);
    }

    @OnClick(R.id.tv_submit)
    public void submitRequest() {

        // Checks run in a fixed order: password, confirmation, phone, captcha, question, answer.
        // The first failure shows one dialog and returns, so nothing is sent until every check
        // passes.
        String operatePwd = etTradeCode.getText().toString();
        if (StringUtil.isEmpty(operatePwd)) {
            CommonTools.showDlgTip(this, "请输入正确的交易密码");
            return;
        } else if (!CommonTools.isPassword(operatePwd)) {
            CommonTools.showDlgTip(this, "密码由6-20位字符组成");
            return;
        }

        String confirmOperatePwd = etConfirmTradeCode.getText().toString();
        if (StringUtil.isEmpty(confirmOperatePwd)) {
            CommonTools.showDlgTip(this, "请再次确认交易密码");
            return;
        } else if (!operatePwd.equals(confirmOperatePwd)) {
            CommonTools.showDlgTip(this, "两次密码输入不一致");
            return;
        }
        String phoneNum = etDianjiaAccount.getText().toString();
        if (StringUtil.isEmpty(phoneNum)) {
            CommonTools.showDlgTip(this, "请填写有效的手机号码");
            return;
        } else if (!CommonTools.isMobilePhoneNum(phoneNum)) {
            CommonTools.showDlgTip(this, "手机号码格式错误");
            return;
        }
        // Keeps the phone number that passed validation. It overwrites any value from
        // onReceiveBundle and is then copied into the request model.
        this.phoneNumber = phoneNum;

        String captcha = etCaptcha.getText().toString();
        if (StringUtil.isEmpty(captcha)) {
            CommonTools.showDlgTip(this, "请输入正确的验证码!");
            return;
        }
        if (questionId == -1) {
            CommonTools.showDlgTip(this, "请选择一个密保问题并填写答案");
            return;
        }
        String securityAnswer = etAnswer.getText().toString();
        if (StringUtil.isEmpty(securityAnswer)) {
            CommonTools.showDlgTip(this, "请填写密保问题的答案");
            return;
        }

        MemberAccountRequestModel memberAccountRequestModel = new MemberAccountRequestModel();
        memberAccountRequestModel.bindUuid = uuid;
        memberAccountRequestModel.memberRealName = name;
        memberAccountRequestModel.identity = idNumber;
        // The password is encoded with the logged-in user's phone, not the number typed on this
        // screen.
        String mobilePhone = Config.getInstance().getUserLoginPhone();
        memberAccountRequestModel.paymentPassword = CommonTools.encodeDianJiaPassword(mobilePhone, operatePwd);
        memberAccountRequestModel.securityQuestionId = questionId;
        memberAccountRequestModel.securityAnswer = securityAnswer;
        memberAccountRequestModel.phoneNumber = phoneNumber;
        memberAccountRequestModel.captcha = captcha;
        new BindMemberAccountStepSecondService(submitListener).sendRequest(operatePwd);
        // The waiting view is shown after the request is sent. onFail and the non-cart success
        // path hide it again.
        waitingView.display();

    }

    /**
     * Gets the result of the submission. Its branch depends on fromType, which was set in
     * onReceiveBundle.
     */
    BindMemberAccountStepSecondService.BindMemberAccountStepSecondListener submitListener = new BindMemberAccountStepSecondService.BindMemberAccountStepSecondListener() {
        @Override
        public void onSuccess() {
            if (fromType == 1) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("isOpenBalance", true);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOpenBalance", true);
                // Goes back to order confirmation with isOpenBalance set to true, passing true as
                // the second argument to junmpTo.
                ActivityManager.getInstance().junmpTo(CartConfirmOrderActivity.class, true, bundle);
            } else {
                // First unwinds the stack down to MainActivity, then opens step three on top of
                // it, so Back from step three returns to the main screen.
                ActivityManager.getInstance().finishToActivity(MainActivity.class);
                ActivityManager.getInstance().junmpTo(StartBalanceTradeStepThreeActivity.class, false, null);
                waitingView.hide();
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showDlgTip(StartBalanceTradeStepTwoActivity.this, msg);
        }
    };


    @OnClick(R.id.tv_request_captcha)
    public void requestCaptcha() {
        // Reads the phone number from the field as it is now, so a number that was edited but not
        // yet submitted still works here.
        String mobilePhone = etDianjiaAccount.getText().toString();
        if (StringUtil.isEmpty(mobilePhone)) {
            CommonTools.showDlgTip(this, "请填写手机号");
            return;
        } else if (!CommonTools.isMobilePhoneNum(mobilePhone)) {
            CommonTools.showDlgTip(this, "手机号格式错误");
            return;
        }
        GetCaptchaBindService captcha = new GetCaptchaBindService(getCaptchaListener);
        captcha.sendRequest(mobilePhone);
        waitingView.display();
        // The countdown starts as soon as the request is sent, before the result arrives.
        // getCaptchaListener.onFail resets it.
        startCountTimer();

    }

    /**
     * Makes the button unclickable and greys it out for the 60-second resend delay. Each call
     * creates and starts a new timer.
     */
    private synchronized void startCountTimer() {
        tvRequestCaptcha.setClickable(false);//倒数开始时设置不可再点击
        tvRequestCaptcha.setTextColor(Color.parseColor("#CCCCCC"));
        // For example, a tick with 59,500 ms left shows 59,500 / 1000 = 59, giving "59秒后重发". The
        // display counts down to 1 before onFinish restores the button.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvRequestCaptcha.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // Cancelling here stops the timer even when clearCountTimer calls onFinish
                // directly, before the 60 seconds are up.
                countDownTimer.cancel();
                tvRequestCaptcha.setClickable(true);//启用点击按钮
                tvRequestCaptcha.setText("发送验证码");
                tvRequestCaptcha.setTextColor(Color.parseColor("#E94746"));
            }
        };
        countDownTimer.start();
    }

    /**
     * Ends the countdown early by calling onFinish directly. That re-enables the resend button and
     * cancels the timer.
     */
    private void clearCountTimer() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }


    /**
     * A failed captcha request shows the message and resets the resend button at once, instead of
     * making the user wait out the delay.
     */
    GetCaptchaBindService.GetCaptchaBindListener getCaptchaListener = new GetCaptchaBindService.GetCaptchaBindListener() {
        @Override
        public void onSuccess() {
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showDlgTip(StartBalanceTradeStepTwoActivity.this, msg);
            clearCountTimer();

        }
    };

    /**
     * Returns true when the form is incomplete: any of the five text fields is empty or no
     * question has been chosen.
     */
    private boolean checkState() {
        if (StringUtil.isEmpty(etTradeCode.getText().toString())
                || StringUtil.isEmpty(etConfirmTradeCode.getText().toString())
                || StringUtil.isEmpty(etDianjiaAccount.getText().toString())
                || StringUtil.isEmpty(etCaptcha.getText().toString())
                || StringUtil.isEmpty(etAnswer.getText().toString())
                || questionId == -1) {
            return true;
        } else {
            return false;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the selected state of the submit view changes here. A tap still reaches
            // submitRequest, which does its own validation.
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

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to tvRequestCaptcha after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through ActivityManager, the same path as the toolbar's navigation button.
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // A null bundle leaves every field unchanged. Without the fromType key, fromType keeps its
        // current value, which starts at 0.
        if (bundle != null) {
            uuid = bundle.getString("bindUuid");
            phoneNumber = bundle.getString("phoneNumber");
            name = bundle.getString("memberRealName");
            idNumber = bundle.getString("identity");
            if (bundle.containsKey("fromType")) {
                fromType = bundle.getInt("fromType");
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {
        // The value must be a Long because the cast unboxes it. questionId is updated before
        // setText below, so the watcher that setText triggers on tvSecretQues sees the new id.
        if (map.containsKey("currentIndex")) {
            questionId = (long) map.get("currentIndex");
        }

        if (map.containsKey("currentQuestion")) {
            question = (String) map.get("currentQuestion");
            tvSecretQues.setText(question);
            tvQuesTip.setVisibility(View.VISIBLE);
        }
    }
}
