/*
 * Connects MyAboutActivity to its layout: bind looks up each required view by id in source, casts
 * three of them into the target's fields, and attaches click listeners to three rows that call the
 * target's checkVersion, dianjiaShare and protocol methods. unbind later clears the three stored
 * fields.
 */
package com.ixvoro.android.dianjia.view.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class MyAboutActivity$$ViewBinder<T extends MyAboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is not in source, and
        // castView checks the widget type, so a layout without this id or with a different widget
        // class stops bind at this point.
        View version = (View) finder.findRequiredView(source, R.id.activity_my_about_iv_version, "field 'mActivityMyAboutIvVersion'");
        target.mActivityMyAboutIvVersion = (TextView) finder.castView(version, R.id.activity_my_about_iv_version, "field 'mActivityMyAboutIvVersion'");
        View toolBar = (View) finder.findRequiredView(source, R.id.activity_my_about_tool_bar, "field 'mActivityMyAboutToolBar'");
        target.mActivityMyAboutToolBar = (android.support.v7.widget.Toolbar) finder.castView(toolBar, R.id.activity_my_about_tool_bar, "field 'mActivityMyAboutToolBar'");
        View layout = (View) finder.findRequiredView(source, R.id.my_about_lay, "field 'myAboutLay'");
        target.myAboutLay = (RelativeLayout) finder.castView(layout, R.id.my_about_lay, "field 'myAboutLay'");

        // The clickable rows are looked up only so listeners can be attached; they are not stored
        // on target, so unbind has nothing of theirs to clear.
        View llCheckUp = (View) finder.findRequiredView(source, R.id.activity_my_about_ll_check_up, "method 'checkVersion'");
        // ButterKnife's debouncing listener ignores further taps that arrive while a click is
        // still being handled, so a quick double tap on a row calls the target method once.
        llCheckUp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkVersion();
            }
        });

        View llShareDianjia = (View) finder.findRequiredView(source, R.id.activity_my_about_ll_share_dianjia, "method 'dianjiaShare'");
        llShareDianjia.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dianjiaShare();
            }
        });

        View llProtocol = (View) finder.findRequiredView(source, R.id.activity_my_about_ll_pactv, "method 'protocol'");
        llProtocol.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.protocol();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three fields set in bind are cleared; the listeners stay attached to the row
        // views themselves.
        target.mActivityMyAboutIvVersion = null;
        target.mActivityMyAboutToolBar = null;
        target.myAboutLay = null;
    }

}
