/*
 * Callback receiving one boolean that says whether an insert succeeded.
 */
package com.ixvoro.android.dianjia.neighbor.greendao.Interface;

public interface OnInsertListener {

    void onInsertListener(boolean succeed);
}
