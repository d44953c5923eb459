package com.ixvoro.toolbox.multimedia.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.load.q.d.m;

/**
 * A builder whose overrides all return ImageRequestBuilder, so chains keep this type. It is
 * created only through ImageRequestManager.a(Class), because the constructor is package-private.
 */
public class ImageRequestBuilder<TranscodeType> extends com.bumptech.glide.j<TranscodeType> implements Cloneable {
	ImageRequestBuilder(@NonNull com.bumptech.glide.c_2 glide, @NonNull com.bumptech.glide.k requestManager,
	                    @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> asThumbnail() {
		// A new name for super.c(); the cast assumes the superclass returns this builder or a copy
		// of the same class.
		return (ImageRequestBuilder<TranscodeType>) super.c();
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> b(boolean diskCacheable) {
		// The raw ImageRequestBuilder cast compiles with an unchecked warning. Its behaviour is
		// the same as the typed casts elsewhere.
		return (ImageRequestBuilder) super.b(diskCacheable);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> E() {
		return (ImageRequestBuilder<TranscodeType>) super.E();
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> F() {
		return (ImageRequestBuilder<TranscodeType>) super.F();
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> G() {
		return (ImageRequestBuilder<TranscodeType>) super.G();
	}

	@Override
	@CheckResult
	public ImageRequestBuilder<TranscodeType> clone() {
		// The cast holds because clone() keeps the runtime class.
		return (ImageRequestBuilder<TranscodeType>) super.clone();
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> a(@FloatRange(from = 0.0,to = 1.0) float sizeMultiplier) {
		return (ImageRequestBuilder) super.a(sizeMultiplier);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.load.o.j diskCacheStrategy) {
		return (ImageRequestBuilder<TranscodeType>) super.a(diskCacheStrategy);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.g priority) {
		return (ImageRequestBuilder<TranscodeType>) super.a(priority);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> a(@DrawableRes int errorId) {
		return (ImageRequestBuilder<TranscodeType>) super.a(errorId);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> a(boolean onlyRetrieveFromCache) {
		return (ImageRequestBuilder<TranscodeType>) super.a(onlyRetrieveFromCache);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> dontTransition() {
		// A new name for super.b(); the rounded-corner loads call it right after applying their
		// transformation.
		return (ImageRequestBuilder<TranscodeType>) super.b();
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> a(int overrideWidth, int overrideHeight) {
		return (ImageRequestBuilder<TranscodeType>) super.a(overrideWidth, overrideHeight);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.load.g signature) {
		return (ImageRequestBuilder<TranscodeType>) super.a(signature);
	}

	@Override
	@CheckResult
	@NonNull
	public <Y> ImageRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.load.h<Y> option, @NonNull Y value) {
		return (ImageRequestBuilder<TranscodeType>) super.a(option, value);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> a(@NonNull Class<?> resourceClass) {
		return (ImageRequestBuilder<TranscodeType>) super.a(resourceClass);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.load.b_2 decodeFormat) {
		return (ImageRequestBuilder<TranscodeType>) super.a(decodeFormat);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> a(@NonNull m strategy) {
		return (ImageRequestBuilder<TranscodeType>) super.a(strategy);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.load.m<Bitmap> transformation) {
		return (ImageRequestBuilder<TranscodeType>) super.a(transformation);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.q.a_2<?> other) {
		return (ImageRequestBuilder<TranscodeType>) super.a(other);
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> a(@Nullable com.bumptech.glide.q.g<TranscodeType> requestListener) {
		// The listener, Object and String setters ignore the superclass result and return this.
		// Later chaining therefore continues on this same builder.
		super.a(requestListener);
		return this;
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> a(@Nullable Object url) {
		super.a(url);
		return this;
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> a(@Nullable String url) {
		super.a(url);
		return this;
	}

	@Override
	@CheckResult
	@NonNull
	public ImageRequestBuilder<TranscodeType> a(@DrawableRes @Nullable @RawRes Integer resourceId) {
		// Resource ids come through this Integer overload. It is annotated as accepting drawable
		// or raw ids, or null.
		return (ImageRequestBuilder<TranscodeType>) super.a(resourceId);
	}
}
