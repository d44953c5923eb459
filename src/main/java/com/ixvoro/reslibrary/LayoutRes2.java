/*
 * Copies layout resource ids from the app's R.layout into constants named like the layouts, for
 * passing to LayoutInflater.inflate or setContentView. Each constant refers to its R field by
 * name, so renaming a layout in resources breaks compilation here until the entry is renamed too.
 */
package com.ixvoro.reslibrary;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class LayoutRes2 {
    /**
     * Entries are sorted by name.
     */
    public static final int dialog_private_protocol = R.layout.dialog_private_protocol;
    public static final int fragment_new_update_dialog = R.layout.fragment_new_update_dialog;
    public static final int tablayout_viewpager_fragment_layout = R.layout.tablayout_viewpager_fragment_layout;
    public static final int tp_fragment_default_item = R.layout.tp_fragment_default_item;
    public static final int unitary_wheel_dialog = R.layout.unitary_wheel_dialog;
    public static final int view_address_picker = R.layout.view_address_picker;
    public static final int view_audio_search_identification = R.layout.view_audio_search_identification;
    public static final int view_audio_search_recommend_title = R.layout.view_audio_search_recommend_title;
    public static final int view_audio_search_recommend_word = R.layout.view_audio_search_recommend_word;
    public static final int view_audio_search_record_cancel = R.layout.view_audio_search_record_cancel;
    public static final int view_audio_search_record_fail = R.layout.view_audio_search_record_fail;
    public static final int view_audio_search_record_success = R.layout.view_audio_search_record_success;
    public static final int view_audio_search_record_timeout = R.layout.view_audio_search_record_timeout;
    /**
     * view_audio_search_recording sorts after the record_ entries because '_' comes before 'i'.
     */
    public static final int view_audio_search_recording = R.layout.view_audio_search_recording;
    public static final int view_dianjia_pop_share = R.layout.view_dianjia_pop_share;
    public static final int view_pull_to_refresh_footer = R.layout.view_pull_to_refresh_footer;
    public static final int view_pull_to_refresh_header = R.layout.view_pull_to_refresh_header;
    public static final int view_select_picture_dialog = R.layout.view_select_picture_dialog;
    public static final int view_street_picker = R.layout.view_street_picker;
    public static final int view_waiting_long_view = R.layout.view_waiting_long_view;
}
