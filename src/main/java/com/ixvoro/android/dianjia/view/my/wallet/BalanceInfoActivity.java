/*
 * Shows the wallet balance screen and routes the user to recharge, withdraw, history, trade
 * password and bank card screens. onCreate shows a waiting view and sends two requests at once,
 * one for member info and one for account details. Each listener stores its result (null on
 * failure), increments reqCount and calls handleData. handleData renders only after both requests
 * have reported. Recharge and withdraw clicks go through handleJump: an activated wallet starts a
 * request chain whose listener opens the next screen, and any other status shows a dialog whose
 * confirm action reads the jumpType field set just before.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.DetailAccountInfoModel;
import com.ixvoro.android.dianjia.model.response.MemberInfoModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.model.response.ValidateExtractTimesModel;
import com.ixvoro.android.dianjia.service.GetDetailAccountInfoService;
import com.ixvoro.android.dianjia.service.GetFormIdService;
import com.ixvoro.android.dianjia.service.GetMemberInfoService;
import com.ixvoro.android.dianjia.service.ValidateExtractTimesService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.ModifyBankInfoActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

/**
 * 账户余额 / 钱包
 */
public class BalanceInfoActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_recharge_num)
    TextView tvRechargeNum;
    @Bind(R.id.tv_other_num)
    TextView tvOtherNum;

    @Bind(R.id.ll_tradeInfo)
    LinearLayout llTradeInfo;
    @Bind(R.id.rl_modify_trade_psd)
    RelativeLayout rlModifyTradePsd;
    @Bind(R.id.rl_forget_trade_psd)
    RelativeLayout rlForgetTradePsd;

    @Bind(R.id.rl_edt_card_info)
    RelativeLayout rlEdtCardInfo;
    /**
     * Created in initView. It stays visible until both initial responses arrive, and it is shown
     * again during the recharge and withdraw request chains.
     */
    private WaitingView waitingView;
    /**
     * Stays null until the member request succeeds, and is set back to null when that request
     * fails.
     */
    private MemberInfoModel memberInfo;
    /**
     * Stays null until the account request succeeds and after it fails. handleJump returns early
     * while it is null.
     */
    private DetailAccountInfoModel accountInfo;

    /**
     * Counts the finished initial requests, whether they succeeded or failed. handleData does
     * nothing until the count reaches 2.
     */
    private int reqCount;
    /**
     * Set by handleJump before the dialog is built and read by the dialog's onSure. A value of 1
     * resumes activation, 2 reactivates and 3 opens activation for the first time.
     */
    private int jumpType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_info);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // uses toolbar.
        ButterKnife.bind(this);
        initView();
        // Requests are sent only after initView, because their listeners call waitingView.hide and
        // the waiting view must already exist.
        initData();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        waitingView.display();
    }

    /**
     * Both requests are sent back to back without waiting on each other. Their order of arrival
     * does not matter, because each listener only bumps reqCount and handleData waits for both.
     */
    private void initData() {
        GetMemberInfoService memberInfoService = new GetMemberInfoService(getMemberInfoListener);
        memberInfoService.sendRequest();
        GetDetailAccountInfoService accountInfoService = new GetDetailAccountInfoService(getDetailListener);
        accountInfoService.sendRequest();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @OnClick({R.id.tv_recharge, R.id.tv_withdraw, R.id.tv_record, R.id.rl_modify_trade_psd,
            R.id.rl_forget_trade_psd, R.id.rl_edt_card_info})
    public void onLayoutClick(View view) {
        // Recharge maps to handleJump(1) and withdraw to handleJump(2). The other cases open their
        // screens directly.
        switch (view.getId()) {
            case R.id.tv_recharge:
                handleJump(1);
                break;
            case R.id.tv_withdraw:
                handleJump(2);
                break;
            case R.id.tv_record:
                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "余额变动记录");
                ActivityManager.getInstance().junmpTo(BalanceChangeRecordActivity.class, false, null);
                break;
            case R.id.rl_modify_trade_psd:
                Bundle modifyBundle = new Bundle();
                // The phone number passed on is accountInfo.phoneNumber when it is non-empty.
                // Otherwise memberName is used, but only if it looks like a mobile number. An
                // empty memberName returns at once, and a memberName that is not phone-like opens
                // nothing.
                if (TextUtils.isEmpty(accountInfo.phoneNumber)) {
                    if (TextUtils.isEmpty(accountInfo.memberName)) return;
                    if (CommonTools.isMobilePhoneNum(accountInfo.memberName)) {
                        modifyBundle.putString("phoneNumber", accountInfo.memberName);
                        ActivityManager.getInstance().junmpTo(ModifyTradePsdActivity.class, false, modifyBundle);
                    }
                } else {
                    modifyBundle.putString("phoneNumber", accountInfo.phoneNumber);
                    ActivityManager.getInstance().junmpTo(ModifyTradePsdActivity.class, false, modifyBundle);
                }
                break;
            // Uses the same phone-number rule as the modify case, but opens
            // ForgetTradePsdStepTwoActivity.
            case R.id.rl_forget_trade_psd:
                Bundle forgetBundle = new Bundle();
                if (TextUtils.isEmpty(accountInfo.phoneNumber)) {
                    if (TextUtils.isEmpty(accountInfo.memberName)) return;
                    if (CommonTools.isMobilePhoneNum(accountInfo.memberName)) {
                        forgetBundle.putString("phoneNumber", accountInfo.memberName);
                        ActivityManager.getInstance().junmpTo(ForgetTradePsdStepTwoActivity.class, false, forgetBundle);
                    }
                } else {
                    forgetBundle.putString("phoneNumber", accountInfo.phoneNumber);
                    ActivityManager.getInstance().junmpTo(ForgetTradePsdStepTwoActivity.class, false, forgetBundle);
                }
                break;
            case R.id.rl_edt_card_info:
                ActivityManager.getInstance().junmpTo(ModifyBankInfoActivity.class, false, null);
                break;
        }
    }

    /**
     * type is 1 for recharge and 2 for withdraw. qbAccountStatus 2 starts network requests. Status
     * 1, or status 0 with isMemberAccountOpen 0 or 1, prepares a dialog. Any other combination
     * returns without a dialog or tracking.
     */
    private void handleJump(int type) {
        if (accountInfo == null) {
            return;
        }
        // The dialog texts stay empty on the status-2 path, which is harmless because the dialog
        // is not shown there.
        String title = "";
        String cancle = "";
        String ok = "";
        if (accountInfo.qbAccountStatus == 2) {
            //钱包已激活：充值或提现

            if (type == 1) {
                // The waiting view is shown before the request. Each failure and success path of
                // the listener chain hides it again.
                waitingView.display();
                GetFormIdService getFormIdService = new GetFormIdService(formIdListener);
                getFormIdService.sendRequest();
            } else if (type == 2) {
                waitingView.display();
                // Withdraw first checks whether an extraction is allowed. The form-id request
                // follows only when that check passes.
                ValidateExtractTimesService validateExtractTimesService = new ValidateExtractTimesService(validateListener);
                validateExtractTimesService.sendRequest();
            }
        }
        //有未完成的激活流程，提示继续
        else if (accountInfo.qbAccountStatus == 1) {
            jumpType = 1;
            title = "发现您有未完成的激活流程，是否继续？";
            cancle = "关闭";
            ok = "继续";
        }
        //钱包未激活。提示激活或者重新激活
        else if (accountInfo.qbAccountStatus == 0) {
            if (accountInfo.isMemberAccountOpen == 1) {
                jumpType = 2;
                title = "钱包功能已升级，您需要重新核对信息并激活账户";
                cancle = "取消";
                ok = "重新激活";
            }
            else if (accountInfo.isMemberAccountOpen == 0) {
                jumpType = 3;
                // The title depends on type. If type were neither 1 nor 2, the title would stay
                // empty.
                if (type == 1) {
                    title = "为保证您的资金安全，充值前需要先开启店加余额交易功能";
                } else if (type == 2) {
                    title = "为保证您的资金安全，提现前需要先开启店加余额交易功能";
                }
                cancle = "取消";
                ok = "开启";
            } else {
                return;
            }
        } else {
            return;
        }
        // The dialog is built on every path that reaches here, including status 2, but it is shown
        // only below, when the status is not 2.
        AlertDialog alertDialog = new AlertDialog(this, title, cancle, ok, new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {
                Bundle mbundle = new Bundle();
                if (jumpType == 1) {
                    // The bundle's jumpType differs from the field. Resuming activation (field 1)
                    // passes 2 and first activation (field 3) passes 1, both to
                    // StartBalanceTradeStepOneActivity.
                    mbundle.putInt("jumpType", 2);
                    ActivityManager.getInstance().junmpTo(StartBalanceTradeStepOneActivity.class, false, mbundle);
                } else if (jumpType == 2) {
                    ActivityManager.getInstance().junmpTo(ReactivationActivity.class, false, null);
                } else if (jumpType == 3) {
                    mbundle.putInt("jumpType", 1);
                    ActivityManager.getInstance().junmpTo(StartBalanceTradeStepOneActivity.class, false, mbundle);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        if (accountInfo.qbAccountStatus != 2) {
            alertDialog.show();
        }
        // The tap is tracked on every path that reaches here, whether a dialog or a request
        // follows.
        if (type == 1) {
            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "余额充值");
        } else if (type == 2) {
            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "余额提现");
        }
    }

    /**
     * Runs after each of the two initial responses. The first call, with reqCount 1, does nothing.
     * The second call hides the waiting view and renders whatever data arrived.
     */
    private void handleData() {
        if (reqCount == 2) {
            waitingView.hide();
            if (memberInfo != null) {
                // Copies nameCN into the cached user model and saves it back through Config, but
                // only when a cached model exists.
                UserModel userModel = Config.getInstance().getUserModel();
                if (userModel != null) {
                    userModel.nameCN = memberInfo.nameCN;
                    Config.getInstance().setUserModel(userModel);
                }
                if (accountInfo != null) {

                    tvBalance.setText(accountInfo.accountAmount);
                    tvRechargeNum.setText(accountInfo.chargeAmount);
                    tvOtherNum.setText(accountInfo.refundAmount);


                    // The bank-card edit row is visible only for an activated wallet (status 2).
                    if (accountInfo.qbAccountStatus == 2) {
                        rlEdtCardInfo.setVisibility(View.VISIBLE);
                    } else {
                        rlEdtCardInfo.setVisibility(View.GONE);
                    }

                    // organizationType 3 hides the trade-password section whatever the value of
                    // isMemberAccountOpen. Otherwise the section shows only when
                    // isMemberAccountOpen is 1.
                    if (memberInfo.organizationType == 3) {
                        llTradeInfo.setVisibility(View.GONE);
                    } else {
                        if (accountInfo.isMemberAccountOpen == 1) {
                            llTradeInfo.setVisibility(View.VISIBLE);
                        } else {
                            llTradeInfo.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // Without member info the organization type is unknown, so the trade-password
                // section depends on isMemberAccountOpen alone.
                if (accountInfo != null) {
                    tvBalance.setText(accountInfo.accountAmount);
                    tvRechargeNum.setText(accountInfo.chargeAmount);
                    tvOtherNum.setText(accountInfo.refundAmount);

                    if (accountInfo.qbAccountStatus == 2) {
                        rlEdtCardInfo.setVisibility(View.VISIBLE);
                    } else {
                        rlEdtCardInfo.setVisibility(View.GONE);
                    }

                    if (accountInfo.isMemberAccountOpen == 1) {
                        llTradeInfo.setVisibility(View.VISIBLE);
                    } else {
                        llTradeInfo.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private GetMemberInfoService.GetMemberInfoListener getMemberInfoListener = new GetMemberInfoService.GetMemberInfoListener() {
        @Override
        public void onSuccess(MemberInfoModel memberInfoModel) {
            // The counter is incremented before handleData, so whichever response arrives second
            // triggers rendering.
            reqCount++;
            memberInfo = memberInfoModel;
            handleData();
        }

        @Override
        public void onFail(String msg) {
            // A failure still counts, so the screen does not wait forever. handleData then takes
            // its no-member-info branch.
            reqCount++;
            CommonTools.showToast(msg);
            memberInfo = null;
            handleData();
        }
    };

    private GetDetailAccountInfoService.GetDetailAccountInfoListener getDetailListener = new GetDetailAccountInfoService.GetDetailAccountInfoListener() {
        @Override
        public void onSuccess(DetailAccountInfoModel detailAccountInfoModel) {
            reqCount++;
            accountInfo = detailAccountInfoModel;
            handleData();
        }

        @Override
        public void onFail(String msg) {
            reqCount++;
            CommonTools.showToast(msg);
            // With accountInfo null, the amounts stay unfilled and handleJump ignores recharge and
            // withdraw taps.
            accountInfo = null;
            handleData();
        }
    };

    ValidateExtractTimesService.ValidateExtractTimeListener validateListener = new ValidateExtractTimesService.ValidateExtractTimeListener() {
        @Override
        public void onSuccess(ValidateExtractTimesModel model) {
            // When result is false, the chain stops here: the waiting view is hidden and the
            // server's remark is shown in a dialog.
            if (model.result) {
                // The waiting view stays up through this second request. withdrawFormIdListener
                // hides it.
                GetFormIdService getFormIdService = new GetFormIdService(withdrawFormIdListener);
                getFormIdService.sendRequest();
            } else {
                waitingView.hide();
                CommonTools.showDlgTip(BalanceInfoActivity.this, model.remark);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };


    /**
     * Handles the last step of the recharge chain: on success it passes the form id to
     * RechargeActivity.
     */
    GetFormIdService.GetFormIdListener formIdListener = new GetFormIdService.GetFormIdListener() {
        @Override
        public void onSuccess(String formId) {
            waitingView.hide();
            Bundle bundle = new Bundle();
            bundle.putString("formId", formId);
            ActivityManager.getInstance().junmpTo(RechargeActivity.class, false, bundle);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * Handles the last step of the withdraw chain: on success it passes the form id to
     * WithdrawNewActivity.
     */
    GetFormIdService.GetFormIdListener withdrawFormIdListener = new GetFormIdService.GetFormIdListener() {
        @Override
        public void onSuccess(String formId) {
            waitingView.hide();
            Bundle bundle = new Bundle();
            bundle.putString("formId", formId);
            ActivityManager.getInstance().junmpTo(WithdrawNewActivity.class, false, bundle);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, including each return from a screen opened from here.
        ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "账户余额");
    }
}
