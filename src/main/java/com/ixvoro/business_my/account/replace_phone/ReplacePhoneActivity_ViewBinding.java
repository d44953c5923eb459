/*
 * Binds the replace-phone activity's six annotated view fields to their views by id and clears
 * them on unbind. Binding fails at once if any required view is missing or has the wrong type.
 */
package com.ixvoro.business_my.account.replace_phone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ReplacePhoneActivity_ViewBinding implements Unbinder {
    private ReplacePhoneActivity target;

    @UiThread
    public ReplacePhoneActivity_ViewBinding(ReplacePhoneActivity target, View source) {
        // Kept so unbind can find the activity and detect a second call.
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is absent from the
        // layout or the view is not the expected type.
        target.toolbar = Utils.findRequiredViewAsType(
                source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);

        target.mTvPhoneOld = Utils.findRequiredViewAsType(
                source, BusinessMyViewIds.activity_replace_phone_tv_phone_old, "field 'mTvPhoneOld'", TextView.class);

        target.mEtCaptcha = Utils.findRequiredViewAsType(
                source, BusinessMyViewIds.activity_replace_phone_et_captcha, "field 'mEtCaptcha'", EditText.class);

        target.mTvSendCaptcha = Utils.findRequiredViewAsType(
                source, BusinessMyViewIds.activity_replace_phone_tv_send_captcha, "field 'mTvSendCaptcha'", TextView.class);

        target.mTvCheck = Utils.findRequiredViewAsType(
                source, BusinessMyViewIds.activity_replace_phone_tv_check, "field 'mTvCheck'", TextView.class);

        target.mTvTip = Utils.findRequiredViewAsType(
                source, BusinessMyViewIds.activity_replace_phone_tv_tip, "field 'mTvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplacePhoneActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later unbind fails the check above.
        this.target = null;

        target.toolbar = null;
        target.mTvPhoneOld = null;
        target.mEtCaptcha = null;
        target.mTvSendCaptcha = null;
        target.mTvCheck = null;
        target.mTvTip = null;
    }
}
