/*
 * Screen for buying beans with the wallet balance: the user types an amount, the charge button
 * checks the account state, and a password popup leads to the charge request. charge() fetches
 * account info, and jumpToType then either shows a dialog routing to the opening, reactivation or
 * support flows, or checks the balance and opens the password popup. Submitting the password sends
 * the charge through the handler when a pay id is held, or first fetches one through
 * getPayIdAgainListener. mPayId is shared state: it arrives by bundle, is cleared after each
 * charge result and refetched after a failure, and an empty value forces a fetch before the next
 * submit. The charge result leads to the success or failure screen, or to a dialog chosen by the
 * error type in the returned bundle.
 */
package com.ixvoro.android.dianjia.view.my.bean;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.request.BeanChargeRequest;
import com.ixvoro.android.dianjia.model.response.AccountAmountInfoModel;
import com.ixvoro.android.dianjia.model.response.SimpleAccountInfoModel;
import com.ixvoro.android.dianjia.service.ChargeBestBeanService;
import com.ixvoro.android.dianjia.service.GetAccountAmountInfoService;
import com.ixvoro.android.dianjia.service.GetBeanPayIdService;
import com.ixvoro.android.dianjia.service.GetSimpleAccountInfoService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.wallet.ForgetTradePsdStepTwoActivity;
import com.ixvoro.android.dianjia.view.my.wallet.PopBalanceTransaction;
import com.ixvoro.android.dianjia.view.my.wallet.PopShowPaying;
import com.ixvoro.android.dianjia.view.my.wallet.ReactivationActivity;
import com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepOneActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

public class BestBeanChargeActivity extends BaseActivity {

    /**
     * These five fields are filled by the generated view binder when onCreate calls
     * ButterKnife.bind, so they are null before that call.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_amount)
    EditText etAmount;
    @Bind(R.id.tv_wallet)
    TextView tvWallet;
    @Bind(R.id.tv_charge)
    TextView tvCharge;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;

    //数据
    private WaitingView waitingView;
    /**
     * Set when a forget-password lookup starts and cleared by both getInfoListener callbacks, so
     * repeated forget taps send only one request at a time.
     */
    private boolean isReset = false; //是否处于重置交易密码的流程

