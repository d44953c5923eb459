/*
 * Screen where the user types a coupon code and redeems it. The exchange button is marked selected
 * only while the field holds text, and a tap on a selected button passes the trimmed code to
 * ExchangeCouponPresenter. The presenter answers through showExchangeSuccess or showDlgTip. The
 * toolbar arrow and the back key both close the page through the presenter.
 */
package com.ixvoro.business_my.coupon.exchange;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.business_my.coupon.MyCouponActivity;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.widget.AlertDialog;
import app.util.AppUtils;

@Route(path = "/my/coupon/exchange")
public class ExchangeCouponActivity extends AbstractView<ExchangeCouponView, ExchangeCouponPresenter> implements ExchangeCouponView {

    @BindView(BusinessMyViewIds.activity_exchange_coupon_et_code)
    EditText mEtCode;

    @BindView(BusinessMyViewIds.activity_exchange_coupon_tv_exchange)
    TextView mTvExchange;

    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;

    /**
     * Must run after ButterKnife.bind, because every listener set up here works on the bound
     * views.
     */
    public void initViews() {
        toolbar.setTitle("兑换优惠券");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.closePage();
            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Selection follows the raw length, not the trimmed length: a field holding only
                // spaces selects the button, and a tap then sends an empty code.
                if (s.length() > 0) {
                    mTvExchange.setSelected(true);
                } else {
                    mTvExchange.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mTvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is only selected while a code has been entered
                if (mTvExchange.isSelected()) {
                    mPresenter.exchangeCoupon(mEtCode.getText().toString().trim());
                }
            }
        });
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so the page is finished through the presenter's
        // ActivityStack call, just like the toolbar arrow.
        mPresenter.closePage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks the views up in it;
        // initViews then relies on the bound fields.
        setContentView(LayoutIds.activity_exchange_coupon);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected ExchangeCouponPresenter createPresenter() {
        return new ExchangeCouponPresenter();
    }

    @Override
    public void showExchangeSuccess(String message) {
        AlertDialog alertDialog = new AlertDialog(this, message, "继续兑换", "查看优惠券", new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Sets the exchangeSuccess flag and hands it to MyCouponActivity through
                // ActivityStack, then closes this page. onCancel does nothing, so on that path the
                // user stays here and can enter another code.
                Bundle bundle = new Bundle();
                bundle.putBoolean("exchangeSuccess", true);
                ActivityStack.getInstance().deliverMessageTo(MyCouponActivity.class, bundle);
                mPresenter.closePage();
            }

            @Override
            public void onCancel() {

            }
        });
        alertDialog.setCancel(false);
        alertDialog.show();
    }

    @Override
    public void showDlgTip(String message) {
        AppUtils.showAlertDialog(this, message);
    }

}
