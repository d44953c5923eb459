/*
 * Lets the user look up a parcel by either a pickup code or a phone number, and opens
 * ExMyExpressActivity with the query. Two selector icons mark the active mode, and only that
 * mode's input is shown. A shared text watcher calls checkState on every edit and uses mTvSearch's
 * selected state as an enabled flag. onClick either switches modes and clears both inputs, or,
 * when search is selected, checks the active input for emoji and sends the trimmed text with type
 * 1 for a code or 2 for a phone number.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.HashMap;

public class ExTakeExpressActivity extends BaseActivity {

    @Bind(R.id.ex_take_express_activity_toolbar)
    Toolbar toolbar;

    @Bind(R.id.iv_code_selector)
    ImageView mIvCodeSelector;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.iv_phone_selector)
    ImageView mIvPhoneSelector;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.tv_search)
    TextView mTvSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ex_take_express_activity_layout_004e);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        // Starts in code mode: the code field is shown and the phone field is INVISIBLE, so it
        // keeps its space in the layout.
        mIvCodeSelector.setSelected(true);
        mIvPhoneSelector.setSelected(false);
        mEtPhone.setVisibility(View.INVISIBLE);
        mEtCode.setVisibility(View.VISIBLE);

        // One watcher serves both fields, so an edit to either one re-checks the search state.
        mEtPhone.addTextChangedListener(textWatcher);
        mEtCode.addTextChangedListener(textWatcher);
    }

    /**
     * Returns true when search should be off, that is, when the active field is empty after
     * trimming or neither selector is selected. For example, in code mode "  " trims to an empty
     * string and gives true, while "A12" gives false.
     */
    private boolean checkState() {
        if (mIvCodeSelector.isSelected()) {
            if (StringUtil.isEmpty(mEtCode.getText().toString().trim())) {
                return true;
            } else {
                return false;
            }
        } else if (mIvPhoneSelector.isSelected()) {
            if (StringUtil.isEmpty(mEtPhone.getText().toString().trim())) {
                return true;
            } else {
                return false;
            }
        }
        // Neither mode being selected counts as having nothing to search.
        return true;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The selected state of mTvSearch is the enable flag that the search click checks, and
            // it follows checkState after each change.
            if (checkState()) {
                mTvSearch.setSelected(false);
            } else {
                mTvSearch.setSelected(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> msgData) {

    }

    @OnClick({R.id.ex_take_express_activity_on_click, R.id.ex_take_express_activity_on_click_018f, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ex_take_express_activity_on_click:
                // The selectors change before the fields are cleared, so any watcher call made
                // during clearing already checks the new mode's field.
                mIvCodeSelector.setSelected(true);
                mIvPhoneSelector.setSelected(false);
                mEtPhone.setVisibility(View.INVISIBLE);
                mEtCode.setVisibility(View.VISIBLE);
                mEtPhone.setText("");
                mEtCode.setText("");
                break;
            case R.id.ex_take_express_activity_on_click_018f:
                mIvCodeSelector.setSelected(false);
                mIvPhoneSelector.setSelected(true);
                mEtPhone.setVisibility(View.VISIBLE);
                mEtCode.setVisibility(View.INVISIBLE);
                mEtPhone.setText("");
                mEtCode.setText("");
                break;
            case R.id.tv_search:
                // Ignores taps while search is off, which is while the active field is empty.
                if (mTvSearch.isSelected()) {
                    String code;
                    Bundle bundle = new Bundle();
                    if (mIvCodeSelector.isSelected()) {
                        code = mEtCode.getText().toString().trim();
                        // An emoji stops the search with a tip dialog and no navigation.
                        if (CommonTools.containsEmoji(code)) {
                            CommonTools.showDlgTip(this, "取件码不能包含特殊字符");
                            return;
                        }
                        // Type 1 marks a pickup code and type 2 a phone number, and either value
                        // is sent under the key "code".
                        bundle.putInt("type", 1);
                    } else {
                        code = mEtPhone.getText().toString().trim();
                        if (CommonTools.containsEmoji(code)) {
                            CommonTools.showDlgTip(this, "手机号不能包含特殊字符");
                            return;
                        }
                        bundle.putInt("type", 2);
                    }
                    bundle.putString("code", code);
                    ActivityManager.getInstance().junmpTo(ExMyExpressActivity.class, false, bundle);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
