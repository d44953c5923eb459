/*
 * Full-screen paging carousel: a ViewPager shows one stretched image per drawable id taken from an
 * indicator adapter, and a row of dots built by that adapter sits centered near the bottom. The
 * constructor only creates the empty pager. setIndicatorAdapter must then build the pages and dots
 * and register a page listener that reports the selected index and recolors the dots. Page views
 * are built once and reused, with their images loaded when a page is instantiated.
 */
package com.ixvoro.business_login.navigation.navigator;

import app.base.res.DimenRes;
import app.res.drawable.DrawableIds2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.ixvoro.toolbox.multimedia.image.NoAnimationImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NavigationalLayout extends RelativeLayout {
    private ViewPager viewPager;
    private IndicatorPagerAdapter pagerAdapter;
    private BaseIndicatorAdapter indicatorAdapter;

    /**
     * Selected-dot drawable for each page index; onPageSelected and createIndicators index it by
     * page, so it covers at most three pages.
     */
    private int[] indicatorResIds = {
            DrawableIds2.navigation_page_circle_red,
            DrawableIds2.navigation_page_circle_blue,
            DrawableIds2.navigation_page_circle_purple
    };
    private List<View> indicatorViews;
    /**
     * Page image ids copied from the adapter's items; both builder methods below loop over its
     * length.
     */
    private Integer[] indicatorIds;

    private Context context;
    private AttributeSet attrs;
    private OnNavigationScrollListener scrollListener;

    public void setIndicatorAdapter(BaseIndicatorAdapter adapter) {
        indicatorAdapter = adapter;
        indicatorIds = adapter.getItems().toArray(new Integer[0]);
        // Up to five pages all stay attached: three pages give a limit of 2, so no page is
        // destroyed while swiping. Longer lists keep two pages on each side.
        if (indicatorIds.length <= 5)
            viewPager.setOffscreenPageLimit(indicatorIds.length - 1);
        else
            viewPager.setOffscreenPageLimit(2);
        // indicatorIds must already be set at this point, because createIndicatorViews and
        // createIndicators size their loops from it.
        pagerAdapter.setData(indicatorIds, createIndicatorViews());
        // The dot row is added after the pager, so it draws on top of the pages.
        indicatorViews = createIndicators();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (scrollListener != null)
                    scrollListener.onNavigationScrolled(position);
                // The selected dot takes its page's own drawable and every other dot the gray one:
                // selecting page 1 gives dot 1 its drawable and leaves dots 0 and 2 gray.
                for (int index = 0; index < indicatorViews.size(); index++) {
                    ImageView imageView = (ImageView) indicatorViews.get(index);
                    if (index == position)
                        imageView.setImageResource(indicatorResIds[index]);
                    else
                        imageView.setImageResource(DrawableIds2.circle_gray_unselected_img);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setOnNavigationScrollListener(OnNavigationScrollListener l) {
        scrollListener = l;
    }

    /**
     * Builds one empty page container per id; the image is loaded later in instantiateItem.
     */
    private List<View> createIndicatorViews() {
        List<View> views = new ArrayList<>();
        for (int index = 0; index < indicatorIds.length; index++) {
            views.add(createIndicatorView(index));
        }

        return views;
    }

    private List<View> createIndicators() {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = getResources().getDimensionPixelSize(DimenRes.size_90dp);
        linearLayout.setLayoutParams(lp);
        addView(linearLayout);
        List<View> indicatorViews = new ArrayList<>();

        for (int index = 0; index < indicatorIds.length; index++) {
            View view = indicatorAdapter.getView(index, null, linearLayout);
            // Every dot after the first gets the adapter spacing as a left margin. With
            // IndicatorAdapter, three 14 px dots and two 28 px gaps make a 98 px row.
            if (index > 0) {
                LinearLayout.LayoutParams indicatorLp = (LinearLayout.LayoutParams)
                        view.getLayoutParams();
                indicatorLp.leftMargin = indicatorAdapter.getItemSpacing();
                view.setLayoutParams(indicatorLp);
            }

            // Dot 0 starts selected because the pager opens on page 0, and onPageSelected does not
            // fire for that initial page.
            if (index == 0) {
                ((ImageView) view).setImageResource(indicatorResIds[index]);
            } else {
                ((ImageView) view).setImageResource(DrawableIds2.circle_gray_unselected_img);
            }
            linearLayout.addView(view);
            indicatorViews.add(view);
        }

        return indicatorViews;
    }

    /**
     * Runs from the constructor, before any adapter exists; the pager fills this layout and is
     * added as its first child.
     */
    private void initPager() {
        viewPager = new ViewPager(context, attrs);
        pagerAdapter = new IndicatorPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        LayoutParams viewPagerLp = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(viewPagerLp);
        addView(viewPager);
    }

    public NavigationalLayout(Context ctx) {
        this(ctx, null);
    }

    public NavigationalLayout(Context ctx, AttributeSet attributeSet) {
        this(ctx, attributeSet, 0);
    }

    public NavigationalLayout(Context ctx, AttributeSet attributeSet, int defStyleAttr) {
        super(ctx, attributeSet, defStyleAttr);
        context = ctx;
        this.attrs = attributeSet;
        initPager();
    }

    /**
     * Pages are the prebuilt views themselves, so each view is also its own key object, which
     * isViewFromObject checks by identity.
     */
    static class IndicatorPagerAdapter extends PagerAdapter {
        private List<View> views;
        private Integer[] resIds;

        void setData(Integer[] resIds, List<View> views) {
            this.views = views;
            this.resIds = resIds;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A page removed by destroyItem has no parent again, so returning to it reloads the
            // image and re-adds the view. The check also avoids adding a view that is still
            // attached.
            if (views.get(position).getParent() == null) {
                // Relies on the shape built by createIndicatorView: a RelativeLayout whose first
                // child is the ImageView.
                ImageView imageView = (ImageView) ((RelativeLayout) views.get(position))
                        .getChildAt(0);
                BestImageLoader.create(new NoAnimationImageLoader(views.get(position).getContext()))
                        .load(resIds[position],
                                imageView);
                container.addView(views.get(position));
            }
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in the list for reuse.
            container.removeView(views.get(position));
        }
    }

    /**
     * Page container that fills the pager and holds one image stretched to fit with FIT_XY.
     */
    private View createIndicatorView(int position) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams imageLP = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setLayoutParams(imageLP);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        relativeLayout.addView(imageView);
        return relativeLayout;
    }

    public interface OnNavigationScrollListener {
        void onNavigationScrolled(int position);
    }
}
