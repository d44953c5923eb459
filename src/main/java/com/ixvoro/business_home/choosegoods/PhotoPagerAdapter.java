package com.ixvoro.business_home.choosegoods;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages through image URLs, creating one PhotoFragment for each URL when the pager asks for that
 * position.
 */
public class PhotoPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<String> urls;

    public PhotoPagerAdapter(FragmentManager fm, ArrayList<String> urls) {
        super(fm);
        // Stores the caller's list by reference, so the page count follows that list's current
        // size.
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoFragment.newInstance(urls.get(position));
    }
}
