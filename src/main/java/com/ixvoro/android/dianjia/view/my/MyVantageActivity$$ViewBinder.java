/*
 * Binds the five view fields of MyVantageActivity from the layout it was given and clears them
 * again. Each entry in bind finds the id in the source with findRequiredView and then casts it to
 * the field's type. The quoted field name appears only in the error raised when the view is
 * missing or has the wrong type. unbind nulls the same five fields so the activity no longer holds
 * its views.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyVantageActivity$$ViewBinder<T extends MyVantageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Required lookups fail at once for a missing id, so none of the fields is ever left null
        // after bind returns.
        view = finder.findRequiredView(source, R.id.ll_empty, "field \'llEmpty\'");
        target.llEmpty = finder.<LinearLayout>castView(view, R.id.ll_empty, "field \'llEmpty\'");
        view = finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
        target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field \'toolbar\'");
        view = finder.findRequiredView(source, R.id.lv_vantage, "field \'lvVantage\'");
        target.lvVantage = finder.<ListView>castView(view, R.id.lv_vantage, "field \'lvVantage\'");
        view = finder.findRequiredView(source, R.id.tv_current_vantage_number, "field \'tvCurrentVantageNumber\'");
        target.tvCurrentVantageNumber = finder.<TextView>castView(view, R.id.tv_current_vantage_number, "field \'tvCurrentVantageNumber\'");
        view = finder.findRequiredView(source, R.id.tv_explain, "field \'tvExplain\'");
        target.tvExplain = finder.<TextView>castView(view, R.id.tv_explain, "field \'tvExplain\'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind; a field added to one method must be added to the
        // other.
        target.llEmpty = null;
        target.toolbar = null;
        target.lvVantage = null;
        target.tvCurrentVantageNumber = null;
        target.tvExplain = null;
    }
}
