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
		// The blocking get() runs on a new worker thread. currentRequest is read when that thread
		// runs, so a load started before then replaces it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				BufferedOutputStream stream = null;
				try {
					File saveFile = new File(filePath);
					// The old file is deleted first, so a failed save leaves no stale image
					// behind.
					if (saveFile.exists())
						saveFile.delete();

					// The cast holds because loadLargeImage builds its request from
					// requestManager.asBitmap().
					Bitmap bitmap = (Bitmap) currentRequest
							.skipMemoryCache(true)
							.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
							.submit()
							.get();
					stream = new BufferedOutputStream(new FileOutputStream(saveFile));
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (stream != null) {
						try {
							stream.flush();
							stream.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// This is posted from finally, so the callback also fires after a failure,
					// with a path that may not exist.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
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
