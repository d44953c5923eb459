package com.ixvoro.toolbox.multimedia.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.ixvoro.reslibrary.widget.LargeImageView;

import app.util.AppUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Future;

/**
 * Only loadLargeImage does any work. It writes the result to a fixed PNG file and reports the path
 * on the main thread.
 */
public class ImageFileSaver extends AbstractImageLoader {
	private SaveCallback callback;
	private String filePath;

	public ImageFileSaver(Context context) {
		super(context);
		requestManager.applyDefaultOptions(new com.bumptech.glide.request.RequestOptions()
				.format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565));

		// Every save goes to the same file name, so each save overwrites the previous one.
		filePath = AppUtils.getAppFilePath(context, "help_center_image.png");
	}

	public ImageFileSaver setCallback(SaveCallback callback) {
		this.callback = callback;
		return this;
	}

	@Override
	void showLargeImage(LargeImageView into) {
		// currentRequest is submitted here, before the worker thread starts, so a later load
		// cannot replace it. The blocking get() runs on a new worker thread.
		final Future<?> future = currentRequest
				.skipMemoryCache(true)
				.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
				.submit();
		new Thread(new Runnable() {
			@Override
			public void run() {
				BufferedOutputStream stream = null;
				boolean saved = false;
				try {
					File saveFile = new File(filePath);
					// The old file is deleted first, so a failed save leaves no stale image
					// behind.
					if (saveFile.exists())
						saveFile.delete();

					// The cast holds because loadLargeImage builds its request from
					// requestManager.asBitmap().
					Bitmap bitmap = (Bitmap) future.get();
					stream = new BufferedOutputStream(new FileOutputStream(saveFile));
					saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (stream != null) {
						try {
							stream.flush();
						} catch (Exception e) {
							saved = false;
							e.printStackTrace();
						}
						try {
							stream.close();
						} catch (Exception e) {
							saved = false;
							e.printStackTrace();
						}
					}

					// This is posted from finally, only when the image was fully written.
					if (saved) new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							if (callback != null) {
								callback.onSaved(filePath);
							}
						}
					});
				}
			}
		}).start();
	}

	@Override
	void showImage(ImageView into) {

	}

	public interface SaveCallback {
		void onSaved(String filePath);
	}
}
