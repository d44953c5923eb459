package com.ixvoro.toolbox.multimedia.image;

import android.content.Context;
import android.widget.ImageView;

import com.ixvoro.reslibrary.widget.LargeImageView;

/**
 * Loads with a(true) and j.b. showLargeImage does nothing, so loadLargeImage has no effect on this
 * class.
 */
public final class NoAnimationImageLoader extends AbstractImageLoader {
	public NoAnimationImageLoader(Context context) {
		super(context);
		requestManager.applyDefaultOptions(new com.bumptech.glide.q.h()
				.a(com.bumptech.glide.load.b_2.PREFER_ARGB_8888));
	}

	@Override
	void showImage(ImageView imageView) {
		if (currentRequest == null) return;

		// a(true) is applied before the j.b strategy and then the target view.
		currentRequest.a(true).a(com.bumptech.glide.load.o.j.b).a(imageView);
	}

	@Override
	void showLargeImage(LargeImageView imageView) {

	}
}
