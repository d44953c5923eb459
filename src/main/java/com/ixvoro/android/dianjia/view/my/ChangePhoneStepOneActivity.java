/*
 * The first step of changing the phone number. The old number arrives through onReceiveBundle,
 * normally via ActivityManager.junmpTo. Sending a captcha starts a 60-second countdown that locks
 * the resend label. Checking the captcha calls CheckOldPhoneService, and on success a uuid is
 * passed on to ChangePhoneStepSecondActivity. Back navigation goes through ActivityManager.back,
 * and a tip link opens online customer service in the browser after a confirmation dialog.
 */
package com.ixvoro.android.dianjia.view.my;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.service.CheckOldPhoneService;
import com.ixvoro.android.dianjia.service.GetChangePhoneCaptchaService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更换手机号第一步
 *
 */
public class ChangePhoneStepOneActivity extends BaseActivity {
    /**
     * These fields are filled by the generated ViewBinder and stay null until ButterKnife.bind
     * runs.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_phone_old)
    TextView mTvPhoneOld;
    @Bind(R.id.et_captcha)
    EditText mEtCaptcha;
    @Bind(R.id.tv_tip)
    TextView mTvTip;
    @Bind(R.id.tv_check)
    TextView mTvCheck;
    @Bind(R.id.tv_send_captcha)
    TextView mTvSendCaptcha;

    /**
     * A new timer is created on each send; this field is null until the first send.
     */
    private CountDownTimer countDownTimer;
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_step_one);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow hides the keyboard and stops the countdown before
                // popping this screen from the ActivityManager stack.
                CommonTools.hideInputMethod(ChangePhoneStepOneActivity.this, mEtCaptcha);
                clearCountTimer();
                ActivityManager.getInstance().back();
            }
        });

        waitingView = new WaitingView(this);
        StringBuilder sb = new StringBuilder();
        sb.append("原手机号码已弃用？你可以");
        // start and end mark the second segment only. The first segment is 12 characters and the
        // link text is 6, so the colour covers indices 12 to 18.
        int start = sb.length();
        sb.append("联系在线客服");
        int end = sb.length();
        SpannableString spannableString = new SpannableString(sb);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0088cc"));
        spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvTip.setText(spannableString);

        mEtCaptcha.addTextChangedListener(textWatcher);
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // The old number is shown only when the bundle has a "phone" key; otherwise the label
        // keeps its layout text.
        if (bundle != null && bundle.containsKey("phone")) {
            mTvPhoneOld.setText(bundle.getString("phone"));
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {
        // Only the presence of the "clear" key matters, not its value. It resets the countdown and
        // empties the captcha field.
        if (map != null && map.containsKey("clear")) {
            clearCountTimer();
            mEtCaptcha.setText(null);
        }
    }

    @OnClick({R.id.tv_send_captcha, R.id.tv_check, R.id.tv_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_captcha: {
                // The number validated and sent is the one shown in the old-phone label, not
                // anything the user types.
                String phone = mTvPhoneOld.getText().toString();
                if (StringUtil.isEmpty(phone)) {
                    CommonTools.showToast("请填写手机号");
                    return;
                }
                if (!CommonTools.isMobilePhoneNum(phone)) {
                    CommonTools.showToast("手机号格式错误");
                    return;
                }
                // The countdown starts before the request so the resend label is locked at once.
                // If the request fails, changePhoneListener clears it.
                startCountTimer();
                GetChangePhoneCaptchaService getChangePhoneCaptchaService = new GetChangePhoneCaptchaService(changePhoneListener);
                getChangePhoneCaptchaService.sendRequest();
                waitingView.display();
                CommonTools.showInputMethod(this, mEtCaptcha);
            }
            break;
            case R.id.tv_check: {
                // Surrounding whitespace is trimmed, so input made only of spaces counts as empty.
                String captcha = mEtCaptcha.getText().toString().trim();
                if (StringUtil.isEmpty(captcha)) {
                    CommonTools.showToast("验证码不能为空");
                    return;
                }
                CheckOldPhoneService checkOldPhoneService = new CheckOldPhoneService(oldPhoneListener);
                checkOldPhoneService.sendRequest(captcha);
                waitingView.display();
            }
            break;
            case R.id.tv_tip: {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("来源", EnumBuriedPoint.MODIFY_PHONE_NUMBER_PAGE.source);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(getApplicationContext(), "在线客服", jsonObject);

                openCustomerOnline();
            }
            break;
        }
    }

    /**
     * 输入框变动监听
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The check button is marked selected exactly while the trimmed captcha text is
            // non-empty, which gives visual feedback only; onClick still runs its own empty check.
            String phone = mEtCaptcha.getText().toString().trim();
            if (StringUtil.isEmpty(phone)) {
                mTvCheck.setSelected(false);
            } else {
                mTvCheck.setSelected(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 计时器
     */
    private synchronized void startCountTimer() {
        mTvSendCaptcha.setClickable(false);
        mTvSendCaptcha.setTextColor(Color.parseColor("#CCCCCC"));
        // Runs for 60000 ms with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds come from integer division: 45300 ms left shows "45秒后重发".
                mTvSendCaptcha.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                // Restores the label to its clickable red "发送验证码" state. clearCountTimer calls
                // this directly to end the countdown early.
                countDownTimer.cancel();
                mTvSendCaptcha.setClickable(true);
                mTvSendCaptcha.setText("发送验证码");
                mTvSendCaptcha.setTextColor(Color.parseColor("#E94746"));
            }
        };
        countDownTimer.start();
    }

    /**
     * 消除计时器
     */
    private void clearCountTimer() {
        // Calls onFinish rather than cancel alone, so the timer stops and the resend label is
        // restored in one step.
        if (countDownTimer != null)
            countDownTimer.onFinish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen depends on
        // ActivityManager.back, which does nothing when this is the only tracked screen.
        CommonTools.hideInputMethod(this, mEtCaptcha);
        clearCountTimer();
        ActivityManager.getInstance().back();
    }


    /**
     * 验证老手机号
     */
    CheckOldPhoneService.CheckOldPhoneListener oldPhoneListener = new CheckOldPhoneService.CheckOldPhoneListener() {
        @Override
        public void onSuccess(String uuid) {
            waitingView.hide();
            CommonTools.hideInputMethod(ChangePhoneStepOneActivity.this, mEtCaptcha);
            Bundle bundle = new Bundle();
            bundle.putString("uuid", uuid);
            // Reuse is off, so a fresh step-two screen is always started on top, with the uuid in
            // its intent extras, and this screen stays on the stack.
            ActivityManager.getInstance().junmpTo(ChangePhoneStepSecondActivity.class, false, bundle);
        }

        @Override
        public void onFail(String error) {
            waitingView.hide();
            CommonTools.showDlgTip(ChangePhoneStepOneActivity.this, error);
        }
    };

    /**
     * 发送验证码
     */
    GetChangePhoneCaptchaService.GetChangePhoneCaptchaListener changePhoneListener = new GetChangePhoneCaptchaService.GetChangePhoneCaptchaListener() {
        @Override
        public void onSuccess() {
            waitingView.hide();
            CommonTools.showToast("验证码发送成功");
        }

        @Override
        public void onFail(String error) {
            waitingView.hide();
            CommonTools.showToast(error);
            // Stopping the countdown on failure lets the user ask for a new captcha straight away.
            clearCountTimer();
        }
    };


    private void openCustomerOnline() {
        AlertDialog alertDialog = new AlertDialog(this, "手机将打开浏览器页面，打开后您可与客服进行在线沟通", "取消", "确认", new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {
                // Confirming opens the chat page through ACTION_VIEW; cancelling does nothing.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse("https://a1.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID");
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        });
        alertDialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        JSONObject jsonObject = new JSONObject();
        // A page event with no properties is sent each time the screen resumes, not only when it
        // is first created.
        ZhugeSDK.getInstance().track(getApplicationContext(), "更换手机号", jsonObject);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from updating views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
