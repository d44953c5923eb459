/*
 * Dialog fragment that shows street names on a wheel and returns the chosen one. Callers fill it
 * with setStreets and may preselect with selectStreet, set visibleCount and set the listener. All
 * of this must happen before the view is created, because onCreateView reads these fields once to
 * build the adapter and position the wheel. Confirm reports the wheel's current street and
 * dismisses; cancel only dismisses; the up and down buttons step the wheel by one item with
 * animation.
 */
package com.ixvoro.reslibrary.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.reslibrary.LayoutRes2;
import com.ixvoro.reslibrary.ViewIds;
import com.selvator.addresspicker.wheelview.WheelView;
import com.selvator.addresspicker.wheelview.adapters.ArrayWheelAdapter;

import java.util.List;

import addresspicker.wheel.res.WheelIdRes;
import addresspicker.wheel.res.WheelLayoutRes;

public class StreetPickerDialog extends DialogFragment {
	
	private WheelView streetWheel;
	/**
	 * Must be set before the view is built, because the adapter is created straight from this
	 * array.
	 */
	private String[] streets;
	private OnStreetPickedListener pickedListener;
	/**
	 * -1 means no preselection. It is applied only in onCreateView, so a later selectStreet call
	 * does not move an open wheel.
	 */
	private int selectedIndex = -1;
	/**
	 * Passed to the adapter's setTextNumber; this is separate from the three rows the wheel shows.
	 */
	private int visibleCount = 3;
	
	public StreetPickerDialog() {
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View contentView = inflater.inflate(LayoutRes2.view_street_picker, container);
		streetWheel = contentView.findViewById(ViewIds.wheelview_street);
		streetWheel.setDrawShadows(false);
		streetWheel.setVisibleItems(3);
		ArrayWheelAdapter<String> streetAdapter = new ArrayWheelAdapter<>(getActivity(), streets);
		streetAdapter.setItemResource(WheelLayoutRes.wheel_item);
		streetAdapter.setItemTextResource(WheelIdRes.tv_wheel_item);
		streetAdapter.setTextNumber(visibleCount);
		streetWheel.setViewAdapter(streetAdapter);
		if (selectedIndex != -1) {
			streetWheel.setCurrentItem(selectedIndex);
		}
		((Button) contentView.findViewById(ViewIds.btnConfirm)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reports a street only when the current item indexes the array, such as item 2 of
				// three streets. The dialog is dismissed either way.
				if (pickedListener != null && streets.length > streetWheel.getCurrentItem()) {
					pickedListener.onStreetPicked(streets[streetWheel.getCurrentItem()]);
				}
				dismiss();
			}
		});
		((Button) contentView.findViewById(ViewIds.btnCancel)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		((Button) contentView.findViewById(ViewIds.btnStreetUp)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				streetWheel.setCurrentItem(streetWheel.getCurrentItem() + 1, true);
			}
		});
		((Button) contentView.findViewById(ViewIds.btnStreetDown)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				streetWheel.setCurrentItem(streetWheel.getCurrentItem() - 1, true);
			}
		});
		return contentView;
	}
	
	public void setOnStreetPickedListener(OnStreetPickedListener listener) {
		this.pickedListener = listener;
	}
	
	public interface OnStreetPickedListener {
		void onStreetPicked(String selectedStreet);
	}
	
	public void setVisibleCount(int visibleCount) {
		this.visibleCount = visibleCount;
	}
	
	public void setStreets(List<String> streets) {
		// Copies the list into a new array, so later changes to the caller's list are not seen.
		this.streets = new String[streets.size()];
		for (int i = 0; i < this.streets.length; i++) {
			this.streets[i] = streets.get(i);
		}
	}
	
	/**
	 * Stores the index of the first equal entry; if nothing matches, any earlier selection stays
	 * in place.
	 */
	public void selectStreet(String street) {
		if (this.streets == null || this.streets.length == 0) {
			return;
		}
		for (int i = 0, n = this.streets.length; i < n; i++) {
			if (this.streets[i].equals(street)) {
				selectedIndex = i;
				return;
			}
		}
	}
}
