/*
 * Takes a source typed as Object and routes it to the matching URL or resource-id method of an
 * ImageStrategy. The strategy is fixed by create. Each call first checks the strategy for null and
 * then picks a method with instanceof. A String goes to a URL method and an Integer to a resource
 * method, while a source of any other type, or null, leads to no call.
 */
package com.ixvoro.toolbox.multimedia.image;

import android.util.Log;
import android.widget.ImageView;

import com.ixvoro.reslibrary.widget.LargeImageView;

public class BestImageLoader {
	/**
	 * Set only in the constructor, so it is null only when create was given null.
	 */
	private ImageStrategy strategy;

	private BestImageLoader(ImageStrategy strategy) {
		this.strategy = strategy;
	}

	public static BestImageLoader create(ImageStrategy strategy) {
		return new BestImageLoader(strategy);
	}

	//亮点就是Object可以兼容url和resourceId两种类型
	public void loadWithTransform(Object source, int radius, ImageView into) {
		// A missing strategy is logged and the call returns without touching the view.
		if (strategy == null) {
			Log.e("BestImageLoader", "Image Load Strategy mustn't be null");
			return;
		}

		if (source instanceof String) {
			strategy.loadUrlWithTransform((String) source, radius, into);
		} else if (source instanceof Integer) {
			// An int argument arrives autoboxed as Integer, so resource ids reach this branch.
			strategy.loadResourceWithTransform((int) source, radius, into);
		}
	}

	public void load(Object source, ImageView into) {
		if (strategy == null) {
			Log.e("BestImageLoader", "Image Load Strategy mustn't be null");
			return;
		}

		if (source instanceof String) {
			strategy.loadUrl((String) source, into);
		} else if (source instanceof Integer) {
			strategy.loadResource((int) source, into);
		}
	}

	public void loadRounded(Object source, int roundRadius, ImageView into) {
		if (strategy == null) {
			Log.e("BestImageLoader", "Image Load Strategy mustn't be null");
			return;
		}

		if (source instanceof String) {
			strategy.loadUrlRounded((String) source, roundRadius, into);
		} else if (source instanceof Integer) {
			strategy.loadResourceRounded((int) source, roundRadius, into);
		}
	}

	public void loadWithPlaceholder(Object source, ImageView into, int placeholderId) {
		if (strategy == null) {
			Log.e("BestImageLoader", "Image Load Strategy mustn't be null");
			return;
		}

		if (source instanceof String) {
			strategy.loadUrlWithPlaceholder((String) source, into, placeholderId);
		} else if (source instanceof Integer) {
			// A resource id goes through loadResource, which has no placeholder parameter, so
			// placeholderId is not used on this path.
			strategy.loadResource((int) source, into);
		}
	}

	public void loadRoundedWithPlaceholder(Object source, int roundRadius, ImageView into, int placeholderId) {
		if (strategy == null) {
			Log.e("BestImageLoader", "Image Load Strategy mustn't be null");
			return;
		}

		if (source instanceof String) {
			strategy.loadUrlRoundedWithPlaceholder((String) source, roundRadius, into, placeholderId);
		} else if (source instanceof Integer) {
			// As above, a resource id goes through loadResourceRounded without the placeholder.
			strategy.loadResourceRounded((int) source, roundRadius, into);
		}
	}

	public void loadLargeImage(Object source, LargeImageView into) {
		if (strategy == null) {
			Log.e("BestImageLoader", "Image Load Strategy mustn't be null");
			return;
		}

		// ImageStrategy has only a URL form of loadLargeImage, so an Integer source does nothing
		// here.
		if (source instanceof String) {
			strategy.loadLargeImage((String) source, into);
		}
	}
}
