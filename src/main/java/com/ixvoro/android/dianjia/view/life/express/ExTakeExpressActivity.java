package com.ixvoro.android.dianjia.view.life.express;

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

/**
 * Pickup lookup screen. The user searches either by pickup code or by phone number, one mode at a
 * time. The result screen gets the mode as "type" and the entered text as "code".
 */
public class ExTakeExpressActivity extends BaseActivity {

    @Bind(2131231120)
    Toolbar toolbar;

    @Bind(2131231117)
    ImageView mIvCodeSelector;
    @Bind(2131231115)
    EditText mEtCode;
    @Bind(2131231118)
    ImageView mIvPhoneSelector;
    @Bind(2131231116)
    EditText mEtPhone;
    @Bind(2131231121)
    TextView mTvSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131361870);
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
        // Starts in code mode. INVISIBLE rather than GONE keeps the hidden field's space, so the
        // layout does not shift when the mode switches.
        mIvCodeSelector.setSelected(true);
        mIvPhoneSelector.setSelected(false);
        mEtPhone.setVisibility(View.INVISIBLE);
        mEtCode.setVisibility(View.VISIBLE);

        // One watcher serves both fields, because only the active mode's field decides the search
        // state.
        mEtPhone.addTextChangedListener(textWatcher);
        mEtCode.addTextChangedListener(textWatcher);
    }

    /**
     * Returns true when search should be off: the active field is empty or only whitespace, or
     * neither mode is selected.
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
        return true;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The search label's selected state is the enable flag. onClick reads it back before
            // searching.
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

    @OnClick({2131231114, 2131231119, 2131231121})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131231114:
                // Selector state changes before the texts are cleared. setText fires the watcher,
                // which then checks the new mode's field and turns search off.
                mIvCodeSelector.setSelected(true);
                mIvPhoneSelector.setSelected(false);
                mEtPhone.setVisibility(View.INVISIBLE);
                mEtCode.setVisibility(View.VISIBLE);
                mEtPhone.setText("");
                mEtCode.setText("");
                break;
            case 2131231119:
                mIvCodeSelector.setSelected(false);
                mIvPhoneSelector.setSelected(true);
                mEtPhone.setVisibility(View.VISIBLE);
                mEtCode.setVisibility(View.INVISIBLE);
                mEtPhone.setText("");
                mEtCode.setText("");
                break;
            // Does nothing unless a non-blank entry has enabled search.
            case 2131231121:
                if (mTvSearch.isSelected()) {
                    String code;
                    Bundle bundle = new Bundle();
                    if (mIvCodeSelector.isSelected()) {
                        code = mEtCode.getText().toString().trim();
                        // Rejects emoji before navigating. The trimmed text is what gets sent on.
                        if (CommonTools.containsEmoji(code)) {
                            CommonTools.showDlgTip(this, "取件码不能包含特殊字符");
                            return;
                        }
                        // type 1 marks a pickup code search and type 2 a phone number search.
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
