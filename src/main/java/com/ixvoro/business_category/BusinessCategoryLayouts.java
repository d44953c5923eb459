/*
 * Constants copied from the layout ids of the app's R class, one per field, each read from
 * R.layout when the class loads, so a value always equals the id R assigns.
 */
package com.ixvoro.business_category;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class BusinessCategoryLayouts {
    /**
     * The only field here whose name differs from its source: it reads
     * activity_category_text_search.
     */
    public static final int activity_text_search = R.layout.activity_category_text_search;
    public static final int view_category_right_hot_banner_layout = R.layout.view_category_right_hot_banner_layout;
    public static final int view_category_right_hot_module_layout = R.layout.view_category_right_hot_module_layout;
    public static final int view_category_right_hot_title_layout = R.layout.view_category_right_hot_title_layout;
    public static final int view_category_right_sku_item_layout = R.layout.view_category_right_sku_item_layout;
    public static final int view_clear_search_history_dialog = R.layout.view_clear_search_history_dialog;
    public static final int view_search_history_word_layout = R.layout.view_search_history_word_layout;
}
