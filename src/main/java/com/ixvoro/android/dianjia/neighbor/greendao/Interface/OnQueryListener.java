/*
 * Generic callback that hands a list of query results to the caller.
 */
package com.ixvoro.android.dianjia.neighbor.greendao.Interface;

import java.util.List;

public interface OnQueryListener<T> {

    void onQueryListener(List<T> value);
}
