/*
 * Shows the password login screen and manages its captcha exchange with the server. Phone,
 * password and captcha inputs drive visibility and selected-state changes through text watchers. A
 * captcha check runs when the phone field loses focus, after a login failure, or when a phone
 * number arrives by bundle. Its result shows or hides the image captcha row and stores a token.
 * The shared token field is filled by each captcha response, cleared whenever the phone is
 * emptied, and sent with every check and login request. A successful login stores the user,
 * reports analytics through ZhugeSDK, opens MainActivity and binds the stored client id.
 */
package com.ixvoro.android.dianjia.view.user.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.CheckCaptchaModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.GetImageCaptchaModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.service.BindMemberWithClientIdService;
import com.ixvoro.android.dianjia.service.GetCheckCaptchaService;
import com.ixvoro.android.dianjia.service.GetImageCaptchaService;
import com.ixvoro.android.dianjia.service.LoginService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.first.AdvertisementImgManager;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.user.password.ForgotPasswordActivity;
import com.ixvoro.android.dianjia.view.user.register.RegisterSecondActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity{

    /**
     * 注册
     */
    @Bind(R.id.tv_Register)
    TextView registerTV;

    @Bind(R.id.et_Phone)
    EditText phoneEdit;

    @Bind(R.id.et_Password)
    EditText passwordEdit;

    @Bind(R.id.iv_Eye)
    ImageView eyeIV;

    @Bind(R.id.btn_Login)
    TextView loginBtn;

    @Bind(R.id.tv_ForgetPassword)
    TextView forgetPasswordTV;

    @Bind(R.id.iv_ClearBtn)
    ImageView clearIV;

    @Bind(R.id.ll_Captcha)
    LinearLayout llCaptcha;

    @Bind(R.id.et_Captcha)
    EditText etCaptcha;

    @Bind(R.id.iv_CaptchaClear)
    ImageView ivCaptchaClear;

    @Bind(R.id.iv_Captcha)
    ImageView ivCaptcha;

    @Bind(R.id.tv_text_login)
    TextView tvTextLogin;

    /**
     * Shown right after a login request is sent and hidden at the start of both login callbacks,
     * covering success and failure.
     */
    private WaitingView waitingView;
    /** 第一次按返回健时间(ms) */
    private long mLastBackPressedTime = 0;

    // checkCaptcha返回的token参数
    private String token = "";

    /**
     * setContentView must run before ButterKnife.bind so the bound ids exist. Binding must finish
     * before initView, because initView dereferences every bound field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The two keys are handled independently. "refreshPhone" reloads the stored login phone.
     * "setPhone" fills in the given number and immediately asks whether that number needs a
     * captcha.
     */
    @Override
    public void onReceiveBundle(Bundle params) {
        if(params != null){
            if(params.containsKey("refreshPhone")){
                phoneEdit.setText(Config.getInstance().getUserLoginPhone());
                phoneEdit.setSelection(phoneEdit.getText().toString().trim().length());
            }

            if(params.containsKey("setPhone")){
                phoneEdit.setText(params.getString("setPhone"));
                phoneEdit.setSelection(phoneEdit.getText().toString().trim().length());

                // The token is dropped before the check, so the request carries a null token
                // rather than one issued for a previous number.
                token = null;
                // 发送验证码请求
                GetCheckCaptchaService captchaService = new GetCheckCaptchaService(captchaListener);
                String memberName = phoneEdit.getText().toString().trim();
                captchaService.sendRequest(memberName, token);
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    /**
     * Records a page-view event with empty properties on every resume, not just on first creation.
     */
    @Override
    public void onResume() {
        super.onResume();

        JSONObject obj_zhuge = new JSONObject();
        ZhugeSDK.getInstance().track(getApplicationContext(), "登录注册页面", obj_zhuge);

    }

    /**
     * Pre-fills the stored login phone and shows the clear icon only when that stored value is
     * non-empty. It then routes every clickable view to the single onClickListener and installs
     * the input watchers.
     */
    private void initView() {
        phoneEdit.setText(Config.getInstance().getUserLoginPhone());

        if (!StringUtil.isEmpty(Config.getInstance().getUserLoginPhone())) {
            clearIV.setVisibility(View.VISIBLE);
            phoneEdit.setSelection(phoneEdit.getText().toString().trim().length());
        }

        registerTV.setOnClickListener(onClickListener);
        loginBtn.setOnClickListener(onClickListener);
        eyeIV.setOnClickListener(onClickListener);
        forgetPasswordTV.setOnClickListener(onClickListener);
        clearIV.setOnClickListener(onClickListener);
        ivCaptchaClear.setOnClickListener(onClickListener);
        ivCaptcha.setOnClickListener(onClickListener);
        tvTextLogin.setOnClickListener(onClickListener);

        waitingView = new WaitingView(this);

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty phone shows the clear icon. Emptying it hides the whole captcha
                // area, clears the captcha input and drops the token, so a stale captcha cannot be
                // submitted for a new number.
                if (s.length() != 0) {
                    clearIV.setVisibility(View.VISIBLE);
                } else {
                    llCaptcha.setVisibility(View.GONE);
                    ivCaptcha.setVisibility(View.GONE);

                    etCaptcha.setText(null);
                    clearIV.setVisibility(View.GONE);

                    token = null;
                }

                // The login button's selected state mirrors checkStatus on every edit. It only
                // changes appearance; the btn_Login click handler still validates on its own.
                loginBtn.setSelected(checkStatus());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Password edits re-evaluate the same phone-and-password condition as phone edits
                // do.
                loginBtn.setSelected(checkStatus());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        etCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The captcha clear icon is visible exactly while the captcha input has at least
                // one character.
                if(s.length() > 0) {
                    ivCaptchaClear.setVisibility(View.VISIBLE);
                }else {
                    ivCaptchaClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 检测手机号是否需要输入验证码
                if(!hasFocus) {
                    GetCheckCaptchaService captchaService = new GetCheckCaptchaService(captchaListener);
                    String memberName = phoneEdit.getText().toString().trim();
                    captchaService.sendRequest(memberName, token);
                }
            }
        });

    }

    /**
     * Any non-null response replaces the token, even when no captcha is required. needCaptcha
     * equal to 1 shows the captcha row with the decoded image; any other value hides both. A
     * failure leaves the screen unchanged.
     */
    GetCheckCaptchaService.GetCheckCaptchaListener captchaListener = new GetCheckCaptchaService.
            GetCheckCaptchaListener() {
        @Override
        public void onSuccess(CheckCaptchaModel model) {
            if(model != null) {
                token = model.token;
                if(model.needCaptcha == 1) {
                    llCaptcha.setVisibility(View.VISIBLE);
                    ivCaptcha.setVisibility(View.VISIBLE);

                    Bitmap bitmap = stringtoBitmap(model.imageStr);
                    ivCaptcha.setImageBitmap(bitmap);

                }else {
                    ivCaptcha.setVisibility(View.GONE);
                    llCaptcha.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFail(String errorMsg) {

        }
    };

    /**
     * Decodes a Base64 string with the DEFAULT flags and hands the bytes to BitmapFactory. Any
     * exception is caught and printed, so invalid input yields null rather than a crash; callers
     * pass that result straight to the ImageView.
     */
    public Bitmap stringtoBitmap(String string) {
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

    /**
     * True only when both the phone and the password are non-empty after trimming. For example,
     * phone "13800000000" with password "   " gives false.
     */
    private boolean checkStatus() {
        return  !StringUtil.isEmpty(phoneEdit.getText().toString().trim()) &&
                !StringUtil.isEmpty(passwordEdit.getText().toString().trim());
    }

    /**
     * Dispatches by view id. Ids without a case do nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()){
                case R.id.tv_Register:
                    ActivityManager.getInstance().junmpTo(RegisterSecondActivity.class, false, null);
                    break;

                case R.id.iv_Eye:

                    // The eye icon's selected state serves as the show-password flag. Selected
                    // means plain text, and tapping flips both the flag and the transformation
                    // method.
                    if (eyeIV.isSelected()) {
                        //隐藏密码
                        eyeIV.setSelected(false);
                        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        //显示密码
                        eyeIV.setSelected(true);
                        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    //光标置底
                    passwordEdit.setSelection(passwordEdit.getText().toString().trim().length());
                    break;
                case R.id.iv_ClearBtn:

                    // Clearing the phone resets the captcha row, its image and clear icon, and the
                    // token. The next focus loss then starts a fresh check with a null token.
                    phoneEdit.setText(null);
                    clearIV.setVisibility(View.GONE);

                    llCaptcha.setVisibility(View.GONE);
                    ivCaptcha.setVisibility(View.GONE);
                    ivCaptchaClear.setVisibility(View.GONE);

                    token = null;

                    break;

                case R.id.iv_CaptchaClear:

                    etCaptcha.setText(null);
                    ivCaptchaClear.setVisibility(View.GONE);
                    break;

                case R.id.iv_Captcha:

                    // Tapping the captcha image requests a new one. imageCaptchaListener replaces
                    // the image and token and clears the typed captcha.
                    GetImageCaptchaService imageCaptchaService = new GetImageCaptchaService(imageCaptchaListener);
                    imageCaptchaService.sendRequest();
                    break;

                case R.id.tv_text_login:

                    // The phone is passed on only when its trimmed value is non-empty. Otherwise
                    // the text-login screen receives a null bundle.
                    String phone = phoneEdit.getText().toString().trim();
                    Bundle param = null;
                    if(!TextUtils.isEmpty(phone)) {
                        param = new Bundle();
                        param.putString("phone", phone);
                    }
                    ActivityManager.getInstance().junmpTo(TextLoginActivity.class, true, param);

                    break;

                case R.id.tv_ForgetPassword:

                    // The untrimmed phone text goes under the key "Phone", together with a
                    // source-page label. Compare the dialog path in onFail, which sends no phone.
                    Bundle bundle = new Bundle();
                    bundle.putString("Phone", phoneEdit.getText().toString());
                    bundle.putString("sourcePage", "登录注册页");

                    ActivityManager.getInstance().junmpTo(ForgotPasswordActivity.class,false,bundle);
                    break;

                case R.id.btn_Login:

                    // The click is tracked before validation, so rejected attempts are counted
                    // too.
                    JSONObject obj_zhuge = new JSONObject();
                    ZhugeSDK.getInstance().track(getApplicationContext(),"登录-登录", obj_zhuge);

                    String phoneString = phoneEdit.getText().toString();
                    String passString = passwordEdit.getText().toString();

                    // The checks run in order and each failure shows a message and returns early,
                    // so only the first problem is reported. With both fields empty, only the
                    // phone message appears.
                    if(StringUtil.isEmpty(phoneString)){
                        CommonTools.showToast("记得填写手机号哦");
                        return;
                    }
                    if(StringUtil.isEmpty(passString)){
                        CommonTools.showToast("记得填写密码哦");
                        return;
                    }
                    // Applies CommonTools.isPassword to the untrimmed password before any request
                    // is made.
                    if(!CommonTools.isPassword(passString)){
                        CommonTools.showToast("密码由6-20位字符组成");
                        return;
                    }

                    String captcha = etCaptcha.getText().toString().trim();

                    // A captcha is required only while the captcha row is visible. When the row is
                    // hidden, an empty captcha string is sent.
                    if(llCaptcha.getVisibility() == View.VISIBLE &&
                            StringUtil.isEmpty(captcha)) {
                        CommonTools.showDlgTip(LoginActivity.this, "请输入图片验证码");
                        return ;
                    }

                    // 手动存储手机号
                    Config.getInstance().setUserLoginPhone(phoneString);


                    // Sends the phone, the literal 1, the password, null, the trimmed captcha and
                    // the current token. The waiting view is displayed after the request is
                    // issued.
                    LoginService loginService = new LoginService(loginReqestListener);
                    loginService.sendRequest(phoneString, 1, passString, null, captcha, token);
                    waitingView.display();

                    break;
            }

        }
    };

    /**
     * Clears the typed captcha and its clear icon before checking the model, so even a null
     * response wipes the old input. A non-null model replaces the token and shows the captcha row
     * with the new image.
     */
    GetImageCaptchaService.GetImageCaptchaListener imageCaptchaListener = new GetImageCaptchaService.
            GetImageCaptchaListener() {
        @Override
        public void onSuccess(GetImageCaptchaModel model) {
            etCaptcha.setText(null);
            ivCaptchaClear.setVisibility(View.GONE);

            if(model != null) {
                token = model.token;
                llCaptcha.setVisibility(View.VISIBLE);
                ivCaptcha.setVisibility(View.VISIBLE);

                Bitmap bitmap = stringtoBitmap(model.imageStr);
                ivCaptcha.setImageBitmap(bitmap);

            }
        }

        @Override
        public void onFail(String errorMsg) {

        }
    };

    /**
     * Saves the user model to Config before reading the login state, so getLoginState reflects the
     * new user. When that state is false, a toast is shown and the method returns. Analytics,
     * navigation and client-id binding are then all skipped.
     */
    private LoginService.LoginServiceListener loginReqestListener = new LoginService.LoginServiceListener() {
        @Override
        public void onSuccess(UserModel userModel) {
            waitingView.hide();


            Config.getInstance().setUserModel(userModel);
            if (!Config.getInstance().getLoginState()) {
                CommonTools.showToast("您的账户还在审核哦，请耐心等待。");
                return;
            }

            String userid = userModel.memberName;

            // Builds the analytics profile. memberLevel 0 maps to one label and any other value to
            // the second label. The address is the province, city and county joined together, or
            // "" when contact is null. A JSONException is printed and skips the remaining puts,
            // but identify still runs with the properties already added.
            JSONObject desc = new JSONObject();
            try {
                desc.put("手机号", userid);
                desc.put("用户等级", userModel.memberLevel == 0 ? "普通会员" : "先锋会员");
                desc.put("店群", userModel.areaName);
                desc.put("店铺名称", userModel.shopName);
                desc.put("姓名", userModel.nameCN);
                desc.put("店铺类型", userModel.type);
                desc.put("楼层", userModel.floor);
                desc.put("业务员", userModel.salesman);
                desc.put("加盟商", userModel.franchisees);
                desc.put("收货地址", (userModel.contact == null ? "" : (userModel.contact.province + userModel.contact.city + userModel.contact.county)));
                desc.put("配送车型", userModel.carType);
                desc.put("是否是超级会员", userModel.isSupMember);
                desc.put("注册时间", TimeUtil.getTime(userModel.createTime, TimeUtil.DATE_FORMAT_DATE));
                desc.put("积分", userModel.points);
                desc.put("优惠券可用数量", userModel.enableCouponNum);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            ZhugeSDK.getInstance().identify(getApplicationContext(),userid, desc);

            JSONObject obj_zhuge = new JSONObject();
            ZhugeSDK.getInstance().track(getApplicationContext(),"登录成功", obj_zhuge);
            // Sets the typed-in login flag and selects tab 0, then calls back() before opening
            // MainActivity with that bundle.
            Config.getInstance().setLoginFromTypeIn(true);
            Bundle bundle = new Bundle();
            bundle.putInt("SelectedTab", 0);
            ActivityManager.getInstance().back();
            ActivityManager.getInstance().junmpTo(MainActivity.class,true,bundle);
            AdvertisementImgManager.getInstance().updateAdvertisementImg();

            /*
             * 绑定会员关系
             */
            String cid = Config.getInstance().getClientId();
            // The member-to-client-id binding is sent only when Config holds a client id. Its
            // result is ignored by listener.
            if (cid != null) {
                BindMemberWithClientIdService service = new BindMemberWithClientIdService(listener);
                service.sendRequest(cid);
                LogUtil.d("zyg", "GET_CLIENTIDLogin");
            }

        }

        // A null error only hides the waiting view. Otherwise the failure reason is tracked, then
        // the branch is chosen by error.type. An empty type, or any code without its own branch,
        // shows the title and re-runs the captcha check. "login0003" and "login0004" fetch a new
        // captcha image, the first with a toast and the second with a dialog.
        @Override
        public void onFail(ErrorMessageModel error) {
            waitingView.hide();
            if(error != null) {

                JSONObject obj_zhuge = new JSONObject();
                try {
                    obj_zhuge.put("具体原因", error.title);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(getApplicationContext(),"登录失败", obj_zhuge);

                if(StringUtil.isEmpty(error.type)) {
                    CommonTools.showToast(error.title);
                    GetCheckCaptchaService captchaService = new GetCheckCaptchaService(captchaListener);
                    String memberName = phoneEdit.getText().toString().trim();
                    captchaService.sendRequest(memberName, token);
                }else {

                    // For "login0002", the outcome depends on whether a captcha is already
                    // showing. If it is, a fresh image is fetched and a dialog offers a jump to
                    // password recovery. If not, the captcha check is re-run and the title is
                    // shown as a toast.
                    if (error.type.equals("login0002")) {
                        if(llCaptcha.getVisibility() == View.VISIBLE) {
                            GetImageCaptchaService service = new GetImageCaptchaService(imageCaptchaListener);
                            service.sendRequest();

                            // 密码不正确，弹窗提示，可跳转忘记密码
                            AlertDialog dlg = new AlertDialog(LoginActivity.this,error.title,"知道了","忘记密码",
                                    new AlertDialog.AlertDialogListener() {
                                        @Override
                                        public void onSure() {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("sourcePage", "登录报错弹窗");

                                            ActivityManager.getInstance().junmpTo(ForgotPasswordActivity.class,false,bundle);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                            dlg.show();
                        }else {
                            String phone = phoneEdit.getText().toString().trim();

                            GetCheckCaptchaService captchaService = new GetCheckCaptchaService(captchaListener);
                            captchaService.sendRequest(phone, token);

                            CommonTools.showToast(error.title);
                        }

                    } else  if (error.type.equals("login0003")) {
                        GetImageCaptchaService service = new GetImageCaptchaService(imageCaptchaListener);
                        service.sendRequest();
                        CommonTools.showToast(error.title);
                    } else  if (error.type.equals("login0004")) {
                        GetImageCaptchaService service = new GetImageCaptchaService(imageCaptchaListener);
                        service.sendRequest();
                        CommonTools.showDlgTip(LoginActivity.this, error.title);

                    } else {
                        CommonTools.showToast(error.title);
                        // 发送验证码请求
                        GetCheckCaptchaService captchaService = new GetCheckCaptchaService(captchaListener);
                        String memberName = phoneEdit.getText().toString().trim();
                        captchaService.sendRequest(memberName, token);
                    }
                }

            }
        }

    };

    /**
     * Outcomes of the client-id binding are deliberately ignored, so a failure there does not
     * affect the completed login.
     */
    private BindMemberWithClientIdService.BindMemberWithClientIdListener listener = new BindMemberWithClientIdService.BindMemberWithClientIdListener() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFail(String msg) {

        }
    };


    /**
     * A second press within 2000 ms quits. Example: a press at t=10000 with the stored 0 gives a
     * difference above 2000, so the toast shows and 10000 is stored. A press at 11500 gives 1500,
     * so the app exits. A press at 12500 instead gives 2500, which shows the toast again and
     * resets the timer.
     */
    @Override
    public void onBackPressed() {
        long currenttime = System.currentTimeMillis();
        if (currenttime - mLastBackPressedTime > 2 * 1000) {
            Toast.makeText(this, "再点击一次退出应用", Toast.LENGTH_SHORT).show();
            mLastBackPressedTime = currenttime;
        } else {
            // Before exiting, stored params are cleared if present and pending analytics are
            // flushed. quitApp then runs ahead of System.exit(0).
            if (BaseApplication.getInstance().getParams_2() != null) {
                BaseApplication.getInstance().clearParams();
            }

            ZhugeSDK.getInstance().flush(getApplicationContext());
            ActivityManager.getInstance().quitApp();
            System.exit(0);
        }
    }
}
