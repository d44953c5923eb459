/*
 * Supplies text rows to a WheelView: a subclass gives the item count and the text of each index,
 * and this class builds and fills the row. A row is either the layout set by setItemResource,
 * inflated, or a centred 18 sp TextView. The TextView to fill is found by the setItemTextResource
 * id, or is the row itself when it is a TextView. Empty rows use the same view with blank text,
 * and registered observers are told of changes when a subclass calls notifyDataChangedEvent.
 */
package com.selvator.addresspicker.wheelview.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose rows show a text: a row is the item layout set by setItemResource (its text
 * view set by setItemTextResource), or a centred TextView.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected Context context;
    private int itemResourceId;
    private int itemTextResourceId;
    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An out-of-range index gives null, for which WheelView puts in a blank View.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView != null ? convertView : createView(parent);
        TextView text = textView(view);
        if (text != null) {
            CharSequence itemText = getItemText(index);
            text.setText(itemText == null ? "" : itemText);
        }
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : createView(parent);
        TextView text = textView(view);
        if (text != null) {
            text.setText("");
        }
        return view;
    }

    private View createView(ViewGroup parent) {
        if (itemResourceId != 0) {
            // Inflated with attachToRoot false, so the parent's layout params apply but the row is
            // not added; the caller adds it.
            return LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        }
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Padding is in raw pixels, not dp, so it looks smaller on dense screens.
        text.setPadding(0, 12, 0, 12);
        return text;
    }

    private TextView textView(View view) {
        if (itemTextResourceId != 0) {
            // With a text id set, a row layout that lacks that id gives null, and the row is left
            // without text.
            return (TextView) view.findViewById(itemTextResourceId);
        }
        return view instanceof TextView ? (TextView) view : null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    protected void notifyDataChangedEvent() {
        // A copy is iterated so an observer can unregister from inside onChanged.
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }
}
