/*
 * Wires the address screen's layout views into the screen's package-visible fields and clears them
 * again. bind looks up each of ten view ids in the given source and assigns the result, cast to
 * the field's type, to the matching field. unbind sets the same ten fields back to null. The
 * activity must call bind before it touches any of these fields.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyAddressActivity$$ViewBinder<T extends MyAddressActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if an id is missing from the source, naming the field in the
     * message, so a layout without one of these ids fails at bind time rather than later with a
     * null field; castView then converts the view to the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_fixed_phone, "field 'etFixedPhone'");
        target.etFixedPhone = finder.castView(view, R.id.et_fixed_phone, "field 'etFixedPhone'");
        view = finder.findRequiredView(source, R.id.et_detail_address, "field 'etDetailAddress'");
        target.etDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'etDetailAddress'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress'");
        target.tvSelectAddress = finder.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'");
        view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
        target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
        view = finder.findRequiredView(source, R.id.tv_street, "field 'tvStreet'");
        target.tvStreet = finder.castView(view, R.id.tv_street, "field 'tvStreet'");
        view = finder.findRequiredView(source, R.id.rl_select_address, "field 'rlSelectAddress'");
        target.rlSelectAddress = finder.castView(view, R.id.rl_select_address, "field 'rlSelectAddress'");
        view = finder.findRequiredView(source, R.id.rl_select_street, "field 'rlSelectStreet'");
        target.rlSelectStreet = finder.castView(view, R.id.rl_select_street, "field 'rlSelectStreet'");
    }

    /**
     * Nulls every field bind assigned so the target keeps no references to views after unbinding;
     * a field added to bind must also be cleared here.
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
