/*
 * Serves a ViewPager from a list of PageModel entries. getItem, getCount and getPageTitle all read
 * the same list by position, so the list given to setmList decides both the pages and their tab
 * titles.
 */
package com.ixvoro.android.dianjia.neighbor.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixvoro.android.dianjia.neighbor.model.PageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the parcel management screen: one fragment per PageModel, titled with its title.
 */
public class DeliveryPagerAdapter extends FragmentPagerAdapter {

    private List<PageModel> mList = new ArrayList<>();

    public DeliveryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setmList(List<PageModel> list) {
        // The list is kept as passed, not copied, and must not be null because getCount calls size
        // on it.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the fragment stored in the model, so whoever builds the list creates each
        // page's fragment.
        return mList.get(position).fragment;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).title;
    }
}
