/*
 * Screen for turning password-free payment on or off and entering a quota and a trade code. The
 * incoming bundle sets the starting switch state, and the presenter keeps that state as its
 * baseline. Tapping the switch toggles its selected state and shows or hides the input block. Both
 * text fields feed one watcher that marks the submit button ready. The presenter reads the switch
 * and the trimmed field values back through the GreenWayView getters, and submit clicks are
 * forwarded to it.
 */
package com.ixvoro.business_my.wallet.greenway;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;

/**
 * 免密支付配置
 */
@Route(path = "/my/wallet/balance/greenway")
public class GreenWayActivity extends AbstractView<GreenWayView, GreenWayPresenter> implements GreenWayView {

    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_green_way_tv_switch)
    TextView tvSwitch;
    @BindView(BusinessMyViewIds.activity_green_way_et_quota)
    EditText etQuota;
    @BindView(BusinessMyViewIds.activity_green_way_et_trade_code)
    EditText etTradeCode;
    @BindView(BusinessMyViewIds.activity_green_way_tv_submit)
    TextView tvSubmit;
    @BindView(BusinessMyViewIds.activity_green_way_ll_input)
    LinearLayout llInput;

    /**
     * Shared by both input fields. onTextChanged marks submit ready only when the edited text and
     * both trimmed fields are non-empty; it does not look at the switch position.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }
        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            // s is the field just edited, and it is read again below. Whitespace does not count as
            // text here, matching the trimmed values of getQuota and getTradeCode.
            tvSubmit.setSelected(!TextUtils.isEmpty(s.toString().trim())
                    && !TextUtils.isEmpty(getTradeCode())
                    && !TextUtils.isEmpty(getQuota()));
        }

        @Override
        public void afterTextChanged(final Editable s) {

        }
    };

    /**
     * The switch's selected state doubles as its on/off value.
     */
    @Override
    public boolean isSwitchOn() {
        return tvSwitch.isSelected();
    }

    @Override
    protected void onBundleReceive(@Nullable final Bundle bundle) {
        // A greenWayState of 1 means on and any other value means off. For 1, the switch is
        // selected, the input block is shown and the presenter's baseline is set to 1. containsKey
        // keeps a missing key from being read as getInt's default of 0.
        if (bundle != null && bundle.containsKey("greenWayState")) {
            tvSwitch.setSelected(bundle.getInt("greenWayState") == 1);
            llInput.setVisibility(bundle.getInt("greenWayState") == 1 ? View.VISIBLE : View.GONE);
            mPresenter.setSwitchState(bundle.getInt("greenWayState"));
        }
        if (bundle != null && bundle.containsKey("greenWayQuota")) {
            // The quota is shown with a ¥ prefix, so "200" becomes "¥200". getQuota later returns
            // the text including the symbol.
            etQuota.setText(String.format("¥%s", bundle.getString("greenWayQuota")));
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_green_way);
        // Binding must follow setContentView, because the fields are looked up in the inflated
        // layout; every later use of the views depends on it.
        ButterKnife.bind(this);
        toolbar.setTitle("免密支付配置");
        toolbar.setNavigationOnClickListener(view -> ActivityStack.getInstance().finishTop());
        etQuota.addTextChangedListener(textWatcher);
        etTradeCode.addTextChangedListener(textWatcher);

        // Readiness is shown through setSelected rather than setEnabled, so a click reaches the
        // presenter whether or not the form is ready.
        tvSubmit.setOnClickListener(view -> mPresenter.submit());
        tvSwitch.setOnClickListener(view -> {
            // Toggling flips the selected state and hides the inputs when off. It then
            // re-evaluates submit through the presenter, which compares the new state against the
            // baseline from the bundle.
            tvSwitch.setSelected(!tvSwitch.isSelected());
            llInput.setVisibility(tvSwitch.isSelected() ? View.VISIBLE : View.GONE);
            tvSubmit.setSelected(mPresenter.isSubmitEnabled());
        });
    }

    @Override
    protected void onMsgReceive(@NonNull final Bundle msg) {

    }

    @Override
    public String getQuota() {
        // Trimmed so that whitespace-only input counts as empty in the readiness checks.
        return etQuota.getText().toString().trim();
    }

    @Override
    public String getTradeCode() {
        return etTradeCode.getText().toString().trim();
    }

    @Override
    protected GreenWayPresenter createPresenter() {
        return new GreenWayPresenter();
    }
}
