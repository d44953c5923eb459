package com.ixvoro.toolbox.multimedia.image;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Changes the sizes derived from the calculator's c() and b() values. It also sets a fixed third
 * limit of 300 MB.
 */
public class BestGlideModule extends com.bumptech.glide.o.a_2 {
	@Override
	public void a(@NonNull Context context, @NonNull com.bumptech.glide.d_2 builder) {
		com.bumptech.glide.load.o.b0.i calculator = new com.bumptech.glide.load.o.b0.i.a_2(context).a();
		int defaultMemoryCacheSize = calculator.c();
		int defaultBitmapPoolSize = calculator.b();

		// Multiplying by a double and casting to long truncates the result. For example,
		// 10,000,000 becomes 12,000,000 here, and becomes 14,000,000 with the 1.4 factor below.
		builder.a(new com.bumptech.glide.load.o.b0.g((long) (defaultMemoryCacheSize * 1.2)));
		builder.a(new com.bumptech.glide.load.o.a0.k((long) (defaultBitmapPoolSize * 1.4)));
		// 300 * 1024 * 1024 is 314,572,800, which fits in an int without overflow.
		builder.a(new com.bumptech.glide.load.o.b0.f_2(context, 300 * 1024 * 1024));
	}
}
