/*
 * Keeps the CodeModel list alongside the string labels it passes up to CycleWheelView, so a wheel
 * index maps back to a model. Selection changes arrive through the parent's onSelectionChanged
 * hook and go on to an OnWheelViewListener with both the index and the model. Most other methods
 * are thin renames of parent setters and getters.
 */
package com.ixvoro.android.dianjia.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvoro.android.dianjia.model.response.CodeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker of CodeModels (their names show): a CycleWheelView showing offset rows above and
 * below the selection.
 */
public class CodeWheelView extends CycleWheelView {

    private List<CodeModel> items = new ArrayList<CodeModel>();
    /**
     * Called only for indexes that fall inside items.
     */
    private OnWheelViewListener onWheelViewListener;

    /**
     * The picker's answers: the chosen code, or its clear button; each does nothing unless
     * overridden.
     */
    public static class OnCodeWheelViewListener {
        public void onSelected(CodeModel codeModel) {
        }

        public void onClear() {
        }
    }

    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, CodeModel item) {
        }
    }

    public CodeWheelView(Context context) {
        super(context);
    }

    public CodeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOffset(int offset) {
        try {
            // Counts the offset rows on each side plus the middle one, so an offset of 2 gives 5
            // rows. An offset below 1 makes the parent reject the size; the exception is printed
            // and the previous size stays.
            setWheelSize(offset * 2 + 1);
        } catch (CycleWheelViewException e) {
            e.printStackTrace();
        }
    }

    public void setItems(List<CodeModel> items) {
        this.items = items;
        List<String> names = new ArrayList<String>();
        for (CodeModel item : items) {
            // Labels follow the order of items, so a wheel index is also an index into items.
            names.add(item.name);
        }
        setLabels(names);
    }

    public void setTextSize(float size) {
        setLabelSize(size);
    }

    public void setStrokeWidth(int width) {
        // Keeps the current divider colour and changes only its thickness.
        setDivider(getDividerColor(), width);
    }

    public void setSeletion(int index) {
        setSelection(index);
    }

    public int getSeletedIndex() {
        return getSelection();
    }

    public CodeModel getSeletedItem() {
        // An empty list yields a new blank CodeModel rather than null; otherwise the index is
        // capped at the last item, so a selection of 4 with 3 items returns items[2].
        return items.isEmpty() ? new CodeModel() : items.get(Math.min(getSelection(), items.size() - 1));
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        onWheelViewListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selection) {
        // Indexes past the end of items are ignored rather than reported.
        if (onWheelViewListener != null && selection < items.size()) {
            onWheelViewListener.onSelected(selection, items.get(selection));
        }
    }
}
