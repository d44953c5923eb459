/*
 * Final step of the balance trade setup, offering recharge, withdraw or a return to the account
 * page. onCreate requests the detailed account info, and a successful reply stores the phone
 * number and the isMemberAccountOpen flag. recharge and withdraw only show a toast unless that
 * flag is 1. Recharge fetches a form id and opens RechargeActivity with it. Withdraw first asks
 * ValidateExtractTimesService whether a withdrawal is allowed, and only then fetches a form id and
 * opens WithdrawActivity. One WaitingView is shown while a request chain runs and is hidden by
 * whichever callback ends it.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.DetailAccountInfoModel;
import com.ixvoro.android.dianjia.model.response.ValidateExtractTimesModel;
import com.ixvoro.android.dianjia.service.GetDetailAccountInfoService;
import com.ixvoro.android.dianjia.service.GetFormIdService;
import com.ixvoro.android.dianjia.service.ValidateExtractTimesService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.MyPersonInforActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

/**
 * @Description: 第三步,去充值或提现
 */
public class StartBalanceTradeStepThreeActivity extends BaseActivity {
    private WaitingView waitingView;
    /**
     * Account-open flag from the account info load. initData resets it to 0, so both actions stay
     * refused until a successful reply reports 1.
     */
    private int isOpen;
    private String phone;

    GetDetailAccountInfoService.GetDetailAccountInfoListener getDetailListener = new GetDetailAccountInfoService.GetDetailAccountInfoListener() {
        @Override
        public void onSuccess(DetailAccountInfoModel detailAccountInfoModel) {
            waitingView.hide();
            // A null model leaves isOpen at 0, so recharge and withdraw keep refusing.
            if (detailAccountInfoModel != null) {
                phone = detailAccountInfoModel.phoneNumber;
                isOpen = detailAccountInfoModel.isMemberAccountOpen;
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * Second link of the withdraw chain. When the check passes, the waiting view stays up while
     * the form id request runs. When it fails, the view is hidden and the server's remark is shown
     * in a dialog.
     */
    ValidateExtractTimesService.ValidateExtractTimeListener validateListener = new ValidateExtractTimesService.ValidateExtractTimeListener() {
        @Override
        public void onSuccess(ValidateExtractTimesModel validateExtractTimesModel) {
            if (validateExtractTimesModel.result) {
                GetFormIdService formIdService = new GetFormIdService(withdrawFormIdListener);
                formIdService.sendRequest();
            } else {
                waitingView.hide();
                CommonTools.showDlgTip(StartBalanceTradeStepThreeActivity.this,validateExtractTimesModel.remark);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * Form-id result for recharge. This screen is left via back before the jump, and the form id
     * travels to RechargeActivity in the bundle.
     */
    GetFormIdService.GetFormIdListener formIdListener = new GetFormIdService.GetFormIdListener() {
        @Override
        public void onSuccess(String formId) {
            waitingView.hide();
            Bundle bundle = new Bundle();
            bundle.putString("formId", formId);
            ActivityManager.getInstance().back();
            ActivityManager.getInstance().junmpTo(RechargeActivity.class, false, bundle);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * Same as formIdListener but opens WithdrawActivity. It is reached only after the
     * extract-times check succeeded.
     */
    GetFormIdService.GetFormIdListener withdrawFormIdListener = new GetFormIdService.GetFormIdListener() {
        @Override
        public void onSuccess(String formId) {
            waitingView.hide();
            ActivityManager.getInstance().back();
            Bundle bundle = new Bundle();
            bundle.putString("formId", formId);
            ActivityManager.getInstance().junmpTo(WithdrawActivity.class, false, bundle);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_trade_step_three);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        waitingView = new WaitingView(this);
    }

    private void initData() {
        isOpen = 0;
        GetDetailAccountInfoService getService = new GetDetailAccountInfoService(getDetailListener);
        getService.sendRequest();
        // The waiting view stays shown until getDetailListener hides it on success or failure.
        waitingView.display();
    }

    @OnClick(R.id.btn_recharge)
    public void recharge() {
        // Example: if the account info request failed or has not yet returned, isOpen is still 0
        // and a tap only shows the not-enabled toast.
        if (isOpen == 1) {
            waitingView.display();
            GetFormIdService formIdService = new GetFormIdService(formIdListener);
            formIdService.sendRequest();
        }else{
            CommonTools.showToast("未开通余额支付，请先开通");
        }
    }

    @OnClick(R.id.btn_withdraw)
    public void withdraw() {
        if (isOpen == 1) {
            waitingView.display();
            ValidateExtractTimesService validateService = new ValidateExtractTimesService(validateListener);
            validateService.sendRequest();
        }else{
            CommonTools.showToast("未开通余额支付，请先开通");
        }
    }

    @OnClick(R.id.txt_go_to_account)
    public void backToAccount() {
        // Opens the account page and then backs out of this screen.
        ActivityManager.getInstance().junmpTo(MyPersonInforActivity.class, false, null);
        ActivityManager.getInstance().back();
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }
}
