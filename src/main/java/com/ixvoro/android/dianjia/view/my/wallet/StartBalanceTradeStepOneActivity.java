/*
 * Runs a two-step form for opening the store balance trade feature. Step one collects a real name,
 * ID number, bank card, bank name and, when its row is shown, a captcha, and it requires the
 * protocol box to be checked. Step two sets and confirms a trade password. initFirst and
 * initSecond switch which panel is visible, and that visibility is the shared state. checkState,
 * checkFinishActivity and onClick all read it to decide what is required and where Back goes. Text
 * watchers reformat the card and ID fields and keep the Next and Submit buttons highlighted. Each
 * network call shows waitingView and hides it in its success and failure callbacks.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import com.ixvoro.business_my.protocol.ProtocolActivity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.request.ResetBalanceRequest;
import com.ixvoro.android.dianjia.model.response.GetMemberIdentityResponse;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.service.BalanceFirstSubmitService;
import com.ixvoro.android.dianjia.service.BindMemberAccountStepSecondService;
import com.ixvoro.android.dianjia.service.GetBlanceCaptchaService;
import com.ixvoro.android.dianjia.service.GetMemberIdentityService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.cart.CartConfirmOrderActivity;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

/**
 * Description：开通店加余额交易
 */
public class StartBalanceTradeStepOneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these in onCreate. They stay null until ButterKnife.bind(this) runs and
     * after unbinding.
     */
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.et_real_name) EditText etRealName;
    @Bind(R.id.et_ID_number) EditText etIDNumber;
    @Bind(R.id.cb_agree_protocol) CheckBox cbAgreeProtocol;
    @Bind(R.id.tv_next) TextView tvNext;
    @Bind(R.id.et_banck_card) EditText mEtBankCard;
    @Bind(R.id.et_open_an_account) EditText mEtOpenAnAccount;
    @Bind(R.id.tv_user_account) TextView mTvUserAccount;
    @Bind(R.id.et_captcha) EditText mEtCaptcha;
    @Bind(R.id.tv_btn_get_captcha) TextView mTvBtnGetCaptcha;
    @Bind(R.id.tv_head_hint) TextView mTvHeadHint;
    @Bind(R.id.ll_head) LinearLayout mLlHead;
    @Bind(R.id.tv_first_hint) TextView mTvFirstHint;
    @Bind(R.id.ll_first) LinearLayout mLlFirst;
    @Bind(R.id.et_setting_password) EditText mEtSettingPassword;
    @Bind(R.id.et_confrim_password) EditText mEtConfrimPassword;
    @Bind(R.id.tv_btn_submit) TextView mTvBtnSubmit;
    @Bind(R.id.ll_second) LinearLayout mLlSecond;
    @Bind(R.id.iv_first) ImageView mIvFirst;
    @Bind(R.id.iv_second) ImageView mIvSecond;
    @Bind(R.id.ll_captcha) LinearLayout mLlCaptcha;
    @Bind(R.id.tv_first_head_hint) TextView mTvFirstHeadHint;
    @Bind(R.id.tv_bank_special) TextView mTvBankSpecial;
    //加载框
    private WaitingView waitingView;
    //来源页面类型，1是确认订单
    public int mFromType;
    /**
     * Read from the bundle key "jumpType". Other values leave both panels in their layout state.
     */
    private int junmpType;//1 店加余额授权，2 设置交易密码
    /**
     * Cursor position that afterTextChanged restores after reformatting the bank card.
     * onTextChanged computes it.
     */
    private int bankCardDeleteSelect;
    /**
     * Last formatted bank card text. onTextChanged compares its length to judge whether an edit
     * shrank or grew the text.
     */
    private String bankCardLastString;
    /**
     * Cursor target for the ID field, handled the same way as bankCardDeleteSelect.
     */
    private int iDNumberDeleteSelect;
    private String iDNumberLastString;
    private CountDownTimer countDownTimer;
    /**
     * Set on every checkFinishActivity call, from whether step two was showing at that moment.
     */
    private boolean isFinish = false;
    /**
     * True only after a back-navigation from step two has refilled step one. The first later edit
     * in a watched step-one field then shows the captcha row again and resets this to false.
     */
    private boolean firstChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_balance_trade_step_one);
        // Must follow setContentView, because binding searches the content view. initView then
        // relies on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Wires the listeners. The card and ID fields each get their own formatting watcher. The
     * password fields share secondWatcher, which drives only the Submit highlight.
     */
    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //第一步返回上一个页面，第二步返回第一步
                checkFinishActivity();
            }
        });
        //银行卡以四位加一个空格
        mEtBankCard.addTextChangedListener(checkBankCardWatcher);
        etIDNumber.addTextChangedListener(checkIDNumberWatcher);
        // Name, captcha and bank name use the plain watcher, which only re-evaluates Next and may
        // reveal the captcha row.
        etRealName.addTextChangedListener(textWatcher);
        mEtCaptcha.addTextChangedListener(textWatcher);
        mEtOpenAnAccount.addTextChangedListener(textWatcher);
        mEtConfrimPassword.addTextChangedListener(secondWatcher);
        mEtSettingPassword.addTextChangedListener(secondWatcher);
        tvNext.setOnClickListener(this);
        mTvBtnGetCaptcha.setOnClickListener(this);
        mTvBtnSubmit.setOnClickListener(this);
        // Unchecking always clears the Next highlight. Checking recomputes it through checkState,
        // which also requires the box to be checked.
        cbAgreeProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvNext.setSelected(checkState());
                } else {
                    tvNext.setSelected(false);
                }
            }
        });
        // onClick dispatches these three ids: the bank-explanation link, Get Captcha and Next,
        // plus Submit.
        mTvBankSpecial.setOnClickListener(this);
    }

    /**
     * 查看协议
     */
    @OnClick(R.id.tv_read_protocol) public void readProtocol() {
        // Opens the protocol page with a url and title bundle. The dialog title click in
        // showDialog builds the same bundle.
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://www.store.example/static/template/agreement.html");
        bundle.putString("title", "店加余额交易服务协议");
        ActivityManager.getInstance().junmpTo(ProtocolActivity.class, false, bundle);
    }

    /**
     * 检查允许提交的状态
     */
    private boolean checkState() {
        // The captcha is required only while its row is visible. After a return from step two the
        // row is hidden, so name, ID, card and the checkbox are enough. This only drives the
        // highlight, because onClick validates again on its own.
        if (mLlCaptcha.getVisibility() == View.VISIBLE) {
            if (!StringUtil.isEmpty(etRealName.getText().toString()) && !StringUtil.isEmpty(etIDNumber.getText().toString()) && !StringUtil.isEmpty(mEtCaptcha.getText()
              .toString()) && !StringUtil.isEmpty(mEtBankCard.getText().toString()) && cbAgreeProtocol.isChecked()) {
                return true;
            }
            return false;
        } else {//第一次
            if (!StringUtil.isEmpty(etRealName.getText().toString()) && !StringUtil.isEmpty(etIDNumber.getText().toString()) && !StringUtil.isEmpty(mEtBankCard.getText().toString())
              && cbAgreeProtocol.isChecked()) {
                return true;
            }
            return false;
        }
    }

    /**
     * Back goes through the same path as the toolbar arrow. From step two it returns to step one
     * instead of leaving the activity.
     */
    @Override public void onBackPressed() {
        checkFinishActivity();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so onTick does not keep updating the button after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // fromType is stored for the Submit success routing. jumpType picks which step to show
        // first.
        if (bundle != null) {
            if (bundle.containsKey("fromType")) {
                mFromType = bundle.getInt("fromType");
            }
            if (bundle.containsKey("jumpType")) {
                junmpType = bundle.getInt("jumpType");
                // The account label is set only when a member name exists. Then step one is shown,
                // with the agreement dialog on top.
                if (junmpType == 1) {//授权流程
                    UserModel userModel = Config.getInstance().getUserModel();
                    if (userModel != null && !StringUtil.isEmpty(userModel.memberName)) {
                        mTvUserAccount.setText("店加账户:" + userModel.memberName);
                    }
                    initFirst();
                    showDialog();
                } else if (junmpType == 2) {//直接设置交易密码
                    initSecond();
                }
            }
        }
    }

    /**
     * Shows the step-one panel and both hint texts, and marks the first step icon as selected.
     * Captcha-row visibility is not touched here.
     */
    private void initFirst() {
        mLlFirst.setVisibility(View.VISIBLE);
        mLlSecond.setVisibility(View.GONE);
        mTvHeadHint.setText("填写账户信息");
        mIvFirst.setImageResource(R.mipmap.dj_first_selected);
        mIvSecond.setImageResource(R.mipmap.dj_second_unselect);
        mTvFirstHint.setVisibility(View.VISIBLE);
        mTvFirstHeadHint.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the password panel and hides the step-one hints. It is reached from jumpType 2, from
     * Next, or from the failure-type "2014" dialog.
     */
    private void initSecond() {
        mLlFirst.setVisibility(View.GONE);
        mLlSecond.setVisibility(View.VISIBLE);
        mTvHeadHint.setText("设置交易密码");
        mTvFirstHint.setVisibility(View.GONE);
        mTvFirstHeadHint.setVisibility(View.GONE);
        mIvFirst.setImageResource(R.mipmap.dj_first_unselect);
        mIvSecond.setImageResource(R.mipmap.dj_second_selected);
    }

    @Override public void onReceiveMessage(HashMap<String, Object> params) {
    }

    /**
     * Requests focus first so the forced soft keyboard opens on this field.
     */
    public void showInputMethod(EditText edit) {
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Uses the field's window token. Since every field here shares a window, each call closes the
     * same keyboard.
     */
    public void hideInputMethod(EditText edit) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bank_special:
                ActivityManager.getInstance().junmpTo(BankSpecialExplainActivity.class,false,null);
                break;
            // Asks the user to confirm that the account phone matches the bank's reserved phone
            // before sending. On confirm, the request goes out only if the stored member name
            // passes isMobilePhoneNum. Otherwise nothing is sent and no message appears.
            case R.id.tv_btn_get_captcha:
                AlertDialog dialog = new AlertDialog(this, "请确保店加账号和填写的银行卡预留手机号一致。如需修改店加账号，请到“我的-账户信息“进行修改", "取消", "确定",
                  new AlertDialog.AlertDialogListener() {
                      @Override public void onSure() {
                          GetBlanceCaptchaService captchaService = new GetBlanceCaptchaService(new GetBlanceCaptchaService.GetBlanceCaptchaListener() {
                              // A successful send starts the 60-second countdown, which disables
                              // the button until it ends.
                              @Override public void onSuccess() {
                                  waitingView.hide();
                                  startCountTimer();
                              }

                              @Override public void onFail(String msg) {
                                  waitingView.hide();
                                  if (!StringUtil.isEmpty(msg)) {
                                      CommonTools.showToast(msg);
                                  }
                              }
                          });
                          UserModel userModel = Config.getInstance().getUserModel();
                          if (userModel != null && !StringUtil.isEmpty(userModel.memberName) && CommonTools.isMobilePhoneNum(userModel.memberName)) {
                              captchaService.sendRequest(userModel.memberName);
                              waitingView.display();
                          }
                      }

                      @Override public void onCancel() {
                      }
                  });
                dialog.setCancel(false);
                dialog.show();
                break;
            // Next validates step one in a fixed order and stops at the first failure with a
            // toast. The order is name present, name Chinese, ID present, ID exactly 18 chars,
            // card present, card 12 to 19 chars, captcha if its row shows, then the box checked.
            // This runs even when Next is not highlighted.
            case R.id.tv_next:
                //第一步填写信息
                final String name = etRealName.getText().toString().trim();
                String idNumber = etIDNumber.getText().toString().trim();
                String bankCard = mEtBankCard.getText().toString().trim();
                String captcha = mEtCaptcha.getText().toString().trim();
                String openAccount = mEtOpenAnAccount.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    CommonTools.showToast("请输入姓名");
                    return;
                }
                if (!CommonTools.isChineseName(name)) {
                    CommonTools.showToast("姓名必须为中文");
                    return;
                }
                if (StringUtil.isEmpty(idNumber)) {
                    CommonTools.showToast("请输入身份证号码");
                    return;
                }
                // Spaces added by the formatting watcher are stripped before the length checks.
                // The stripped values are also what the request sends.
                idNumber = idNumber.replaceAll(" ", "");
                if (idNumber.length() != 18) {
                    CommonTools.showToast("请检查身份证号码格式");
                    return;
                }
                if (StringUtil.isEmpty(bankCard)) {
                    CommonTools.showToast("请输入银行卡号");
                    return;
                }
                bankCard = bankCard.replaceAll(" ", "");
                // Example: a card shown as four groups of four digits is 16 chars after stripping,
                // so it passes. One of 11 digits fails.
                if (bankCard.length() < 12 || bankCard.length() > 19) {
                    CommonTools.showToast("请填写正确的银行卡号");
                    return;
                }
                if (mLlCaptcha.getVisibility() == View.VISIBLE && StringUtil.isEmpty(captcha)) {
                    CommonTools.showToast("请输入验证码");
                    return;
                }
                if (!cbAgreeProtocol.isChecked()) {
                    CommonTools.showToast("请仔细阅读并同意《店加余额交易服务协议》");
                    return;
                }
                //接口提交，成功后跳转到第二步开始
                if (mLlCaptcha.getVisibility() == View.GONE) {
                    // The captcha row is hidden only after returning from step two with unchanged
                    // data. In that case the server submit is skipped and step two opens directly.
                    initSecond();
                } else {
                    BalanceFirstSubmitService submitService = new BalanceFirstSubmitService(new BalanceFirstSubmitService.BalanceFirstSubmitListener() {
                        @Override public void onSuccess() {
                            waitingView.hide();
                            initSecond();
                        }

                        @Override public void onFail(String msg, String type) {
                            waitingView.hide();
                            // A failure of type "2014" shows msg in a dialog whose confirm still
                            // moves on to step two. Any other failure only shows a toast.
                            if (!StringUtil.isEmpty(type) && type.equals("2014")) {
                                AlertDialog dialog = new AlertDialog(StartBalanceTradeStepOneActivity.this, msg, "", "确定", new AlertDialog.AlertDialogListener() {
                                    @Override public void onSure() {
                                        initSecond();
                                    }

                                    @Override public void onCancel() {

                                    }
                                });
                                dialog.setCancel(false);
                                dialog.setTitleClick(true);
                                dialog.show();
                            } else {
                                if (!StringUtil.isEmpty(msg)) {
                                    CommonTools.showToast(msg);
                                }
                            }
                        }
                    });
                    // Sends the bank name unvalidated and the captcha as typed. This branch runs
                    // only with the captcha row visible, so the captcha was checked as non-empty
                    // above.
                    ResetBalanceRequest requestModel = new ResetBalanceRequest();
                    requestModel.bankCardNo = bankCard;
                    requestModel.bankName = openAccount;
                    requestModel.identity = idNumber;
                    requestModel.memberRealName = name;
                    requestModel.verifyCode = captcha;
                    submitService.sendRequest(requestModel);
                    waitingView.display();
                }
                break;
            case R.id.tv_btn_submit:
                //第二步提交
                String settingPassword = mEtSettingPassword.getText().toString().trim();
                String confrimPassword = mEtConfrimPassword.getText().toString().trim();
                // Password checks stop at the first failure. Both must be present, both must pass
                // isPassword, and the two must be equal.
                if (StringUtil.isEmpty(settingPassword)) {
                    CommonTools.showToast("请设置店加交易密码");
                    return;
                }
                if (StringUtil.isEmpty(confrimPassword)) {
                    CommonTools.showToast("请再次输入店加交易密码");
                    return;
                }
                if (!CommonTools.isPassword(settingPassword) || !CommonTools.isPassword(confrimPassword)) {
                    CommonTools.showToast("交易密码为6-20位的数字、字母、特殊符号组合，不允许有中文");
                    return;
                }
                if (!settingPassword.equals(confrimPassword)) {
                    CommonTools.showToast("两次密码输入不一致");
                    return;
                }
                // On success, routing depends on mFromType. For 1, it goes back and sends
                // "isOpenBalance" = true to CartConfirmOrderActivity. For 2 or 3, it only goes
                // back. For anything else, including the default 0, it clears back to MainActivity
                // and opens step three.
                BindMemberAccountStepSecondService submitservice = new BindMemberAccountStepSecondService(new BindMemberAccountStepSecondService.BindMemberAccountStepSecondListener() {
                    @Override public void onSuccess() {
                        waitingView.hide();
                        if (mFromType == 1) {//确认订单传过来的
                            HashMap<String, Object> hashMap = new HashMap<String, Object>();
                            hashMap.put("isOpenBalance", true);
                            ActivityManager.getInstance().back();
                            ActivityManager.getInstance().sendMessage(CartConfirmOrderActivity.class, hashMap);
                        } else if (mFromType == 2 || mFromType == 3) {
                            ActivityManager.getInstance().back();
                        } else {
                            ActivityManager.getInstance().finishToActivity(MainActivity.class);
                            ActivityManager.getInstance().junmpTo(StartBalanceTradeStepThreeActivity.class, false, null);
                        }
                    }

                    @Override public void onFail(String msg) {
                        waitingView.hide();
                        if (!StringUtil.isEmpty(msg)) {
                            CommonTools.showToast(msg);
                        }
                    }
                });
                // Sends the confirmation field. The equality check above makes it the same text as
                // the first entry.
                submitservice.sendRequest(confrimPassword);
                waitingView.display();
                break;
            default:
                break;
        }
    }
    //倒计时；
    private synchronized void startCountTimer() {
        // Disables and greys the button for the whole countdown. onFinish restores it.
        mTvBtnGetCaptcha.setClickable(false);
        mTvBtnGetCaptcha.setTextColor(Color.parseColor("#CCCCCC"));
        // 60 seconds in 1-second ticks. Example: at 45000 ms left, the button reads 45 seconds
        // before resend. A new timer replaces the field, and onDestroy cancels whichever timer is
        // stored.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override public void onTick(long millisUntilFinished) {
                mTvBtnGetCaptcha.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override public void onFinish() {
                countDownTimer.cancel();
                mTvBtnGetCaptcha.setClickable(true);
                mTvBtnGetCaptcha.setText("获取验证码");
                mTvBtnGetCaptcha.setTextColor(Color.parseColor("#E94746"));
            }
        };
        countDownTimer.start();
    }

    /**
     * If step two is showing, Back reloads the saved identity and returns to step one. Otherwise
     * it closes the keyboard and leaves the activity.
     */
    private void checkFinishActivity() {
        if (mLlSecond.getVisibility() == View.VISIBLE) {
            isFinish = true;
        } else {
            isFinish = false;
        }
        // Cleared before the request. The refill below then sets text while this is false, so
        // those setText calls do not reveal the captcha row.
        firstChange = false;
        if (isFinish) {
            hideInputMethod(mEtConfrimPassword);
            hideInputMethod(mEtSettingPassword);
            //获取账户信息
            GetMemberIdentityService service = new GetMemberIdentityService(new GetMemberIdentityService.GetMemberIdentityListener() {
                // A null model leaves step two on screen. Otherwise step one is shown with the
                // captcha row and account label hidden, the box checked and the fields refilled in
                // spaced form.
                @Override public void onSuccess(GetMemberIdentityResponse model) {
                    waitingView.hide();
                    if (model != null) {
                        initFirst();
                        mLlCaptcha.setVisibility(View.GONE);
                        mTvUserAccount.setVisibility(View.GONE);
                        cbAgreeProtocol.setChecked(true);
                        //回填数据
                        etRealName.setText(model.memberRealName);
                        etRealName.setSelection(etRealName.length());
                        etIDNumber.setText(CommonTools.addSpeaceByCredit(model.identity, 2, 18));
                        mEtBankCard.setText(CommonTools.addSpeaceByCredit(model.bankCardNo,1,19));
                        mEtOpenAnAccount.setText(model.bankName);
                        mTvUserAccount.setText("店加账户" + model.mobileNo);
                        // Set only after all refills. From now on, the first user edit to name,
                        // ID, card, captcha or bank name brings the captcha back and empties it.
                        firstChange = true;
                    }
                }

                @Override public void onFail(String msg) {
                    waitingView.hide();
                    if (!StringUtil.isEmpty(msg)) {
                        CommonTools.showToast(msg);
                    }
                }
            });
            service.sendRequest();
            waitingView.display();
        } else {
            // Leaving from step one closes the keyboard for each step-one field before going back.
            hideInputMethod(etRealName);
            hideInputMethod(etIDNumber);
            hideInputMethod(mEtBankCard);
            hideInputMethod(mEtCaptcha);
            hideInputMethod(mEtOpenAnAccount);
            ActivityManager.getInstance().back();
        }
    }

    //显示弹出框
    private void showDialog() {
        // startLen and endLen bracket only the protocol title. Only that part is colored.
        StringBuilder builder = new StringBuilder();
        builder.append("开启店加余额交易功能需要如实填写身份信息并同意");
        int startLen = builder.length();
        builder.append("《店加余额交易服务协议》");
        int endLen = builder.length();
        SpannableString spannableString = new SpannableString(builder);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0088cc"));
        spannableString.setSpan(span, startLen, endLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Both buttons move focus to the name field with the keyboard open. Agree checks the
        // protocol box and disagree unchecks it, and either way the form stays open.
        AlertDialog dialog = new AlertDialog(StartBalanceTradeStepOneActivity.this, spannableString, "不同意", "同意", new AlertDialog.AlertDialogListener() {
            @Override public void onSure() {
                showInputMethod(etRealName);
                cbAgreeProtocol.setChecked(true);
            }

            @Override public void onCancel() {
                cbAgreeProtocol.setChecked(false);
                showInputMethod(etRealName);
            }
        });
        // Tapping the dialog title opens the same protocol page as readProtocol.
        dialog.setOnTitleClickListener(new AlertDialog.AlertDialogTitleListener() {
            @Override public void onClick() {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.store.example/static/template/agreement.html");
                bundle.putString("title", "店加余额交易服务协议");
                ActivityManager.getInstance().junmpTo(ProtocolActivity.class, false, bundle);
            }
        });
        dialog.setCancel(false);
        dialog.show();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit after a return from step two means the data changed, so the captcha becomes
            // required again. Next then goes through the server submit instead of skipping it.
            if (mLlCaptcha.getVisibility() == View.GONE && firstChange) {
                mLlCaptcha.setVisibility(View.VISIBLE);
                mTvUserAccount.setVisibility(View.VISIBLE);
                mEtCaptcha.setText("");
                firstChange = false;
            }
            tvNext.setSelected(checkState());
        }

        @Override public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Keeps the card field in spaced form and keeps the cursor near the edit. onTextChanged picks
     * the cursor target, and afterTextChanged rewrites the text and applies it.
     */
    private TextWatcher checkBankCardWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mLlCaptcha.getVisibility() == View.GONE && firstChange) {
                mLlCaptcha.setVisibility(View.VISIBLE);
                mTvUserAccount.setVisibility(View.VISIBLE);
                mEtCaptcha.setText("");
                firstChange = false;
            }
            // An insertion at position 0 is skipped and leaves the last cursor target unchanged.
            if (start == 0 && count > 0) {//第一次输入数字则不处理
                ;
            } else {
                String editTextContent = mEtBankCard.getText().toString();
                if (!TextUtils.isEmpty(editTextContent) && !TextUtils.isEmpty(bankCardLastString)) {
                    editTextContent = CommonTools.addSpeaceByCredit(editTextContent, 1, 19);
                    // If the reformatted text is no longer than the last formatted text, as after
                    // a deletion, the cursor stays at the edit start. If it is longer, the cursor
                    // moves to the end.
                    if (editTextContent.length() <= bankCardLastString.length()) {//第二次输入以内，选取当前一样的位置
                        bankCardDeleteSelect = start;
                    } else {//第二次输入以外
                        bankCardDeleteSelect = editTextContent.length();
                    }
                }
            }
        }

        // Empty text skips formatting and only refreshes Next. bankCardLastString keeps its old
        // value in that case.
        @Override public void afterTextChanged(Editable s) {
            String etContent = mEtBankCard.getText().toString();
            if (TextUtils.isEmpty(etContent)) {
                tvNext.setSelected(checkState());
            } else {
                String newContent = CommonTools.addSpeaceByCredit(etContent, 1, 19);
                bankCardLastString = newContent;
                // setText re-enters this watcher. This equality check is what stops the repeat
                // once the text is already in the formatted form.
                if (!etContent.equals(newContent)) {
                    mEtBankCard.setText(newContent);
                    // Clamped to the new length. Example: a target of 20 on 19 chars of text puts
                    // the cursor at 19.
                    mEtBankCard.setSelection(bankCardDeleteSelect > newContent.length() ? newContent.length() : bankCardDeleteSelect);
                }
                tvNext.setSelected(checkState());
            }
        }
    };
    /**
     * Works like the card watcher, but formats with addSpeaceByCredit(…, 2, 18) and tracks its own
     * last text and cursor target.
     */
    private TextWatcher checkIDNumberWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Applies the same captcha-row reveal as the other step-one watchers, so editing the ID
        // after a return also requires a new captcha.
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mLlCaptcha.getVisibility() == View.GONE && firstChange) {
                mLlCaptcha.setVisibility(View.VISIBLE);
                mTvUserAccount.setVisibility(View.VISIBLE);
                mEtCaptcha.setText("");
                firstChange = false;
            }
            if (start == 0 && count > 0) {//第一次输入数字则不处理
                ;
            } else {
                String editTextContent = etIDNumber.getText().toString();
                if (!TextUtils.isEmpty(editTextContent) && !TextUtils.isEmpty(iDNumberLastString)) {
                    editTextContent = CommonTools.addSpeaceByCredit(editTextContent, 2, 18);
                    if (editTextContent.length() <= iDNumberLastString.length()) {//第二次输入以内，选取当前一样的位置
                        iDNumberDeleteSelect = start;
                    } else {//第二次输入以外
                        iDNumberDeleteSelect = editTextContent.length();
                    }
                }
            }
        }

        @Override public void afterTextChanged(Editable s) {
            String etContent = etIDNumber.getText().toString();
            if (TextUtils.isEmpty(etContent)) {
                tvNext.setSelected(checkState());
            } else {
                String newContent = CommonTools.addSpeaceByCredit(etContent, 2, 18);
                iDNumberLastString = newContent;
                if (!etContent.equals(newContent)) {
                    etIDNumber.setText(newContent);
                    etIDNumber.setSelection(iDNumberDeleteSelect > newContent.length() ? newContent.length() : iDNumberDeleteSelect);
                }
                tvNext.setSelected(checkState());
            }
        }
    };
    /**
     * Highlights Submit only while both trimmed password fields are non-empty. The real checks
     * happen on click.
     */
    private TextWatcher secondWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            String settingPassword = mEtSettingPassword.getText().toString().trim();
            String confrimPassword = mEtConfrimPassword.getText().toString().trim();
            if (!StringUtil.isEmpty(settingPassword) && !StringUtil.isEmpty(confrimPassword)) {
                mTvBtnSubmit.setSelected(true);
            } else {
                mTvBtnSubmit.setSelected(false);
            }
        }

        @Override public void afterTextChanged(Editable s) {

        }
    };
}
