/*
 * Binds the five views of one point-record row to a MyVantageAdapter.ViewHolder and clears them
 * again. The three text fields are cast to TextView. The two divider lines are stored as plain
 * View, so they need no cast. The ViewHolder constructor triggers bind through ButterKnife.bind.
 */
package com.ixvoro.android.dianjia.view.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyVantageAdapter$ViewHolder$$ViewBinder<T extends MyVantageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = finder.<TextView>castView(view, R.id.tv_remark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.tv_vantage, "field 'tvVantage'");
        target.tvVantage = finder.<TextView>castView(view, R.id.tv_vantage, "field 'tvVantage'");
        view = finder.findRequiredView(source, R.id.tv_record_date, "field 'tvRecordDate'");
        target.tvRecordDate = finder.<TextView>castView(view, R.id.tv_record_date, "field 'tvRecordDate'");
        // Both dividers are required ids, so the row layout must contain short_line and long_line.
        view = finder.findRequiredView(source, R.id.short_line, "field 'shortLine'");
        target.shortLine = view;
        view = finder.findRequiredView(source, R.id.long_line, "field 'longLine'");
        target.longLine = view;
    }

    @Override
    public void unbind(T target) {
        target.tvRemark = null;
        target.tvVantage = null;
        target.tvRecordDate = null;
        target.shortLine = null;
        target.longLine = null;
    }
}
