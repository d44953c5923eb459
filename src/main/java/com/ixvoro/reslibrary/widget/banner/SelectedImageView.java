/*
 * ImageView whose drawable switches between two images as its selected state changes; BannerView
 * uses it for the indicator dots.
 */
package com.ixvoro.reslibrary.widget.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class SelectedImageView extends ImageView {

	public SelectedImageView(Context context) {
		super(context);
	}

	private StateListDrawable buildSelector(int selectorImage,int unSelectorImage)
	{
		StateListDrawable selector = new StateListDrawable();
		Drawable normal = getResources().getDrawable(unSelectorImage);
		Drawable selected = getResources().getDrawable(selectorImage);
		
		// StateListDrawable uses the first state set that matches, so the selected image must come
		// first; the empty set is the fallback for every other state.
		selector.addState(new int[] { android.R.attr.state_selected }, selected);
		selector.addState(new int[] { android.R.attr.state_enabled }, normal);
		selector.addState(new int[] {}, normal);
		return selector;
	}
	
	public void setSelectorImages(int selectorImageResId,int unSelectorImageResId) {
		setImageDrawable(buildSelector(selectorImageResId,unSelectorImageResId));
	}
}
