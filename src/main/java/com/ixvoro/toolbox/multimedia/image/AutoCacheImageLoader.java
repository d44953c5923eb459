package com.ixvoro.toolbox.multimedia.image;

import android.content.Context;
import android.widget.ImageView;

import com.ixvoro.reslibrary.widget.LargeImageView;

/**
 * Differs from the other loaders only in the DiskCacheStrategy.ALL value passed in showImage. Large images are
 * ignored.
 */
public final class AutoCacheImageLoader extends AbstractImageLoader {
	public AutoCacheImageLoader(Context context) {
		super(context);
		requestManager.applyDefaultOptions(new com.bumptech.glide.request.RequestOptions()
				.format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888));
	}

	@Override
	void showImage(ImageView imageView) {
		if (currentRequest == null) return;

		currentRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView);
	}

	@Override
	void showLargeImage(LargeImageView imageView) {

	}
}
