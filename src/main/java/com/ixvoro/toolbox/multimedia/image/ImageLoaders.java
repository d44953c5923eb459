/*
 * Hands out Glide's request manager for a Context or a FragmentActivity, typed as
 * ImageRequestManager.
 */
package com.ixvoro.toolbox.multimedia.image;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

public final class ImageLoaders {
	@NonNull
	public static ImageRequestManager getRequestManager(@NonNull Context context) {
		// The cast succeeds only when Glide builds ImageRequestManager instances.
		return (ImageRequestManager) com.bumptech.glide.Glide.with(context);
	}

	@NonNull
	public static ImageRequestManager getRequestManager(@NonNull FragmentActivity fragmentActivity) {
		return (ImageRequestManager) com.bumptech.glide.Glide.with(fragmentActivity);
	}
}
