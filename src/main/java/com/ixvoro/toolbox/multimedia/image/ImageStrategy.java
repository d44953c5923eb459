/*
 * Declares the loads that AbstractImageLoader implements once and that its subclasses finish in
 * showImage or showLargeImage.
 */
package com.ixvoro.toolbox.multimedia.image;

import android.widget.ImageView;

import com.ixvoro.reslibrary.widget.LargeImageView;

/**
 * Each method has a URL form and a resource-id form. BestImageLoader chooses between them.
 */
public interface ImageStrategy {

	void loadUrl(String url, ImageView into);

	void loadUrlWithTransform(String url, int radius, ImageView into);

	void loadUrlRounded(String url, int roundRadius, ImageView into);

	void loadUrlWithPlaceholder(String url, ImageView into, int placeholderId);

	void loadUrlRoundedWithPlaceholder(String url, int roundRadius, ImageView into, int placeholderId);

	/**
	 * AbstractImageLoader passes the first parameter to loadResource, so callers supply a resource
	 * id.
	 */
	void loadResourceWithTransform(int url, int radius, ImageView into);

	void loadResource(int resId, ImageView into);

	void loadResourceRounded(int resId, int roundRadius, ImageView into);

	/**
	 * There is no resource-id form, and the target is a LargeImageView.
	 */
	void loadLargeImage(String url, LargeImageView into);

}
