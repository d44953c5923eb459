/*
 * Fits a bitmap through the CenterCrop superclass and paints the result into a pooled bitmap
 * shaped as a rounded rectangle. The radius, converted once at construction, drives both the
 * drawing and the identity Glide uses for caching through updateDiskCacheKey, equals and hashCode.
 * Two instances with equal radii therefore count as the same transformation.
 */
package com.ixvoro.toolbox.multimedia.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import app.util.AppUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Runs the superclass transform() first, then draws its result with rounded corners. Both corner radii
 * equal the value stored at construction.
 */
public class RoundedCornersTransformation extends com.bumptech.glide.load.resource.bitmap.CenterCrop {
	private float radius;

	public RoundedCornersTransformation(float dp) {
		radius = AppUtils.dpToPx(dp);
	}

	@Override
	protected Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
		// outWidth and outHeight affect only the crop. The rounding uses the cropped bitmap's own
		// size.
		return roundCorners(pool, super.transform(pool, toTransform, outWidth, outHeight));
	}

	private Bitmap roundCorners(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap inputBitmap) {
		// A null result from the crop passes through as null.
		if (inputBitmap == null)
			return null;

		int width = inputBitmap.getWidth();
		int height = inputBitmap.getHeight();
		// ARGB_4444 keeps an alpha channel for the cut-off corners, at 4 bits per channel.
		Bitmap output = pool.get(width, height, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		BitmapShader shader = new BitmapShader(inputBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint.setShader(shader);
		paint.setAntiAlias(true);

		// The rectangle covers the whole bitmap: with a 200x100 bitmap and a radius of 16, each
		// corner becomes a 16-pixel arc.
		RectF rectF = new RectF(0f, 0f, inputBitmap.getWidth(), inputBitmap.getHeight());
		canvas.drawRoundRect(rectF, radius, radius, paint);
		return output;
	}

	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		messageDigest.update(getClass().getName().getBytes(CHARSET));
		// The radius is written as 4 float bytes after the class name, so a different radius gives
		// a different disk-cache key.
		messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
	}

	@Override
	public boolean equals(Object o) {
		// Compares the radius only, matching what updateDiskCacheKey writes.
		return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius;
	}

	@Override
	public int hashCode() {
		return getClass().getName().hashCode() * 31 + Float.floatToIntBits(radius);
	}
}
