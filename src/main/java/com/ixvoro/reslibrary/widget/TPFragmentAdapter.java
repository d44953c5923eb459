/*
 * Feeds a ViewPager from a fragment list set after construction; until setFragments is called the
 * pager sees zero pages.
 */
package com.ixvoro.reslibrary.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TPFragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public TPFragmentAdapter(FragmentManager fm) {
        super(fm);

    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }


    @Override
    public Fragment getItem(int position) {
        // position must lie within the list; getCount keeps the pager inside that range.
        if (fragments == null || fragments.isEmpty()) {
            return null;
        }
        return fragments.get(position);
    }
}
