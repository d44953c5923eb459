/*
 * Pairs a tab title with the support-library Fragment shown for it; both are set once by the
 * constructor.
 */
package com.ixvoro.android.dianjia.neighbor.model;

import android.support.v4.app.Fragment;

public class PageModel {

    public String title;
    public Fragment fragment;

    public PageModel(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }
}
