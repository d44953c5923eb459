/*
 * Runs the first registration screen, which gathers a phone number, a password typed twice, a
 * picture captcha and an SMS code. Typing a valid phone number requests a picture captcha. Its
 * response supplies a base64 image and a token held in mToken, and it shows the captcha row.
 * Requesting the SMS code needs that row visible and the captcha text filled. The request sends
 * the phone, that text and mToken, and starts a 60-second lockout timer. "Next" validates every
 * field and sends the registration. On success it stores the phone and moves on to
 * RegisterThirdActivity. The waiting view, mToken, model and the timer are shared by the click
 * handler and all three response listeners.
 */
package com.ixvoro.android.dianjia.view.user.register;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import com.ixvoro.android.dianjia.model.request.CompleteInfoModel;
import com.ixvoro.android.dianjia.model.response.PictrueCaptchModel;
import com.ixvoro.android.dianjia.service.GetPictureCaptchaService;
import com.ixvoro.android.dianjia.service.GetRegisterCaptchaService;
import com.ixvoro.android.dianjia.service.RegisterService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页面，第一步：输入手机号码，验证码，密码，再次输入密码
 */
public class RegisterFirstActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.phoneEdit)
    EditText phoneEdit;//手机号码输入框
    @Bind(R.id.passwordEdit)
    EditText passwordEdit;//密码输入框
    @Bind(R.id.seePassword)
    ImageView seePassword;//查看密码
    @Bind(R.id.captchaEdit)
    EditText captchaEdit;//验证码输入框
    @Bind(R.id.getCaptchaBtn)
    TextView getCaptchaBtn;//获取验证码
    @Bind(R.id.nextBtn)
    TextView nextBtn;//注册并完善进度
    @Bind(R.id.passwordAgainEdit)
    EditText passwordAgainEdit;//再次输入密码
    @Bind(R.id.seeAgainPassword)
    ImageView seeAgainPassword;//查看密码
    @Bind(R.id.llCaptch)
    LinearLayout llCaptch;
    @Bind(R.id.etCaptcha)
    EditText etCaptcha;
    @Bind(R.id.ivCaptcha)
    ImageView ivCaptcha;

    /**
     * Created in initView. It is displayed before a request and hidden in that request's
     * callbacks.
     */
    private WaitingView waitingView;//等待界面
    /**
     * Starts empty and is replaced in onReceiveBundle when the bundle carries "CompleteInfo". It
     * is passed unchanged into the registration request.
     */
    private CompleteInfoModel model = new CompleteInfoModel();//基本信息
    /**
     * Token from the latest picture captcha response. It is set to "" when the picture request
     * fails or when the SMS request fails, and it is sent along with the SMS code request.
     */
    private String mToken;
    /**
     * A new timer is built on each SMS request. It stays null until the first one, and onDestroy
     * cancels it.
     */
    private CountDownTimer countDownTimer;//计时器

    //监听
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // nextBtn is marked selected only when all five fields are non-empty. This is only a
            // visual state, and the click handler repeats its own checks.
            if (checkState()) {
                nextBtn.setSelected(false);
            } else {
                nextBtn.setSelected(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 点击事件处理
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Read once here for the two captcha branches. The "next" branch reads the fields
            // again itself.
            String mobilePhone = phoneEdit.getText().toString();
            switch (v.getId()) {
                case R.id.getCaptchaBtn://获取验证码
                    if (StringUtil.isEmpty(mobilePhone)) {
                        CommonTools.showToast("请填写手机号");
                    } else if (!CommonTools.isMobilePhoneNum(mobilePhone)) {
                        CommonTools.showToast("手机号格式错误");
                    } else {
                        String stCaptcha = etCaptcha.getText().toString().trim();
                        // The SMS code is requested only once a picture captcha row is on screen
                        // and something is typed in it. Otherwise a dialog asks for the picture
                        // captcha.
                        if (llCaptch.getVisibility() == View.VISIBLE
                                && !StringUtil.isEmpty(stCaptcha)) {
                            GetRegisterCaptchaService request = new
                                    GetRegisterCaptchaService(getCaptchaListener);
                            request.sendRequest(mobilePhone, stCaptcha, mToken);
                            waitingView.display();
                            // The countdown starts as the request goes out, before any reply. A
                            // failed reply ends it early through clearCountTimer.
                            startCountTimer();
                        } else {
                            CommonTools.showDlgTip(RegisterFirstActivity.this, "请输入图片验证码");
                        }
                    }
                    break;
                case R.id.seePassword://查看密码
                    // The eye icon's selected state records whether the password is shown in plain
                    // text, and each tap flips both together.
                    if (seePassword.isSelected()) {
                        seePassword.setSelected(false);
                        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        seePassword.setSelected(true);
                        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    // Puts the cursor at the trimmed length. For "abc  " that is 3, so the cursor
                    // lands before the trailing spaces.
                    passwordEdit.setSelection(passwordEdit.getText().toString().trim().length());
                    break;
                case R.id.nextBtn://注册并完善信息
                    JSONObject eventObject = new JSONObject();
                    // An empty event is tracked before any validation, so it is logged on every
                    // tap, even when the form is rejected.
                    ZhugeSDK.getInstance().track(getApplicationContext(), "注册页面-完成", eventObject);

                    String phone = phoneEdit.getText().toString();
                    String password = passwordEdit.getText().toString();
                    String captcha = captchaEdit.getText().toString();
                    String confirmPwd = passwordAgainEdit.getText().toString();
                    String imageCaptcha = etCaptcha.getText().toString();
                    // Checks run in order: any empty field, then phone format, then password
                    // strength, then matching confirmation. The first failure stops the flow. Only
                    // phone, password, SMS code and model are sent. The picture captcha is checked
                    // here only for emptiness.
                    if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(password) || StringUtil.isEmpty
                            (captcha) || StringUtil.isEmpty(confirmPwd) ||
                            StringUtil.isEmpty(imageCaptcha)) {
                        CommonTools.showToast("请将信息填写完整再进行下一步，谢谢!");
                    } else {
                        if (!CommonTools.isMobilePhoneNum(phone)) {
                            CommonTools.showToast("请填写有效的手机号码");
                            return;
                        } else {
                            if (!CommonTools.isPassWordComfrim(password)) {
                                // Both callbacks are empty, so the dialog only shows the password
                                // rule. The branch then returns without sending anything.
                                AlertDialog dialog = new AlertDialog(RegisterFirstActivity.this,
                                        "密码至少8位，包含大小写字母和数字，不能包含空格，例：AaBc12\n（请不要直接使用该密码）",
                                        "", "确定", new AlertDialog.AlertDialogListener() {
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
                            // Uses exact string equality, so case and spaces must match.
                            if (!confirmPwd.equals(password)) {
                                CommonTools.showToast("两次密码输入不一致");
                                return;
                            }
                            RegisterService registerService = new RegisterService
                                    (registerServiceListener);
                            registerService.sendRequest(phone, password, captcha, model);
                            waitingView.display();
                        }
                    }
                    break;
                case R.id.seeAgainPassword://查看密码
                    if (seeAgainPassword.isSelected()) {
                        seeAgainPassword.setSelected(false);
                        passwordAgainEdit.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                    } else {
                        seeAgainPassword.setSelected(true);
                        passwordAgainEdit.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                    }
                    passwordAgainEdit.setSelection(passwordAgainEdit.getText().toString().trim()
                            .length());
                    break;
                // Tapping the image fetches a new picture captcha for the current phone. It runs
                // the same phone checks as the SMS branch but shows a different toast for a bad
                // format.
                case R.id.ivCaptcha:
                    if (StringUtil.isEmpty(mobilePhone)) {
                        CommonTools.showToast("请填写手机号");
                    } else {
                        if (!CommonTools.isMobilePhoneNum(mobilePhone)) {
                            CommonTools.showToast("请填写11位手机号");
                        } else {
                            GetPictureCaptchaService captchaService = new
                                    GetPictureCaptchaService(captchaListener);
                            captchaService.sendRequest(mobilePhone);
                            waitingView.display();
                        }
                    }
                    break;
                default:
                    // Any other id ends here and navigates back.
                    ActivityManager.getInstance().back();
                    break;
            }
        }
    };

    /**
     * 短信验证码请求回调
     */
    GetRegisterCaptchaService.RegisterCaptchaServiceListener getCaptchaListener = new GetRegisterCaptchaService
            .RegisterCaptchaServiceListener() {
        @Override
        public void onSuccess(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }

        // A failed SMS request throws away the current picture captcha. It clears the typed answer
        // and the token, fetches a new image and frees the send button at once.
        @Override
        public void onFail(String msg) {
            waitingView.hide();
            //刷新验证码
            etCaptcha.setText("");
            mToken = "";
            // Unlike the other picture requests, this one does not display the waiting view.
            // captchaListener still hides it when the reply comes.
            GetPictureCaptchaService captchaService = new GetPictureCaptchaService(captchaListener);
            captchaService.sendRequest(phoneEdit.getText().toString().trim());
            clearCountTimer();
            CommonTools.showToast(msg);
        }
    };
    /**
     * 注册接口
     */
    RegisterService.RegisterServiceListener registerServiceListener = new RegisterService
            .RegisterServiceListener() {

        @Override
        public void onSuccess() {
            waitingView.hide();
            JSONObject eventObject = new JSONObject();
            ZhugeSDK.getInstance().track(getApplicationContext(), "注册页面-注册成功", eventObject);

            // The entered phone is saved before leaving, so the next screens can read it from
            // Config.
            Config.getInstance().setUserLoginPhone(phoneEdit.getText().toString());
            ActivityManager.getInstance().junmpTo(RegisterThirdActivity.class, false, null);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            JSONObject eventObject = new JSONObject();
            // A JSONException here is only printed, and the failure event is still tracked, just
            // without the reason.
            try {
                eventObject.put("具体原因", msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(getApplicationContext(), "注册页面-注册失败", eventObject);
            CommonTools.showToast(msg);
        }
    };

    /**
     * 图片验证码
     */
    GetPictureCaptchaService.GetPictureCaptchaListener captchaListener = new GetPictureCaptchaService
            .GetPictureCaptchaListener() {
        @Override
        public void onSuccess(PictrueCaptchModel pictrueCaptchModel) {
            // Clears the old answer so it is not sent with the new token.
            etCaptcha.setText("");
            if (pictrueCaptchModel != null) {
                // The image is set only when imageStr is non-empty, but the token is updated
                // either way. A null model leaves both the image and mToken unchanged, and the row
                // is still shown.
                if (!StringUtil.isEmpty(pictrueCaptchModel.imageStr)) {
                    ivCaptcha.setImageBitmap(stringtoBitmap(pictrueCaptchModel.imageStr));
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
            // Shows a fixed drawable in place of the captcha and clears mToken, so a later SMS
            // request would carry an empty token.
            ImageTools.display(RegisterFirstActivity.this, R.mipmap.register_first_activity_mipmap_0083, ivCaptcha);
            if (llCaptch.getVisibility() != View.VISIBLE) {
                llCaptch.setVisibility(View.VISIBLE);
            }
            waitingView.hide();
            mToken = "";
            CommonTools.showToast(msg);
        }
    };

    /**
     * 页面初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_first);
        // Binding must come before initView and initListenner, because both of them use the bound
        // views.
        ButterKnife.bind(this);
        initView();
        initListenner();
    }

    /**
     * 返回键拦截
     */
    @Override
    public void onBackPressed() {
        // Back is handed to ActivityManager, the same as the toolbar arrow, instead of the default
        // finish.
        ActivityManager.getInstance().back();
    }

    /**
     * 页面初始化
     */
    private void initView() {
        waitingView = new WaitingView(this);
        //标题栏点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        getCaptchaBtn.setOnClickListener(onClickListener);
        seePassword.setOnClickListener(onClickListener);
        nextBtn.setOnClickListener(onClickListener);
        seeAgainPassword.setOnClickListener(onClickListener);
        ivCaptcha.setOnClickListener(onClickListener);
    }

    /**
     * 注册监听
     */
    private void initListenner() {
        // Because the phone field also fetches a picture captcha, it has its own watcher in place
        // of the shared one.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String phoneNumber = s == null ? "" : s.toString().trim();
                if (checkState()) {
                    nextBtn.setSelected(false);
                } else {
                    nextBtn.setSelected(true);
                }
                // A request goes out on every change that leaves the trimmed text a valid number.
                // For example, typing the last digit sends one, and any later edit that keeps the
                // number valid sends another.
                if (CommonTools.isMobilePhoneNum(phoneNumber)) {
                    GetPictureCaptchaService captchaService = new GetPictureCaptchaService
                            (captchaListener);
                    captchaService.sendRequest(phoneNumber);
                    waitingView.display();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        passwordEdit.addTextChangedListener(textWatcher);
        captchaEdit.addTextChangedListener(textWatcher);
        passwordAgainEdit.addTextChangedListener(textWatcher);
        etCaptcha.addTextChangedListener(textWatcher);
    }

    @Override
    public void onReceiveBundle(Bundle params) {
        // A null bundle or a missing key keeps the default empty model. If parsing throws
        // IOException, the previous model is kept.
        if (params != null) {
            if (params.containsKey("CompleteInfo")) {
                try {
                    model = JsonUtil.fromJson(params.getString("CompleteInfo"), CompleteInfoModel
                            .class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks, so the timer no longer writes to the button once the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 判断页面状态
     *
     * @return 是否有未填写的项
     */
    private boolean checkState() {
        // Returns true when any of the five fields is empty. It checks the raw text without
        // trimming, so a field holding only spaces counts as filled.
        return StringUtil.isEmpty(phoneEdit.getText().toString()) || StringUtil.isEmpty(passwordEdit
                .getText().toString()) || StringUtil.isEmpty(captchaEdit.getText().toString()) ||
                StringUtil.isEmpty(etCaptcha.getText().toString()) || StringUtil.isEmpty
                (passwordAgainEdit.getText().toString());
    }

    /**
     * 开始计时
     */
    private synchronized void startCountTimer() {
        // The button stays unclickable until onFinish.
        getCaptchaBtn.setClickable(false);
        getCaptchaBtn.setTextColor(Color.parseColor("#CCCCCC"));
        // Runs for 60 000 ms and ticks every 1000 ms. For example, 45 000 ms remaining shows as 45
        // seconds, using integer division.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCaptchaBtn.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // Cancelling here matters when clearCountTimer calls onFinish directly
                // mid-countdown, because it stops the remaining ticks from overwriting the
                // restored text.
                countDownTimer.cancel();
                getCaptchaBtn.setClickable(true);
                getCaptchaBtn.setText("发送验证码");
                getCaptchaBtn.setTextColor(Color.parseColor("#E94746"));
            }
        };
        countDownTimer.start();
    }

    /**
     * 清除计时
     */
    private void clearCountTimer() {
        // Before any SMS request there is no timer, so this does nothing.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    /**
     * base64字符串转图片
     */
    public Bitmap stringtoBitmap(String string) {
        // Returns null if the base64 decoding throws, and also when BitmapFactory cannot decode
        // the bytes. Setting that null on the ImageView clears the image.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
