/*
 * Lets a user re-enable balance trading by entering their name, ID number, bank card, branch bank
 * and an SMS captcha. On creation it shows an agreement dialog, wires up text watchers and click
 * handlers, and fetches the member's stored identity to prefill the form. The fetched response is
 * kept because the captcha request takes its mobile number from it. The ID and card watchers
 * reformat input as it is typed and restore the cursor, and every watcher refreshes the submit
 * button's selected state through checkState. Submitting validates the fields locally, sends a
 * reset request, and on success leaves by a route chosen from the isBack value received in the
 * bundle.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.ResetBalanceRequest;
import com.ixvoro.android.dianjia.model.response.GetMemberIdentityResponse;
import com.ixvoro.android.dianjia.service.GetBlanceCaptchaService;
import com.ixvoro.android.dianjia.service.GetMemberIdentityService;
import com.ixvoro.android.dianjia.service.ResetBalanceSubmitService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.cart.CartConfirmOrderActivity;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

public class ReactivationActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.et_name)
    EditText mEtName;

    @Bind(R.id.et_id_card)
    EditText mEtIdCard;

    @Bind(R.id.et_bank_number)
    EditText mEtBankNumber;

    @Bind(R.id.et_account_open_bank)
    EditText mEtAccountOpenBank;

    @Bind(R.id.tv_user_account)
    TextView mTvUserAccount;

    /**
     * 验证码
     */
    @Bind(R.id.et_captcha)
    EditText mEtCaptcha;

    /**
     * 验证码按钮
     */
    @Bind(R.id.tv_btn_captcha)
    TextView mTvBtnCaptcha;

    /**
     * 协议选项
     */
    @Bind(R.id.ck_agree)
    CheckBox mCkAgree;

    @Bind(R.id.tv_protocol)
    TextView mTvProtocol;

    /**
     * 确定按钮
     */
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * 开户银行支行特殊说明
     */
    @Bind(R.id.tv_bank_special)
    TextView mTvBankSpecial;

    /**
     * Progress indicator shown while a request runs; each network callback hides it first.
     */
    private WaitingView waitingView;

    // 验证码倒计时
    private CountDownTimer countDownTimer;

    /**
     * Exit route after a successful submit, read from the incoming bundle under "isBack". It stays
     * 0 when the key is absent, and checkFinishActivity treats 0 like any other unlisted value.
     */
    private int isBack;

    // 查询获取到的用户信息
    private GetMemberIdentityResponse response;

    //银行卡、身份证最后格式化的字符串
    private String bankCardLastString;
    /**
     * Like bankCardLastString, this stays null until afterTextChanged first formats a non-empty
     * value, and until then onTextChanged does not update the cursor target.
     */
    private String iDNumberLastString;

    //银行卡、身份证光标位置
    private int bankCardDeleteSelect;
    /**
     * Cursor position that afterTextChanged applies after it replaces the text; both of these
     * fields start at 0.
     */
    private int iDNumberDeleteSelect;

    /**
     * Shared by the name and captcha fields, which need no formatting; it only re-evaluates the
     * submit button on every change.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mTvSubmit.setSelected(checkState());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Keeps the card number in the form returned by CommonTools.addSpeaceByCredit with arguments 1
     * and 19, and keeps the cursor in a sensible place across the rewrite. onTextChanged decides
     * where the cursor should land, and afterTextChanged replaces the text and applies that
     * position.
     */
    private TextWatcher checkBankCardWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Skips only a non-empty insertion at position 0. Any change further into the text,
            // and any deletion, recomputes the cursor target.
            if (start != 0 || count <= 0) {
                String editTextContent = mEtBankNumber.getText().toString();
                if (!TextUtils.isEmpty(editTextContent) && !TextUtils.isEmpty(bankCardLastString)) {
                    String newFormat = CommonTools.addSpeaceByCredit(editTextContent, 1, 19);
                    // If formatting did not make the text longer than the last formatted value, as
                    // after a deletion, the cursor goes back to where the change began; otherwise
                    // it goes to the end of the new formatted text. For example, deleting at index
                    // 7 leaves the cursor at 7 instead of jumping to the end.
                    if (newFormat.length() <= bankCardLastString.length()) {
                        bankCardDeleteSelect = start;
                    } else {
                        bankCardDeleteSelect = newFormat.length();
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String etContent = mEtBankNumber.getText().toString();
            // An empty field needs no formatting, only a refresh of the submit state.
            if (TextUtils.isEmpty(etContent)) {
                mTvSubmit.setSelected(checkState());
            } else {
                String newFormat = CommonTools.addSpeaceByCredit(etContent, 1, 19);
                bankCardLastString = newFormat;
                // setText re-enters this watcher. On that second pass the text already equals its
                // formatted form, so this branch is skipped and the recursion stops.
                if (!etContent.equals(newFormat)) {
                    mEtBankNumber.setText(newFormat);
                    int index = bankCardDeleteSelect;
                    // setSelection rejects an index beyond the text length, so the saved target is
                    // clamped. A target equal to the length puts the cursor at the end.
                    if (index > newFormat.length()) {
                        index = newFormat.length();
                    }
                    mEtBankNumber.setSelection(index);
                }
                mTvSubmit.setSelected(checkState());
            }
        }
    };

    /**
     * Same scheme as the card watcher, applied to the ID number with formatter arguments 2 and 18,
     * and using its own last-string and cursor fields.
     */
    private TextWatcher checkIDNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (start != 0 || count <= 0) {
                String editTextContent = mEtIdCard.getText().toString();
                if (!TextUtils.isEmpty(editTextContent) && !TextUtils.isEmpty(iDNumberLastString)) {
                    String newFormat = CommonTools.addSpeaceByCredit(editTextContent, 2, 18);
                    if (newFormat.length() <= iDNumberLastString.length()) {
                        iDNumberDeleteSelect = start;
                    } else {
                        iDNumberDeleteSelect = newFormat.length();
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String etContent = mEtIdCard.getText().toString();
            if (TextUtils.isEmpty(etContent)) {
                mTvSubmit.setSelected(checkState());
            } else {
                String newFormat = CommonTools.addSpeaceByCredit(etContent, 2, 18);
                iDNumberLastString = newFormat;
                if (!etContent.equals(newFormat)) {
                    mEtIdCard.setText(newFormat);
                    int index = iDNumberDeleteSelect;
                    if (index > newFormat.length()) {
                        index = newFormat.length();
                    }
                    mEtIdCard.setSelection(index);
                }
                mTvSubmit.setSelected(checkState());
            }
        }
    };

    /**
     * ButterKnife.bind must run after setContentView so that the views exist, and before initView,
     * which uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reactivation_old);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops a running captcha countdown so its callbacks no longer update the button once the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // With no bundle or no key, isBack keeps its previous value.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("isBack")) {
            isBack = bundle.getInt("isBack");
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }

    /**
     * The watchers are attached before getIdentifyInfo is called, so the text its callback fills
     * in passes through them, gets formatted and refreshes the submit state.
     */
    private void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod(mEtName);
                hideInputMethod(mEtIdCard);
                hideInputMethod(mEtBankNumber);
                hideInputMethod(mEtAccountOpenBank);
                hideInputMethod(mEtCaptcha);
            ActivityManager.getInstance().back();
            }
        });
        waitingView = new WaitingView(this);
        StringBuilder builder = new StringBuilder();
        builder.append("重新激活店加余额交易功能需要如实填写身份信息并同意");
        // startLen and endLen bracket only the agreement title, so the colour span covers that
        // title and not the leading sentence.
        int startLen = builder.length();
        builder.append("《店加余额交易服务协议》");
        int endLen = builder.length();
        SpannableString spannableString = new SpannableString(builder);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0088cc"));
        spannableString.setSpan(span, startLen, endLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Either dialog button focuses the name field and raises the keyboard. The two buttons
        // differ only in whether the checkbox is set to agreed, and the checkbox listener then
        // refreshes the submit button.
        AlertDialog dialog = new AlertDialog(this, spannableString, "不同意", "同意", new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {
                showInputMethod(mEtName);
                mCkAgree.setChecked(true);
            }

            @Override
            public void onCancel() {
                mCkAgree.setChecked(false);
                showInputMethod(mEtName);
            }
        });
        // Tapping the dialog title opens the agreement text in ProtocolActivity, the same page the
        // tv_protocol click opens.
        dialog.setOnTitleClickListener(new AlertDialog.AlertDialogTitleListener() {
            @Override
            public void onClick() {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.storefront.example/static/template/agreement.html");
                bundle.putString("title", "店加余额交易服务协议");
                ActivityManager.getInstance().junmpTo(ProtocolActivity.class, false, bundle);
            }
        });
        dialog.setCancel(false);
        dialog.show();
        mEtName.addTextChangedListener(textWatcher);
        mEtCaptcha.addTextChangedListener(textWatcher);
        mEtIdCard.addTextChangedListener(checkIDNumberWatcher);
        mEtBankNumber.addTextChangedListener(checkBankCardWatcher);

        mTvBtnCaptcha.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
        mTvProtocol.setOnClickListener(this);
        mTvBankSpecial.setOnClickListener(this);

        // Unchecking turns the button off directly. Checking defers to checkState, which also
        // requires the four text fields to be non-empty.
        mCkAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvSubmit.setSelected(checkState());
                } else {
                    mTvSubmit.setSelected(false);
                }
            }
        });
        getIdentifyInfo();
    }

    /**
     * Hides the keyboard for every input before leaving, the same as the toolbar navigation
     * handler, and navigates through ActivityManager.
     */
    @Override
    public void onBackPressed() {
        hideInputMethod(mEtName);
        hideInputMethod(mEtIdCard);
        hideInputMethod(mEtBankNumber);
        hideInputMethod(mEtAccountOpenBank);
        hideInputMethod(mEtCaptcha);
        ActivityManager.getInstance().back();

    }

    /**
     * Requests focus first so that the soft keyboard attaches to this field.
     */
    public void showInputMethod(EditText edit) {
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Hides the keyboard of the window this field belongs to, using the field only for its window
     * token.
     */
    public void hideInputMethod(EditText edit) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_captcha:
                // 向店加注册的手机号码发送验证码
                AlertDialog dialog = new AlertDialog(this, "请确保店加账号和填写的银行卡预留手机号一致。如需修改店加账号，请到“我的-账户信息“进行修改", "取消", "确定", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        GetBlanceCaptchaService service = new GetBlanceCaptchaService(new GetBlanceCaptchaService.GetBlanceCaptchaListener() {
                            @Override
                            public void onSuccess() {
                                waitingView.hide();
                                // 发送验证码之后，倒计时
                                startCountTimer();
                            }

                            @Override
                            public void onFail(String info) {
                                waitingView.hide();
                                if (!StringUtil.isEmpty(info)) {
                                    CommonTools.showToast(info);
                                }
                            }
                        });
                        // The service is created before this check, but nothing is sent and no
                        // progress view appears unless the stored identity response holds a mobile
                        // number that passes CommonTools.isMobilePhoneNum. The request uses that
                        // stored number, not anything typed into the form.
                        if (response == null || StringUtil.isEmpty(response.mobileNo) || !CommonTools.isMobilePhoneNum(response.mobileNo)) {
                            return;
                        }
                        service.sendRequest(response.mobileNo);

                        waitingView.display();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.setCancel(false);
                dialog.show();
                break;
            case R.id.tv_bank_special:
                ActivityManager.getInstance().junmpTo(BankSpecialExplainActivity.class, false, null);
                break;
            case R.id.tv_submit:
                // 客户输入的姓名
                String name = mEtName.getText().toString().trim();
                // 客户输入的身份证号
                String idNumber = mEtIdCard.getText().toString().trim();
                // 客户输入的银行卡号
                String bankCard = mEtBankNumber.getText().toString().trim();
                // 验证码
                String captcha = mEtCaptcha.getText().toString().trim();

                // The branch bank has no check below and is sent exactly as entered, even when it
                // is empty.
                String openAccount = mEtAccountOpenBank.getText().toString().trim();
                // The checks run in form order, and the first failure shows a toast and returns,
                // so one tap shows at most one message.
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
                // Spaces inserted by the watcher are removed before the length check, so an
                // 18-character number shown with spaces still passes.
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
                // Accepts 12 to 19 characters once spaces are removed. For example, a 16-digit
                // number shown with three spaces is 19 characters on screen but 16 here.
                if (bankCard.length() < 12 || bankCard.length() > 19) {
                    CommonTools.showToast("请填写正确的银行卡号");
                    return;
                }
                if (StringUtil.isEmpty(captcha)) {
                    CommonTools.showToast("请输入验证码");
                    return;
                }
                if (!mCkAgree.isChecked()) {
                    CommonTools.showToast("请仔细阅读并同意《店加余额交易服务协议》");
                    return;
                }
                ResetBalanceSubmitService service = new ResetBalanceSubmitService(new ResetBalanceSubmitService.ResetBalanceSubmitListener() {
                    @Override
                    public void onSuccess() {
                        waitingView.hide();
                        checkFinishActivity();
                    }

                    @Override
                    public void onFail(String info, String code) {
                        waitingView.hide();
                        // Code "2014" is shown in a dialog whose confirm button leaves the screen
                        // the same way a success does. Any other failure only shows its message as
                        // a toast.
                        if (!StringUtil.isEmpty(code) && code.equals("2014")) {
                            AlertDialog alertDialog = new AlertDialog(ReactivationActivity.this, info, "", "确定", new AlertDialog.AlertDialogListener() {
                                @Override
                                public void onSure() {
                                    checkFinishActivity();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            alertDialog.setCancel(false);
                            alertDialog.setTitleClick(true);
                            alertDialog.show();
                        } else {
                            if (!StringUtil.isEmpty(info)) {
                                CommonTools.showToast(info);
                            }
                        }
                    }
                });
                // Sends the space-free ID and card numbers together with the trimmed name, branch
                // and captcha.
                ResetBalanceRequest request = new ResetBalanceRequest();
                request.bankCardNo = bankCard;
                request.bankName = openAccount;
                request.identity = idNumber;
                request.memberRealName = name;
                request.verifyCode = captcha;
                service.sendRequest(request);
                waitingView.display();
                break;
            case R.id.tv_protocol:
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.storefront.example/static/template/agreement.html");
                bundle.putString("title", "店加余额交易服务协议");
                ActivityManager.getInstance().junmpTo(ProtocolActivity.class, false, bundle);
                break;
        }
    }

    /**
     * Leaves after a successful reset according to isBack. A value of 1 goes back and sends
     * CartConfirmOrderActivity a message saying the balance is open, and 2 or 3 just go back.
     * Anything else, including the default 0, clears to MainActivity and opens
     * StartBalanceTradeStepThreeActivity.
     */
    private void checkFinishActivity() {
        if (isBack == 1) {
            HashMap<String, Object> message = new HashMap<>();
            message.put("isOpenBalance", true);
            ActivityManager.getInstance().back();
            ActivityManager.getInstance().sendMessage(CartConfirmOrderActivity.class, message);
        } else if (isBack == 2 || isBack == 3) {
            ActivityManager.getInstance().back();
        } else {
            ActivityManager.getInstance().finishToActivity(MainActivity.class);
            ActivityManager.getInstance().junmpTo(StartBalanceTradeStepThreeActivity.class, false, null);
        }
    }

    /**
     * Decides whether the submit button looks selected: it is true only when the name, ID, captcha
     * and card fields are non-empty and the agreement box is checked. It does not trim the text or
     * check formats, and onClick repeats stricter checks, so a selected button can still be
     * refused.
     */
    private boolean checkState() {
        if (StringUtil.isEmpty(mEtName.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(mEtIdCard.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(mEtCaptcha.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(mEtBankNumber.getText().toString())) {
            return false;
        }
        if (!mCkAgree.isChecked()) {
            return false;
        }
        return true;
    }

    /**
     * 获取用户的信息
     */
    private void getIdentifyInfo() {
        GetMemberIdentityService service = new GetMemberIdentityService(new GetMemberIdentityService.GetMemberIdentityListener() {
            @Override
            public void onSuccess(GetMemberIdentityResponse response) {
                waitingView.hide();
                if (response == null) {
                    return;
                }
                // Stored for the captcha handler, which reads mobileNo from it. A null response
                // leaves both the previous value and the form unchanged.
                ReactivationActivity.this.response = response;
                // 回填用户页面字段
                mEtName.setText(response.memberRealName);
                // Moves the cursor to the end of the prefilled name.
                mEtName.setSelection(mEtName.length());

                // Uses the same formatter arguments as the matching watchers, and those watchers
                // also fire on this setText and record their last-formatted values.
                mEtIdCard.setText(CommonTools.addSpeaceByCredit(response.identity, 2, 18));
                mEtBankNumber.setText(CommonTools.addSpeaceByCredit(response.bankCardNo, 1, 19));
                mEtAccountOpenBank.setText(response.bankName);
                mTvUserAccount.setText("店加账户:" + response.mobileNo);
            }

            @Override
            public void onFail(String info) {
                waitingView.hide();
                if (!StringUtil.isEmpty(info)) {
                    CommonTools.showToast(info);
                }
            }
        });
        service.sendRequest();
        waitingView.display();
    }

    /**
     * Makes the captcha button unclickable and greys it out, then counts down for 60 seconds in
     * 1-second ticks. When the count ends it restores the label, the red colour and clickability.
     */
    private synchronized void startCountTimer() {
        // 设置不可点击状态
        mTvBtnCaptcha.setClickable(false);
        mTvBtnCaptcha.setTextColor(Color.parseColor("#CCCCCC"));
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds, so 59,400 ms left displays as 59.
                mTvBtnCaptcha.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                countDownTimer.cancel();
                mTvBtnCaptcha.setClickable(true);
                mTvBtnCaptcha.setText("获取验证码");
                mTvBtnCaptcha.setTextColor(Color.parseColor("#E94746"));
            }
        };
        countDownTimer.start();
    }

}
