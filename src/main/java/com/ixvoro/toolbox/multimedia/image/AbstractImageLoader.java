/*
 * Implements every ImageStrategy load by building a Glide request from one ImageRequestManager,
 * storing it in currentRequest and then calling showImage or showLargeImage, which subclasses
 * supply to choose caching and target. currentRequest is shared mutable state: each load
 * overwrites it just before its show call reads it. The show call therefore sees the request its
 * own load built only as long as loads do not interleave.
 */
package com.ixvoro.toolbox.multimedia.image;

import android.content.Context;
import android.widget.ImageView;

import com.ixvoro.reslibrary.widget.LargeImageView;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public abstract class AbstractImageLoader implements ImageStrategy {
	/**
	 * Obtained once in the constructor from ImageLoaders. Subclass constructors then set default
	 * options on it before any load runs.
	 */
	ImageRequestManager requestManager;
	/**
	 * Null until the first load. After that it holds the most recent request, even once that
	 * request has been sent to a view.
	 */
	ImageRequestBuilder currentRequest;

	AbstractImageLoader(Context context) {
		requestManager = ImageLoaders.getRequestManager(context);
	}

	@Override
	public void loadUrl(String url, ImageView into) {
		currentRequest = requestManager.loadUrl(url);
		showImage(into);
	}

	@Override
	public void loadUrlWithTransform(String url, int radius, ImageView into) {
		// RoundedCorners receives the radius unchanged, while the rounded variants below halve
		// theirs.
		currentRequest = requestManager.loadUrl(url).transform(new RoundedCorners(radius));
		showImage(into);
	}

	@Override
	public void loadUrlRounded(String url, int roundRadius, ImageView into) {
		// Halving in double keeps odd values: roundRadius 9 gives 4.5f rather than the 4 that int
		// division would give. RoundedCornersTransformation then converts that value through
		// AppUtils.dpToPx.
		currentRequest = requestManager.loadUrl(url).transform(new RoundedCornersTransformation((float) (roundRadius / 2D))).dontTransition();
		showImage(into);
	}

	@Override
	public void loadResourceWithTransform(int url, int radius, ImageView into) {
		currentRequest = requestManager.loadResource(url).transform(new RoundedCorners(radius));
		showImage(into);
	}

	@Override
	public void loadUrlWithPlaceholder(String url, ImageView into, int placeholderId) {
		// The placeholder is passed to the builder's placeholder(int), the same overload whose parameter is
		// named errorId.
		currentRequest = requestManager.loadUrl(url).placeholder(placeholderId);
		showImage(into);
	}

	@Override
	public void loadUrlRoundedWithPlaceholder(String url, int roundRadius, ImageView into, int placeholderId) {
		currentRequest = requestManager.loadUrl(url).transform(new RoundedCornersTransformation((float) (roundRadius / 2D))).dontTransition().placeholder(placeholderId);
		showImage(into);
	}

	@Override
	public void loadResource(int resId, ImageView into) {
		currentRequest = requestManager.loadResource(resId);
		showImage(into);
	}

	@Override
	public void loadResourceRounded(int resId, int roundRadius, ImageView into) {
		currentRequest = requestManager.loadResource(resId).transform(new RoundedCornersTransformation((float) (roundRadius / 2D))).dontTransition();
		showImage(into);
	}

	@Override
	public void loadLargeImage(String url, LargeImageView into) {
		// requestManager.asBitmap() returns an ImageRequestBuilder<Bitmap>, so the request produces a
		// Bitmap. ImageFileSaver depends on that when it casts the result.
		currentRequest = requestManager.asBitmap().load(url);
		showLargeImage(into);
	}

	/**
	 * Runs right after currentRequest is assigned. Implementations finish the request by choosing
	 * cache settings and the target view.
	 */
	abstract void showImage(ImageView imageView);

	abstract void showLargeImage(LargeImageView imageView);
}
