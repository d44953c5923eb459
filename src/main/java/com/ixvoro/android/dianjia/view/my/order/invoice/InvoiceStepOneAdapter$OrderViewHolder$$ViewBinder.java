/*
 * Wires the views of one order row to an OrderViewHolder so the holder can fill and react to them.
 * bind looks up each view by id in source, casts it into the matching holder field and attaches
 * click listeners that call back into the holder. Clicks on the checkbox and on tvOrderNo go to
 * onCheck, and clicks on rlAll go to seeAll. unbind nulls the same fields, so bind must run before
 * the holder touches any of them.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InvoiceStepOneAdapter$OrderViewHolder$$ViewBinder<T extends InvoiceStepOneAdapter.OrderViewHolder> implements ButterKnife.ViewBinder<T> {
    public InvoiceStepOneAdapter$OrderViewHolder$$ViewBinder() {
    }

    /**
     * target is final so the anonymous listeners below can call it; each findRequiredView uses its
     * description string to name the field or method when the id is not found in source.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.cbCheck, "field \'cbCheck\' and method \'onCheck\'");
        target.cbCheck = (CheckBox)finder.castView(view, R.id.cbCheck, "field \'cbCheck\'");
        // The debouncing listener drops a repeat tap that arrives while an earlier one is still
        // being handled, so one tap flips the check state only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onCheck();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tvOrderCode, "field \'tvOrderCode\'");
        target.tvOrderCode = (TextView)finder.castView(view, R.id.tvOrderCode, "field \'tvOrderCode\'");
        view = (View)finder.findRequiredView(source, R.id.tvAmount, "field \'tvAmount\'");
        target.tvAmount = (TextView)finder.castView(view, R.id.tvAmount, "field \'tvAmount\'");
        view = (View)finder.findRequiredView(source, R.id.llSupContainer, "field \'llSupContainer\'");
        target.llSupContainer = (LinearLayout)finder.castView(view, R.id.llSupContainer, "field \'llSupContainer\'");
        view = (View)finder.findRequiredView(source, R.id.rlAll, "field \'rlAll\' and method \'seeAll\'");
        target.rlAll = (RelativeLayout)finder.castView(view, R.id.rlAll, "field \'rlAll\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.seeAll();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tvTime, "field \'tvTime\'");
        target.tvTime = (TextView)finder.castView(view, R.id.tvTime, "field \'tvTime\'");
        view = (View)finder.findRequiredView(source, R.id.vBottomDivider, "field \'vBottomDivider\'");
        // No cast is needed here because the field is declared as a plain View.
        target.vBottomDivider = view;
        // tvOrderNo has no field on the holder; it is looked up only to attach the onCheck
        // listener.
        view = (View)finder.findRequiredView(source, R.id.tvOrderNo, "method \'onCheck\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onCheck();
            }
        });
        // setOnClickListener replaces the listener attached to cbCheck above with one that does
        // the same thing, so a checkbox tap still calls onCheck exactly once.
        view = (View)finder.findRequiredView(source, R.id.cbCheck, "method \'onCheck\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onCheck();
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners stay attached to the views.
     */
    public void unbind(T target) {
        target.cbCheck = null;
        target.tvOrderCode = null;
        target.tvAmount = null;
        target.llSupContainer = null;
        target.rlAll = null;
        target.tvTime = null;
        target.vBottomDivider = null;
    }
}
