/*
 * Binds the category screen's views onto the fields of a CategoryFragment and clears them again.
 * bind looks up each of the eleven ids in the given source, casts the view to the field's declared
 * type and assigns it. unbind sets the same eleven fields back to null. The fragment calls
 * ButterKnife.bind right after inflating its layout and ButterKnife.unbind in onDestroyView, so
 * these fields are non-null only between those two calls.
 */
package com.ixvoro.android.dianjia.view.category;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CategoryFragment$$ViewBinder<T extends CategoryFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * ButterKnife creates this binder reflectively, so it needs a public no-argument constructor.
     */
    public CategoryFragment$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the id is not in the inflated layout; the quoted field name
        // appears in that error message, and castView reports a type mismatch the same way.
        View view1 = (View)finder.findRequiredView(source, R.id.layout_toolbar, "field \'toolBar\'");
        target.toolBar = (Toolbar)finder.castView(view1, R.id.layout_toolbar, "field \'toolBar\'");
        View view2 = (View)finder.findRequiredView(source, R.id.listview_category_left, "field \'leftListView\'");
        target.leftListView = (ListView)finder.castView(view2, R.id.listview_category_left, "field \'leftListView\'");
        View view3 = (View)finder.findRequiredView(source, R.id.view_category_right, "field \'rightRecyclerView\'");
        target.rightRecyclerView = (RecyclerView)finder.castView(view3, R.id.view_category_right, "field \'rightRecyclerView\'");
        View view4 = (View)finder.findRequiredView(source, R.id.layout_category_scan, "field \'scanLayout\'");
        target.scanLayout = (LinearLayout)finder.castView(view4, R.id.layout_category_scan, "field \'scanLayout\'");
        View view5 = (View)finder.findRequiredView(source, R.id.layout_category_search, "field \'searchLayout\'");
        target.searchLayout = (LinearLayout)finder.castView(view5, R.id.layout_category_search, "field \'searchLayout\'");
        View view6 = (View)finder.findRequiredView(source, R.id.iv_category_message, "field \'messageIV\'");
        target.messageIV = (ImageView)finder.castView(view6, R.id.iv_category_message, "field \'messageIV\'");
        // messageNumTV is declared as a plain View, so it is assigned without a castView step.
        View view7 = (View)finder.findRequiredView(source, R.id.rl_category_message_num, "field \'messageNumTV\'");
        target.messageNumTV = view7;
        View view8 = (View)finder.findRequiredView(source, R.id.fl_category_message, "field \'frameLayout\'");
        target.frameLayout = (FrameLayout)finder.castView(view8, R.id.fl_category_message, "field \'frameLayout\'");
        View view9 = (View)finder.findRequiredView(source, R.id.layout_category_main, "field \'layout\'");
        target.layout = (LinearLayout)finder.castView(view9, R.id.layout_category_main, "field \'layout\'");
        View view10 = (View)finder.findRequiredView(source, R.id.layout_empty, "field \'layoutEmpty\'");
        target.layoutEmpty = (RelativeLayout)finder.castView(view10, R.id.layout_empty, "field \'layoutEmpty\'");
        View view11 = (View)finder.findRequiredView(source, R.id.tv_load_again, "field \'tvLoadAgain\'");
        target.tvLoadAgain = (TextView)finder.castView(view11, R.id.tv_load_again, "field \'tvLoadAgain\'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets callbacks that arrive after the view is destroyed detect that
        // state by checking a field for null.
        target.toolBar = null;
        target.leftListView = null;
        target.rightRecyclerView = null;
        target.scanLayout = null;
        target.searchLayout = null;
        target.messageIV = null;
        target.messageNumTV = null;
        target.frameLayout = null;
        target.layout = null;
        target.layoutEmpty = null;
        target.tvLoadAgain = null;
    }
}
