/*
 * Lets the user type a coupon exchange code and redeem it. A text watcher keeps the exchange
 * button selected only while the input holds non-blank text. onClick treats that selected state as
 * the enabled flag; when it is set, onClick hides the keyboard, sends the trimmed code through
 * ExChangeCouponCodeService and shows the waiting view. The shared exchangeListener hides the
 * waiting view on every reply, then shows a two-button dialog for status 6, a plain tip for other
 * statuses, or a toast on failure. The toolbar arrow and the back key both leave through
 * ActivityManager instead of the default back handling.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.service.ExChangeCouponCodeService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

public class ChangeForBenefitActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.tv_change)
    TextView mTvChange;

    /**
     * Created in initView and shown while each exchange request is in flight; the listener hides
     * it on both success and failure.
     */
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_for_benefit);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty, so typing "  " leaves the button
                // unselected and a tap on it does nothing.
                if (s.length() == 0 || StringUtil.isEmpty(mEtCode.getText().toString().trim())){
                    mTvChange.setSelected(false);
                }else{
                    mTvChange.setSelected(true);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @OnClick(R.id.tv_change)
    public void onClick() {
        if (mTvChange.isSelected()) {
            hideInputMethod(mEtCode);
            String exchangeCode = this.mEtCode.getText()
                    .toString().trim();
            // A new service is built for each tap, and all of them share the same
            // exchangeListener.
            ExChangeCouponCodeService changeService = new ExChangeCouponCodeService(exchangeListener);
            changeService.sendRequest(exchangeCode);
            waitingView.display();
        }
    }

    public void hideInputMethod(EditText e) {
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(e.getWindowToken(), 0);
    }

    ExChangeCouponCodeService.ExChangeCouponCodeListener exchangeListener = new ExChangeCouponCodeService.ExChangeCouponCodeListener() {
        @Override
        public void onSuccess(Bundle bundle) {
            waitingView.hide();
            // The waiting view is hidden before this check so a null reply still clears it; a
            // reply lacking status or message shows nothing further.
            if (null == bundle) return;

            if (bundle.containsKey("status") && bundle.containsKey("message")) {
                int status = bundle.getInt("status");
                String message = bundle.getString("message");

                // Only status 6 gets the dialog whose confirm action notifies
                // MyBenefitInfoActivity and leaves this screen; any other status just shows the
                // server message in a tip.
                if (status == 6) {
                    AlertDialog dialog = new AlertDialog(ChangeForBenefitActivity.this, message, "继续兑换", "查看优惠券", new AlertDialog.AlertDialogListener() {
                        @Override
                        public void onSure() {
                            HashMap<String, Object> message = new HashMap<>();
                            message.put("exchangeSuccess", true);
                            // Sends exchangeSuccess=true to MyBenefitInfoActivity, then closes
                            // this screen through the activity stack.
                            ActivityManager.getInstance().sendMessage(MyBenefitInfoActivity.class, message);
                            ActivityManager.getInstance().back();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    dialog.setCancel(false);
                    dialog.show();

                } else {
                    CommonTools.showDlgTip(ChangeForBenefitActivity.this, message);
                }
            }
        }

        @Override
        public void onFail(String message) {
            waitingView.hide();
            CommonTools.showToast(message);
        }
    };
}
