/*
 * Extends Glide's RequestManager so that the builders and stored options it produces are this
 * package's subclasses. Loaders obtain it through ImageLoaders and set defaults with
 * applyDefaultOptions. setRequestOptions converts incoming options to ImageRequestOptions, and as
 * creates ImageRequestBuilder.
 */
package com.ixvoro.toolbox.multimedia.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.manager.RequestManagerTreeNode;

public class ImageRequestManager extends com.bumptech.glide.RequestManager {
	public ImageRequestManager(@NonNull com.bumptech.glide.Glide glide,
	                           @NonNull com.bumptech.glide.manager.Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	/**
	 * Returns this so that a loader constructor can set defaults in one call. The options stay on
	 * the manager, so later requests from it carry them. The method is synchronized on the
	 * manager.
	 */
	@NonNull
	public synchronized ImageRequestManager applyDefaultOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
		super.applyDefaultRequestOptions(options);
		return this;
	}

	@Override
	protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
		// Options that are already ImageRequestOptions are stored as they are. Plain options are
		// copied onto a fresh ImageRequestOptions with apply, so the stored options always have
		// that type.
		if (options instanceof ImageRequestOptions) {
			super.setRequestOptions(options);
		} else {
			super.setRequestOptions(new ImageRequestOptions().apply(options));
		}
	}

	@Override
	@CheckResult
	@NonNull
	public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
		// Every builder made here is an ImageRequestBuilder. The casts in asBitmap(), asDrawable(), loadUrl and
		// loadResource hold only if the superclass creates its builders through this method.
		return new ImageRequestBuilder<>(glide, this, resourceClass, context);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<Bitmap> asBitmap() {
		return (ImageRequestBuilder<Bitmap>) super.asBitmap();
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> asDrawable() {
		return (ImageRequestBuilder<Drawable>) super.asDrawable();
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> loadUrl(@Nullable String string) {
		// Same as load(String), narrowed to a Drawable builder, and the source of every URL load
		// in AbstractImageLoader.
		return (ImageRequestBuilder<Drawable>) super.load(string);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> loadResource(@DrawableRes @Nullable @RawRes Integer resourceId) {
		// A null resourceId is forwarded unchanged to super.load.
		return (ImageRequestBuilder<Drawable>) super.load(resourceId);
	}
}
