/*
 * Shows the user's bean balance screen and routes its two charge actions through a wallet status
 * check before anything is changed. Service callbacks store the account details in mModel, and
 * initData draws them. mFunction records which tap started a wallet check, so the shared wallet
 * callback knows whether to request a payment id for a manual charge or ask for the trade password
 * to turn auto-charge on. jumpType carries the wallet state from that callback into the alert
 * dialog's confirm handler, which opens the matching activation screen. Turning auto-charge off
 * skips the wallet check and calls the setting service directly.
 */
package com.ixvoro.android.dianjia.view.my.bean;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.AccountAmountInfoModel;
import com.ixvoro.android.dianjia.model.response.BestBeanInfoModel;
import com.ixvoro.android.dianjia.service.GetAccountAmountInfoService;
import com.ixvoro.android.dianjia.service.GetBeanPayIdService;
import com.ixvoro.android.dianjia.service.GetBestBeanInfoService;
import com.ixvoro.android.dianjia.service.SetAutoChargeBeanService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.wallet.ReactivationActivity;
import com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepOneActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 百世豆管理主页
 */

public class BestBeanManagerActivity extends BaseActivity {
    @Bind(R.id.tv_available)
    TextView tvAvailable;
    @Bind(R.id.tv_use)
    TextView tvUse;
    @Bind(R.id.tv_earn)
    TextView tvEarn;
    @Bind(R.id.tv_error_tip)
    TextView tvErrorTip;
    @Bind(R.id.iv_switch)
    ImageView ivSwitch;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;

