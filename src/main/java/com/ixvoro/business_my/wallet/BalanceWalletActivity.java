/*
 * Screen that shows the wallet balance and group name and links to the recharge, withdraw,
 * balance-record, password, bank-card, config and green-way pages. onCreate binds the views and
 * initView then wires each row to a presenter call. The presenter reloads data on every onResume
 * and pushes results back through the BalanceWalletView methods here, which only set text,
 * visibility or dialogs. The optional comeFrom extra is kept and forwarded to the config page.
 */
package com.ixvoro.business_my.wallet;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * Registered under this path so the activity stack can open the screen by route.
 */
@Route(path = "/my/wallet/balance")
public class BalanceWalletActivity extends AbstractView<BalanceWalletView, BalanceWalletPresenter>
        implements BalanceWalletView {

    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_balance_wallet_tv_balance)
    TextView mTvBalance;
    @BindView(BusinessMyViewIds.activity_balance_wallet_tv_recharge_num)
    TextView mTvRechargeNum;
    @BindView(BusinessMyViewIds.activity_balance_wallet_tv_other_money)
    TextView mTvOtherMoney;
    @BindView(BusinessMyViewIds.activity_balance_wallet_rl_recharge)
    RelativeLayout mRlRecharge;
    @BindView(BusinessMyViewIds.activity_balance_wallet_rl_withdraw)
    RelativeLayout mRlWithdraw;
    @BindView(BusinessMyViewIds.activity_balance_wallet_rl_change_record)
    RelativeLayout mRlChangeRecord;
    @BindView(BusinessMyViewIds.activity_balance_wallet_rl_modify_trader_psd_layout)
    RelativeLayout mRlModifyTraderPsdLayout;
    @BindView(BusinessMyViewIds.activity_balance_wallet_rl_forget_trader_psd_layout)
    RelativeLayout mRlForgetTraderPsdLayout;
    @BindView(BusinessMyViewIds.activity_balance_wallet_ll_trader_info_layout)
    LinearLayout mLlTraderInfoLayout;
    @BindView(BusinessMyViewIds.activity_balance_wallet_rl_edt_card_info_layout)
    RelativeLayout mRlEdtCardInfoLayout;
    @BindView(BusinessMyViewIds.activity_balance_wallet_tv_group)
    TextView tvGroup;

    @BindView(BusinessMyViewIds.activity_balance_wallet_rl_config)
    RelativeLayout rlConfig;
    @BindView(BusinessMyViewIds.activity_balance_wallet_rl_green_way)
    RelativeLayout rlGreenWay;


    /**
     * Set only when the incoming bundle carries the key; otherwise it stays null and is forwarded
     * as null.
     */
    private String comeFrom;


    @Override
    protected void onBundleReceive(Bundle data) {

        // A missing bundle or key leaves any earlier value unchanged.
        if (data != null && data.containsKey("comeFrom")) {

            comeFrom = data.getString("comeFrom");
        }
    }

    @Override
    protected void onMsgReceive(Bundle msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_balance_wallet);
        // Binding must come after setContentView, since the views are found in the inflated
        // layout, and before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so coming back from a recharge, withdraw or
        // password page refetches the balance and account state.
        mPresenter.init();

        // The screen view is tracked on each resume with the activity as context, unlike the
        // presenter's tap events, which pass no context.
        ZhugeTracker tracker = ZhugeTracker.create(BalanceWalletActivity.this);
        tracker.setEventParams(new PlainTitleEvent("账户余额"));
        tracker.track();

    }

    @Override
    protected BalanceWalletPresenter createPresenter() {
        return new BalanceWalletPresenter();
    }

    private void initView() {
        toolbar.setTitle("余额信息");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through the presenter, which finishes the top page of the activity
                // stack.
                mPresenter.goBack();
            }
        });

        mRlRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.recharge();
            }
        });

        mRlWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.withdraw();
            }
        });

        mRlChangeRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openChangeRecord();
            }
        });

        mRlModifyTraderPsdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.modifyPassword();
            }
        });

        mRlForgetTraderPsdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.forgetPassword();
            }
        });

        mRlEdtCardInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openEditBankCard();
            }
        });

        // Unlike the other rows, this one navigates here directly, because it forwards comeFrom,
        // which only the activity holds.
        rlConfig.setOnClickListener(v -> {

            Bundle data = new Bundle();
            data.putString("comeFrom", comeFrom);
            ActivityStack.getInstance().navigate("/my/account/reactivation/config", data);
        });

        rlGreenWay.setOnClickListener(v -> mPresenter.openGreenWay());
    }

    @Override
    public void showDlgTip(String msg) {
        // Used by the presenter to show the server's remark when the withdraw check is refused.
        AppUtils.showAlertDialog(this, msg);
    }

    @Override
    public void showBalance(String balance) {
        mTvBalance.setText(balance);
    }

    @Override
    public void showGroupName(String name) {

        // The presenter passes an empty string instead of a missing organisation name, so no null
        // is formatted.
        tvGroup.setText(String.format("所属组织：%s", name));
    }

    /**
     * visible is a View visibility constant such as View.VISIBLE or View.GONE; the other
     * set...Visible methods take the same values.
     */
    @Override
    public void setTraderInfoVisible(int visible) {
        mLlTraderInfoLayout.setVisibility(visible);
    }

    @Override
    public void showConfirmDialog(String msg, String cancel, String confirm) {
        // Confirming forwards to the presenter; the cancel callback does nothing here.
        AlertDialog dlg = new AlertDialog(this, msg, cancel, confirm, new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                mPresenter.onConfirm();
            }

            @Override
            public void onCancel() {

            }
        });
        dlg.show();
    }

    @Override
    public void setCardInfoVisible(int visible) {
        mRlEdtCardInfoLayout.setVisibility(visible);
    }

    @Override
    public void setConfigVisible(int visible) {
        rlConfig.setVisibility(visible);
    }
}
