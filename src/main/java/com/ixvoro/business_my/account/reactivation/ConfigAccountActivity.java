/*
 * Screen where the user enters a trade password twice and submits it. Both edit texts share one
 * watcher that marks the submit button selected only while both fields hold text. The click goes
 * to the presenter, which reads the trimmed values back through the two getters, validates them
 * and reports problems through showMessage. The 'comeFrom' extra received in onBundleReceive is
 * passed to the presenter so it can choose where to go after a successful submit.
 */
package com.ixvoro.business_my.account.reactivation;

import app.util.AppUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;

@Route(path = "/my/account/reactivation/config")
public class ConfigAccountActivity extends AbstractView<ConfigAccountView, ConfigAccountPresenter> implements ConfigAccountView {
    @BindView(BusinessMyViewIds.activity_config_account_et_trade_code)
    EditText etTradeCode;
    @BindView(BusinessMyViewIds.activity_config_account_et_confirm_trade_code)
    EditText etTradeCode2;
    @BindView(BusinessMyViewIds.activity_config_account_tv_submit)
    TextView tvSubmit;
    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // Without a 'comeFrom' key the presenter's origin stays null, which leads to its default
        // navigation after success.
        if (bundle != null && bundle.containsKey("comeFrom")) {
            //来源
            mPresenter.setComeFrom(bundle.getString("comeFrom"));

        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_config_account);
        // Binding must follow setContentView, because it looks the views up in the layout just
        // set, and every listener below uses these fields.
        ButterKnife.bind(this);
        toolbar.setTitle("配置交易密码");
        toolbar.setNavigationOnClickListener(v -> {
            // Back pops the top page from the shared activity stack.
            ActivityStack.getInstance().finishTop();
        });
        tvSubmit.setOnClickListener(v -> {
            mPresenter.submit();
        });
        etTradeCode.addTextChangedListener(tradeCodeWatcher);
        etTradeCode2.addTextChangedListener(tradeCodeWatcher);
    }

    @Override
    public String getTradeCode() {
        // Trimmed, so surrounding spaces never become part of the submitted password.
        return etTradeCode.getText().toString().trim();
    }

    @Override
    public String getConfirmTradeCode() {
        return etTradeCode2.getText().toString().trim();
    }

    private final TextWatcher tradeCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button is selected only when both fields are non-empty. Selection is a visual
            // state only: the click listener still calls submit, and the presenter repeats the
            // checks.
            tvSubmit.setSelected(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etTradeCode.getText()) && !TextUtils.isEmpty(etTradeCode2.getText()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void showMessage(String msg) {
        AppUtils.showAlertDialog(this, msg);
    }

    @Override
    protected ConfigAccountPresenter createPresenter() {
        return new ConfigAccountPresenter();
    }

}
