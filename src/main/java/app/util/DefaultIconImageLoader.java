/*
 * Shows a banner slide's image through a cached BestImageLoader. Drawable2.icon_choose_default_big
 * serves both as the placeholder while loading and as the whole image when no path is given.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.ixvoro.reslibrary.Drawable2;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner页图片加载，没有图片时显示默认图标
 */
public class DefaultIconImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A null path or an empty string skips the loader entirely.
        if (path == null || "".equals(path)) {
            imageView.setImageResource(Drawable2.icon_choose_default_big);
            return;
        }
        BestImageLoader.create(new AutoCacheImageLoader(context)).loadWithPlaceholder(path, imageView, Drawable2.icon_choose_default_big);
    }
}
