/*
 * Shows a dialog with a scrolling wheel of street names and passes the chosen name to a listener.
 * Callers should call setStreets, then optionally setSelectStreet and setTextNumber, before the
 * dialog is shown. onCreateView reads those values only once, when it builds the wheel's adapter.
 * Confirm hands the entry at the wheel's current index to the listener and dismisses. Cancel only
 * dismisses, and the two arrow buttons step the wheel by one entry with animation.
 */
package com.ixvoro.android.dianjia.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.selvator.addresspicker.wheelview.WheelView;
import com.selvator.addresspicker.wheelview.adapters.ArrayWheelAdapter;

import java.util.List;

public class StreetPicker extends DialogFragment {

    /**
     * -1 means nothing is preselected, and onCreateView then leaves the wheel at its initial
     * position.
     */
    private int mDefaultIndex = -1;
    private String[] mStreets;
    @Bind(R.id.wheelviewStreet)
    WheelView mWheelviewStreet;
    private OnStreetPickedListener mOnStreetPickedListener;
    private int mTextNumber = 3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉dialog的标题，需要在setContentView()之前
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View root = inflater.inflate(R.layout.activity_wheel_street, container);

        // Binding has to come before the wheel is configured below, because it is what assigns
        // mWheelviewStreet from root.
        ButterKnife.bind(this, root);

        mWheelviewStreet.setDrawShadows(false);
        mWheelviewStreet.setVisibleItems(3);

        final ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(getActivity(), mStreets);
        adapter.setItemResource(R.layout.text_item_centered);
        adapter.setItemTextResource(R.id.text_item);
        adapter.setTextNumber(mTextNumber);

        mWheelviewStreet.setViewAdapter(adapter);

        if (mDefaultIndex != -1) {
            mWheelviewStreet.setCurrentItem(mDefaultIndex);
        }

        return root;
    }

    @OnClick(R.id.btnConfirm)
    public void onConfirm() {
        if (mOnStreetPickedListener != null) {
            // The wheel's current index can index mStreets directly, because the adapter was built
            // from this same array.
            mOnStreetPickedListener.onStreetPicker(mStreets[mWheelviewStreet.getCurrentItem()]);
        }
        dismiss();
    }

    @OnClick(R.id.btnCancel)
    public void onCancel() {
        dismiss();
    }

    @OnClick(R.id.btnStreetUp)
    public void streetUp() {
        mWheelviewStreet.setCurrentItem(mWheelviewStreet.getCurrentItem() + 1, true);
    }

    @OnClick(R.id.btnStreetDown)
    public void streetDown() {
        mWheelviewStreet.setCurrentItem(mWheelviewStreet.getCurrentItem() - 1, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void setStreets(List<String> streetList) {
        int len = streetList.size();
        // Copies the list into a new array, so adding or removing items in the caller's list later
        // does not change the wheel.
        mStreets = new String[len];
        for (int i = 0; i < len; i++) {
            mStreets[i] = streetList.get(i);
        }
    }

    public void setSelectStreet(String Street) {
        // Only works after setStreets; with no streets the call does nothing. For streets
        // ["A","B","A"] and "A", the loop stops at index 0, so the first match wins. If nothing
        // matches, the earlier mDefaultIndex is kept.
        if (mStreets == null || mStreets.length <= 0) {
            return;
        }

        int len = mStreets.length;
        for (int i = 0; i < len; i++) {
            if (mStreets[i].equals(Street)) {
                mDefaultIndex = i;
                return;
            }
        }
    }

    public void setTextNumber(int textNumber) {
        this.mTextNumber = textNumber;
    }

    public void setOnStreetPickedListener(OnStreetPickedListener listener) {
        this.mOnStreetPickedListener = listener;
    }

    public interface OnStreetPickedListener {
        void onStreetPicker(String Street);
    }

}
