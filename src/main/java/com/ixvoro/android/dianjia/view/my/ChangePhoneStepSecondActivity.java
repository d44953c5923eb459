/*
 * Runs the second step of changing the account phone: the user enters a new number and a captcha,
 * then confirms. The send-captcha view validates the number, locks itself behind a 60-second
 * countdown and asks GetNewPhoneCaptchaService for a code. Confirm validates again and sends
 * captcha, phone and the uuid received in the start bundle to CheckNewPhoneService. On success,
 * local config is cleared, the new login phone is stored, the cart model is reset and the success
 * screen opens. Both back paths reset the countdown, send a "clear" message to
 * ChangePhoneStepOneActivity and go back; the waiting view covers each request until its listener
 * hides it.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.business_my.account.replace_phone.success.ReplacePhoneSuccessActivity;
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
import com.ixvoro.android.dianjia.service.CheckNewPhoneService;
import com.ixvoro.android.dianjia.service.GetNewPhoneCaptchaService;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

/**
 * Description : 修改手机第二步
 */
public class ChangePhoneStepSecondActivity extends BaseActivity {
    
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_captcha)
    EditText mEtCaptcha;
    @Bind(R.id.tv_sendCaptcha)
    TextView mTvSendCaptcha;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    
    /**
     * Set only by onReceiveBundle; if no "uuid" arrives it stays null and is passed as null to
     * CheckNewPhoneService.
     */
    private String uuid;
    private WaitingView waitingView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_step_second);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout, and it must precede initView, which uses the bound fields.
        ButterKnife.bind(this);
        
        initView();
    }
    
    private void initView() {
        // Toolbar navigation repeats onBackPressed step for step, so a change to one back path
        // belongs in the other too.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonTools.hideInputMethod(ChangePhoneStepSecondActivity.this, mEtCaptcha);
                
                // The countdown stops before leaving, so no tick touches this screen's views after
                // it is gone.
                clearCountTimer();
                
                HashMap<String, Object> params = new HashMap<>();
                // The "clear" flag goes to the first step's activity before going back to it.
                params.put("clear", true);
                ActivityManager.getInstance().sendMessage(ChangePhoneStepOneActivity.class, params);
                ActivityManager.getInstance().back();
            }
        });
        
        waitingView = new WaitingView(this);
        
        // One watcher is shared by both fields, so the confirm state is recomputed whichever field
        // is edited.
        mEtCaptcha.addTextChangedListener(textWatcher);
        mEtPhone.addTextChangedListener(textWatcher);
    }
    
    /**
     * True only when both fields are non-empty after trimming; a captcha of three spaces gives
     * false.
     */
    private boolean checkStatus() {
        return !StringUtil.isEmpty(mEtCaptcha.getText().toString().trim()) &&
                !StringUtil.isEmpty(mEtPhone.getText().toString().trim());
    }
    
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
        }
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Selection only changes how confirm looks; onClick still checks every field itself,
            // so a tap on an unselected confirm is rejected there.
            mTvConfirm.setSelected(checkStatus());
        }
        
        @Override
        public void afterTextChanged(Editable s) {
            
        }
    };
    
    @Override
    public void onReceiveBundle(Bundle bundle) {
        // The stored uuid is kept when the bundle lacks the key, and is replaced otherwise.
        if (bundle != null && bundle.containsKey("uuid")) {
            uuid = bundle.getString("uuid");
        }
    }
    
    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
    
    }
    
    @OnClick({R.id.tv_sendCaptcha, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sendCaptcha:              //获取验证码
                // The phone is checked untrimmed here, so surrounding spaces make the format check
                // fail.
                String mobilePhone = mEtPhone.getText().toString();
                if (StringUtil.isEmpty(mobilePhone)) {
                    CommonTools.showToast("请填写手机号");
                    break;
                }
                
                if (!CommonTools.isMobilePhoneNum(mobilePhone)) {
                    CommonTools.showToast("手机号格式错误");
                    break;
                }
                
                // The countdown starts before the request so the button locks at once;
                // captchaListener.onFail unlocks it if the request fails.
                startCountTimer();
                GetNewPhoneCaptchaService newPhoneCaptchaService = new GetNewPhoneCaptchaService(captchaListener);
                newPhoneCaptchaService.sendRequest(mobilePhone);
                waitingView.display();
                
                //获取验证码时输入法直接出来
                CommonTools.showInputMethod(ChangePhoneStepSecondActivity.this, mEtCaptcha);
                
                break;
            case R.id.tv_confirm:      //点击确认
                String phone = mEtPhone.getText().toString();
                if (StringUtil.isEmpty(phone)) {
                    CommonTools.showToast("请填写手机号");
                    break;
                }
                
                if (!CommonTools.isMobilePhoneNum(phone)) {
                    // A bad format gets a dialog here, while an empty number gets a toast.
                    CommonTools.showDlgTip(ChangePhoneStepSecondActivity.this, "手机号格式错误");
                    break;
                }
                
                // Only the captcha is trimmed; the phone goes to the service exactly as typed.
                String captcha = mEtCaptcha.getText().toString().trim();
                if (StringUtil.isEmpty(captcha)) {
                    CommonTools.showToast("请填写验证码");
                    break;
                }
                
                CheckNewPhoneService newPhoneService = new CheckNewPhoneService(newPhoneListener);
                newPhoneService.sendRequest(captcha, phone, uuid);
                waitingView.display();
                
                break;
        }
    }
    
    /**
     * Null until the first send; each send replaces it with a new timer.
     */
    private CountDownTimer countDownTimer;
    
    /**
     * The timer runs 60000 ms with a tick every 1000 ms, and the label shows whole seconds: a tick
     * at 59999 ms left gives 59999 / 1000 = 59, so it reads "59秒后重发".
     */
    private synchronized void startCountTimer() {
        // While not clickable the view ignores taps, which keeps a second request from starting
        // during the countdown.
        mTvSendCaptcha.setClickable(false);
        mTvSendCaptcha.setTextColor(Color.parseColor("#CCCCCC"));
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSendCaptcha.setText(millisUntilFinished / 1000 + "秒后重发");
            }
            
            @Override
            public void onFinish() {
                // onFinish cancels its own timer, so calling it by hand from clearCountTimer stops
                // later ticks as well as restoring the button.
                countDownTimer.cancel();
                mTvSendCaptcha.setClickable(true);
                mTvSendCaptcha.setText("发送验证码");
                mTvSendCaptcha.setTextColor(Color.parseColor("#E94746"));
            }
        };
        countDownTimer.start();
    }
    
    /**
     * Calls onFinish instead of cancel so the button's text, color and clickability come back
     * along with the timer stopping.
     */
    private void clearCountTimer() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }
    
    CheckNewPhoneService.CheckNewPhoneListener newPhoneListener = new CheckNewPhoneService.CheckNewPhoneListener() {
        @Override
        public void onSuccess() {
            // Local data is cleared before the new phone is stored; the other order would wipe the
            // phone just written.
            Config.getInstance().clearLocalData();
            
            String phone = mEtPhone.getText().toString();
            if (!StringUtil.isEmpty(phone)) {
                Config.getInstance().setUserLoginPhone(phone);
            }
            
            CommonTools.hideInputMethod(ChangePhoneStepSecondActivity.this, mEtCaptcha);
            // 清空购物车信息
            ShoppingCarManagerService.getInstance().setShoppingCarInfoModel(null);
            // The waiting view is hidden after the jump to the success screen.
            ActivityManager.getInstance().junmpTo(ReplacePhoneSuccessActivity.class, false, null);
            waitingView.hide();
        }
        
        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showDlgTip(ChangePhoneStepSecondActivity.this, msg);
        }
    };
    
    GetNewPhoneCaptchaService.GetNewPhoneCaptchaListener captchaListener = new GetNewPhoneCaptchaService.GetNewPhoneCaptchaListener() {
        
        @Override
        public void onSuccess() {
            waitingView.hide();
            CommonTools.showToast("验证码发送成功");
        }
        
        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
            
            // Resetting the countdown after a failed send lets the user ask for a new code at once
            // instead of waiting out 60 seconds.
            clearCountTimer();
        }
    };
    
    @Override
    public void onBackPressed() {
        CommonTools.hideInputMethod(this, mEtCaptcha);
        
        clearCountTimer();
        
        HashMap<String, Object> params = new HashMap<>();
        params.put("clear", true);
        ActivityManager.getInstance().sendMessage(ChangePhoneStepOneActivity.class, params);
        ActivityManager.getInstance().back();
    }

    @Override
    protected void onDestroy() {
        // Only cancel here, without onFinish's view updates, since the screen is being torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
