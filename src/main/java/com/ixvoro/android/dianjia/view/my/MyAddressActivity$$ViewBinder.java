package com.ixvoro.android.dianjia.view.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds each annotated field of MyAddressActivity to its view. Field names and types must match
 * the activity's fields.
 */
public class MyAddressActivity$$ViewBinder<T extends MyAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up as required and then cast to the field's type using the same id.
        // The description string names the field in the error raised when the view is absent.
        view = finder.findRequiredView(source, 2131231506, "field 'etName'");
        target.etName = finder.castView(view, 2131231506, "field 'etName'");
        view = finder.findRequiredView(source, 2131231507, "field 'etPhone'");
        target.etPhone = finder.castView(view, 2131231507, "field 'etPhone'");
        view = finder.findRequiredView(source, 2131231505, "field 'etFixedPhone'");
        target.etFixedPhone = finder.castView(view, 2131231505, "field 'etFixedPhone'");
        view = finder.findRequiredView(source, 2131231504, "field 'etDetailAddress'");
        target.etDetailAddress = finder.castView(view, 2131231504, "field 'etDetailAddress'");
        view = finder.findRequiredView(source, 2131231510, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, 2131231510, "field 'idToolbar'");
        view = finder.findRequiredView(source, 2131231508, "field 'tvSelectAddress'");
        target.tvSelectAddress = finder.castView(view, 2131231508, "field 'tvSelectAddress'");
        view = finder.findRequiredView(source, 2131231503, "field 'btnSave'");
        target.btnSave = finder.castView(view, 2131231503, "field 'btnSave'");
        view = finder.findRequiredView(source, 2131231509, "field 'tvStreet'");
        target.tvStreet = finder.castView(view, 2131231509, "field 'tvStreet'");
        view = finder.findRequiredView(source, 2131231511, "field 'rlSelectAddress'");
        target.rlSelectAddress = finder.castView(view, 2131231511, "field 'rlSelectAddress'");
        view = finder.findRequiredView(source, 2131231512, "field 'rlSelectStreet'");
        target.rlSelectStreet = finder.castView(view, 2131231512, "field 'rlSelectStreet'");
    }

    /**
     * Clears every bound field so the activity holds no view references after unbinding.
     */
    @Override public void unbind(T target) {
        target.etName = null;
        target.etPhone = null;
        target.etFixedPhone = null;
        target.etDetailAddress = null;
        target.idToolbar = null;
        target.tvSelectAddress = null;
        target.btnSave = null;
        target.tvStreet = null;
        target.rlSelectAddress = null;
        target.rlSelectStreet = null;
    }
}
