/*
 * Constants holding the layout ids of the search condition views, read from the app's R class;
 * every field keeps the name of the R.layout entry it copies.
 */
package com.ixvoro.business_category;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class LayoutResources {
    /**
     * Left and right category panes, then the filter layout, then the enclosing condition layout.
     */
    public static final int view_search_condition_category_left_layout = R.layout.view_search_condition_category_left_layout;
    public static final int view_search_condition_category_right_layout = R.layout.view_search_condition_category_right_layout;
    public static final int view_search_condition_filter_layout = R.layout.view_search_condition_filter_layout;
    public static final int view_search_condition_layout = R.layout.view_search_condition_layout;
}
