package com.selvator.addresspicker.wheelview.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter interface
 */
public interface WheelViewAdapter {
    /**
     * Returns wheel's items count
     * @return the items count
     */
    int getItemsCount();

    /**
     * 用于获取WheelAdapter适用的View的方法
     * @param index
     * @param convertView
     * @param parent
     * @return
     */
    View getItem(final int index, View convertView, ViewGroup parent);

    /**
	 * Layout需要的Empty View，即展示空白处
	 * @param convertView
	 * @param parent
	 * @return
     */
    View getEmptyItem(View convertView, ViewGroup parent);


    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     * @param observer the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this adapter via
     * {@link #registerDataSetObserver}
     * @param observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
