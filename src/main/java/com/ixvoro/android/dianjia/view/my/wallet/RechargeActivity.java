/*
 * Takes a recharge amount and pays it through the PayManager singleton, then routes by the payment
 * result. onReceiveBundle supplies formId; onCreate focuses the amount field, pops the keyboard
 * after a delay and loads a banner image that opens RechargeActiveRuleActivity when tapped. A text
 * watcher keeps the pay text's selected state in step with whether an amount is typed and cuts
 * input to two decimals. chargeByAlipay starts a payment reporting to chargeListener, each
 * onResume calls queryChargeResult, and onDestroy calls cleanConnect.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.service.GetRechargeActiveBannerService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.PayManager;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 充值界面
 */
public class RechargeActivity extends BaseActivity {

    private String TAG = getClass().getSimpleName();

    /**
     * 充值单号
     */
    private String formId;
    /**
     * 交易流水号
     */
    private String serialNumber;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_recharge_num)
    EditText etRechargeNum;
    @Bind(R.id.tv_use_alipay)
    TextView tvUseAliPay;
    @Bind(R.id.iv_active_banner)
    ImageView ivActiveBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        initView();
        getNetData();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Built before any click can arrive, since onButtonClick and chargeListener both use
        // waitingView.
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().back();
            }
        });
        etRechargeNum.addTextChangedListener(textWatcher);
        // Focus is taken here so waitPop's delayed showSoftInput has a focused target; the
        // watcher's decimal trim also runs only while the field has focus.
        etRechargeNum.setFocusable(true);
        etRechargeNum.setFocusableInTouchMode(true);
        etRechargeNum.requestFocus();
        waitPop();
    }

    /**
     * 获取网络数据
     */
    private void getNetData() {
        // No waiting view is shown for the banner and onFail is empty, so a failed or empty
        // response leaves the banner as the layout defines it.
        GetRechargeActiveBannerService getRechargeActiveBannerService = new GetRechargeActiveBannerService(getRechargeActiveBannerListener);
        getRechargeActiveBannerService.sendRequest();
    }

    GetRechargeActiveBannerService.GetRechargeActiveBannerListener getRechargeActiveBannerListener = new GetRechargeActiveBannerService.GetRechargeActiveBannerListener() {
        @Override
        public void onSuccess(String imageUrl) {
            if (!StringUtil.isEmpty(imageUrl)) {
                ImageTools.display(ivActiveBanner.getContext(), imageUrl, ivActiveBanner);
            }
        }

        @Override
        public void onFail(String errorInfo) {

        }
    };

    /**
     * 延时弹出软键盘
     */
    private void waitPop() {
        // The task runs once after 300 ms on the Timer's own thread, and cancel() inside it ends
        // the Timer so that thread does not stay alive.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) RechargeActivity.this.
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etRechargeNum, 0);
                timer.cancel();
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayManager.getInstance().cleanConnect();
    }

    @Override
    public void onResume() {
        // Runs on first start as well as each time the screen returns to the front, so
        // queryChargeResult is also called before any payment.
        super.onResume();
        //查询支付后返回的结果
        PayManager.getInstance().queryChargeResult();
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Expects a non-null bundle; RechargeFailedActivity's formIdListener sends one with a
        // freshly fetched id under "formId".
        formId = bundle.getString("formId");
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> data) {

    }

    /**
     * 按钮点击事件
     *
     * @param view
     */
    @OnClick({R.id.btn_cancel, R.id.tv_use_alipay, R.id.iv_active_banner})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel: {
                ActivityManager.getInstance().back();
            }
            break;
            case R.id.tv_use_alipay: {
                String strRechargeNum = etRechargeNum.getText().toString();
                // An empty amount shows a dialog and returns before any payment call, so the
                // waiting view is not shown.
                if (StringUtil.isEmpty(strRechargeNum)) {
                    CommonTools.showDlgTip(RechargeActivity.this, "请填写充值金额");
                    return;
                } else {
                    // The raw text, e.g. "100.5", is passed as the amount; chargeListener hides
                    // the waiting view in both of its callbacks.
                    PayManager.getInstance().chargeByAlipay(this, etRechargeNum.getText().toString(), formId, chargeListener);
                    waitingView.display();
                }
            }
            break;
            case R.id.iv_active_banner: {
                ActivityManager.getInstance().junmpTo(RechargeActiveRuleActivity.class, false, null);
            }
            break;
        }
    }

    /**
     * 按键输入监听
     * 用于切换支付按钮选中状态，并限制最多两位小数
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // checkState is true for an empty field, so the pay text is selected only while an
            // amount is typed; the setText calls below re-enter this method.
            if (checkState()) {
                tvUseAliPay.setSelected(false);
            } else {
                tvUseAliPay.setSelected(true);
            }
            if (etRechargeNum.hasFocus()) {
                // A lone "." is cleared, and the re-entry with empty text deselects the pay text.
                if (s.toString().equals(".")) {
                    etRechargeNum.setText("");
                }
                if (s.toString().contains(".")) {
                    // Digits after the point are length - 1 - index of the point: "12.345" gives 6
                    // - 1 - 2 = 3, so it is cut to subSequence(0, 5), "12.34", with the cursor
                    // moved to the end; the re-entry with "12.34" gives 2 and stops.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        CharSequence charSequence = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        etRechargeNum.setText(charSequence);
                        etRechargeNum.setSelection(charSequence.length());
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * 检查输入状态
     *
     * @return 充值金额为空时返回true
     */
    private boolean checkState() {
        if (StringUtil.isEmpty(etRechargeNum.getText().toString())) {
            return true;
        }
        return false;
    }

    /**
     * 等待框
     */
    private WaitingView waitingView;

    /**
     * 支付回调
     */
    PayManager.OnPayResultListener chargeListener = new PayManager.OnPayResultListener() {

        @Override
        public void onSuccess(Bundle data) {
            // Hidden first, so the waiting view also clears when data or its status is missing; in
            // that case nothing else happens and the screen stays open.
            waitingView.hide();
            String resultStatus = null;
            if (data != null) {
                resultStatus = data.getString("status");
            }
            Bundle bundle = new Bundle();
            // Status "1" opens the success screen, "2" the failure screen, and any other non-empty
            // value the balance change record.
            if (!TextUtils.isEmpty(resultStatus)) {
                // resultStatus 为"1"代表充值成功，为"2"代表充值失败
                if (resultStatus.equals("1")) {
                    // 成功
                    bundle.putString("serialNumber", serialNumber);
                    // The amount is reparsed from the field, so "100.5" reaches
                    // RechargeSuccessActivity as the double 100.5.
                    bundle.putDouble("amount", Double.valueOf(etRechargeNum.getText().toString()));
                    ActivityManager.getInstance().finishTo(BalanceInfoActivity.class);
                    ActivityManager.getInstance().junmpTo(RechargeSuccessActivity.class, false, bundle);
                } else if (resultStatus.equals("2")) {
                    ActivityManager.getInstance().finishToActivity(BalanceInfoActivity.class);
                    ActivityManager.getInstance().junmpTo(RechargeFailedActivity.class, false, null);
                } else {
                    ActivityManager.getInstance().back();
                    ActivityManager.getInstance().junmpTo(BalanceChangeRecordActivity.class, false, null);
                }
            }
        }

        @Override
        public void onFail(int type, String errorInfo) {
            // Types 1, 2 and 4 show errorInfo in a dialog and type 5 opens the balance change
            // record; any other type only hides the waiting view below, which runs for every type.
            if (2 == type) {
                CommonTools.showDlgTip(RechargeActivity.this, errorInfo);
            } else if (1 == type) {
                CommonTools.showDlgTip(RechargeActivity.this, errorInfo);
            } else if (4 == type) {
                CommonTools.showDlgTip(RechargeActivity.this, errorInfo);
            } else if (5 == type) {
                ActivityManager.getInstance().back();
                ActivityManager.getInstance().junmpTo(BalanceChangeRecordActivity.class, false, null);
            }
            waitingView.hide();
        }
    };

}
