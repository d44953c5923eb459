/*
 * Callback reporting through one boolean whether a delete operation succeeded.
 */
package com.ixvoro.android.dianjia.neighbor.greendao.Interface;

public interface OnDeleteListener {

    void onDeleteListener(boolean succeed);
}
