/*
 * A tab strip over a swipeable pager for a fixed set of fragments. initView inflates the two
 * widgets; setup checks for matching fragment and title lists, attaches a TPFragmentAdapter, links
 * the tabs to the pager and gives each tab a custom view holding its title and a badge.
 * setTabBadgeVisible, selectTab and getFragment work on what setup stored, so setTabBadgeVisible
 * needs a successful setup first.
 */
package com.ixvoro.reslibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.reslibrary.LayoutRes2;
import com.ixvoro.reslibrary.ViewIds;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TPFragmentView extends LinearLayout {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private List<String> titles;
    private List<View> tabViews;


    public TPFragmentView(Context context) {
        this(context, null);
    }

    public TPFragmentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPFragmentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Inflated without a parent, so the layout's root layout attributes are not applied;
        // addView gives it this LinearLayout's default parameters.
        View view= LayoutInflater.from(getContext()).inflate(LayoutRes2.tablayout_viewpager_fragment_layout,null);
        tabLayout=view.findViewById(ViewIds.tablayout_viewpager_fragment_layout_tab);
        viewPager=view.findViewById(ViewIds.tablayout_viewpager_fragment_layout_vp);
        addView(view);
    }

    public void setup(AppCompatActivity context, List<Fragment> fragments, List<String> titles){
        WeakReference<AppCompatActivity> weakReference = new WeakReference(context);
        // A finishing activity, empty lists or lists of different sizes return early and leave
        // earlier state untouched.
        if (weakReference.get() == null || weakReference.get().isFinishing()) {
            return;
        }
        if (fragments == null || fragments.isEmpty()) return;
        if (titles == null || titles.isEmpty()) return;
        if (fragments.size() != titles.size()) return;
        this.fragments = fragments;
        this.titles = titles;
        tabViews = new ArrayList<>();
        TPFragmentAdapter adapter = new TPFragmentAdapter(context.getSupportFragmentManager());
        adapter.setFragments(this.fragments);
        viewPager.setAdapter(adapter);
        // Keeps every page alive: with 3 fragments the limit is 2, so no page is destroyed while
        // swiping.
        viewPager.setOffscreenPageLimit(fragments.size()-1);
        // Creates one tab per page; the adapter supplies no page titles, so tab text comes only
        // from the custom views below.
        tabLayout.setupWithViewPager(viewPager);
        for (int i=0;i<fragments.size();i++){
            View itemView= LayoutInflater.from(context).inflate(LayoutRes2.tp_fragment_default_item,null);
            TextView name=itemView.findViewById(ViewIds.tp_fragment_default_item_tv_name);
            name.setText(titles.get(i));
            tabViews.add(itemView);
            // Must follow setupWithViewPager, which creates the tabs getTabAt returns.
            tabLayout.getTabAt(i).setCustomView(itemView);
        }

    }

    /**
     * position indexes tabViews, which only setup fills; the tab view is returned so callers can
     * change it further.
     */
    public View setTabBadgeVisible(int position,boolean visible){
        View view=tabViews.get(position);
        View circle=view.findViewById(ViewIds.tp_fragment_default_item_new);
        if(visible){
            circle.setVisibility(View.VISIBLE);
        }else {
            circle.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * An index without a tab is ignored.
     */
    public void selectTab(int index) {
        if (tabLayout != null && tabLayout.getTabAt(index) != null) {
            tabLayout.getTabAt(index).select();
            if (viewPager != null) {
                viewPager.setCurrentItem(index, true);
            }
        }
    }

    /**
     * Matches the exact runtime class, not subclasses, and returns the first match or null.
     */
    public Fragment getFragment(Class clazz) {
        if (fragments == null || fragments.isEmpty()) {
            return null;
        }
        if (titles == null || titles.isEmpty()) {
            return null;
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getClass().equals(clazz)) {
                return fragments.get(i);
            }
        }
        return null;
    }
}
