/*
 * Constants holding mipmap ids from the app's R class, each named as its R.mipmap entry. The
 * invoice icons come in plain and _dark pairs for doing, finish and waiting; two icons cover
 * return order review.
 */
package com.ixvoro.business_my;

import com.ixvoro.android.dianjia.R;

/**
 * R.mipmap under another name: the images its callers use.
 */
public final class IconResources {
    public static final int my_invoice_doing = R.mipmap.my_invoice_doing;
    public static final int my_invoice_doing_dark = R.mipmap.my_invoice_doing_dark;
    public static final int my_invoice_finish = R.mipmap.my_invoice_finish;
    public static final int my_invoice_finish_dark = R.mipmap.my_invoice_finish_dark;
    public static final int my_invoice_waiting = R.mipmap.my_invoice_waiting;
    public static final int my_invoice_waiting_dark = R.mipmap.my_invoice_waiting_dark;
    public static final int my_return_order_review_failed = R.mipmap.my_return_order_review_failed;
    public static final int my_return_order_reviewing = R.mipmap.my_return_order_reviewing;
}
