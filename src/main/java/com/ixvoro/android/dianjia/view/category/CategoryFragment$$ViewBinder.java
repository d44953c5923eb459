package com.ixvoro.android.dianjia.view.category;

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

    public CategoryFragment$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the view is missing, and the message names the quoted field.
        // So every field here must exist in the layout that is passed in.
        View view1 = (View)finder.findRequiredView(source, 2131232653, "field \'toolBar\'");
        target.toolBar = (Toolbar)finder.castView(view1, 2131232653, "field \'toolBar\'");
        View view2 = (View)finder.findRequiredView(source, 2131232650, "field \'leftListView\'");
        target.leftListView = (ListView)finder.castView(view2, 2131232650, "field \'leftListView\'");
        View view3 = (View)finder.findRequiredView(source, 2131232651, "field \'rightRecyclerView\'");
        target.rightRecyclerView = (RecyclerView)finder.castView(view3, 2131232651, "field \'rightRecyclerView\'");
        View view4 = (View)finder.findRequiredView(source, 2131232658, "field \'scanLayout\'");
        target.scanLayout = (LinearLayout)finder.castView(view4, 2131232658, "field \'scanLayout\'");
        View view5 = (View)finder.findRequiredView(source, 2131232652, "field \'searchLayout\'");
        target.searchLayout = (LinearLayout)finder.castView(view5, 2131232652, "field \'searchLayout\'");
        View view6 = (View)finder.findRequiredView(source, 2131232655, "field \'messageIV\'");
        target.messageIV = (ImageView)finder.castView(view6, 2131232655, "field \'messageIV\'");
        View view7 = (View)finder.findRequiredView(source, 2131232657, "field \'messageNumTV\'");
        // messageNumTV is declared as a plain View, so no cast is needed.
        target.messageNumTV = view7;
        View view8 = (View)finder.findRequiredView(source, 2131232656, "field \'frameLayout\'");
        target.frameLayout = (FrameLayout)finder.castView(view8, 2131232656, "field \'frameLayout\'");
        View view9 = (View)finder.findRequiredView(source, 2131232649, "field \'layout\'");
        target.layout = (LinearLayout)finder.castView(view9, 2131232649, "field \'layout\'");
        View view10 = (View)finder.findRequiredView(source, 2131234211, "field \'layoutEmpty\'");
        target.layoutEmpty = (RelativeLayout)finder.castView(view10, 2131234211, "field \'layoutEmpty\'");
        View view11 = (View)finder.findRequiredView(source, 2131234212, "field \'tvLoadAgain\'");
        target.tvLoadAgain = (TextView)finder.castView(view11, 2131234212, "field \'tvLoadAgain\'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every bound field. After onDestroyView the fragment must check for null before
        // touching these views.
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
