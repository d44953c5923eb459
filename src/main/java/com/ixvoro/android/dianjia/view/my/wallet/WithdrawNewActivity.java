/*
 * Withdrawal screen. On creation it sends two requests, one for the withdrawable amount and one
 * for the member's bank details, and shows a waiting view until both have answered; it then fills
 * the balance and card rows. A text watcher on the amount field cuts input to two decimals and
 * checks it against a 50 minimum and the withdrawable amount. It marks the submit text selected
 * only when the amount is valid and a bank name is known. Submitting opens a popup whose entered
 * value is encoded as the payment password. The withdrawal request goes out with the stored
 * formId, and success moves on to WithdrawSuccessActivity.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.request.ExtractAccountRequest;
import com.ixvoro.android.dianjia.model.response.GetMemberIdentityResponse;
import com.ixvoro.android.dianjia.model.response.SimpleAccountInfoModel;
import com.ixvoro.android.dianjia.service.ExtractAccountService;
import com.ixvoro.android.dianjia.service.GetMemberIdentityService;
import com.ixvoro.android.dianjia.service.GetSimpleAccountInfoService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.ModifyBankInfoActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

/**
 * Description : 提现
 */
public class WithdrawNewActivity extends BaseActivity {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_available_balance)
    TextView tvAvailableBalance;
    @Bind(R.id.tv_yuan)
    TextView tvYuan;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_total_withdraw)
    TextView tvTotalWithdraw;
    @Bind(R.id.tv_div_dp20)
    TextView tvDivDp20;
    @Bind(R.id.tv_error2)
    TextView tvError2;
    @Bind(R.id.iv_card)
    ImageView ivCard;
    @Bind(R.id.tv_card_bank)
    TextView tvCardBank;
    @Bind(R.id.tv_card_type)
    TextView tvCardType;
    @Bind(R.id.ll_card)
    LinearLayout llCard;
    @Bind(R.id.tv_upload)
    TextView tvUpload;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Counts answers, success or failure, from the two data requests. handleData acts only when
     * the count reaches 2 and then resets it to 0, so a reload through initData starts a fresh
     * count.
     */
    private int reqCount;

    private WaitingView waitingView;
    /**
     * Popup for confirming a withdrawal. It is created at the end of onCreate and anchored to
     * llParent when shown.
     */
    private PopBalanceTransaction popBalance;

    /**
     * Last account info, or null after a failed request. Its canExtractAccount feeds the balance
     * text, the full-amount button and the upper-bound check; its phone number feeds the
     * forgot-password path.
     */
    private SimpleAccountInfoModel accountInfo;
    private GetMemberIdentityResponse memberIdentity;
    /**
     * True when the withdrawable amount is below 50. The amount watcher then skips validation and
     * keeps submit unselected.
     */
    private boolean forbiden;

    /**
     * Taken from the incoming bundle and sent with the withdrawal request. It stays null if no
     * bundle carried formId.
     */
    private String formId;

    /**
     * Serves the forgot-password path when no phone number is cached. On success it opens the
     * second forgot-password step with the fetched number; when info is null it only hides the
     * waiting view.
     */
    GetSimpleAccountInfoService.GetSimpleAccountInfoListener getSimpleInfoListener = new GetSimpleAccountInfoService.GetSimpleAccountInfoListener() {
        @Override
        public void onSuccess(SimpleAccountInfoModel info) {
            if (info == null) {
                waitingView.hide();
            } else {
                final Bundle bundle = new Bundle();
                bundle.putString("phoneNumber", info.phoneNumber);
                ActivityManager.getInstance().junmpTo(ForgetTradePsdStepTwoActivity.class, false, bundle);
                waitingView.hide();
            }
        }

        @Override
        public void onFail(String errorMsg) {
            waitingView.hide();
            CommonTools.showToast(errorMsg);

            // On failure the balance popup is shown again if it is not already showing.
            if (!popBalance.isShowing()) {
                popBalance.show(llParent);
            }
        }
    };

    /**
     * Both outcomes count toward reqCount before handleData runs, so a failed account request
     * still lets the screen finish loading once the identity request answers.
     */
    private GetSimpleAccountInfoService.GetSimpleAccountInfoListener getInfoListener = new GetSimpleAccountInfoService.GetSimpleAccountInfoListener() {
        @Override
        public void onSuccess(SimpleAccountInfoModel info) {
            reqCount++;
            accountInfo = info;
            handleData();
        }

        @Override
        public void onFail(String errorMsg) {
            reqCount++;
            accountInfo = null;
            handleData();
            // The error dialog comes after handleData, so if this was the second answer the
            // waiting view is already hidden.
            CommonTools.showDlgTip(WithdrawNewActivity.this, errorMsg);
        }
    };

    /**
     * Counts the same way as getInfoListener. A failure leaves memberIdentity null, so the card
     * rows are not filled and the watcher never selects submit.
     */
    private GetMemberIdentityService.GetMemberIdentityListener getMemberIdentityListener = new GetMemberIdentityService.GetMemberIdentityListener() {
        @Override
        public void onSuccess(GetMemberIdentityResponse data) {
            reqCount++;
            memberIdentity = data;
            handleData();
        }

        @Override
        public void onFail(String errorMsg) {
            reqCount++;
            memberIdentity = null;
            handleData();

            CommonTools.showToast(errorMsg);
        }
    };

    /**
     * Result of the withdrawal request. On success it calls finishTo for BalanceInfoActivity and
     * then jumps to the success screen; on failure it shows the error in a dialog.
     */
    ExtractAccountService.ExtractAccountListener submitListener = new ExtractAccountService.ExtractAccountListener() {
        @Override
        public void onSuccess() {
            waitingView.hide();

            ActivityManager.getInstance().finishTo(BalanceInfoActivity.class);
            ActivityManager.getInstance().junmpTo(WithdrawSuccessActivity.class, false, null);
        }

        @Override
        public void onFail(String errorMsg) {
            waitingView.hide();

            CommonTools.showDlgTip(WithdrawNewActivity.this, errorMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_new_activity_layout_00ce);
        ButterKnife.bind(this);
        // initView must run before initData, because initData displays the waitingView that
        // initView creates.
        initView();
        initData();

        popBalance = new PopBalanceTransaction(this, new PopBalanceTransaction.PopListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onSubmit() {
                // Completes a trailing dot the same way as the submit click, so "80." is sent as
                // "80.00". An empty amount sends nothing.
                String withdrawMoney = etMoney.getText().toString().trim();

                if (!TextUtils.isEmpty(withdrawMoney)) {
                    if (withdrawMoney.endsWith(".")) {
                        withdrawMoney = withdrawMoney + "00";
                    }
                    ExtractAccountRequest request = new ExtractAccountRequest();
                    request.extractAmount = withdrawMoney;

                    String userName = Config.getInstance().getUserLoginPhone();
                    // The popup's entered value is encoded together with the login phone number
                    // into the payment password.
                    String enCodePsd = CommonTools.encodeDianJiaPassword(userName, popBalance.getBalance());
                    request.paymentPassword = enCodePsd;

                    ExtractAccountService submitService = new ExtractAccountService(submitListener);
                    submitService.sendRequest(request, formId);
                    // The waiting view is shown after sending, and submitListener hides it in both
                    // outcomes.
                    waitingView.display();
                }
            }

            @Override
            public void onForget() {
                // Uses the cached phone number when there is one. Otherwise it first fetches
                // account info through getSimpleInfoListener, which makes the same jump on
                // success.
                if (accountInfo == null || TextUtils.isEmpty(accountInfo.phoneNumber)) {
                    GetSimpleAccountInfoService getInfoService = new GetSimpleAccountInfoService(getSimpleInfoListener);
                    getInfoService.sendRequest();
                    waitingView.display();
                } else {
                    final Bundle bundle = new Bundle();
                    bundle.putString("phoneNumber", accountInfo.phoneNumber);
                    ActivityManager.getInstance().junmpTo(ForgetTradePsdStepTwoActivity.class, false, bundle);
                }
            }
        });
    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        // Submit starts unselected. Only the amount watcher selects it, and onClick ignores taps
        // while it is unselected.
        tvUpload.setSelected(false);

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String moneyStr = s.toString().trim();

                // Empty input, or input starting with 0 or a dot, resets to the plain style and
                // unselects submit with no error shown. For example, "0.5" or ".5" can never be
                // submitted.
                if (TextUtils.isEmpty(moneyStr) || moneyStr.startsWith("0") || moneyStr.startsWith(".")) {
                    etMoney.setTextSize(14);
                    etMoney.getPaint().setFakeBoldText(false);
                    tvError2.setVisibility(View.GONE);
                    tvDivDp20.setVisibility(View.VISIBLE);
                    tvUpload.setSelected(false);

                } else if (moneyStr.contains(".") && moneyStr.length() - 1 - moneyStr.indexOf(".") > 2) {
                    // keep at most two decimal places
                    moneyStr = moneyStr.substring(0, moneyStr.indexOf(".") + 3);
                    // Reached when more than two digits follow the dot. For "12.345" the dot index
                    // is 2 and the length is 6; 6-1-2=3 is greater than 2, so the text is cut to
                    // substring(0,5)="12.34". setText runs this watcher again on the shorter text,
                    // and the cursor is moved back to the end.
                    etMoney.setText(moneyStr);
                    etMoney.setSelection(etMoney.length());

                } else if (forbiden) {
                    // When the balance is under 50, the field holds a notice instead of an amount.
                    // This branch keeps the notice in the plain style without validating it.
                    etMoney.setTextSize(14);
                    etMoney.getPaint().setFakeBoldText(false);
                    tvError2.setVisibility(View.GONE);
                    tvDivDp20.setVisibility(View.VISIBLE);
                    tvUpload.setSelected(false);

                } else {
                    etMoney.setTextSize(24);
                    etMoney.getPaint().setFakeBoldText(true);

                    // allowMoney stays 0 when account info failed to load, so any amount of 50 or
                    // more then shows the exceeds-balance error.
                    double money = CommonTools.changePriceToDouble(moneyStr);
                    double allowMoney = 0;
                    if (accountInfo != null) {
                        allowMoney = CommonTools.changePriceToDouble(accountInfo.canExtractAccount);
                    }

                    // The checks run in order: below 50 first, then above the withdrawable amount.
                    // With 120 available, 49 shows the minimum error, 130 shows the upper-bound
                    // error, and 80 passes.
                    if (CommonTools.compareMoney(money, 50) < 0) {
                        tvError2.setVisibility(View.VISIBLE);
                        tvError2.setText("请输入不低于50元的金额");
                        tvDivDp20.setVisibility(View.GONE);
                        tvUpload.setSelected(false);

                    } else if (CommonTools.compareMoney(money, allowMoney) > 0) {
                        tvError2.setVisibility(View.VISIBLE);
                        tvError2.setText("输入数字不能大于可提现金额");
                        tvDivDp20.setVisibility(View.GONE);
                        tvUpload.setSelected(false);

                    } else {
                        tvError2.setVisibility(View.GONE);
                        tvDivDp20.setVisibility(View.VISIBLE);
                        // A valid amount selects submit only when the bank name is known.
                        if (memberIdentity != null && !TextUtils.isEmpty(memberIdentity.bankName)) {
                            tvUpload.setSelected(true);
                        } else {
                            tvUpload.setSelected(false);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etMoney.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the field's own long-press handling,
                // such as text selection and paste, does not start.
                return true;
            }
        });
    }

    /**
     * Sends both requests without waiting between them. They may answer in either order, and
     * handleData waits for both through reqCount. It is also called again when a modifyBank
     * message arrives.
     */
    private void initData() {
        GetSimpleAccountInfoService getInfoService = new GetSimpleAccountInfoService(getInfoListener);
        getInfoService.sendRequest();

        GetMemberIdentityService identityService = new GetMemberIdentityService(getMemberIdentityListener);
        identityService.sendRequest();
        waitingView.display();
    }

    // runs once both the account info and the member identity requests have answered
    private void handleData() {
        // Only the second answer updates the UI. The first answer just increments reqCount and
        // does nothing here.
        if (reqCount == 2) {
            waitingView.hide();
            reqCount = 0;
            if (accountInfo != null) {
                tvAvailableBalance.setText(String.format("%1$s%2$s", "¥ ", accountInfo.canExtractAccount));

                // The amount arrives as a string. For example, "30.00" converts to 30, which
                // compares below 50, so the field is disabled and replaced by a notice.
                if (CommonTools.compareMoney(CommonTools.changePriceToDouble(accountInfo.canExtractAccount), 50) < 0) {
                    // forbiden is set before etMoney.setText because setText fires the amount
                    // watcher, which must see the new flag to show the notice in the plain style.
                    forbiden = true;

                    tvYuan.setVisibility(View.GONE);
                    etMoney.setEnabled(false);
                    etMoney.setText("可提现金额需不少于50元");
                    etMoney.setTextColor(getResources().getColor(R.color.withdraw_new_activity_color_00c5));
                    tvTotalWithdraw.setTextColor(getResources().getColor(R.color.withdraw_new_activity_color_0070));
                    tvTotalWithdraw.setEnabled(false);

                } else {
                    forbiden = false;

                    tvYuan.setVisibility(View.VISIBLE);
                    etMoney.setEnabled(true);
                    etMoney.setText(null);
                    etMoney.setTextColor(getResources().getColor(R.color.withdraw_new_activity_color_00b4));
                    tvTotalWithdraw.setTextColor(getResources().getColor(R.color.withdraw_new_activity_color_00b5));
                    tvTotalWithdraw.setEnabled(true);
                }
            }

            if (memberIdentity != null) {
                // A missing bank name shows a prompt instead of the card name. The same bankName
                // check decides whether the watcher selects submit.
                if (!TextUtils.isEmpty(memberIdentity.bankName)) {
                    tvCardBank.setText(memberIdentity.bankCardName);
                    tvCardBank.setTextColor(getResources().getColor(R.color.withdraw_new_activity_color_00b4));
                } else {
                    tvCardBank.setText("请点击补充开户银行信息");
                    tvCardBank.setTextColor(getResources().getColor(R.color.withdraw_new_activity_color_00bc));

                }

                String lastFourNum = "";
                // Shows the last four characters of the card number, so "6222001234" becomes
                // "1234". A number of one to three characters is shown whole, and an empty one
                // leaves only the prefix and card type.
                if (!TextUtils.isEmpty(memberIdentity.bankCardNo) && memberIdentity.bankCardNo.length() > 3) {
                    lastFourNum = memberIdentity.bankCardNo.substring(memberIdentity.bankCardNo.length() - 4, memberIdentity.bankCardNo.length());
                } else if (!TextUtils.isEmpty(memberIdentity.bankCardNo)) {
                    lastFourNum = memberIdentity.bankCardNo;
                }
                tvCardType.setText(String.format("%1$s%2$s%3$s", "尾号", lastFourNum, "  储蓄卡"));
            }
        }
    }

    @OnClick({R.id.tv_total_withdraw, R.id.ll_card, R.id.tv_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_total_withdraw:
                if (accountInfo != null) {
                    // Fills in the whole withdrawable amount. setText runs the watcher, which
                    // validates it like typed input.
                    etMoney.setText(accountInfo.canExtractAccount);
                    etMoney.setSelection(etMoney.length());
                }
                break;
            case R.id.ll_card:
                Bundle bundle = new Bundle();
                // Only the fromWithdraw key is passed, with an empty value.
                bundle.putString("fromWithdraw", "");
                ActivityManager.getInstance().junmpTo(ModifyBankInfoActivity.class, false, bundle);
                break;
            case R.id.tv_upload:
                // Acts only while submit is selected, meaning the watcher last found a valid
                // amount and a known bank name. A trailing dot is completed first: "80." becomes
                // "80.00" and is written back, which runs the watcher again, and the popup then
                // receives the completed amount.
                if (tvUpload.isSelected()) {
                    String withdrawMoney = etMoney.getText().toString().trim();

                    if (!TextUtils.isEmpty(withdrawMoney)) {
                        if (withdrawMoney.endsWith(".")) {
                            withdrawMoney = withdrawMoney + "00";
                            etMoney.setText(withdrawMoney);
                            etMoney.setSelection(etMoney.length());
                        }
                        popBalance.show(llParent);
                        popBalance.setWithdrawAccount(withdrawMoney);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers the case where the activity is destroyed before popBalance was
        // created at the end of onCreate.
        if (popBalance != null && popBalance.isShowing()) {
            popBalance.dismiss();
        }
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Only a bundle carrying formId changes the stored value; otherwise any earlier formId is
        // kept.
        if (bundle != null && bundle.containsKey("formId")) {
            formId = bundle.getString("formId");
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        // A modifyBank message reloads both account info and bank details, which runs handleData
        // again and refreshes the balance and card rows.
        if (params != null && params.containsKey("modifyBank")) {
            initData();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through ActivityManager, like the toolbar's navigation icon, and super is not
        // called, so the default back handling does not run.
        ActivityManager.getInstance().back();
    }
}
