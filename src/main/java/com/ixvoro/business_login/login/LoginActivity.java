/*
 * Runs the account login screen and hands each user action to LoginPresenter, which calls back
 * through the LoginView methods. onCreate binds the views with ButterKnife before the presenter's
 * init. initView wires the listeners and the privacy link, and starts a Baidu location request
 * when location permission allows. Text watchers on the phone, password and captcha fields keep
 * the login button's selected state in step with the presenter's isInputValid. One-key login runs
 * through PhoneNumberAuthHelper: showOneKeyLogin creates it with a token listener, requestAuth
 * styles its bottom dialog, and setAuthHelper asks it for a login token.
 */
package com.ixvoro.business_login.login;

import app.analytics.event.PlainTitleEvent;
import app.config.WebUrls;
import app.log.AppLogger;
import app.res.drawable.LayoutRes2;
import app.res.drawable.ResourceIds;
import app.settings.AppSettings;
import app.util.AppUtils;
import analytics.event.ZhugeTracker;

import android.graphics.Color;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixvoro.business_login.login.presenter.LoginPresenter;
import com.ixvoro.business_login.login.view.LoginView;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.InfoInputLayout;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

@Route(path = "/login/login")
public class LoginActivity extends AbstractView<LoginView, LoginPresenter> implements LoginView {
    @BindView(ResourceIds.login_tv_register)
    TextView tvRegister;
    @BindView(ResourceIds.login_tv_login)
    TextView tvLogin;
    @BindView(ResourceIds.login_tv_use_msg)
    TextView tvUseMsg;
    @BindView(ResourceIds.login_tv_forgot)
    TextView tvForgot;
    @BindView(ResourceIds.login_tv_change_env)
    TextView tvChangeEnv;
    @BindView(ResourceIds.activity_login_il_phone)
    InfoInputLayout mIlPhone;
    @BindView(ResourceIds.activity_login_il_password)
    InfoInputLayout mIlPassword;
    @BindView(ResourceIds.activity_login_il_img_captcha)
    InfoInputLayout mIlImagCaptcha;
    @BindView(ResourceIds.activity_login_clear_img)
    ImageView mIvClearImg;
    @BindView(ResourceIds.login_tv_private_protocol)
    TextView mTvPrivateProtocol;
    @BindView(ResourceIds.login_tv_phone_auth)
    TextView mTvPhoneAuth;
    private LocationClient locationClient;
    private BDAbstractLocationListener locationListener;
    /**
     * Shared by the password and captcha fields. It shows the clear icon while the phone field has
     * text and re-evaluates the login button. Unlike the phone field's own watcher, it never hides
     * or resets the captcha.
     */
    private InfoInputLayout.OnEditTextChangeListener textWatcher = new InfoInputLayout.OnEditTextChangeListener() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!mIlPhone.getEditContent().isEmpty()) {
                mIvClearImg.setVisibility(View.VISIBLE);
            } else {
                mIvClearImg.setVisibility(View.GONE);
            }
            tvLogin.setSelected(mPresenter.isInputValid());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    };

    /**
     * Keeps the client and listener in fields so onDestroy can unregister and stop them; both stay
     * null if this never runs.
     */
    private void startLocation() {
        locationClient = new LocationClient(this);
        locationListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bDLocation) {
                // Only network, GPS and offline fix types count as a usable position; any other
                // result type is ignored and the client keeps running.
                if (bDLocation != null && (bDLocation.getLocType() == BDLocation.TypeNetWorkLocation || bDLocation.getLocType() == BDLocation.TypeGpsLocation || bDLocation.getLocType() == BDLocation.TypeOffLineLocation)) {
                    AppSettings.getInstance().setDeviceLocation(bDLocation.getLatitude(), bDLocation.getLongitude());
                    // Stopping after the first usable fix means the periodic scan set below rarely
                    // repeats; one saved coordinate per start is enough.
                    locationClient.stop();
                }
            }
        };
        locationClient.registerLocationListener(locationListener);
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationClientOption.setCoorType("bd09ll");
        // Asks for a fix every 300000 ms (five minutes) until the listener stops the client.
        locationClientOption.setScanSpan(300000);
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setIsNeedLocationDescribe(true);
        locationClientOption.setNeedDeviceDirect(false);
        locationClientOption.setLocationNotify(true);
        locationClientOption.setIgnoreKillProcess(true);
        locationClientOption.setIsNeedLocationPoiList(true);
        locationClientOption.SetIgnoreCacheException(false);
        locationClientOption.setOpenGps(true);
        locationClientOption.setIsNeedAltitude(false);
        locationClient.setLocOption(locationClientOption);
        locationClient.start();
    }

    @Override
    public void showOneKeyLogin() {
        // The token listener is bound when the helper is created, so both callbacks below belong
        // to this activity instance.
        mPresenter.initAuthHelper(PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenFailed(final String str) {
                // Work is posted to the main thread because it touches the presenter and shows
                // toasts.
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((AppLogger) null).logInfoWithTag("一键登录", "失败 " + str);
                        TokenRet tokenRet = null;
                        try {
                            tokenRet = JSON.parseObject(str, TokenRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Code 600017 fetches the auth secret again and returns early. It skips
                        // hideLoading and quitAuthPage, so the loading state and auth page stay up
                        // for another try.
                        if (tokenRet != null && "600017".equals(tokenRet.getCode())) {
                            LoginActivity.this.mPresenter.fetchAuthSecret();
                            ((AppUtils) null).showBottomToast("一键登录失败，请重试");
                            return;
                        }
                        // Every other failure hides loading and picks a toast by code. An
                        // unparseable response leaves tokenRet null and gets the generic failure
                        // text.
                        LoginActivity.this.mPresenter.hideLoading();
                        if (tokenRet != null && "600008".equals(tokenRet.getCode())) {
                            ((AppUtils) null).showBottomToast("请开启移动网络后重试");
                        } else if (tokenRet != null && ("600002".equals(tokenRet.getCode()) || "600005".equals(tokenRet.getCode()) || "600011".equals(tokenRet.getCode()) || "600015".equals(tokenRet.getCode()))) {
                            ((AppUtils) null).showBottomToast("一键登录失败，请尝试其他方式登录");
                        } else if (tokenRet != null && "600007".equals(tokenRet.getCode())) {
                            ((AppUtils) null).showBottomToast("请检查 SIM 卡后重试");
                        } else if (tokenRet == null || !"600021".equals(tokenRet.getCode())) {
                            ((AppUtils) null).showBottomToast("一键登录失败");
                        } else {
                            ((AppUtils) null).showBottomToast("一键登录失败，请稍后重试");
                        }
                        // Reached for every failure except 600017, so the auth page is always
                        // closed after the toast.
                        LoginActivity.this.mPresenter.quitAuthPage();
                    }
                });
            }

            @Override
            public void onTokenSuccess(final String str) {
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TokenRet tokenRet = null;
                        try {
                            tokenRet = JSON.parseObject(str, TokenRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 600000 carries a token that the presenter exchanges for a login. 600024
                        // asks the presenter to bind the auth view.
                        if (tokenRet != null && "600000".equals(tokenRet.getCode())) {
                            LoginActivity.this.mPresenter.loginByPhoneToken(tokenRet.getToken());
                        } else if (tokenRet != null && "600024".equals(tokenRet.getCode())) {
                            LoginActivity.this.mPresenter.bindAuthView();
                        } else {
                            LoginActivity.this.mPresenter.hideLoading();
                            // Code 600001 only hides loading and keeps the auth page open. Any
                            // other unmatched or unparseable result also closes it.
                            if (tokenRet != null && "600001".equals(tokenRet.getCode())) {
                                return;
                            }
                            LoginActivity.this.mPresenter.quitAuthPage();
                        }
                    }
                });
            }
        }));
    }

    @Override
    public boolean isAgreementChecked() {
        // Returns true only while the image captcha field is visible; no checkbox state is read.
        return mIlImagCaptcha.getVisibility() == View.VISIBLE;
    }

    @Override
    public String getPhone() {
        return mIlPhone.getEditContent();
    }

    @Override
    public void initEnv(String str) {
        // The format string fills the environment name in after the fixed text, for example "当前环境
        // test 去切换".
        tvChangeEnv.setText(String.format("当前环境 %s 去切换", str));
    }

    @Override
    public void initView() {
        this.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.mPresenter.enter();
            }
        });
        this.tvUseMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.mPresenter.navigate("/login/msg/login");
            }
        });
        this.tvForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the typed phone so the forgot-password page can prefill it, plus a source
                // tag naming this page.
                bundle.putString("phone", LoginActivity.this.mIlPhone.getEditContent());
                bundle.putString("sourcePage", "登录注册页");
                LoginActivity.this.mPresenter.openForgotPassword(bundle);
            }
        });
        this.tvChangeEnv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.mPresenter.openRegisterEnv();
            }
        });
        this.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.logTypeInfo("login", "进入注册页面");
                LoginActivity.this.mPresenter.toRegister();
            }
        });
        // Tapping the captcha image reloads it through the presenter; the onRefresh callback
        // returns null.
        this.mIlImagCaptcha.setOnImgCaptchaRefreshListener(new InfoInputLayout.OnImgCaptchaRefreshListener() {
            @Override
            public void onImgCaptchaClick() {
                LoginActivity.this.mPresenter.loadImageCaptcha();
            }

            @Override
            public String onRefresh() {
                return null;
            }
        });
        this.mIlPhone.addWatcher(new InfoInputLayout.OnEditTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the phone field empties, the captcha text, the captcha field and the
                // presenter's captcha token are all cleared, so a new phone number starts without
                // an old captcha.
                if (!LoginActivity.this.mIlPhone.getEditContent().isEmpty()) {
                    LoginActivity.this.mIvClearImg.setVisibility(View.VISIBLE);
                } else {
                    LoginActivity.this.mIvClearImg.setVisibility(View.GONE);
                    LoginActivity.this.mIlImagCaptcha.setEditContent(null);
                    LoginActivity.this.mIlImagCaptcha.setVisibility(View.GONE);
                    LoginActivity.this.mPresenter.clearCaptchaToken();
                }
                LoginActivity.this.tvLogin.setSelected(LoginActivity.this.mPresenter.isInputValid());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
        this.mIlPassword.addWatcher(this.textWatcher);
        this.mIlImagCaptcha.addWatcher(this.textWatcher);
        this.mIlPhone.addFocusListener(new InfoInputLayout.OnEditFocusListener() {
            @Override
            public void onFocusGained() {
            }

            @Override
            public void onFocusLost() {
                // Losing focus on the phone field passes null to handleLoginError.
                LoginActivity.this.mPresenter.handleLoginError(null);
            }
        });
        this.mIvClearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the phone field; the icon is shown only while that field has text.
                LoginActivity.this.mIlPhone.setEditContent(null);
            }
        });
        SpannableString spannableString = new SpannableString("登录即代表您已同意《隐私政策》");
        // The prefix is 9 characters and 《隐私政策》 is 6, so start = 15 - 6 = 9 and only the bracketed
        // title is coloured. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0088CC")), spannableString.length() - 6, spannableString.length(), 17);
        this.mTvPrivateProtocol.setText(spannableString);
        this.mTvPrivateProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Appends the current time as loadtime, so each tap opens a distinct URL.
                bundle.putString("url", WebUrls.PRIVACY_URL + "?loadtime=" + System.currentTimeMillis());
                bundle.putString("title", "隐私政策");
                ActivityStack.getInstance().navigate("/my/protocol", bundle);
            }
        });
        this.mTvPhoneAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.mPresenter.startPhoneAuth();
            }
        });
        // From API 23, location starts only if coarse or fine permission is already granted;
        // nothing is requested here. Older versions grant at install, so location starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED || checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            }
        } else {
            startLocation();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the presenter's destroy; super is not called, so the default finish
        // does not run here.
        mPresenter.destroy();
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // Both keys may be present; refreshPhone is handled last, so the stored user phone wins
        // over the register value.
        if (bundle != null) {
            if (bundle.containsKey("refreshFromRegister")) {
                this.mIlPhone.setEditContent(bundle.getString("refreshFromRegister"));
            }
            if (bundle.containsKey("refreshPhone")) {
                this.mIlPhone.setEditContent(AppSettings.getInstance().getUserPhone());
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, and the bind must come before
        // mPresenter.init, or the bound view fields would still be null.
        setContentView(LayoutRes2.activity_login);
        ButterKnife.bind(this);
        mPresenter.init();
        AppLogger.logTypeInfo("login", "进入登录页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs only if startLocation created both objects.
        if (!(this.locationClient == null || this.locationListener == null)) {
            this.locationClient.unRegisterLocationListener(this.locationListener);
            this.locationClient.stop();
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
        if (bundle != null && bundle.containsKey("phone")) {
            this.mIlPhone.setEditContent(bundle.getString("phone"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a page-view event on every resume, not just the first.
        ZhugeTracker create = ZhugeTracker.create(this);
        create.setEventParams(new PlainTitleEvent("登录注册页面"));
        create.track();
        // Only the "Devlop" flavor shows the environment switcher and loads the environment name;
        // the return skips hiding it.
        if ("Devlop".equals(AppSettings.getInstance().getFlavorTag())) {
            this.tvChangeEnv.setVisibility(View.VISIBLE);
            mPresenter.loadEnvironment();
            return;
        }
        this.tvChangeEnv.setVisibility(View.GONE);
    }

    @Override
    public void showDlgTip(String str) {
        AppUtils.showAlertDialog(this, str);
    }

    @Override
    public void hideKeyboard() {
        // Hides the image captcha field; no keyboard call is made.
        mIlImagCaptcha.setVisibility(View.GONE);
    }

    @Override
    public void finishLogin() {
        this.mIlPhone.hideKeyboardIfFocused(this);
        this.mIlPassword.hideKeyboardIfFocused(this);
        // The captcha field is checked only while it is shown.
        if (this.mIlImagCaptcha.getVisibility() == View.VISIBLE) {
            this.mIlImagCaptcha.hideKeyboardIfFocused(this);
        }
    }

    @Override
    public void setPhone(String str) {
        // Loads the given string into the captcha image and makes the captcha field visible if it
        // was not.
        mIlImagCaptcha.setImgCaptcha(str);
        if (mIlImagCaptcha.getVisibility() != View.VISIBLE) {
            mIlImagCaptcha.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestAuth(PhoneNumberAuthHelper phoneNumberAuthHelper) {
        // Earlier XML configs are removed first so that repeated calls add this action bar layout
        // only once.
        phoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        phoneNumberAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder().setLayout(LayoutRes2.phone_auth_dialog_action_bar, new AbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                // The close button in the custom bar exits the auth page through the presenter.
                findViewById(ResourceIds.btn_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoginActivity.this.mPresenter.quitAuthPage();
                    }
                });
            }
        }).build());
        // The dialog is 51% of the screen height in dp, and the button offset i is 35% of that.
        // For an 800 dp screen: 408 dp dialog, button at 142, number field at 77.
        int pxToDp = (int) (AppUtils.pxToDp(AppUtils.getScreenHeight()) * 0.51f);
        int i = (int) (((float) pxToDp) * 0.35f);
        // Full-width bottom dialog with the nav bar, logo, slogan, checkbox and account switch
        // hidden. -16777216 is opaque black for the web nav text.
        phoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder().setNavHidden(true).setNavReturnHidden(true).setNavColor(0).setWebNavReturnImgPath("back_selector").setWebNavTextColor(-16777216).setWebNavColor(Color.parseColor("#ECECEC")).setAppPrivacyOne("《隐私政策》", WebUrls.PRIVACY_URL + "?loadtime=" + System.currentTimeMillis()).setAppPrivacyColor(Color.parseColor("#333333"), Color.parseColor("#0088CC")).setPrivacyBefore("登录即代表您已同意").setPrivacyEnd("并授权阿里云认证获取本机号码").setPrivacyTextSize(14).setCheckboxHidden(true).setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》").setLogoHidden(true).setLogoHeight(0).setSwitchAccHidden(true).setSloganHidden(true).setNumberSize(36).setNumberColor(Color.parseColor("#333333")).setNumFieldOffsetY(i - 65).setAuthPageActIn("in_activity", "out_activity").setAuthPageActOut("in_activity", "out_activity").setLogBtnOffsetY(i).setLogBtnBackgroundPath("btn_red_selector").setLogBtnText("本机号码一键登录").setLogBtnTextSize(16).setLogBtnMarginLeftAndRight(16).setDialogWidth(AppUtils.pxToDp(AppUtils.getScreenWidth())).setDialogHeight(pxToDp).setDialogBottom(true).create());
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public String getToken() {
        // Returns the captcha field's text.
        return mIlImagCaptcha.getEditContent();
    }

    @Override
    public void showError(String str) {
        // The error dialog's second button opens forgot-password with the typed phone and a source
        // tag naming the dialog.
        new AlertDialog(this, str, "知道了", "忘记密码", new AlertDialog.ConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                Bundle bundle = new Bundle();
                bundle.putString("sourcePage", "登录报错弹窗");
                bundle.putString("phone", LoginActivity.this.mIlPhone.getEditContent());
                LoginActivity.this.mPresenter.openForgotPassword(bundle);
            }
        }).show();
    }

    @Override
    public String getCarrier() {
        // Returns the captcha field's text, the same value as getToken.
        return mIlImagCaptcha.getEditContent();
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public String getAuthToken() {
        // Returns the password field's text.
        return mIlPassword.getEditContent();
    }

    @Override
    public void setLoginEnabled(boolean enabled) {
        // Controls the visibility of the phone-auth entry only; the login button is not touched.
        mTvPhoneAuth.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAuthHelper(PhoneNumberAuthHelper phoneNumberAuthHelper) {
        // Requests a login token with 5000 as the timeout; the result arrives in the listener set
        // up in showOneKeyLogin.
        phoneNumberAuthHelper.getLoginToken(this, 5000);
    }
}
