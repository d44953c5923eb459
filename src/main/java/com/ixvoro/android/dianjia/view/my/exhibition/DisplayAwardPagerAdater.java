/*
 * Supplies the pager's single page, an AllTaskFragment, and keeps a reference to it for the
 * activity. getItem builds and stores a new fragment each time it is called, so getAllTaskFragment
 * returns the last one built, or null before the first call.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class DisplayAwardPagerAdater extends FragmentPagerAdapter {
    /**
     * Its length makes getCount return 1, and getPageTitle indexes into it, so only position 0 is
     * valid.
     */
    private String[] mTitles = new String[]{"全部任务"};
    private AllTaskFragment allTaskFragment;
    public DisplayAwardPagerAdater(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        allTaskFragment=new AllTaskFragment();
        return allTaskFragment;
    }

    public AllTaskFragment getAllTaskFragment(){
        return allTaskFragment!=null?allTaskFragment:null;
    }


    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
