/*
 * Extends NumberPicker with a helper that restyles a picker's selection divider by writing
 * NumberPicker's private fields through reflection. The divider drawable is replaced by a solid
 * color taken from a color resource, and then the divider height is overwritten.
 */
package com.ixvoro.android.dianjia.neighbor.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

public class TestNumberPicker extends NumberPicker {
    public TestNumberPicker(Context context) {
        super(context);
    }

    public TestNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     *
     * @param root         要修改的选择器
     * @param dividerColor 分割线颜色
     * @param linHight     分割线高度
     */
    public void setNumberPickerDividerColor(NumberPicker root,int dividerColor,int linHight){
        // These are the fields declared by NumberPicker itself, and the lookup matches by name
        // only. If a name is absent, that step silently does nothing.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    // dividerColor is a color resource id resolved through this view's resources,
                    // not through root. A bad id or an inaccessible field is only printed.
                    pf.set(root, new ColorDrawable(getResources().getColor(dividerColor)));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    // The height is stored as given, with no unit conversion.
                    pf.set(root, linHight);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
