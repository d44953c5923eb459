// Stand-in for the youth Banner view (com.youth.banner.Banner), in the form this app's fork uses (out-of-stock mark,
// corner marker, a customised page-number indicator): a small working ViewPager of images shown through the
// caller's ImageLoader, each page an ImageWithMarkerView (vendored in com.youth.banner.view), with optional
// auto-play, wrap-around, a row of dots or the caller's "n/total" indicator, and a page-tap listener.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.ImageWithMarkerView;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    /** setBannerStyle value that shows a row of dots. */
    private static final int STYLE_DOTS = 1;
    /** setIndicatorGravity values: left, centre, right. */
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;

    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private TextView customIndicator;
    private String markerUrl;
    private boolean outOfStock;
    private boolean autoPlay = true;
    private boolean unlimited = true;
    private int delayTime = 2000;
    private int bannerStyle = STYLE_DOTS;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;

    /**
     * Auto-play keeps advancing while the user drags a page, unlike the library's Banner, which
     * stops on touch down and restarts on release. Wrap-around jumps back to page 0, scrolling
     * backwards over every page, where the library keeps extra end copies so the loop runs on
     * forwards.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            int position = pager.getCurrentItem() + 1;
            if (position >= count) {
                if (!unlimited) {
                    return;
                }
                position = 0;
            }
            pager.setCurrentItem(position);
            postDelayed(this, delayTime);
        }
    };

    /**
     * XML attributes on the view, such as a delay or auto-play setting, are passed only to
     * FrameLayout and never read here, unlike the library's Banner, which takes them from attrs;
     * only the setter calls below take effect.
     */
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** false: the last page does not wrap around to the first. */
    public Banner isUnlimited(boolean unlimited) {
        this.unlimited = unlimited;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        indicatorGravity = type == GRAVITY_LEFT ? Gravity.START
                : type == GRAVITY_RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        return this;
    }

    /** Shows "page/total" in the given view, at the bottom right, instead of the dots. */
    public Banner setCustomizedIndicator(TextView indicator) {
        if (customIndicator != null) {
            removeView(customIndicator);
        }
        customIndicator = indicator;
        LayoutParams params = indicator.getLayoutParams() instanceof MarginLayoutParams
                ? new LayoutParams((MarginLayoutParams) indicator.getLayoutParams())
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        addView(indicator, params);
        return this;
    }

    /** Every page shows the out-of-stock mark when true. */
    public Banner setIsOutOfStock(boolean outOfStock) {
        this.outOfStock = outOfStock;
        return this;
    }

    /** Every page shows this corner-marker image. */
    public Banner setIvMarker(String markerUrl) {
        this.markerUrl = markerUrl;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /** Builds the pages from the settings above and shows the first. */
    public Banner start() {
        removeCallbacks(next);
        pager.setAdapter(new Pages());
        pager.setCurrentItem(0, false);
        dots.removeAllViews();
        dots.setGravity(indicatorGravity);
        // Only style 1 draws anything; the library's other styles, such as the number and title
        // indicators, show no indicator here.
        if (customIndicator == null && bannerStyle == STYLE_DOTS && images.size() > 1) {
            for (int i = 0; i < images.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.setMargins(dp(3), 0, dp(3), 0);
                dots.addView(dot, params);
            }
        }
        showIndicator(0);
        if (autoPlay && images.size() > 1) {
            postDelayed(next, delayTime);
        }
        return this;
    }

    private void showIndicator(int position) {
        if (customIndicator != null) {
            customIndicator.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
        }
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.WHITE : 0x88888888);
            dots.getChildAt(i).setBackground(shape);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Context context = container.getContext();
            ImageWithMarkerView page = new ImageWithMarkerView(context);
            if (imageLoader != null) {
                ImageView image = imageLoader.createImageView(context);
                // the picture fills its page
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageLoader.displayImage(context, images.get(position), image);
                page.setImageView(image, outOfStock);
                if (markerUrl != null) {
                    ImageView marker = imageLoader.createImageView(context);
                    imageLoader.displayImage(context, markerUrl, marker);
                    page.setIvMarker(marker);
                }
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) {
                        bannerListener.OnBannerClick(position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