    /**
     * One waiting view is shared by every request on this screen: each request displays it and
     * each callback hides it, on success or failure.
     */
    private WaitingView waitingView;
    /**
     * Reset to 0 at the start of every successful wallet check, then read later when the user
     * confirms the dialog.
     */
    private int jumpType; //0:不跳转，1：开通启用钱包， 2、继续激活钱包流程，3：重新激活钱包流程
    /**
     * Stays null until the first successful detail fetch; both charge actions do nothing while it
     * is null, because their callbacks read it.
     */
    private BestBeanInfoModel mModel;
    /**
     * Set just before a wallet check and read in getWalletListener to choose what follows a usable
     * wallet.
     */
    private int mFunction; // 1:去充值， 2：自动充值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_bean_manager);
        ButterKnife.bind(this);
        // Only the waiting view is built here; data loading starts in onReceiveBundle.
        initView();
    }

    //基础设置
    private void initView(){
        waitingView=new WaitingView(this);

    }

    //获取网络数据
    private void getNetData(){
        // The request returns asynchronously, and getListener stores the result in mModel.
        GetBestBeanInfoService getService=new GetBestBeanInfoService(getListener);
        getService.sendRequest();
        waitingView.display();
    }

    //设值
    private void initData(){
        // The pattern groups thousands and drops decimals, so a value of 1234567 shows as
        // 1,234,567 with the default locale's grouping separator.
        DecimalFormat df=new DecimalFormat("#,###");
        tvAvailable.setText(df.format(Long.valueOf(mModel.pointNum)));
        tvUse.setText("今日发放：" + df.format(Long.valueOf(mModel.todayRelease)));
        tvEarn.setText("今日收入：" + df.format(Long.valueOf(mModel.todayIncome)));
        // The switch shows on only when autoCharge is exactly 1; any other value shows off.
        ivSwitch.setSelected(mModel.autoCharge == 1);
        // Any status other than 1 shows the tips text from the server; status 1 hides the tip
        // line.
        if (mModel.status != 1) {
            tvErrorTip.setVisibility(View.VISIBLE);
            tvErrorTip.setText(mModel.tips);
        } else {
            tvErrorTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceiveBundle(Bundle bundle){
        // Every received bundle triggers a fresh fetch, so the numbers are reloaded each time one
        // is delivered.
        getNetData();
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message){

    }

    @Override
    public void onBackPressed() {
        // Back navigation goes through ActivityManager instead of the default finish.
        ActivityManager.getInstance().back();
    }

    @OnClick({R.id.iv_back,R.id.ll_records,R.id.ll_bean_charge,R.id.on_click})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityManager.getInstance().back();
                break;
            case R.id.ll_records:
                ActivityManager.getInstance().junmpTo(BestBeanRecordsActivity.class,false,null);
                break;
            case R.id.ll_bean_charge:
                // Taps before the details arrive are ignored.
                if (mModel == null) {
                    break;
                }
                mFunction = 1;
                GetAccountAmountInfoService getWalletService = new GetAccountAmountInfoService(getWalletListener);
                getWalletService.sendRequest();
                waitingView.display();
                break;
            case R.id.on_click:
                if (mModel == null) {
                    break;
                }
                mFunction = 2;
                // When auto-charge is on, it is turned off at once with no wallet check or
                // password. When it is off, the wallet must be checked and the password entered
                // first.
                if (mModel.autoCharge == 1) {
                    SetAutoChargeBeanService setService = new SetAutoChargeBeanService(setListener);
                    setService.sendRequest(0,"");
                } else {
                    GetAccountAmountInfoService getService = new GetAccountAmountInfoService(getWalletListener);
                    getService.sendRequest();
                }
                waitingView.display();
                break;
        }
    }

    //获取详情回调
    GetBestBeanInfoService.GetBestBeanInfoListener getListener=new GetBestBeanInfoService.GetBestBeanInfoListener() {
        @Override
        public void onSuccess(BestBeanInfoModel model) {
            // A null model leaves mModel and the screen unchanged, but the waiting view is still
            // hidden.
            if (model != null) {
                mModel = model;
                initData();
            }
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    //检查百世豆钱包状态
    GetAccountAmountInfoService.GetAccountAmountInfoListener getWalletListener = new GetAccountAmountInfoService.GetAccountAmountInfoListener() {
        @Override
        public void onSuccess(AccountAmountInfoModel model) {
                 // Hidden first; it is shown again below only if a payment id request starts.
                 waitingView.hide();
            if (model != null) {
                // Cleared so that a value left by an earlier check cannot open a dialog.
                jumpType = 0;
                String title = "";
                String confrim = "";
                String cancel = "";
                // Only an open account with qbAccountStatus 2 can go ahead. Inside that case,
                // status 1 means not frozen, and any other status shows the freeze dialog.
                if (model.isAccountOpen == 1 && model.qbAccountStatus == 2) {
                    //未冻结
                    if (model.status == 1) {
                        if (mFunction == 1) {
                            //获取充值用户id
                            GetBeanPayIdService getPayIdService =new GetBeanPayIdService(getPayIdListener);
                            getPayIdService.sendRequest();
                            waitingView.display();
                        } else if (mFunction == 2) {
                            // The password prompt is shown only while auto-charge is off, matching
                            // the click branch that reached here.
                            if (mModel.autoCharge == 0) {
                                waitingView.hide();
                                DJCodeWindow window = new DJCodeWindow(BestBeanManagerActivity.this, "店加交易密码", "取消", "确认",  "请输入店加交易密码", new DJCodeWindow.OnDJCodeClickListener() {
                                    @Override
                                    public void onSure(String tip) {
                                        // An empty result from the password window counts as
                                        // success: auto-charge is marked on locally and redrawn
                                        // without a new fetch. The text "locked" opens the freeze
                                        // dialog, and any other text is shown as a tip.
                                        if (TextUtils.isEmpty(tip)) {
                                            mModel.autoCharge = 1;
                                            initData();
                                        } else if (tip.equals("locked")) {
                                            freezeDialog();
                                        } else {
                                            CommonTools.showDlgTip(BestBeanManagerActivity.this,tip);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                window.setWaitingView(waitingView);
                                window.show(llParent);
                            }
                        }
                    } else {
                        freezeDialog();
                    }
                } else if (model.isAccountOpen == 0 && model.qbAccountStatus == 0) {
                    jumpType = 1;
                    title = "为保证您能正常使用店加余额充值百世豆，请先开启店加余额交易功能";
                    confrim = "开启";
                    cancel = "取消";
                } else if (model.isAccountOpen == 1 && model.qbAccountStatus == 1) {
                    jumpType = 2;
                    title = "发现您有未完成的激活流程，是否继续";
                    confrim = "继续";
                    cancel = "关闭";
                } else if (model.isAccountOpen == 1 && model.qbAccountStatus == 0) {
                    jumpType = 3;
                    title = "钱包功能已升级，您需要重新核对信息并激活账户";
                    confrim = "重新激活";
                    cancel = "取消";
                }
                // A dialog is built only when one of the three wallet states above matched.
                if (jumpType != 0) {
                    AlertDialog dlg = new AlertDialog(BestBeanManagerActivity.this, title, cancel, confrim, new AlertDialog.AlertDialogListener() {
                        @Override
                        public void onSure() {
                            Bundle mbundle = new Bundle();
                            // The field is read when the user confirms, not when the dialog is
                            // built. States 1 and 2 open the same step-one screen and differ only
                            // in the jumpType extra.
                            if (jumpType == 1) {
                                mbundle.putInt("jumpType", 1);
                                ActivityManager.getInstance().junmpTo(StartBalanceTradeStepOneActivity.class, false, mbundle);
                            } else if (jumpType == 2) {
                                mbundle.putInt("jumpType", 2);
                                ActivityManager.getInstance().junmpTo(StartBalanceTradeStepOneActivity.class, false, mbundle);
                            } else if (jumpType == 3) {
                                // The reactivation screen gets an empty bundle.
                                ActivityManager.getInstance().junmpTo(ReactivationActivity.class, false, mbundle);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dlg.setCancel(false);
                    dlg.show();
                }
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    //获取店加充值用户id回调
    GetBeanPayIdService.GetBeanPayIdListener getPayIdListener=new GetBeanPayIdService.GetBeanPayIdListener() {
        @Override
        public void onSuccess(String payId) {
            waitingView.hide();
            Bundle bundle=new Bundle();
            // The balance passed on comes from the details model, not from the wallet check
            // result.
            bundle.putString("wallet", mModel.accountAmount);
            bundle.putString("payId", payId);
            ActivityManager.getInstance().junmpTo(BestBeanChargeActivity.class,false,bundle);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    //设置百世豆充值自动充值开关回调
    SetAutoChargeBeanService.SetAutoChargeBeanListener setListener=new SetAutoChargeBeanService.SetAutoChargeBeanListener() {
        @Override
        public void onSuccess() {
            // This callback is reached only from the turn-off branch in onClick, so auto-charge is
            // set to 0 locally and the screen is redrawn without refetching.
            mModel.autoCharge = 0;
            initData();
            waitingView.hide();
        }

        @Override
        public void onFail(Object data) {
            waitingView.hide();
            // Failure data is either a plain message String or a Bundle with optional detail and
            // type keys. A Bundle without detail shows an empty tip.
            if (data instanceof String) {
                CommonTools.showDlgTip(BestBeanManagerActivity.this,(String)data);
            } else if (data instanceof Bundle) {
                String tip = "";
                String type = "";
                if (((Bundle) data).containsKey("detail")) {
                    tip = ((Bundle) data).getString("detail");
                }
                if (((Bundle) data).containsKey("type")) {
                    type = ((Bundle) data).getString("type");
                }
                if ("10000110".equals(type)) {

                } else if ("10000111".equals(type)) {

                } else if ("10000112".equals(type)) {

                } else if ("10000113".equals(type)) {

                }
               CommonTools.showDlgTip(BestBeanManagerActivity.this,tip);
            }
        }
    };

    //冻结
    private void freezeDialog(){
        // Confirming this dialog leads to a second confirmation before the browser opens.
        AlertDialog dlg = new AlertDialog(this, "您的店加余额账户已经冻结，请联系在线客服解除冻结", "取消", "联系在线客服", new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {
                openCustomerOnline();
            }

            @Override
            public void onCancel() {

            }
        });
        dlg.show();
    }

    /**
     * 跳转到在线客服
     */
    private void openCustomerOnline() {
        AlertDialog dlg = new AlertDialog(this, "手机将打开浏览器页面，打开后您可与客服进行在线沟通", "取消", "确认", new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {
                // ACTION_VIEW with a web address lets the system choose a browser. If no app can
                // handle it, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("https://a1.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID");
                intent.setData(content_url);
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
        dlg.show();
    }

}
