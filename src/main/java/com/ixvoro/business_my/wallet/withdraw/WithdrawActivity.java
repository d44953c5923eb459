/*
 * Lets the user withdraw balance to a bound bank card. The presenter pushes the account and the
 * identity in through showAccountInfo and showIdentity. A TextWatcher on the amount field checks
 * each edit against a 50 yuan minimum, the withdrawable amount and the presence of a bank name. It
 * stores the result as the upload button's selected state, which canSubmit reports.
 * showPasswordDialog opens the password popup, and the popup's confirm calls onSubmitWithdraw; the
 * getters expose the typed amount, the popup password and formId.
 */
package com.ixvoro.business_my.wallet.withdraw;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.ColorRes;
import com.ixvoro.msgbus.business.pay.popup.TransactionPasswordPopup;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.resp.MemberIdentityResp;
import com.ixvoro.reslibrary.resp.SimpleAccountInfoModel;

import app.util.AppUtils;
import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * Description：提现
 */
@Route(path = "/my/wallet/withdraw")
public class WithdrawActivity extends AbstractView<WithdrawView, WithdrawPresenter> implements WithdrawView {

    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_withdraw_ll_parent)
    LinearLayout mLlParent;
    @BindView(BusinessMyViewIds.activity_withdraw_tv_total_money)
    TextView mTvTotalMoney;
    @BindView(BusinessMyViewIds.activity_withdraw_et_money)
    EditText mEtMoney;
    @BindView(BusinessMyViewIds.activity_withdraw_tv_error2)
    TextView mTvError2;
    @BindView(BusinessMyViewIds.activity_withdraw_tv_total_withdraw)
    TextView mTvTotalWithdraw;
    @BindView(BusinessMyViewIds.activity_withdraw_sv_withdraw_table)
    ScrollView mSvWithdrawTable;
    @BindView(BusinessMyViewIds.activity_withdraw_tv_div_dp20)
    TextView mTvDivDp20;
    @BindView(BusinessMyViewIds.activity_withdraw_ll_card)
    LinearLayout mLlCard;
    @BindView(BusinessMyViewIds.activity_withdraw_iv_card)
    ImageView mIvCard;
    @BindView(BusinessMyViewIds.activity_withdraw_tv_card_type)
    TextView mTvCardType;
    @BindView(BusinessMyViewIds.activity_withdraw_tv_card_bank)
    TextView mTvCardBank;
    @BindView(BusinessMyViewIds.activity_withdraw_new_tv_upload)
    TextView mTvUpload;
    @BindView(BusinessMyViewIds.activity_withdraw_tv_yuan)
    TextView mTvYuan;

    /**
     * Created once in initViews; showPasswordDialog, isShowing and getPaymentPassword all use it,
     * so they need initViews to have run.
     */
    private TransactionPasswordPopup bankPopup;
    private String formId;
    /**
     * Null until showAccountInfo runs. The fill-all click then does nothing, and the watcher uses
     * a zero balance, so any amount of 50 or more fails the balance check.
     */
    private SimpleAccountInfoModel accountInfo;
    /**
     * Set only by showIdentity; the watcher's accepting branch reads its bankName.
     */
    private MemberIdentityResp memberIdentity;
    /**
     * True when the withdrawable amount is under 50. The watcher then treats the field as empty,
     * because it holds a message instead of an amount.
     */
    private boolean minAmountUnmet;

    @Override
    protected void onBundleReceive(Bundle savedInstanceState) {
        if (savedInstanceState == null)
            return;

        // formId comes only from the launch bundle, and getMemberId returns it.
        if (savedInstanceState.containsKey("formId"))
            formId = savedInstanceState.getString("formId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ixvoro.business_my.LayoutIds.activity_withdraw);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        toolbar.setTitle("提现");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDestroyPage();
            }
        });

        mTvTotalWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accountInfo != null) {
                    // Fills the field with the full withdrawable amount; setText fires the
                    // watcher, which checks it like typed input.
                    mEtMoney.setText(accountInfo.canExtractAccount);
                    mEtMoney.setSelection(mEtMoney.length());
                }
            }
        });

        // 编辑银行卡
        mLlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onEditBankClick();
            }
        });

        // 确认提现数量
        mTvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click only tells the presenter; the watcher's verdict can be read through
                // canSubmit.
                mPresenter.ensureAmountFormat();
            }
        });

        bankPopup = new TransactionPasswordPopup(WithdrawActivity.this, new TransactionPasswordPopup.Callback() {
            @Override
            public void onForget() {
                mPresenter.onForgetPasswordClick();
            }

            @Override
            public void onConfirm() {
                mPresenter.onSubmitWithdraw();
            }

            @Override
            public void onClose() {

            }
        });
        bankPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs restoreWindow on every dismissal, whatever closed the popup.
                bankPopup.restoreWindow();
            }
        });

        // 加载提现账户信息
        mPresenter.loadAccountInfo();
        // Returning true consumes the long press, so the field's default long-press handling does
        // not run.
        mEtMoney.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                return true;

            }

        });
        // Starts unselected, so submission stays blocked until the watcher accepts an amount.
        mTvUpload.setSelected(false);
        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 记录用户输入的字符串
                String amountText = s.toString().trim();
                // 输入框未输入数字时（字符串为空）返回
                if (TextUtils.isEmpty(amountText) || minAmountUnmet) {
                    // Both empty text and the under-50 message reset the field to small regular
                    // text with no error and no submission.
                    mEtMoney.setTextSize(14);
                    mEtMoney.getPaint().setFakeBoldText(false);
                    mTvError2.setVisibility(View.GONE);
                    mTvDivDp20.setVisibility(View.VISIBLE);
                    mTvUpload.setSelected(false);
                    return;
                }
                mEtMoney.setTextSize(24);
                mEtMoney.getPaint().setFakeBoldText(true);
                // 当边界条件时，不要往下继续处理
                if (amountText.equals(".")) {
                    // A lone "." becomes "0."; setText runs the watcher again on the new text, so
                    // this pass returns instead of working on stale text.
                    mEtMoney.setText("0.");
                    mEtMoney.setSelection(mEtMoney.length());
                    return;
                }
                // 保留两位小数位
                if (amountText.contains(".") && (amountText.length() - 1 - amountText.indexOf(".")) > 2) {
                    // Keeps at most two decimals: "12.345" has its point at index 2 and 6-1-2=3
                    // digits after it, so substring(0,5) gives "12.34"; setText then checks the
                    // shorter text again.
                    amountText = amountText.substring(0, amountText.indexOf(".") + 3);
                    mEtMoney.setText(amountText);
                    mEtMoney.setSelection(mEtMoney.length());
                    return;
                }
                // Example with canExtractAccount "80.00": 30 fails the minimum, 100 exceeds the
                // balance, and 60 passes; the minimum is checked first, so an amount that fails
                // both shows the minimum message.
                double value = AppUtils.parseAmount(amountText);
                double totalBalance = 0D;
                if (accountInfo != null)
                    totalBalance = AppUtils.parseAmount(accountInfo.canExtractAccount);
                // 判断输入的数字是否大于可提现金额，是则提示
                if (AppUtils.compareDoubles(value, 50) < 0) {
                    mTvError2.setVisibility(View.VISIBLE);
                    mTvError2.setText("请输入不低于50元的金额");
                    mTvDivDp20.setVisibility(View.GONE);
                    mTvUpload.setSelected(false);
                } else if (AppUtils.compareDoubles(value, totalBalance) > 0) {
                    mTvError2.setVisibility(View.VISIBLE);
                    mTvError2.setText("输入数字不能大于可提现金额");
                    mTvDivDp20.setVisibility(View.GONE);
                    mTvUpload.setSelected(false);
                } else {
                    mTvError2.setVisibility(View.GONE);
                    mTvDivDp20.setVisibility(View.VISIBLE);
                    // An amount that passes becomes submittable only when a bank name is on file;
                    // otherwise no error shows, but upload stays unselected.
                    if (!TextUtils.isEmpty(memberIdentity.bankName)) {
                        mTvUpload.setSelected(true);
                    } else {
                        mTvUpload.setSelected(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the page leaves the foreground.
        AppUtils.hideKeyboard(this, mEtMoney);
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    public void showAccountInfo(SimpleAccountInfoModel accountInfo) {
        this.accountInfo = accountInfo;
        // For example, "120.50" is shown as "¥ 120.50".
        mTvTotalMoney.setText(String.format("%1$s%2$s", "¥ ", accountInfo.canExtractAccount));

        // minAmountUnmet is set before setText so that the watcher, which setText fires, already
        // sees the new state and does not parse the message as an amount.
        if (AppUtils.compareDoubles(AppUtils.parseAmount(accountInfo.canExtractAccount), 50) < 0) {
            minAmountUnmet = true;
            // 可体现金额小于50元
            mTvYuan.setVisibility(View.GONE);
            mEtMoney.setEnabled(false);
            mEtMoney.setText("可提现金额需不少于50元");
            mEtMoney.setTextColor(getResources().getColor(ColorRes.red));
            mTvTotalWithdraw.setTextColor(getResources().getColor(ColorRes.color_CCCCCC));
            mTvTotalWithdraw.setEnabled(false);
        } else {
            minAmountUnmet = false;
            mTvYuan.setVisibility(View.VISIBLE);
            mEtMoney.setEnabled(true);
            // Clearing the field removes any earlier message and fires the watcher with empty
            // text, which resets the error and upload state.
            mEtMoney.setText(null);
            mEtMoney.setTextColor(getResources().getColor(ColorRes.color_333333));
            mTvTotalWithdraw.setTextColor(getResources().getColor(ColorRes.blue));
            mTvTotalWithdraw.setEnabled(true);
        }
    }

    @Override
    public void showIdentity(MemberIdentityResp memberIdentity) {
        this.memberIdentity = memberIdentity;
        String bankCardCode = "";

        // Shows only the last four characters, so "6222001234" gives "1234"; a non-empty number of
        // three or fewer characters is shown whole, and an empty one leaves the code blank.
        if (!TextUtils.isEmpty(memberIdentity.bankCardNo) && memberIdentity.bankCardNo.length() > 3) {
            bankCardCode = memberIdentity.bankCardNo.substring(memberIdentity.bankCardNo.length() - 4, memberIdentity.bankCardNo.length());
        } else if (!TextUtils.isEmpty(memberIdentity.bankCardNo)) {
            bankCardCode = memberIdentity.bankCardNo;
        }
        //展示信息
        mTvCardType.setText(String.format("%1$s%2$s%3$s", "尾号", bankCardCode, "  储蓄卡"));
        // Presence is decided by bankName and the text shown is bankCardName; without a bank name
        // the row asks the user to add card details and hides the card type.
        if (!TextUtils.isEmpty(memberIdentity.bankName)) {
            mTvCardBank.setText(memberIdentity.bankCardName);
            mTvCardBank.setTextColor(getResources().getColor(ColorRes.color_333333));
            mTvCardType.setVisibility(View.VISIBLE);
        } else {
            mTvCardBank.setText("请点击补充银行卡相关信息");
            mTvCardBank.setTextColor(getResources().getColor(ColorRes.red));
            mTvCardType.setVisibility(View.GONE);
        }
    }

    @Override
    public void setWithdrawAmount(String amount) {
        mEtMoney.setText(amount);
        mEtMoney.setSelection(mEtMoney.length());
    }

    @Override
    public void showPasswordDialog() {
        // The popup is shown first, and then given the amount, which is the trimmed field text at
        // that moment.
        bankPopup.show(mLlParent);
        bankPopup.setWithdrawText(getWithdrawAmount());
    }

    @Override
    public void showDlgTip(String tip) {
        AppUtils.showAlertDialog(this, tip);
    }

    @Override
    public boolean isShowing() {
        return bankPopup.isShowing();
    }

    @Override
    public boolean canSubmit() {
        // The selected state set by the amount watcher also serves as the submit gate.
        return mTvUpload.isSelected();
    }

    @Override
    public String getPaymentPassword() {
        return bankPopup.getPassword();
    }

    @Override
    public String getWithdrawAmount() {
        return mEtMoney.getText().toString().trim();
    }

    @Override
    public String getMemberId() {
        // Returns the formId from the launch bundle, or null if none was passed.
        return formId;
    }

}
