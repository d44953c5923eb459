/*
 * Screen for changing the login password. After views are bound, one watcher is attached to both
 * password inputs, so every edit re-evaluates whether the confirm button looks selected. A confirm
 * tap hands off to the presenter's submitNewPassword, which reads both fields back through
 * getOldPwd and getNewPwd. The presenter calls showPasswordRule when the new password fails its
 * strength check. An incoming bundle with a sourcePage key is tracked as an analytics event naming
 * the page it came from.
 */
package com.ixvoro.business_my.account.modify_login;

import analytics.event.ZhugeTracker;
import app.analytics.event.SourceEvent;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.InfoInputLayout;

@Route(path = "/my/account/modify_login")
public class ModifyLoginPsdActivity extends AbstractView<ModifyLoginPsdView, ModifyLoginPsdPresenter> implements ModifyLoginPsdView {

    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_modify_login_psd_li_oldPwd)
    InfoInputLayout mLiOldPwd;
    @BindView(BusinessMyViewIds.activity_modify_login_psd_li_newPwd)
    InfoInputLayout mLiNewPwd;
    @BindView(BusinessMyViewIds.activity_modify_login_psd_tv_confirm)
    TextView mTvConfirm;

    public void initViews() {
        toolbar.setTitle("修改密码");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDestroyPage();
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submitNewPassword();
            }
        });

        // The same watcher goes on both inputs, so a change in either one re-checks both fields.
        mLiOldPwd.addWatcher(textWatcher);
        mLiNewPwd.addWatcher(textWatcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_modify_login_psd);
        ButterKnife.bind(this);
        initViews();
    }


    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // Without a sourcePage key, no event is tracked.
        if(bundle.containsKey("sourcePage")){
            ZhugeTracker zhugeTracker = ZhugeTracker.create(this);
            zhugeTracker.setEventParams(new SourceEvent(bundle.getString("sourcePage"), "修改登录密码"));
            zhugeTracker.track();
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected ModifyLoginPsdPresenter createPresenter() {
        return new ModifyLoginPsdPresenter();
    }


    /**
     * Only onTextChanged does work. isInputValid ignores the passed text and reads both fields
     * from the view. For example, typing into the new field while the old one is empty leaves the
     * button unselected.
     */
    private InfoInputLayout.OnEditTextChangeListener textWatcher = new InfoInputLayout.OnEditTextChangeListener() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mTvConfirm.setSelected(mPresenter.isInputValid(s.toString()));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public String getNewPwd() {
        return mLiNewPwd.getEditContent();
    }

    @Override
    public String getOldPwd() {
        return mLiOldPwd.getEditContent();
    }

    /**
     * Shows the password rules in a dialog that only informs, since both listener callbacks do
     * nothing.
     */
    @Override
    public void showPasswordRule() {
        AlertDialog dialog = new AlertDialog(this, "密码至少8位，包含大小写字母和数字，不能包含空格，例：AaBc12\n（请不要直接使用该密码）", "", "确定", new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setCancel(false);
        dialog.show();
    }
}
