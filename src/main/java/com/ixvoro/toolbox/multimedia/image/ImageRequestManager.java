package com.ixvoro.toolbox.multimedia.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.manager.m;

/**
 * Supplies the ImageRequestBuilder and ImageRequestOptions subclasses; the casts in ImageLoaders
 * depend on this.
 */
public class ImageRequestManager extends com.bumptech.glide.k {
	public ImageRequestManager(@NonNull com.bumptech.glide.c_2 glide,
	                           @NonNull com.bumptech.glide.manager.h lifecycle, @NonNull m treeNode, @NonNull Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	@NonNull
	public synchronized ImageRequestManager applyDefaultOptions(@NonNull com.bumptech.glide.q.h options) {
		super.a(options);
		return this;
	}

	@Override
	protected void b(@NonNull com.bumptech.glide.q.h options) {
		// Plain options are copied into a new ImageRequestOptions first. The stored options are
		// then always that subclass, which the casts in ImageRequestOptions require.
		if (options instanceof ImageRequestOptions) {
			super.b(options);
		} else {
			super.b(new ImageRequestOptions().a(options));
		}
	}

	@Override
	@CheckResult
	@NonNull
	public <ResourceType> ImageRequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
		// Every builder made here is an ImageRequestBuilder. The casts in b(), c(), loadUrl and
		// loadResource hold only if the superclass creates its builders through this method.
		return new ImageRequestBuilder<>(a, this, resourceClass, b);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<Bitmap> b() {
		return (ImageRequestBuilder<Bitmap>) super.b();
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> c() {
		return (ImageRequestBuilder<Drawable>) super.c();
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> loadUrl(@Nullable String string) {
		return (ImageRequestBuilder<Drawable>) super.a(string);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> loadResource(@DrawableRes @Nullable @RawRes Integer resourceId) {
		return (ImageRequestBuilder<Drawable>) super.a(resourceId);
	}
}
