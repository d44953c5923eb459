/*
 * Recharge screen where the user types an amount and pays through Alipay. The activity implements
 * BalanceRechargeView, so the presenter can read the amount, the formId and the host activity, and
 * can push a banner image or an alert dialog back. onBundleReceive stores the formId. onCreate
 * sets the layout, binds the views and then wires the listeners and asks for the banner. onResume
 * calls resumePay so that a pay task started earlier can carry on when the screen comes back to
 * the front.
 */
package com.ixvoro.business_my.wallet.recharge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.toolbox.multimedia.image.CacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import app.util.AppUtils;
import com.ixvoro.business_my.BusinessMyViewIds;

@Route(path = "/my/wallet/recharge")
public class BalanceRechargeActivity extends AbstractView<BalanceRechargeView, BalanceRechargePresenter> implements BalanceRechargeView {
    @BindView(BusinessMyViewIds.activity_balance_recharge_iv_banner_image)
    ImageView mIvBannerImage;
    @BindView(BusinessMyViewIds.activity_balance_recharge_et_recharge_amount)
    EditText mEtRechargeAmount;
    @BindView(BusinessMyViewIds.activity_balance_recharge_tv_use_alipay)
    TextView mTvUseAlipay;
    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_balance_recharge_sv_recharge_table)
    ScrollView mSvRechargeTable;
    /**
     * Taken from the incoming bundle and passed to the pay task. It stays null when no bundle or
     * key is given.
     */
    private String formId;

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle != null) {
            this.formId = bundle.getString("formId");
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_balance_recharge);
        // Binding must come after setContentView so the view ids exist, and initViews must come
        // after binding because it uses the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first show, when the presenter has no task yet and resumePay does
        // nothing.
        mPresenter.resumePay();
    }

    public void initViews() {
        toolbar.setTitle("充值");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onDestroyPage();
            }
        });
        mTvUseAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Payment starts only when the Alipay client is present; otherwise a bottom toast
                // asks the user to install it.
                if (!AppUtils.isAlipayInstalled((Context) BalanceRechargeActivity.this)) {
                    AppUtils.showBottomToast("请先安装支付宝客户端");
                } else {
                    mPresenter.submitRecharge();
                }
            }
        });
        mEtRechargeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The button's selected state follows the presenter's check, which reads the
                // field's current trimmed text; any non-empty text marks it selected.
                mTvUseAlipay.setSelected(mPresenter.isAmountValid(charSequence.toString()));
                // Clean-up runs only while the field has focus. Each setText below re-enters this
                // watcher with the new text.
                if (mEtRechargeAmount.hasFocus()) {
                    // A lone "." is cleared, so the amount never starts with a bare point.
                    if (".".equals(charSequence.toString())) {
                        mEtRechargeAmount.setText("");
                    }
                    // Keep at most two digits after the decimal point.
                    if (charSequence.toString().contains(".") && (charSequence.length() - 1) - charSequence.toString().indexOf(".") > 2) {
                        // Example: for "12.345" the point is at index 2 and 5 - 2 = 3 > 2, so the
                        // text becomes the first 5 characters, "12.34", and the cursor moves to
                        // its end.
                        CharSequence subSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        mEtRechargeAmount.setText(subSequence);
                        mEtRechargeAmount.setSelection(subSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mIvBannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.openRechargeRule();
            }
        });
        mPresenter.loadBanner();
    }

    @Override
    public void showBannerImage(String url) {
        BestImageLoader.create(new CacheImageLoader(this)).load(url, mIvBannerImage);
        // After a fixed 1000 ms delay, the table scrolls down by the banner's height. The delay
        // gives the image time to load and lay out before its height is read.
        mIvBannerImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSvRechargeTable.scrollBy(0, mIvBannerImage.getHeight());
            }
        }, 1000);
    }

    @Override
    protected BalanceRechargePresenter createPresenter() {
        return new BalanceRechargePresenter();
    }

    @Override
    public String getAmountInput() {
        // The text is trimmed, so input made only of spaces reads as empty.
        return mEtRechargeAmount.getText().toString().trim();
    }

    @Override
    public String getFormId() {
        return this.formId;
    }

    @Override
    public void showDlgTip(String message) {
        AppUtils.showAlertDialog(this, message);
    }

    /**
     * The pay task needs a real Activity, so this page hands itself over.
     */
    @Override
    public Activity getHostActivity() {
        return this;
    }
}
