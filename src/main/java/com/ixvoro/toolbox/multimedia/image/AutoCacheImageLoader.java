package com.ixvoro.toolbox.multimedia.image;

import android.content.Context;
import android.widget.ImageView;

import com.ixvoro.reslibrary.widget.LargeImageView;

/**
 * Differs from the other loaders only in the j.a value passed in showImage. Large images are
 * ignored.
 */
public final class AutoCacheImageLoader extends AbstractImageLoader {
	public AutoCacheImageLoader(Context context) {
		super(context);
		requestManager.applyDefaultOptions(new com.bumptech.glide.q.h()
				.a(com.bumptech.glide.load.b_2.PREFER_ARGB_8888));
	}

	@Override
	void showImage(ImageView imageView) {
		if (currentRequest == null) return;

		currentRequest.a(com.bumptech.glide.load.o.j.a).a(imageView);
	}

	@Override
	void showLargeImage(LargeImageView imageView) {

	}
}
