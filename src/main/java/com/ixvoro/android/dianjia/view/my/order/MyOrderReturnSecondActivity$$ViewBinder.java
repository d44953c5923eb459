/*
 * Connects each view field of the return-application screen to its layout view by ID, and sends
 * clicks from five of those views to the screen's single onClick. bind looks up every view in
 * source through the Finder, casts it to the field's type and stores it on the target; the five
 * clickable views also get a debouncing listener. unbind clears the same twenty fields so the
 * views are no longer referenced, so both methods must list the same fields.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

/**
 * The type bound T keeps every field assignment and the onClick call checked against the activity,
 * so any subclass of it can reuse this binder.
 */
public class MyOrderReturnSecondActivity$$ViewBinder<T extends MyOrderReturnSecondActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the ID is absent from source, and the quoted description
        // goes into that error, so a layout missing any of these views stops binding at once
        // instead of leaving a null field.
        View view = (View) finder.findRequiredView(source, R.id.mRvReturnImages, "field 'mRvReturnImages'");
        // castView checks the found view against the field type, here RecyclerView, and reports a
        // mismatch with the same description.
        target.mRvReturnImages = (RecyclerView) finder.castView(view, R.id.mRvReturnImages, "field 'mRvReturnImages'");
        view = (View) finder.findRequiredView(source, R.id.tool_bar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.tool_bar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvReceiver'");
        target.tvReceiver = (TextView) finder.castView(view, R.id.tv_name, "field 'tvReceiver'");
        view = (View) finder.findRequiredView(source, R.id.tv_tel, "field 'tvPhone'");
        target.tvPhone = (TextView) finder.castView(view, R.id.tv_tel, "field 'tvPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
        target.tvReason = (TextView) finder.castView(view, R.id.tv_reason, "field 'tvReason'");
        view = (View) finder.findRequiredView(source, R.id.et_description, "field 'etReasonDetail'");
        target.etReasonDetail = (EditText) finder.castView(view, R.id.et_description, "field 'etReasonDetail'");
        view = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
        target.tvTips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tvTips'");
        view = (View) finder.findRequiredView(source, R.id.ll_tips, "field 'tipLayout'");
        target.tipLayout = (LinearLayout) finder.castView(view, R.id.ll_tips, "field 'tipLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvCount'");
        target.tvCount = (TextView) finder.castView(view, R.id.tv_goods_count, "field 'tvCount'");
        // This view serves both as a field and as a click source, which is why its lookup
        // description names both and the listener is set right after the cast.
        view = (View) finder.findRequiredView(source, R.id.fl_reason, "field 'reasonSelectLayout' and method 'onClick'");
        target.reasonSelectLayout = (RelativeLayout) finder.castView(view, R.id.fl_reason, "field 'reasonSelectLayout'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a fast double tap cannot open the reason screen or the confirm dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click listener forwards to the same onClick, which tells the sources apart
                // by view ID.
                target.onClick(v);
            }
        });
        // The submit view is wired in the same way; its handler decides whether a reason has been
        // chosen before doing anything.
        view = (View) finder.findRequiredView(source, R.id.tv_apply_return, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = (TextView) finder.castView(view, R.id.tv_apply_return, "field 'tvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_balance, "field 'linearBalance' and method 'onClick'");
        target.linearBalance = (LinearLayout) finder.castView(view, R.id.linear_balance, "field 'linearBalance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_balance, "field 'ivBalance'");
        target.ivBalance = (ImageView) finder.castView(view, R.id.iv_balance, "field 'ivBalance'");
        view = (View) finder.findRequiredView(source, R.id.linear_zhifubao, "field 'linearAlipay' and method 'onClick'");
        target.linearAlipay = (LinearLayout) finder.castView(view, R.id.linear_zhifubao, "field 'linearAlipay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_zhifubao, "field 'ivAlipay'");
        target.ivAlipay = (ImageView) finder.castView(view, R.id.iv_zhifubao, "field 'ivAlipay'");
        view = (View) finder.findRequiredView(source, R.id.linear_bank, "field 'linearCard' and method 'onClick'");
        target.linearCard = (LinearLayout) finder.castView(view, R.id.linear_bank, "field 'linearCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_bank, "field 'ivCard'");
        target.ivCard = (ImageView) finder.castView(view, R.id.iv_bank, "field 'ivCard'");
        view = (View) finder.findRequiredView(source, R.id.sv_info, "field 'svInfo'");
        target.svInfo = (ScrollView) finder.castView(view, R.id.sv_info, "field 'svInfo'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each bound field after the views are gone stops the activity from holding on to
        // its old view tree.
        target.mRvReturnImages = null;
        target.toolbar = null;
        target.tvReceiver = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvReason = null;
        target.etReasonDetail = null;
        target.tvTips = null;
        target.tipLayout = null;
        target.tvCount = null;
        target.reasonSelectLayout = null;
        target.tvConfirm = null;
        target.linearBalance = null;
        target.ivBalance = null;
        target.linearAlipay = null;
        target.ivAlipay = null;
        target.linearCard = null;
        target.ivCard = null;
        target.svInfo = null;
        target.recyclerView = null;
    }
}
