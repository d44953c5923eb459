/*
 * Replaces Glide's memory cache, bitmap pool and disk cache when Glide applies this module's
 * options. The first two start from the defaults that Glide's MemorySizeCalculator computes for
 * the device.
 */
package com.ixvoro.toolbox.multimedia.image;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Changes the sizes derived from the calculator's memory-cache and bitmap-pool sizes. It also sets a fixed third
 * limit of 300 MB.
 */
public class BestGlideModule extends com.bumptech.glide.module.AppGlideModule {
	@Override
	public void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
		com.bumptech.glide.load.engine.cache.MemorySizeCalculator calculator = new com.bumptech.glide.load.engine.cache.MemorySizeCalculator.Builder(context).build();
		int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
		int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

		// The long cast truncates the scaled size: a 50,000,000-byte default gives a
		// 60,000,000-byte cache, and the bitmap pool at 1.4 would give 70,000,000.
		builder.setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache((long) (defaultMemoryCacheSize * 1.2)));
		builder.setBitmapPool(new com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool((long) (defaultBitmapPoolSize * 1.4)));
		// 300*1024*1024 is 314,572,800 bytes, well within int range.
		builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, 300 * 1024 * 1024));
	}
}
