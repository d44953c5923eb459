/*
 * Assigns the password screen's four annotated fields from views found by id under source, and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, so a missing view or a
 * wrong type fails in the constructor rather than later.
 */
package com.ixvoro.business_my.account.modify_login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.reslibrary.widget.InfoInputLayout;

public class ModifyLoginPsdActivity_ViewBinding implements Unbinder {
    private ModifyLoginPsdActivity target;

    @UiThread
    public ModifyLoginPsdActivity_ViewBinding(ModifyLoginPsdActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.mLiOldPwd = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_modify_login_psd_li_oldPwd, "field 'mLiOldPwd'", InfoInputLayout.class);
        target.mLiNewPwd = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_modify_login_psd_li_newPwd, "field 'mLiNewPwd'", InfoInputLayout.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_modify_login_psd_tv_confirm, "field 'mTvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyLoginPsdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes any further unbind call hit the check above and throw.
        this.target = null;

        target.toolbar = null;
        target.mLiOldPwd = null;
        target.mLiNewPwd = null;
        target.mTvConfirm = null;
    }
}
