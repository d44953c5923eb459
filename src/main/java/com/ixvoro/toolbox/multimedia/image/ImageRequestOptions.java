/*
 * Narrows Glide's RequestOptions so that chained option calls return ImageRequestOptions.
 * ImageRequestManager.setRequestOptions turns any plain RequestOptions into this type by applying
 * it onto a fresh instance. Each override forwards to the superclass and casts the result, and
 * each cast holds only if the superclass returns this instance or a copy of the same class.
 */
package com.ixvoro.toolbox.multimedia.image;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Declared final, so an instance's runtime class is always exactly this one.
 */
public final class ImageRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

	@Override
	@NonNull
	public ImageRequestOptions lock() {
		// The result of super.lock() is discarded and this is returned, so this call changes the
		// current instance rather than a copy.
		super.lock();
		return this;
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions optionalCenterCrop() {
		return (ImageRequestOptions) super.optionalCenterCrop();
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions optionalCenterInside() {
		return (ImageRequestOptions) super.optionalCenterInside();
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions optionalCircleCrop() {
		return (ImageRequestOptions) super.optionalCircleCrop();
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions useAnimationPool(boolean diskCacheable) {
		return (ImageRequestOptions) super.useAnimationPool(diskCacheable);
	}

	/**
	 * Unlike lock, this returns whatever the superclass returns, cast to this type.
	 */
	@Override
	@NonNull
	public ImageRequestOptions autoClone() {
		return (ImageRequestOptions) super.autoClone();
	}

	@Override
	@CheckResult
	public ImageRequestOptions clone() {
		// The cast relies on clone keeping the runtime class, which holds when the superclass
		// clone ends in Object.clone.
		return (ImageRequestOptions) super.clone();
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions sizeMultiplier(@FloatRange(from = 0.0,to = 1.0) float sizeMultiplier) {
		// The annotation records the intended range of 0.0 to 1.0. This override adds no check of
		// its own.
		return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
		// The loaders set this per request in showImage rather than through default options.
		return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
		return (ImageRequestOptions) super.priority(priority);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions placeholder(@DrawableRes int errorId) {
		return (ImageRequestOptions) super.placeholder(errorId);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions skipMemoryCache(boolean onlyRetrieveFromCache) {
		// true excludes the memory cache for the requests built with these options.
		return (ImageRequestOptions) super.skipMemoryCache(onlyRetrieveFromCache);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions override(int overrideWidth, int overrideHeight) {
		// Fixes the requested size in pixels instead of taking it from the target.
		return (ImageRequestOptions) super.override(overrideWidth, overrideHeight);
	}

	@Override
	@CheckResult
	@NonNull
	public <Y> ImageRequestOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
		return (ImageRequestOptions) super.set(option, value);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions signature(@NonNull com.bumptech.glide.load.Key signature) {
		return (ImageRequestOptions) super.signature(signature);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions decode(@NonNull Class<?> resourceClass) {
		return (ImageRequestOptions) super.decode(resourceClass);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions format(@NonNull com.bumptech.glide.load.DecodeFormat decodeFormat) {
		// The loader constructors choose PREFER_ARGB_8888 or PREFER_RGB_565, but they pass those
		// as plain RequestOptions.
		return (ImageRequestOptions) super.format(decodeFormat);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
		return (ImageRequestOptions) super.downsample(strategy);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
		// Accepts only Bitmap transformations, such as RoundedCornersTransformation.
		return (ImageRequestOptions) super.transform(transformation);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> other) {
		// setRequestOptions calls this on a new instance to copy plain options into this type.
		return (ImageRequestOptions) super.apply(other);
	}
}
