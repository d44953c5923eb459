/*
 * Wires InvoiceThirdActivity to its layout. bind looks up each view by resource id in the source,
 * casts it into the matching field of the target, and attaches debounced click listeners that
 * forward to the target's onClick or pick handler. unbind later clears those fields. bind must run
 * after the layout is inflated, because every lookup here is required.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

/**
 * The type parameter lets one binder serve InvoiceThirdActivity and any subclass of it. It can
 * write the fields directly because they are package-private and this class is in the same
 * package.
 */
public class InvoiceThirdActivity$$ViewBinder<T extends InvoiceThirdActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView throws with the quoted description if the id is missing from the
     * source, so a layout that lacks any of these ids fails here rather than later with a null
     * field. castView fails the same way when the view cannot be cast to the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is needed only long enough to store it
        // or attach its listener.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tvBillName, "field 'tvBillName'");
        target.tvBillName = finder.castView(view, R.id.tvBillName, "field 'tvBillName'");
        view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
        target.etName = finder.castView(view, R.id.etName, "field 'etName'");
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.etDetailAddress, "field 'etDetailAddress'");
        target.etDetailAddress = finder.castView(view, R.id.etDetailAddress, "field 'etDetailAddress'");
        view = finder.findRequiredView(source, R.id.etTel, "field 'etTel'");
        target.etTel = finder.castView(view, R.id.etTel, "field 'etTel'");
        view = finder.findRequiredView(source, R.id.ivDetail, "field 'ivDetail'");
        target.ivDetail = finder.castView(view, R.id.ivDetail, "field 'ivDetail'");
        view = finder.findRequiredView(source, R.id.ivFood, "field 'ivFood'");
        target.ivFood = finder.castView(view, R.id.ivFood, "field 'ivFood'");
        view = finder.findRequiredView(source, R.id.ivDrink, "field 'ivDrink'");
        target.ivDrink = finder.castView(view, R.id.ivDrink, "field 'ivDrink'");
        view = finder.findRequiredView(source, R.id.ivWine, "field 'ivWine'");
        target.ivWine = finder.castView(view, R.id.ivWine, "field 'ivWine'");
        view = finder.findRequiredView(source, R.id.ivDaily, "field 'ivDaily'");
        target.ivDaily = finder.castView(view, R.id.ivDaily, "field 'ivDaily'");
        view = finder.findRequiredView(source, R.id.llSpecialHide, "field 'llSpecialHide'");
        target.llSpecialHide = finder.castView(view, R.id.llSpecialHide, "field 'llSpecialHide'");
        view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
        view = finder.findRequiredView(source, R.id.tvSize, "field 'tvSize'");
        target.tvSize = finder.castView(view, R.id.tvSize, "field 'tvSize'");
        view = finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
        // tvSubmit is both a field and a click target, so its description names both, and one
        // lookup serves the field and the listener.
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, and that guard is shared by every such listener, so a quick double tap
        // reaches the target only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvInvoiceTip, tvInvoiceInfo and llAddress get listeners but no fields. Together with
        // tvSubmit, all four go to the same onClick, which branches on the view id.
        view = finder.findRequiredView(source, R.id.tvInvoiceTip, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvInvoiceInfo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llAddress, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The five category rows all go to pick. The id of the clicked row decides the category,
        // and the matching icon is updated through the ivDetail to ivDaily fields.
        view = finder.findRequiredView(source, R.id.llDetail, "method 'pick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.pick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llFood, "method 'pick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.pick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llDrink, "method 'pick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.pick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llWine, "method 'pick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.pick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llDaily, "method 'pick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.pick(v);
            }
        });
    }

    /**
     * Nulls the 18 fields that bind assigned so the activity no longer holds the views. The click
     * listeners set in bind are left on the views.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.tvType = null;
        target.tvBillName = null;
        target.etName = null;
        target.tvAddress = null;
        target.etDetailAddress = null;
        target.etTel = null;
        target.ivDetail = null;
        target.ivFood = null;
        target.ivDrink = null;
        target.ivWine = null;
        target.ivDaily = null;
        target.llSpecialHide = null;
        target.etRemark = null;
        target.tvSize = null;
        target.tvAmount = null;
        target.tvCount = null;
        target.tvSubmit = null;
    }
}
