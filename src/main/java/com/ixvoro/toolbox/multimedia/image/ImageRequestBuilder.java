/*
 * Wraps Glide's RequestBuilder so that chained option calls keep returning this subclass. That
 * lets AbstractImageLoader store each chain in its ImageRequestBuilder field.
 * ImageRequestManager.as creates the builder, the loaders chain load, transform, placeholder and
 * cache options onto it, and the concrete loaders finish it with into or submit. Each override
 * forwards to the superclass and casts the result. asThumbnail and dontTransition add new names
 * for centerCrop and dontAnimate.
 */
package com.ixvoro.toolbox.multimedia.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * A builder whose overrides all return ImageRequestBuilder, so chains keep this type. It is
 * created only through ImageRequestManager.as(Class), because the constructor is package-private.
 */
public class ImageRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {
	/**
	 * Package-private and forwarding unchanged to the superclass. The manager passes itself and
	 * its own glide and context.
	 */
	ImageRequestBuilder(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.RequestManager requestManager,
	                    @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> asThumbnail() {
		// A new name for super.centerCrop(); the cast assumes the superclass returns this builder or a copy
		// of the same class.
		return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
	}

	/**
	 * Casts to the raw type, which the compiler accepts with an unchecked warning. The returned
	 * object is the same either way.
	 */
	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean diskCacheable) {
		return (ImageRequestBuilder) super.useAnimationPool(diskCacheable);
	}

	/**
	 * The three optional crop overrides only narrow the return type of the superclass calls.
	 */
	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
		return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
		return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> optionalCircleCrop() {
		return (ImageRequestBuilder<TranscodeType>) super.optionalCircleCrop();
	}

	/**
	 * The cast relies on clone keeping the runtime class, which holds when the superclass clone
	 * ends in Object.clone.
	 */
	@Override
	@CheckResult
	public ImageRequestBuilder<TranscodeType> clone() {
		return (ImageRequestBuilder<TranscodeType>) super.clone();
	}

	/**
	 * The annotation records the intended range of 0.0 to 1.0. This override adds no check of its
	 * own.
	 */
	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0,to = 1.0) float sizeMultiplier) {
		return (ImageRequestBuilder) super.sizeMultiplier(sizeMultiplier);
	}

	/**
	 * The concrete loaders call this in showImage or showLargeImage, right before into or submit,
	 * with ALL, DATA or NONE.
	 */
	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
		return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> priority(@NonNull com.bumptech.glide.Priority priority) {
		return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
	}

	/**
	 * Takes a drawable resource id, which the loaders pass through from placeholderId.
	 */
	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> placeholder(@DrawableRes int errorId) {
		return (ImageRequestBuilder<TranscodeType>) super.placeholder(errorId);
	}

	/**
	 * The loaders pass true here together with DiskCacheStrategy.NONE, so that those requests use
	 * neither cache.
	 */
	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean onlyRetrieveFromCache) {
		return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(onlyRetrieveFromCache);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> dontTransition() {
		// A new name for super.dontAnimate(); the rounded-corner loads call it right after applying their
		// transformation.
		return (ImageRequestBuilder<TranscodeType>) super.dontAnimate();
	}

	/**
	 * Fixes the requested width and height in pixels instead of taking them from the target.
	 */
	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
		return (ImageRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key signature) {
		return (ImageRequestBuilder<TranscodeType>) super.signature(signature);
	}

	/**
	 * The type parameter Y ties the value to the option's declared type at compile time.
	 */
	@Override
	@CheckResult
	@NonNull
	public <Y> ImageRequestBuilder<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
		return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
	}

	/**
	 * Sets the class the data is decoded into.
	 */
	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
		return (ImageRequestBuilder<TranscodeType>) super.decode(resourceClass);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> format(@NonNull com.bumptech.glide.load.DecodeFormat decodeFormat) {
		return (ImageRequestBuilder<TranscodeType>) super.format(decodeFormat);
	}

	/**
	 * Downsampling is chosen per request here. The loaders shown leave it at its default.
	 */
	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
		return (ImageRequestBuilder<TranscodeType>) super.downsample(strategy);
	}

	/**
	 * Accepts only Bitmap transformations. The loaders pass RoundedCorners or
	 * RoundedCornersTransformation.
	 */
	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
		return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
	}

	/**
	 * Merges another options object into this request's options.
	 */
	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> other) {
		return (ImageRequestBuilder<TranscodeType>) super.apply(other);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> listener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
		// The listener, Object and String setters return the superclass result.
		// Later chaining therefore continues on that builder, which may be a copy.
		return (ImageRequestBuilder<TranscodeType>) super.listener(requestListener);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> load(@Nullable Object url) {
		return (ImageRequestBuilder<TranscodeType>) super.load(url);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> load(@Nullable String url) {
		// loadLargeImage calls this on a builder obtained from asBitmap(), which keeps the Bitmap
		// transcode type for ImageFileSaver.
		return (ImageRequestBuilder<TranscodeType>) super.load(url);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
		// The resource id is nullable and forwarded unchanged.
		return (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
	}
}
