/*
 * A full-screen clickable overlay with a 60dp rounded box at its center holding a 40dp spinning
 * image. show attaches it to the activity's decor view and starts the spin; dismiss detaches it.
 * Being clickable and full size, it absorbs touches meant for the content beneath it while shown.
 */
package com.ixvoro.reslibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.reslibrary.DimenRes;
import com.ixvoro.reslibrary.DrawableIds;
import com.ixvoro.reslibrary.ImageIds;

public class LoadingView extends RelativeLayout {
	
	private ImageView spinnerImage = null;
	private RotateAnimation spinAnimation = null;

	public LoadingView(Context context) {
		super(context);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Consumes taps so the views underneath do not receive them.
		setClickable(true);
		LinearLayout borderContainer = new LinearLayout(getContext());
		LayoutParams borderContainerLP = new LayoutParams(
				getResources().getDimensionPixelSize(DimenRes.size_60dp),
				getResources().getDimensionPixelSize(DimenRes.size_60dp));
		borderContainerLP.addRule(RelativeLayout.CENTER_IN_PARENT,
				RelativeLayout.TRUE);
		borderContainer.setPadding(
				getResources().getDimensionPixelSize(DimenRes.size_10dp),
				getResources().getDimensionPixelSize(DimenRes.size_10dp),
				getResources().getDimensionPixelSize(DimenRes.size_10dp),
				getResources().getDimensionPixelSize(DimenRes.size_10dp));
		borderContainer.setLayoutParams(borderContainerLP);
		borderContainer.setOrientation(LinearLayout.VERTICAL);
		borderContainer.setBackgroundResource(DrawableIds.loading_view_background);
		addView(borderContainer);
		spinnerImage = new ImageView(context);
		LayoutParams loadingImgLP = new LayoutParams(
				getResources().getDimensionPixelSize(DimenRes.size_40dp),
				getResources().getDimensionPixelSize(DimenRes.size_40dp));
		spinnerImage.setLayoutParams(loadingImgLP);
		borderContainer.addView(spinnerImage);
		// Turns 0 to 359 degrees around the image center, one turn per 1000 ms at a steady speed,
		// repeating until cleared.
		spinAnimation = new RotateAnimation(0, 359,
				Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		spinAnimation.setRepeatCount(Animation.INFINITE);
		spinAnimation.setDuration(1000);
		spinAnimation.setInterpolator(new LinearInterpolator());
	}

	/**
	 * Does nothing if already attached, and does nothing for a context that is not an activity.
	 */
	public synchronized void show() {
		if (getParent() != null) {
			return;
		}
		if (getContext() instanceof Activity) {
			((ViewGroup) (((Activity) getContext()).getWindow()).getDecorView())
					.addView(this);
		}else if(getContext() instanceof AppCompatActivity){
            ((ViewGroup) (((AppCompatActivity) getContext()).getWindow()).getDecorView())
                    .addView(this);
        } else {
			return;
		}
		// The image is set and the animation restarted on every show.
		spinnerImage.setImageResource(ImageIds.loading_img);
		spinnerImage.setAnimation(spinAnimation);
		spinAnimation.startNow();
	}

	/**
	 * Does nothing to the view tree when not attached, so it can be called more than once.
	 */
	public synchronized void dismiss() {
		ViewGroup parent = (ViewGroup) getParent();
		if (parent != null) {
			parent.removeView(this);
		}
		spinnerImage.destroyDrawingCache();
		clearAnimation();
	}
}
