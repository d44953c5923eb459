/*
 * Callback told through one boolean whether an update operation succeeded.
 */
package com.ixvoro.android.dianjia.neighbor.greendao.Interface;

public interface OnUpdateListener {
    void onUpdateListener(boolean succeed);
}
