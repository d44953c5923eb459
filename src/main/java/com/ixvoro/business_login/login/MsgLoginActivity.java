/*
 * SMS-code login screen that binds its views with ButterKnife and forwards taps on back, register,
 * login, password-login and send-code to the SmsLoginPresenter. The presenter reads the phone and
 * code fields back through the LoginView getters. onCreate sets the layout and binds the views, so
 * the view fields are null until then. One shared text listener recomputes the clear icon and the
 * login button state after every edit. A phone number passed in through the bundle is prefilled.
 * Many LoginView callbacks are left empty on this screen.
 */
package com.ixvoro.business_login.login;

import app.res.drawable.LayoutRes2;
import app.res.drawable.ResourceIds;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.config.WebUrls;
import com.ixvoro.business_login.login.presenter.SmsLoginPresenter;
import com.ixvoro.business_login.login.view.LoginView;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.widget.InfoInputLayout;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

@Route(path = "/login/msg/login")
public class MsgLoginActivity extends AbstractView<LoginView, SmsLoginPresenter> implements LoginView {

  /**
   * Each field is filled by MsgLoginActivity_ViewBinding when ButterKnife.bind runs in onCreate,
   * so these fields cannot be private and are null before that call.
   */
  @BindView(ResourceIds.activity_msg_login_iv_back)
  ImageView mIvBack;
  @BindView(ResourceIds.activity_msg_login_tv_register)
  TextView mTvRegister;
  @BindView(ResourceIds.activity_msg_login_logo)
  ImageView mIvLogo;
  @BindView(ResourceIds.activity_msg_login_il_phone)
  InfoInputLayout mIlPhone;
  @BindView(ResourceIds.activity_msg_login_clear_img)
  ImageView ivClearImg;
  @BindView(ResourceIds.activity_msg_login_il_msg_captcha)
  InfoInputLayout mIlMsgCaptcha;
  @BindView(ResourceIds.activity_msg_login_tv_login)
  TextView mTvLogin;
  @BindView(ResourceIds.activity_msg_login_tv_password_login)
  TextView mTvPasswordLogin;
  @BindView(ResourceIds.activity_msg_login_tv_private_protocol)
  TextView mTvPrivateProtocol;

  @Override
  protected SmsLoginPresenter createPresenter() {
    return new SmsLoginPresenter();
  }

  /**
   * This is called through the LoginView interface, and on this screen its only effect is starting
   * the captcha field's countdown.
   */
  @Override
  public void dismissLoading() {
    mIlMsgCaptcha.startCaptchaCountdown();
  }

  @Override
  public void showOneKeyLogin() {

  }

  @Override
  public void setPhone(String phone) {
  }

  @Override
  public void setAuthHelper(PhoneNumberAuthHelper authHelper) {

  }

  @Override
  public void setLoginEnabled(boolean enabled) {

  }

  @Override
  public String getPhone() {
    return mIlPhone.getEditContent();
  }

  /**
   * On this screen getCarrier returns the text typed into the SMS code field.
   */
  @Override
  public String getCarrier() {
    return mIlMsgCaptcha.getEditContent();
  }

  /**
   * No token source is bound on this screen, so both token getters return null and callers must
   * handle that.
   */
  @Override
  public String getToken() {
    return null;
  }

  @Override
  public String getAuthToken() {
    return null;
  }

  @Override
  public void initEnv(String env) {

  }

  /**
   * No agreement checkbox is among the bound views, so the answer is fixed at false.
   */
  @Override
  public boolean isAgreementChecked() {
    return false;
  }

  @Override
  public void requestAuth(PhoneNumberAuthHelper authHelper) {

  }

  @Override
  public void hideKeyboard() {

  }

  @Override
  public void finishLogin() {

  }

  @Override
  public void showError(String error) {
  }

  @Override
  public void showDlgTip(String msg) {

  }

  @Override
  public void initView() {
    // The back icon, the password-login link and the system back key all call the presenter's
    // destroy, so they share the same exit handling.
    mIvBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPresenter.destroy();
      }
    });

    mTvRegister.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPresenter.toRegister();
      }
    });

    mTvLogin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPresenter.enter();
      }
    });

    mTvPasswordLogin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPresenter.destroy();
      }
    });

    // The config is applied to the captcha field before the listener is registered. onSendCode
    // then asks the presenter to send the SMS code, and onFinish does nothing.
    InfoInputLayout.MsgCaptchaConfig msgCaptchaConfig = new InfoInputLayout.MsgCaptchaConfig();
    msgCaptchaConfig.applyTo(mIlMsgCaptcha);
    mIlMsgCaptcha.setOnMsgCaptchaListener(new InfoInputLayout.OnMsgCaptchaListener() {
      @Override
      public void onSendCode() {
        mPresenter.sendSmsCode();
      }

      @Override
      public void onFinish() {
      }
    });

    ivClearImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mIlPhone.setEditContent(null);
      }
    });

    // One watcher instance serves both fields. It is already non-null here because field
    // initializers run at construction, before any method of the activity runs.
    mIlPhone.addWatcher(textWatcher);
    mIlMsgCaptcha.addWatcher(textWatcher);

    // 隐私政策提示
    SpannableString privateString = new SpannableString("登录即代表您已同意《隐私政策》");
    // The span starts six characters before the end, so it colours exactly the bracketed
    // six-character title 《隐私政策》.
    privateString.setSpan(new ForegroundColorSpan(Color.parseColor("#0088CC")),
        privateString.length() - 6, privateString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    mTvPrivateProtocol.setText(privateString);

    mTvPrivateProtocol.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Appending the current time as loadtime makes each opened URL distinct. The protocol page
        // receives both url and title in the bundle.
        Bundle bundle = new Bundle();
        bundle.putString("url", WebUrls.PRIVACY_URL + "?loadtime=" + System.currentTimeMillis());
        bundle.putString("title", "隐私政策");
        ActivityStack.getInstance().navigate("/my/protocol", bundle);
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout must be set before ButterKnife.bind, which looks the views up in it. The
    // presenter is initialised only after the views exist.
    setContentView(LayoutRes2.activity_msg_login);
    ButterKnife.bind(this);
    mPresenter.init();
  }

  @Override
  public void onBackPressed() {
    // System back goes through the presenter as well, and super.onBackPressed is not called.
    mPresenter.destroy();
  }

  @Override
  protected void onBundleReceive(Bundle bundle) {
    // Prefills the phone field from a phone extra, such as the one AbstractLoginPresenter.navigate
    // adds when it opens this route. A missing, null or empty value leaves the field untouched.
    if (bundle != null) {
      if (bundle.containsKey("phone")) {
        String phone = bundle.getString("phone");
        if (!TextUtils.isEmpty(phone)) {
          mIlPhone.setEditContent(phone);
        }
      }
    }
  }

  @Override
  protected void onMsgReceive(Bundle bundle) {

  }

  private InfoInputLayout.OnEditTextChangeListener textWatcher = new InfoInputLayout.OnEditTextChangeListener() {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // An edit in either field re-checks the phone field only. A non-empty number shows the clear
      // icon, and an empty one hides it with GONE, so it takes no space. The login button's
      // selected state then follows the presenter's SMS form check.
      if (!mIlPhone.getEditContent().isEmpty()) {
        ivClearImg.setVisibility(View.VISIBLE);
      } else {
        ivClearImg.setVisibility(View.GONE);
      }
      mTvLogin.setSelected(mPresenter.isSmsFormValid());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

}