    //切换界面
    private PopShowPaying popShowPaying; //交易中
    private PopBalanceTransaction popBalance; //输入交易密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bestbean_charge);
        // Binding must come before initView, which installs listeners on the bound views.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        waitingView = new WaitingView(this);
        popShowPaying = new PopShowPaying(this);
        //返回
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation goes through the app's activity manager, the same call
                // onBackPressed uses.
                ActivityManager.getInstance().back();
            }
        });

        // The button's selected state doubles as the "amount is usable" flag that charge() checks.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strChanged = s.toString() == null ? "" : s.toString();
                // Typing 5 selects the button and labels it with 5 followed by two zeros and the
                // bean unit, that is 500 beans; an empty field deselects it and restores the
                // default label.
                if (!TextUtils.isEmpty(strChanged)) {
                    // A lone 0 is wiped from the field; setText(null) fires this watcher again
                    // with empty text, which takes the else branch below.
                    if (strChanged.equals("0")) {
                        etAmount.setText(null);
                        tvCharge.setSelected(false);
                        tvCharge.setText("充百世豆");
                    } else {
                        tvCharge.setSelected(true);
                        tvCharge.setText("充" + strChanged + "00个百世豆");
                    }
                } else {
                    tvCharge.setSelected(false);
                    tvCharge.setText("充百世豆");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The password popup drives the submit and forget-password paths; onClose does nothing.
        popBalance = new PopBalanceTransaction(this, new PopBalanceTransaction.PopListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onSubmit() {
                //没有付款id时先重新获取，否则直接提交充值
                if (StringUtil.isEmpty(mPayId)) {
                    //重新获取跳转
                    GetBeanPayIdService getPayIdService = new GetBeanPayIdService(getPayIdAgainListener);
                    // With no pay id, getPayIdAgainListener sends the charge itself once the id
                    // arrives, so the handler is not used on this path.
                    getPayIdService.sendRequest();
                    waitingView.display();
                } else {
                    // Message 0 builds and sends the charge after 100 ms, on the thread the
                    // handler was created on, which is the UI thread for this activity field.
                    handler.sendEmptyMessageDelayed(0, 100);
                }
            }

            @Override
            public void onForget() {
                //忘记密码
                if (!isReset) {
                    // The lookup is marked as started before sending, so a second tap while it is
                    // pending is ignored.
                    isReset = true;
                    GetSimpleAccountInfoService getInfoService = new GetSimpleAccountInfoService(getInfoListener);
                    getInfoService.sendRequest();
                    waitingView.display();
                }
            }
        });
    }

    /**
     * 交付数据
     *
     * @param bundle
     */
    @Override
    public void onReceiveBundle(Bundle bundle) {
        // The keys are independent: a bundle may carry the wallet text, the pay id, both or
        // neither.
        if (bundle != null) {
            if (bundle.containsKey("wallet")) {
                // mWallet is both shown here and parsed as a number in jumpToType; until it
                // arrives, charge() does nothing.
                mWallet = bundle.getString("wallet");
                tvWallet.setText("店加钱包可用余额：" + mWallet);
            }

            if (bundle.containsKey("payId")) {
                // A pay id received here lets the first password submit skip the pay id fetch.
                mPayId = bundle.getString("payId");
            }

            //重试
            if (bundle.containsKey("tryAgain")) {

            }
        }
    }

    private String mWallet; //钱包信息
    /**
     * A null or empty value means no usable id, so onSubmit fetches one first.
     */
    private String mPayId; //付款id

    //进入充值流程
    @OnClick(R.id.tv_charge)
    public void charge() {
        // Both the button state (a non-zero amount typed) and the wallet text are required;
        // otherwise the tap is ignored with no message.
        if (tvCharge.isSelected() && !TextUtils.isEmpty(mWallet)) {
            CommonTools.hideInputMethod(this, etAmount);
            // The account info reply goes to getWalletListener, which hides the waiting view and
            // calls jumpToType.
            GetAccountAmountInfoService getWalletService = new GetAccountAmountInfoService(getWalletListener);
            getWalletService.sendRequest();
            waitingView.display();
        }
    }

    /**
     * Used after a failed charge to prefetch the next pay id, showing nothing on success; on
     * failure mPayId becomes empty, so the next submit fetches again.
     */
    GetBeanPayIdService.GetBeanPayIdListener getPayIdListener = new GetBeanPayIdService.GetBeanPayIdListener() {
        @Override
        public void onSuccess(String payId) {
            mPayId = payId;
        }

        @Override
        public void onFail(String msg) {
            CommonTools.showToast(msg);
            mPayId = "";
        }
    };

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    // The amount sent is the raw typed text, not the bean count shown on the
                    // button, and the password is encoded with the logged-in phone number.
                    popShowPaying.showLoading(llParent);
                    String userName = Config.getInstance().getUserLoginPhone();
                    String enCodePsd = CommonTools.encodeDianJiaPassword(userName, popBalance.getBalance());
                    String amount = etAmount.getText().toString().trim();
                    BeanChargeRequest request = new BeanChargeRequest();
                    request.amount = amount;
                    request.passWord = enCodePsd;
                    request.payId = mPayId;
                    ChargeBestBeanService chargeService = new ChargeBestBeanService(chargeListener);
                    chargeService.sendRequest(request);
                    break;
            }
        }
    };

    //再次获取回调处理
    GetBeanPayIdService.GetBeanPayIdListener getPayIdAgainListener = new GetBeanPayIdService.GetBeanPayIdListener() {
        @Override
        public void onSuccess(String payId) {
            // This builds and sends the same request as handler message 0, run directly once a
            // fresh pay id arrives.
            waitingView.hide();
            mPayId = payId;
            //重新获取成功后直接提交充值
            popShowPaying.showLoading(llParent);
            String userName = Config.getInstance().getUserLoginPhone();
            String enCodePsd = CommonTools.encodeDianJiaPassword(userName, popBalance.getBalance());
            String amount = etAmount.getText().toString().trim();
            BeanChargeRequest request = new BeanChargeRequest();
            request.amount = amount;
            request.passWord = enCodePsd;
            request.payId = mPayId;
            ChargeBestBeanService chargeService = new ChargeBestBeanService(chargeListener);
            chargeService.sendRequest(request);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
            mPayId = "";
        }
    };

    //回调处理
    ChargeBestBeanService.ChargeBestBeanListener chargeListener = new ChargeBestBeanService.ChargeBestBeanListener() {
        @Override
        public void onSuccess() {
            // Both outcomes clear mPayId, so each held id is used for at most one charge request.
            mPayId = "";
            popShowPaying.dismissLoading();
            ActivityManager.getInstance().junmpTo(BeanChargeSuccessActivity.class, false, null);
        }

        @Override
        public void onFail(Object obj) {
            mPayId = "";
            popShowPaying.dismissLoading();
            //拉取新的payId
            GetBeanPayIdService getPayIdService = new GetBeanPayIdService(getPayIdListener);
            // The replacement id is requested before the error is shown, and its reply lands in
            // getPayIdListener.
            getPayIdService.sendRequest();
            // A String result goes straight to the failure screen and a Bundle is dispatched on
            // its type code; any other object only triggers the pay id refetch.
            if (obj instanceof String) {
                //失败界面
                ActivityManager.getInstance().junmpTo(BeanChargeFailActivity.class, false, null);
            } else if (obj instanceof Bundle) {
                // Missing keys leave type and msg empty, and an empty type falls through to the
                // failure screen.
                String type = "";
                String msg = "";
                if (((Bundle) obj).containsKey("detail")) {
                    msg = ((Bundle) obj).getString("detail");
                }

                if (((Bundle) obj).containsKey("type")) {
                    type = ((Bundle) obj).getString("type");
                }

                // This dialog shows the server's detail text; its confirm button starts the
                // forget-password lookup and its cancel button reopens the password popup with the
                // same amount.
                if ("10000110".equals(type)) {
                    //定制交易错误
                    AlertDialog dialog = new AlertDialog(BestBeanChargeActivity.this, msg, "重新输入", "忘记密码", new AlertDialog.AlertDialogListener() {
                        @Override
                        public void onSure() {
                            //重置交易密码
                            GetSimpleAccountInfoService getInfoService = new GetSimpleAccountInfoService(getInfoListener);
                            getInfoService.sendRequest();
                            waitingView.display();
                        }

                        @Override
                        public void onCancel() {
                            popBalance.show(llParent);
                            popBalance.setActualAmount(etAmount.getText().toString().trim());
                        }
                    });
                    dialog.show();
                } else if ("10000111".equals(type)) {
                    //定制交易账户异常
                    AlertDialog dialog = new AlertDialog(BestBeanChargeActivity.this, "您的店加余额账户已经冻结，请联系在线客服解除冻结", "取消", "联系在线客服", new AlertDialog.AlertDialogListener() {
                        // Confirm leads to the support dialog, and cancel only closes.
                        @Override
                        public void onSure() {
                            //拉起H5客服
                            openCustomerOnline();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                } else if ("10000112".equals(type)) {
                    //店+钱包余额不足
                    CommonTools.showDlgTip(BestBeanChargeActivity.this, "店加钱包余额不足");
                } else if ("10000113".equals(type)) {
                    // Confirm opens the balance-trade setup screen with jumpType 1; unlike
                    // jumpToType, it passes no fromType.
                    AlertDialog dialog = new AlertDialog(BestBeanChargeActivity.this, "为保证您能正常使用店加余额充值百世豆，请先开启店加余额交易功能", "取消", "开启", new AlertDialog.AlertDialogListener() {
                        @Override
                        public void onSure() {
                            //开启流程
                            Bundle mBundle = new Bundle();
                            mBundle.putInt("jumpType", 1);
                            ActivityManager.getInstance().junmpTo(StartBalanceTradeStepOneActivity.class, false, mBundle);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                } else {
                    //失败界面
                    ActivityManager.getInstance().junmpTo(BeanChargeFailActivity.class, false, null);
                }

            }
        }
    };

    GetSimpleAccountInfoService.GetSimpleAccountInfoListener getInfoListener = new GetSimpleAccountInfoService.GetSimpleAccountInfoListener() {
        @Override
        public void onSuccess(SimpleAccountInfoModel model) {
            // A null model only hides the waiting view. isReset is cleared, so later "forget
            // password" taps are handled again.
            isReset = false;
            if (model == null) {
                waitingView.hide();
            } else {
                Bundle forgetBundle = new Bundle();
                forgetBundle.putString("phoneNumber", model.phoneNumber);
                ActivityManager.getInstance().junmpTo(ForgetTradePsdStepTwoActivity.class, false, forgetBundle);
                waitingView.hide();
            }
        }

        @Override
        public void onFail(String msg) {
            // On failure the password popup is shown again if it was closed, so the user can
            // re-enter the password.
            isReset = false;
            waitingView.hide();
            CommonTools.showToast(msg);
            if (!popBalance.isShowing()) {
                popBalance.show(llParent);
            }
        }
    };

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both popups are dismissed here so neither stays attached after the activity is gone.
        if (popShowPaying != null && popShowPaying.isShowing()) {
            popShowPaying.dismissLoading();
        }

        if (popBalance != null && popBalance.isShowing()) {
            popBalance.dismiss();
        }
    }

    //钱包信息获取
    GetAccountAmountInfoService.GetAccountAmountInfoListener getWalletListener = new GetAccountAmountInfoService.GetAccountAmountInfoListener() {
        @Override
        public void onSuccess(AccountAmountInfoModel model) {
            waitingView.hide();
            // A null model leaves the screen as it is, with no dialog.
            if (model != null) {
                jumpToType(model);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * Chooses the next step from the pair isAccountOpen, qbAccountStatus. Null and (0,0) ask to
     * open balance trading, (0,1) offers to resume activation, (1,0) asks to reactivate, (1,2)
     * with status 1 checks the balance, and (1,2) with any other status offers support. Any other
     * pair leaves jumpType at 0, so nothing is shown.
     */
    public void jumpToType(AccountAmountInfoModel model) {

        String title = "";
        String confrim = "";
        String cancel = "";
        int jumpType = 0;

        if (model == null) {
            title = "为保证您的资金安全，充值前需要先开启店加余额交易功能";
            confrim = "开启";
            cancel = "取消";
            jumpType = 1;
        }
        //开通店加余额流程
        else if (model.isAccountOpen == 0 && model.qbAccountStatus == 0) {
            title = "为保证您的资金安全，充值前需要先开启店加余额交易功能";
            confrim = "开启";
            cancel = "取消";
            jumpType = 1;
        } else if (model.isAccountOpen == 0 && model.qbAccountStatus == 1) {
            jumpType = 2;
            title = "发现您有未完成的激活流程，是否继续";
            confrim = "继续";
            cancel = "关闭";
        } else if (model.isAccountOpen == 1 && model.qbAccountStatus == 0) {
            jumpType = 3;
            title = "钱包功能已升级，您需要重新核对信息并激活账户";
            confrim = "重新激活";
            cancel = "取消";
        } else if (model.isAccountOpen == 1 && model.qbAccountStatus == 2) {
            if (model.status == 1) {

                // Text that fails to parse is treated as 0, for both the typed amount and the
                // wallet.
                String chargeAmountStr = etAmount.getText().toString().trim();
                double chargeAmount = 0;
                try {
                    chargeAmount = Double.valueOf(chargeAmountStr);
                } catch (Exception e) {
                }

                double walletAmount = 0;
                try {
                    walletAmount = Double.valueOf(mWallet);
                } catch (Exception e) {
                }

                // A positive compareMoney result takes the shortage path and returns before any
                // dialog; otherwise the password popup opens with the typed amount.
                if (CommonTools.compareMoney(chargeAmount, walletAmount) > 0) {
                    CommonTools.showDlgTip(this, "店加钱包余额不足");
                    return;
                } else {
                    popBalance.show(llParent);
                    popBalance.setActualAmount(chargeAmountStr);
                }
            } else {
                title = "您的店加余额账户已经冻结，请联系在线客服解除冻结";
                confrim = "联系在线客服";
                cancel = "取消";
                jumpType = 4;
            }
        }
        // Each case that fills in title sets jumpType to a non-zero value; mJumpType copies it
        // because the anonymous listener needs a final value.
        if (jumpType != 0) {
            final int mJumpType = jumpType;
            AlertDialog dialog = new AlertDialog(this, title, cancel, confrim, new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    Bundle mbundle = new Bundle();
                    // Types 1 and 2 both open the balance-trade setup screen, telling it the flow
                    // by jumpType and marking fromType 2; type 3 opens reactivation with isBack 2,
                    // and type 4 goes to support.
                    if (mJumpType == 1) {
                        mbundle.putInt("fromType", 2);
                        mbundle.putInt("jumpType", 1);
                        ActivityManager.getInstance().junmpTo(StartBalanceTradeStepOneActivity.class, false, mbundle);
                    } else if (mJumpType == 2) {
                        mbundle.putInt("fromType", 2);
                        mbundle.putInt("jumpType", 2);
                        ActivityManager.getInstance().junmpTo(StartBalanceTradeStepOneActivity.class, false, mbundle);
                    } else if (mJumpType == 3) {
                        mbundle.putInt("isBack", 2);
                        ActivityManager.getInstance().junmpTo(ReactivationActivity.class, false, mbundle);
                    } else if (mJumpType == 4) {
                        openCustomerOnline();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.setCancel(false);
            dialog.show();
        }
    }

    /**
     * Asks for confirmation, then opens the support web chat page in whatever app handles a VIEW
     * intent for it.
     */
    private void openCustomerOnline() {
        AlertDialog dialog = new AlertDialog(BestBeanChargeActivity.this, "手机将打开浏览器页面，打开后您可与客服进行在线沟通", "取消", "确认", new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse("https://a1.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID");
                intent.setData(uri);
                // startActivity throws ActivityNotFoundException if no installed app can view the
                // address.
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }
}
