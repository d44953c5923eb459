package com.ixvoro.toolbox.multimedia.image;

import android.content.Context;
import android.widget.ImageView;

import com.ixvoro.reslibrary.widget.LargeImageView;

/**
 * Loads with skipMemoryCache(true) and DiskCacheStrategy.NONE. showLargeImage does nothing, so loadLargeImage has no effect on this
 * class.
 */
public final class NoAnimationImageLoader extends AbstractImageLoader {
	public NoAnimationImageLoader(Context context) {
		super(context);
		requestManager.applyDefaultOptions(new com.bumptech.glide.request.RequestOptions()
				.format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888));
	}

	@Override
	void showImage(ImageView imageView) {
		if (currentRequest == null) return;

		// skipMemoryCache(true) is applied before the NONE strategy and then the target view.
		currentRequest.skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(imageView);
	}

	@Override
	void showLargeImage(LargeImageView imageView) {

	}
}
