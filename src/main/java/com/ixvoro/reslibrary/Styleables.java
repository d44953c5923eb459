/*
 * Exposes the InfoInputLayout styleable from the app's R: the int array of attribute ids and the
 * index of each attribute in that array. A view reads its attributes by passing the array to
 * obtainStyledAttributes and each index to the TypedArray getters.
 */
package com.ixvoro.reslibrary;

import com.ixvoro.android.dianjia.R;

/**
 * R.styleable under another name: the attributes its callers use.
 */
public final class Styleables {
    public static final int[] InfoInputLayout = R.styleable.InfoInputLayout;
    /**
     * Each index points into the InfoInputLayout array, so it is only valid with a TypedArray
     * obtained from that array.
     */
    public static final int InfoInputLayout_clear_res = R.styleable.InfoInputLayout_clear_res;
    public static final int InfoInputLayout_edit_hint = R.styleable.InfoInputLayout_edit_hint;
    public static final int InfoInputLayout_edit_text_size = R.styleable.InfoInputLayout_edit_text_size;
    public static final int InfoInputLayout_edit_type = R.styleable.InfoInputLayout_edit_type;
    public static final int InfoInputLayout_info_text = R.styleable.InfoInputLayout_info_text;
    public static final int InfoInputLayout_info_text_size = R.styleable.InfoInputLayout_info_text_size;
    public static final int InfoInputLayout_maxLength = R.styleable.InfoInputLayout_maxLength;
    public static final int InfoInputLayout_operation_res = R.styleable.InfoInputLayout_operation_res;
    public static final int InfoInputLayout_operation_type = R.styleable.InfoInputLayout_operation_type;
}
