/*
 * Runs the password-reset screen in three steps. A valid phone number fetches a picture captcha.
 * The picture code and its token unlock an SMS code request. Submit then sends the phone, the SMS
 * code and the encoded new password to the reset service. Every button click goes through one
 * listener that switches on view id, and three service listeners handle the replies, driving the
 * waiting overlay, the captcha row and the resend countdown. mToken and countDownTimer carry state
 * from the request side to the reply side, and analytics events are recorded through ZhugeSDK on
 * entry, submit, success and failure.
 */
package com.ixvoro.android.dianjia.view.user.password;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.request.ForgetPasswordModel;
import com.ixvoro.android.dianjia.model.response.PictrueCaptchModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.service.ForgetPasswordService;
import com.ixvoro.android.dianjia.service.GetForgotPasswordCaptchaService;
import com.ixvoro.android.dianjia.service.GetPictureCaptchaService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.user.login.LoginActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseActivity {

    @Bind(R.id.toolbar) Toolbar toolBar;
    @Bind(R.id.phone_edit) EditText phoneEdit;
    @Bind(R.id.captcha_edit) EditText captchaEdit;
    @Bind(R.id.getcaptcha_btn) TextView getCaptchaBtn;
    @Bind(R.id.password_edit) EditText passwordEdit;
    @Bind(R.id.setpassword_see_iv) ImageView seePasswordIV;
    @Bind(R.id.login_btn) TextView loginBtn;
    @Bind(R.id.ll_captch) LinearLayout llCaptch;
    @Bind(R.id.et_captch) EditText etCaptch;
    @Bind(R.id.iv_captch) ImageView ivCaptch;

    /**
     * Token from the last picture-captcha reply, passed along with the SMS code request. It stays
     * null until the first reply, and it is set to empty when a picture fetch fails.
     */
    private String mToken;
    private WaitingView waitingView;
    /**
     * The running resend countdown, replaced by each startCountTimer call; onDestroy and
     * clearCountTimer reach it through this field.
     */
    private CountDownTimer countDownTimer;
    /**
     * Entry source taken from the incoming bundle; while it is empty, onResume records no entry
     * event.
     */
    private String sourcePage;

    /**
     * Shared by the SMS code, password and picture code fields; the phone field has its own
     * watcher, which makes the same check.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // checkState is true while any field is blank, so the button ends up selected only
            // when all four hold text. For example, phone, SMS code and picture code filled with
            // the password empty leaves it unselected. This only changes the look, because submit
            // validates the fields again on its own.
            if (checkState()) {
                loginBtn.setSelected(false);
            } else {
                loginBtn.setSelected(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Read and trimmed once per click, so a phone typed with surrounding spaces still
            // passes the checks below.
            String mobilePhone = phoneEdit.getText().toString().trim();

            switch (v.getId()) {
                case R.id.getcaptcha_btn:
                    if (StringUtil.isEmpty(mobilePhone)) {
                        CommonTools.showToast("请填写手机号");
                        return;
                    }

                    if (!CommonTools.isMobilePhoneNum(mobilePhone)) {
                        CommonTools.showToast("请填写11位手机号");
                        return;
                    }

                    String ivCaptchaStr = etCaptch.getText().toString().trim();
                    // The SMS code is requested only when the picture captcha row is showing and
                    // its code is filled; otherwise a dialog asks for the picture code. The row
                    // first becomes visible through a picture-captcha reply, whether that reply
                    // succeeds or fails.
                    if (llCaptch.getVisibility() == View.VISIBLE && !StringUtil.isEmpty(ivCaptchaStr)) {
                        // The countdown starts before the reply arrives, which locks the button
                        // against repeated taps; a failed reply undoes this through
                        // clearCountTimer.
                        startCountTimer();
                        waitingView.display();
                        GetForgotPasswordCaptchaService service =
                                new GetForgotPasswordCaptchaService(forgotPassWordCaptchaServiceListener);
                        service.sendRequest(mobilePhone, ivCaptchaStr, mToken);
                    } else {
                        CommonTools.showDlgTip(ForgotPasswordActivity.this, "请输入图片验证码");
                    }

                    break;
                case R.id.login_btn:

                    // Recorded on every tap, before any validation, so it also counts attempts
                    // that are rejected below.
                    ZhugeSDK.getInstance().track(getApplicationContext(), "忘记密码-提交", new JSONObject());

                    String captcha = captchaEdit.getText().toString();
                    String password = passwordEdit.getText().toString();
                    String ivCaptch = etCaptch.getText().toString();
                    CommonTools.hideInputMethod(ForgotPasswordActivity.this, passwordEdit);
                    // Checks run in a fixed order and return at the first failure, each with its
                    // own toast: phone, phone format, picture code, SMS code, new password, then
                    // password rules. Only the phone value is trimmed.
                    if (StringUtil.isEmpty(mobilePhone)) {
                        CommonTools.showToast("请填写手机号");
                        return;
                    }

                    if (!CommonTools.isMobilePhoneNum(mobilePhone)) {
                        CommonTools.showToast("请填写11位手机号");
                        return;
                    }

                    if (StringUtil.isEmpty(ivCaptch)) {
                        CommonTools.showToast("请输入图片验证码");
                        return;
                    }

                    if (StringUtil.isEmpty(captcha)) {
                        CommonTools.showToast("请填写验证码");
                        return;
                    }

                    if (StringUtil.isEmpty(password)) {
                        CommonTools.showToast("请填写新密码");
                        return;
                    }

                    // A password that fails isPassWordComfrim gets a dialog with empty callbacks
                    // instead of a toast, and no request is sent.
                    if (!CommonTools.isPassWordComfrim(password)) {
                        String message = "密码至少8位，包含大小写字母和数字，不能包含空格，例：AaBc12"
                                + "\n（请不要直接使用该密码）";
                        AlertDialog dialog =
                                new AlertDialog(ForgotPasswordActivity.this, message, "", "确定", new AlertDialog.AlertDialogListener() {
                                    @Override
                                    public void onSure() {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        dialog.setCancel(false);
                        dialog.show();
                        return;
                    }
                    waitingView.display();
                    ForgetPasswordModel forgetPasswordModel = new ForgetPasswordModel();
                    forgetPasswordModel.mobilePhone = mobilePhone;
                    forgetPasswordModel.captcha = captcha;
                    // Only the encoded form of the password is placed in the request model.
                    forgetPasswordModel.newPassword = CommonTools.encodeDianJiaPassword(password);

                    ForgetPasswordService forgetPasswordService = new ForgetPasswordService(forgetPasswordServiceListener);
                    forgetPasswordService.sendRequest(forgetPasswordModel);
                    break;
                case R.id.setpassword_see_iv:
                    // A selected eye icon means the password is shown as plain text; each tap
                    // flips both the icon and the transformation.
                    if (seePasswordIV.isSelected()) {
                        seePasswordIV.setSelected(false);
                        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        seePasswordIV.setSelected(true);
                        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    // Places the cursor after the trimmed text once the transformation has
                    // changed.
                    passwordEdit.setSelection(passwordEdit.getText().toString().trim().length());
                    break;
                // Tapping the captcha image asks for a new picture, after the same phone checks as
                // the SMS request.
                case R.id.iv_captch:
                    if (StringUtil.isEmpty(mobilePhone)) {
                        CommonTools.showToast("请填写手机号");
                        return;
                    }

                    if (!CommonTools.isMobilePhoneNum(mobilePhone)) {
                        CommonTools.showToast("请填写11位手机号");
                        return;
                    }

                    GetPictureCaptchaService captchaService = new GetPictureCaptchaService(captchaListener);
                    captchaService.sendRequest(mobilePhone);
                    waitingView.display();
                    break;
                // The toolbar navigation click matches none of the ids above, so it lands here and
                // leaves the screen.
                default:
                    ActivityManager.getInstance().back();
            }
        }
    };

    GetForgotPasswordCaptchaService.ForgotPassWordCaptchaServiceListener forgotPassWordCaptchaServiceListener =
            new GetForgotPasswordCaptchaService.ForgotPassWordCaptchaServiceListener() {
                @Override
                public void onSuccess(String msg) {
                    // Each reply handler on this screen hides the waiting overlay, whichever
                    // request displayed it.
                    waitingView.hide();
                    CommonTools.showToast(msg);
                }

                @Override
                public void onFail(String msg) {
                    waitingView.hide();
                    // clearCountTimer resets the code button at once. A new picture captcha is
                    // then fetched for the current phone text, and its reply clears the typed
                    // picture code.
                    clearCountTimer();
                    CommonTools.showToast(msg);
                    String phone = phoneEdit.getText().toString().trim();
                    GetPictureCaptchaService captchaService = new GetPictureCaptchaService(captchaListener);
                    captchaService.sendRequest(phone);
                }
            };

    ForgetPasswordService.ForgetPasswordServiceListener forgetPasswordServiceListener =
            new ForgetPasswordService.ForgetPasswordServiceListener() {

                @Override
                public void onSuccess(UserModel userModel) {
                    waitingView.hide();
                    JSONObject eventObject = new JSONObject();

                    //ZhugeSDK 埋点
                    ZhugeSDK.getInstance().track(getApplicationContext(), "忘记密码-成功", eventObject);

                    // The returned user is stored in Config before the jump to LoginActivity.
                    Config.getInstance().setUserModel(userModel);
                    CommonTools.showToast("密码设置成功");
                    ActivityManager.getInstance().junmpTo(LoginActivity.class, true, null);
                }

                @Override
                public void onFail(String msg) {
                    // A failed reset leaves the user on the form and records the server message
                    // with the failure event. A JSONException from put is only printed, and the
                    // event is sent either way.
                    CommonTools.showToast(msg);

                    waitingView.hide();
                    JSONObject eventObject = new JSONObject();
                    try {
                        eventObject.put("具体原因", msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(getApplicationContext(), "忘记密码-失败", eventObject);

                }
            };

    /**
     * Handles replies to every picture-captcha fetch: from the phone watcher, from the image tap
     * and from a failed SMS request.
     */
    GetPictureCaptchaService.GetPictureCaptchaListener captchaListener =
            new GetPictureCaptchaService.GetPictureCaptchaListener() {
                @Override
                public void onSuccess(PictrueCaptchModel pictrueCaptchModel) {
                    // The typed picture code is cleared on each success. A null model leaves the
                    // image and token as they were, and an empty imageStr keeps the old image
                    // while the token is still replaced.
                    etCaptch.setText("");
                    if (pictrueCaptchModel != null) {
                        if (!StringUtil.isEmpty(pictrueCaptchModel.imageStr)) {
                            // A null bitmap from stringtoBitmap clears the image view.
                            ivCaptch.setImageBitmap(stringtoBitmap(pictrueCaptchModel.imageStr));
                        }
                        mToken = pictrueCaptchModel.token;
                    }
                    if (llCaptch.getVisibility() != View.VISIBLE) {
                        llCaptch.setVisibility(View.VISIBLE);
                    }
                    waitingView.hide();
                }

                @Override
                public void onFail(String msg) {
                    // On failure a placeholder image is shown and the row still becomes visible,
                    // so the image can be tapped to try again. The token is emptied so the old one
                    // is not sent with the next SMS request.
                    ImageTools.display(ForgotPasswordActivity.this, R.drawable.default_iv_bg, ivCaptch);
                    if (llCaptch.getVisibility() != View.VISIBLE) {
                        llCaptch.setVisibility(View.VISIBLE);
                    }
                    waitingView.hide();
                    mToken = "";
                    CommonTools.showToast(msg);
                }
            };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // bind has to follow setContentView so the ids resolve, and initView and initListener come
        // after bind because they use the bound fields.
        ButterKnife.bind(this);
        initSMSReceiver();
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The entry event is sent on every resume, not only the first, whenever a source page was
        // passed in.
        if (!StringUtil.isEmpty(sourcePage)) {
            JSONObject eventObject = new JSONObject();
            try {
                eventObject.put("来源", sourcePage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(getApplicationContext(), "忘记密码", eventObject);
        }
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Fills the phone field and puts the cursor at its end. If the phone watcher is already
        // attached, a valid number here also triggers a picture-captcha fetch.
        if (bundle != null) {
            if (bundle.containsKey("Phone")) {
                phoneEdit.setText(bundle.getString("Phone"));
                phoneEdit.setSelection(phoneEdit.getText().toString().trim().length());
            }

            if (bundle.containsKey("sourcePage")) {
                sourcePage = bundle.getString("sourcePage");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from writing to the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        getCaptchaBtn.setOnClickListener(onClickListener);
        // Selected marks the code button as available; startCountTimer clears this and onFinish
        // sets it again.
        getCaptchaBtn.setSelected(true);
        loginBtn.setOnClickListener(onClickListener);
        // The navigation click shares onClickListener and reaches its default branch.
        toolBar.setNavigationOnClickListener(onClickListener);
        seePasswordIV.setOnClickListener(onClickListener);
        ivCaptch.setOnClickListener(onClickListener);
    }

    /**
     * Wires the field watchers: the phone field gets its own watcher, and the other three share
     * textWatcher.
     */
    private void initListener() {
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String result = "";
                if (s == null) {
                    result = "";
                } else {
                    result = s.toString().trim();
                }
                if (checkState()) {
                    loginBtn.setSelected(false);
                } else {
                    loginBtn.setSelected(true);
                }

                // a complete phone number fetches a fresh picture captcha
                if (CommonTools.isMobilePhoneNum(result)) {
                    GetPictureCaptchaService captchaService = new GetPictureCaptchaService(captchaListener);
                    captchaService.sendRequest(result);
                    // Each edit that leaves a valid number sends another request. Deleting one
                    // digit of a full number and typing it again fetches once, when the eleventh
                    // digit returns.
                    waitingView.display();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        captchaEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
        etCaptch.addTextChangedListener(textWatcher);
    }

    /**
     * Returns true while any of the four fields is blank after trimming, so true means the form is
     * incomplete.
     */
    private boolean checkState() {
        if (StringUtil.isEmpty(phoneEdit.getText().toString().trim())
                || StringUtil.isEmpty(captchaEdit.getText().toString().trim())
                || StringUtil.isEmpty(passwordEdit.getText().toString().trim())
                || StringUtil.isEmpty(etCaptch.getText().toString().trim())) {
            return true;
        } else {
            return false;
        }
    }

    private void initSMSReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        filter.setPriority(Integer.MAX_VALUE);
    }

    /**
     * Locks the code button and starts a 60-second countdown that ticks once per second; each call
     * replaces countDownTimer.
     */
    private synchronized void startCountTimer() {
        getCaptchaBtn.setClickable(false);
        getCaptchaBtn.setSelected(false);
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left by integer division; for example, 42,700 ms left shows
                // 42.
                getCaptchaBtn.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            // Restores the button's clickable and selected state and its label. clearCountTimer
            // calls this directly to end a countdown early.
            public void onFinish() {
                // Stops further ticks when onFinish is called by hand before the 60 seconds are
                // up.
                countDownTimer.cancel();
                getCaptchaBtn.setSelected(true);
                getCaptchaBtn.setClickable(true);
                getCaptchaBtn.setText("发送验证码");
            }
        };
        countDownTimer.start();
    }

    private void clearCountTimer() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    /**
     * Decodes a Base64 image string into a Bitmap. It returns null when the Base64 cannot be
     * decoded, an exception that is caught here, or when BitmapFactory cannot read the bytes as an
     * image.
     */
    public Bitmap stringtoBitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
