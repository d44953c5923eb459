/*
 * Adapts an array to a wheel by turning each element into display text. CharSequence items are
 * used directly and other items through toString(); either way text longer than the limit is cut
 * to that many characters plus "..".
 */
package com.selvator.addresspicker.wheelview.adapters;

import android.content.Context;

/**
 * Array Wheel adapter.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	
    // values
    private T items[];

    // maximum text length shown for an item
    private int mTextNumber = 3;
    
    /**
     * Constructor
     * @param context the current context
     * @param items the items
     */
    public ArrayWheelAdapter(Context context, T items[]) {
        super(context);
        
        this.items = items;
    }

    public void setTextNumber(int textNumber) {
        mTextNumber = textNumber;
    }
    
    @Override
    public CharSequence getItemText(int index) {
        // An index outside the array yields null instead of throwing.
        if (index >= 0 && index < items.length) {
            T item = items[index];
			CharSequence result;
            if (item instanceof CharSequence) {
				result = (CharSequence) item;
                // With the default limit of 3, "Guangdong" becomes "Gua.." while "Hubei" longer
                // than 3 becomes "Hub..".
                if (result.length() > mTextNumber) {
					result = result.toString().substring(0, mTextNumber) + "..";
                }
                return result;
            }
            String input = item.toString();
            if (input.length() > mTextNumber) {
                input = input.substring(0, mTextNumber) + "..";
            }
            return input;
        }
        return null;
    }
    
    @Override
    public int getItemsCount() {
        // The count is the array length, matching the valid index range checked in getItemText.
        return items.length;
    }
}
