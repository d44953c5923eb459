/*
 * Drives a login screen that takes a phone number and an SMS code. Two text watchers keep the
 * clear icon and the login button's selected state in step with the inputs. onViewClicked
 * validates input and starts either a code request or a login request, and the listener fields
 * receive the results. A successful code request starts a 60-second countdown on the get-code
 * text; a successful login stores the user in Config, reports the identity and a success event to
 * ZhugeSDK, and moves to MainActivity. The shared countDownTimer is stopped on navigation away, on
 * back, on successful login and on destroy.
 */
package com.ixvoro.android.dianjia.view.user.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.service.BindMemberWithClientIdService;
import com.ixvoro.android.dianjia.service.GetVerificationCodeService;
import com.ixvoro.android.dianjia.service.LoginService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.first.AdvertisementImgManager;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.user.register.RegisterSecondActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TextLoginActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate, so none of these views may be touched before it runs.
     */
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.clear_img)
    ImageView clearImg;
    @Bind(R.id.et_captcha)
    EditText etCaptcha;
    @Bind(R.id.tv_get_captcha)
    TextView tvGetCaptcha;
    @Bind(R.id.btn_login)
    TextView btnLogin;
    @Bind(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Null until the first successful code request, and replaced on each later one.
     */
    private CountDownTimer countDownTimer;
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_login);
        // Binding must come after setContentView so the ids resolve, and before initView, which
        // attaches watchers to the bound fields.
        ButterKnife.bind(this);
        waitingView = new WaitingView(this);

        initView();

    }

    private void initView() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // An empty phone also wipes the captcha, which fires the captcha watcher as well; the
            // clear icon only shows while the phone has text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    clearImg.setVisibility(View.VISIBLE);
                } else {
                    etCaptcha.setText(null);
                    clearImg.setVisibility(View.GONE);
                }
                // Recomputed on every edit of either field, so the button's selected look reflects
                // both inputs together.
                btnLogin.setSelected(checkStatus());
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
                btnLogin.setSelected(checkStatus());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * True only when both fields have text after trimming; for example, a phone of 13800000000
     * with a captcha of three spaces gives false, because the trimmed captcha is empty.
     */
    private boolean checkStatus() {
        return !StringUtil.isEmpty(etPhone.getText().toString().trim()) && !StringUtil.isEmpty(etCaptcha.getText().toString().trim());
    }

    /**
     * Prefills the phone when the bundle carries key phone. setText fires the phone watcher, so
     * the clear icon shows, and the cursor goes to the trimmed length, which is the end unless the
     * value has trailing spaces.
     */
    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("phone")) {
                etPhone.setText(bundle.getString("phone"));
                etPhone.setSelection(etPhone.getText().toString().trim().length());
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> msg) {

    }

    /**
     * Disables the get-code text and greys it, then counts 60000 ms down in 1000 ms steps. Each
     * tick shows whole seconds by integer division, e.g. 45300 ms left shows 45. onFinish makes
     * the text clickable and red again with a retry label.
     */
    private synchronized void startCountTimer() {
        tvGetCaptcha.setClickable(false);
        tvGetCaptcha.setTextColor(Color.parseColor("#CCCCCC"));

        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCaptcha.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                countDownTimer.cancel();
                tvGetCaptcha.setClickable(true);
                tvGetCaptcha.setText("重新获取");
                tvGetCaptcha.setTextColor(Color.parseColor("#E94746"));
            }
        };

        countDownTimer.start();
    }

    /**
     * Calls onFinish directly, so the cancel inside it stops ticking and the get-code text is
     * reset at once; does nothing if no code was ever requested.
     */
    private void clearCountTimer() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    /**
     * Navigation goes through ActivityManager.back, then the countdown is stopped.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
        clearCountTimer();
    }

    /**
     * Cancels without onFinish, so no view updates run while the activity is being torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * All six click targets route here and are told apart by view id; each path that leaves the
     * screen also stops the countdown.
     */
    @OnClick({R.id.link_register, R.id.clear_img, R.id.tv_get_captcha, R.id.btn_login, R.id.iv_back, R.id.link_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.link_register:
                ActivityManager.getInstance().junmpTo(RegisterSecondActivity.class, false, null);
                clearCountTimer();
                break;

            case R.id.link_login:
                // A non-empty trimmed phone goes to LoginActivity under key setPhone; an empty one
                // sends a null bundle.
                String input = etPhone.getText().toString().trim();
                Bundle bundle = null;
                if (!TextUtils.isEmpty(input)) {
                    bundle = new Bundle();
                    bundle.putString("setPhone", input);
                }
                ActivityManager.getInstance().junmpTo(LoginActivity.class, true, bundle);
                clearCountTimer();
                break;

            case R.id.clear_img: //清除手机号
                etPhone.setText(null);
                break;
            case R.id.tv_get_captcha: //获取验证码
                // Checked in order: empty gives one toast, a number that
                // CommonTools.isMobilePhoneNum accepts sends the code request and shows the
                // waiting view, and anything else gives the format toast. The waiting view is
                // hidden by either branch of getVerificationCodeListener.
                String phoneStr = etPhone.getText().toString();
                if (StringUtil.isEmpty(phoneStr)) {
                    CommonTools.showToast("手机号码不能为空");
                } else if (CommonTools.isMobilePhoneNum(phoneStr)) {   //判断手机号码是否正确
                    GetVerificationCodeService codeService = new GetVerificationCodeService(getVerificationCodeListener);
                    codeService.sendRequest(phoneStr);

                    waitingView.display();
                } else {
                    CommonTools.showToast("手机号格式错误，请输入正确的手机号");
                }
                break;
            case R.id.btn_login: //验证码登录
                String phone = etPhone.getText().toString();
                String code = etCaptcha.getText().toString();
                // Checks run in the order phone empty, phone format, code empty, so only the first
                // failing one is toasted; only when all pass is the phone stored in Config and the
                // login request sent.
                if (StringUtil.isEmpty(phone)) {
                    CommonTools.showToast("手机号码不能为空");
                } else if (!CommonTools.isMobilePhoneNum(phone)) {
                    CommonTools.showToast("手机号格式错误，请输入正确的手机号");
                } else if (StringUtil.isEmpty(code)) {
                    CommonTools.showToast("短信验证码未填写");
                } else {
                    Config.getInstance().setUserLoginPhone(phone);
                    LoginService loginService = new LoginService(loginReqestListener);
                    loginService.sendRequest(phone, 2, null, code, code, null);
                    waitingView.display();
                }
                break;
            case R.id.iv_back:
                clearCountTimer();
                ActivityManager.getInstance().back();
                break;
            default:
                break;

        }

    }

    /**
     * The countdown starts only on success, so a failed request leaves the get-code text clickable
     * for an immediate retry.
     */
    GetVerificationCodeService.GetVerificationCodeListener getVerificationCodeListener = new GetVerificationCodeService.GetVerificationCodeListener() {
        @Override
        public void onSuccess(String model) {
            waitingView.hide();
            startCountTimer();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * Result handler for the login request; the waiting view is hidden first on both paths.
     */
    private LoginService.LoginServiceListener loginReqestListener = new LoginService.LoginServiceListener() {
        @Override
        public void onSuccess(UserModel userModel) {
            waitingView.hide();
            clearCountTimer();
            Config.getInstance().setUserModel(userModel);
            // The model is stored before the login state is read; when Config reports no login
            // state, only a review-pending toast is shown and the screen stays.
            if (!Config.getInstance().getLoginState()) {
                CommonTools.showToast("您的账户还在审核哦，请耐心等待。");
            } else {
                String userid = userModel.memberName;
                JSONObject properties = new JSONObject();
                try {
                    properties.put("手机号", userid);
                    // memberLevel 0 maps to one label and every other value to the other; a null
                    // contact gives an empty address, otherwise province, city and county are
                    // joined without separators.
                    properties.put("用户等级", userModel.memberLevel == 0 ? "普通会员" : "先锋会员");
                    properties.put("店群", userModel.areaName);
                    properties.put("店铺名称", userModel.shopName);
                    properties.put("姓名", userModel.nameCN);
                    properties.put("店铺类型", userModel.type);
                    properties.put("楼层", userModel.floor);
                    properties.put("业务员", userModel.salesman);
                    properties.put("加盟商", userModel.franchisees);
                    properties.put("收货地址", userModel.contact == null ? "" : userModel.contact.province + userModel.contact.city + userModel.contact.county);
                    properties.put("配送车型", userModel.carType);
                    properties.put("是否是超级会员", userModel.isSupMember);
                    properties.put("注册时间", TimeUtil.getTime(userModel.createTime, TimeUtil.DATE_FORMAT_DATE));
                    properties.put("积分", userModel.points);
                    properties.put("优惠券可用数量", userModel.enableCouponNum);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ZhugeSDK.getInstance().identify(getApplicationContext(), userid, properties);
                JSONObject eventPro = new JSONObject();
                ZhugeSDK.getInstance().track(getApplicationContext(), "登录成功", eventPro);

                Config.getInstance().setLoginFromTypeIn(true);

                Bundle bundle = new Bundle();
                bundle.putInt("SelectedTab", 0);
                // LoginActivity is finished before MainActivity is opened with SelectedTab 0.
                ActivityManager.getInstance().finishTo(LoginActivity.class);
                ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
                AdvertisementImgManager.getInstance().updateAdvertisementImg();

                // Binding to the client id only happens when Config holds one, and the listener
                // ignores the outcome.
                String cid = Config.getInstance().getClientId();
                if (cid != null) {
                    BindMemberWithClientIdService service = new BindMemberWithClientIdService(listener);
                    service.sendRequest(cid);
                }
            }
        }

        @Override
        public void onFail(ErrorMessageModel errorMessageModel) {
            waitingView.hide();
            // A null error model skips both the failure event and the toast, so only the waiting
            // view is hidden.
            if (errorMessageModel != null) {
                JSONObject eventPro = new JSONObject();
                try {
                    eventPro.put("具体原因", errorMessageModel.title);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(getApplicationContext(), "登录失败", eventPro);
                CommonTools.showToast(errorMessageModel.title);
            }
        }

    };

    /**
     * Both callbacks are empty, so the bind request's result has no effect on this screen.
     */
    private BindMemberWithClientIdService.BindMemberWithClientIdListener listener = new BindMemberWithClientIdService.BindMemberWithClientIdListener() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFail(String msg) {

        }
    };

}
