package com.ixvoro.toolbox.multimedia.image;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.q.d.m;

/**
 * Each override narrows the return type so that chained calls keep the ImageRequestOptions type.
 * Every cast relies on the superclass returning an instance of this class, either this or a clone.
 */
public final class ImageRequestOptions extends com.bumptech.glide.q.h implements Cloneable {

	@Override
	@NonNull
	public ImageRequestOptions D() {
		// The result of super.D() is discarded and this is returned, so this call changes the
		// current instance rather than a copy.
		super.D();
		return this;
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions E() {
		return (ImageRequestOptions) super.E();
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions F() {
		return (ImageRequestOptions) super.F();
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions G() {
		return (ImageRequestOptions) super.G();
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions b(boolean diskCacheable) {
		return (ImageRequestOptions) super.b(diskCacheable);
	}

	@Override
	@NonNull
	public ImageRequestOptions a() {
		return (ImageRequestOptions) super.a();
	}

	/**
	 * The returned clone is an ImageRequestOptions only because super.clone() keeps the runtime
	 * class.
	 */
	@Override
	@CheckResult
	public ImageRequestOptions clone() {
		return (ImageRequestOptions) super.clone();
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions a(@FloatRange(from = 0.0,to = 1.0) float sizeMultiplier) {
		return (ImageRequestOptions) super.a(sizeMultiplier);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions a(@NonNull com.bumptech.glide.load.o.j diskCacheStrategy) {
		return (ImageRequestOptions) super.a(diskCacheStrategy);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions a(@NonNull com.bumptech.glide.g priority) {
		return (ImageRequestOptions) super.a(priority);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions a(@DrawableRes int errorId) {
		return (ImageRequestOptions) super.a(errorId);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions a(boolean onlyRetrieveFromCache) {
		return (ImageRequestOptions) super.a(onlyRetrieveFromCache);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions a(int overrideWidth, int overrideHeight) {
		return (ImageRequestOptions) super.a(overrideWidth, overrideHeight);
	}

	@Override
	@CheckResult
	@NonNull
	public <Y> ImageRequestOptions a(@NonNull com.bumptech.glide.load.h<Y> option, @NonNull Y value) {
		return (ImageRequestOptions) super.a(option, value);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions a(@NonNull com.bumptech.glide.load.g signature) {
		return (ImageRequestOptions) super.a(signature);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions a(@NonNull Class<?> resourceClass) {
		return (ImageRequestOptions) super.a(resourceClass);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions a(@NonNull com.bumptech.glide.load.b_2 decodeFormat) {
		return (ImageRequestOptions) super.a(decodeFormat);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions a(@NonNull m strategy) {
		return (ImageRequestOptions) super.a(strategy);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions a(@NonNull com.bumptech.glide.load.m<Bitmap> transformation) {
		return (ImageRequestOptions) super.a(transformation);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions a(@NonNull com.bumptech.glide.q.a_2<?> other) {
		return (ImageRequestOptions) super.a(other);
	}
}
