/*
 * Generic callback that receives one query result of type T.
 */
package com.ixvoro.android.dianjia.neighbor.greendao.Interface;

public interface OnQuerySingleListener<T> {

    void onQuerySingleListener(T value);
}
