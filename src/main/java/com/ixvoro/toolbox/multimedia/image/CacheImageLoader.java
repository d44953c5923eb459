package com.ixvoro.toolbox.multimedia.image;

import android.content.Context;
import android.widget.ImageView;

import com.ixvoro.reslibrary.widget.LargeImageView;

/**
 * Differs from the other loaders only in the DiskCacheStrategy.DATA value passed in showImage. Large images are
 * ignored.
 */
public final class CacheImageLoader extends AbstractImageLoader {
	public CacheImageLoader(Context context) {
		super(context);
		requestManager.applyDefaultOptions(new com.bumptech.glide.request.RequestOptions()
				.format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888));
	}

	@Override
	void showImage(ImageView imageView) {
		if (currentRequest == null) return;

		// Nothing loads while currentRequest is null, which is the case until a load method runs.
		currentRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(imageView);
	}

	@Override
	void showLargeImage(LargeImageView imageView) {

	}
}
