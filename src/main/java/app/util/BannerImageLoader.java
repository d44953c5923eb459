/*
 * Feeds each banner slide's path to BestImageLoader over an AutoCacheImageLoader. A new pair is
 * built on every call, so no state is kept between slides.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner页图片加载：url 或资源 id
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        BestImageLoader.create(new AutoCacheImageLoader(context)).load(path, imageView);
    }
}
