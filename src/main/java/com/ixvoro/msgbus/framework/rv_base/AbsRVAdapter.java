/*
 * Base for one list cell that holds its data item, with subclasses supplying the RVAdapter view
 * methods.
 */
package com.ixvoro.msgbus.framework.rv_base;

public abstract class AbsRVAdapter<T> implements RVAdapter {
   /**
    * data
    */
    public T item;

    public AbsRVAdapter(T item) {
        this.item = item;
    }

    /**
     * 清除默认方法,覆写即可
     */
    public void clear() {}
}
