/*
 * Shows the account information screen as the view half of an MVP pair. It binds its widgets,
 * sends each row tap, the back arrow and the logout text to the presenter from createPresenter,
 * and exposes setters that the presenter uses to fill in name, phone, member level, address and
 * invoice text and to show or hide two views. Each onResume logs a page-view event and asks the
 * presenter to load everything again, so the data refreshes whenever the page comes back to the
 * foreground. Deregistration is the exception: it navigates by route without the presenter.
 */
package com.ixvoro.business_my.account;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.widget.AlertDialog;

/**
 * Registered under this path so that other pages can open it with ActivityStack.navigate by route
 * instead of by class.
 */
@Route(path = "/my/account/information")
public class AccountInformationActivity extends AbstractView<AccountView, AccountPresenter>
        implements AccountView {

    @BindView(BusinessMyViewIds.activity_account_information_toolbar)
    Toolbar mToolbar;
    @BindView(BusinessMyViewIds.activity_account_information_tv_name)
    TextView mTvName;
    @BindView(BusinessMyViewIds.activity_account_information_tv_phone)
    TextView mTvPhone;
    @BindView(BusinessMyViewIds.activity_account_information_tv_change_phone)
    TextView mTvChangePhone;
    @BindView(BusinessMyViewIds.activity_account_information_tv_member_center_text)
    TextView mTvMemberCenterText;
    @BindView(BusinessMyViewIds.activity_account_information_iv_member_center)
    ImageView mIvMemberCenter;
    @BindView(BusinessMyViewIds.activity_my_person_infor_tv_member_center)
    TextView mTvMemberCenter;
    @BindView(BusinessMyViewIds.activity_account_information_rl_member_center_layout)
    RelativeLayout mRlMemberCenterLayout;
    @BindView(BusinessMyViewIds.activity_account_information_tv_address_text)
    TextView mTvAddressText;
    @BindView(BusinessMyViewIds.activity_account_information_iv_address)
    ImageView mIvAddress;
    @BindView(BusinessMyViewIds.activity_account_information_tv_address)
    TextView mTvAddress;
    @BindView(BusinessMyViewIds.activity_account_information_address_layout)
    RelativeLayout mRlAddressLayout;
    @BindView(BusinessMyViewIds.activity_account_information_tv_invoice_information_text)
    TextView mTvInvoiceInformationText;
    @BindView(BusinessMyViewIds.activity_account_information_iv_invoice_information)
    ImageView mIvInvoiceInformation;
    @BindView(BusinessMyViewIds.activity_account_information_tv_invoice_information)
    TextView mTvInvoiceInformation;
    @BindView(BusinessMyViewIds.activity_account_information_invoice_information_layout)
    RelativeLayout mRlInvoiceInformationLayout;
    @BindView(BusinessMyViewIds.activity_account_information_rl_modify_password_layout)
    RelativeLayout mRlModifyPasswordLayout;
    @BindView(BusinessMyViewIds.activity_account_information_rl_open_balance_trade_layout)
    RelativeLayout mRlOpenBalanceTradeLayout;
    @BindView(BusinessMyViewIds.activity_account_information_tv_logout)
    TextView mTvLogout;
    @BindView(BusinessMyViewIds.activity_account_information_tv_logoff)
    TextView mTvLogoff;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind because the binding looks each id up in
        // the inflated layout; in the other order every required lookup fails. The listeners read
        // mPresenter only when tapped, not while they are being registered.
        setContentView(LayoutIds.activity_account_information);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.goBack();
            }
        });

        mRlMemberCenterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openMemberCenter();
            }
        });
        mRlAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openAddress();
            }
        });
        mRlInvoiceInformationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openInvoice();
            }
        });
        mRlModifyPasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openModifyLogin();
            }
        });

        mRlOpenBalanceTradeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openReactivation();
            }
        });
        mTvChangePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.replacePhone();
            }
        });

        // The logout text calls the presenter's refreshPage instead of logging out directly; in
        // this class the real logout call sits behind the confirmation dialog in showRefreshing.
        mTvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.refreshPage();
            }
        });

        mTvLogoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the route that LogoffActivity is registered under, with no extras.
                ActivityStack.getInstance().navigate("/my/account/logoff", null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back from any page opened here logs
        // another view and reloads all fields through loadAll.
        ZhugeTracker tracker = ZhugeTracker.create(this);
        tracker.setEventParams(new PlainTitleEvent("账户信息"));
        tracker.track();
        mPresenter.loadAll();
    }
//   退出登录
    @Override
    public void showRefreshing() {
        // Confirming calls the presenter's logout; cancelling only closes the dialog and has no
        // other effect.
        AlertDialog alertDialog = new AlertDialog(this, "确定退出登录?", "不退出", "退出",
                new AlertDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.logout();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        alertDialog.show();

    }

    @Override
    public void setName(String name) {
        mTvName.setText(name);
    }

    @Override
    public void setPhone(String phone) {
        mTvPhone.setText(phone);
    }

    @Override
    public void setMemberVisible(int visibility) {
        // Applies the given View visibility constant, such as View.VISIBLE or View.GONE, to the
        // change-phone text.
        mTvChangePhone.setVisibility(visibility);
    }

    @Override
    public void setMemberLevelText(String text) {
        mTvMemberCenter.setText(text);
    }

    @Override
    public void setAddressText(String text) {
        mTvAddress.setText(text);
    }

    @Override
    public void setInvoiceText(String text) {
        mTvInvoiceInformation.setText(text);
    }

    @Override
    public void setInvoiceColor(int color) {
        // Expects a resolved colour int, not a resource id, because the value goes straight to
        // setTextColor.
        mTvInvoiceInformation.setTextColor(color);
    }

    @Override
    public void setAccountVisible(int visibility) {
        // Shows or hides the whole open-balance-trade row, including its click target.
        mRlOpenBalanceTradeLayout.setVisibility(visibility);
    }

    @Override
    public void onBackPressed() {
        // Back is sent to goBack, the same as the toolbar arrow, and super.onBackPressed is not
        // called. The activity therefore closes only if the presenter closes it.
        mPresenter.goBack();
    }

    @Override
    protected void onMsgReceive(Bundle msgData) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected AccountPresenter createPresenter() {
        // AbstractView uses this to get mPresenter; it returns a new presenter each time it is
        // called.
        return new AccountPresenter();
    }
}
