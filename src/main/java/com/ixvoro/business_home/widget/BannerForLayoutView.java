/*
 * Shows a paging banner of at most a coupon page and an exhibition page, with indicator dots and
 * timed auto-advance. setInfo builds these pages from one response into the models list, hands
 * that list to BannerPagerAdapter, and posts a message to AutoPlayHandler that moves to the first
 * real page and starts a three-second cycle. With two pages, the list is padded with a copy of the
 * last page in front and a copy of the first at the end. onPageScrollStateChanged then jumps from
 * a copy to its real page without animation, so paging appears endless. Touches on the pager hold
 * auto-play until the finger lifts, and detaching from the window drops every pending message.
 */
package com.ixvoro.business_home.widget;

import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.click.SingleClickListener;

import com.ixvoro.reslibrary.DimenRes;
import com.ixvoro.reslibrary.DrawableIds;
import com.ixvoro.reslibrary.Drawable2;

import com.ixvoro.toolbox.multimedia.image.CacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.reslibrary.resp.BannerForLayoutModel;
import com.ixvoro.reslibrary.resp.CouponAndExhibitionResp;
import com.ixvoro.reslibrary.resp.CouponCenterInfoResp;
import com.ixvoro.reslibrary.widget.banner.SelectedImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BannerForLayoutView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    /**
     * Callback for taps on a page. The index passed is the pager position, so when the wrap copies
     * are in place it is one more than the item's place in the built list.
     */
    public interface BannerClickListener {
        /***
         * 页面点击事件
         * @param model banner数据数据
         * @param index 按钮下标
         */
        void onBannerClick(BannerForLayoutModel model, int index);
    }

    private BannerViewPager viewPager = null;
    private BannerPagerAdapter pagerAdapter = null;
    private Context context;
    private BannerClickListener clickListener;

    private RelativeLayout indicatorLayout = null;
    private ArrayList<SelectedImageView> indicators = null;
    private List<BannerForLayoutModel> models = null;
    private RelativeLayout cornerLayout;

    /**
     * Pager position as tracked by this view. It is -1 until setInfo runs; after that
     * AutoPlayHandler advances it and onPageSelected updates it.
     */
    private int currentPosition = -1;
    private AutoPlayHandler autoPlayHandler = null;
    /**
     * True while auto-play is held. An advance message that arrives while it is set does nothing.
     */
    private boolean userTouching = false;

    /**
     * Index into indicators of the dot currently shown as selected.
     */
    private int selectedIndex = 0;

    public BannerForLayoutView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BannerForLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BannerForLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Wrap-around only applies in looping mode, which needs more than three pages: two real
        // items plus two copies. Example with pages [B, A, B, A]: settling on 0 (the copy of B)
        // jumps without animation to count - 2 = 2, the real B. Settling on 3 (the copy of A)
        // jumps to 1, the real A. Waiting for the idle state keeps the jump from cutting into a
        // scroll in progress.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (pagerAdapter.getCount() > 3) {
                if (currentPosition < 1) {
                    currentPosition = pagerAdapter.getCount() - 2;
                    viewPager.setCurrentItem(currentPosition, false);
                } else if (currentPosition > pagerAdapter.getCount() - 2) {
                    currentPosition = 1;
                    viewPager.setCurrentItem(currentPosition, false);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Positions 1..indicators.size() are the real pages and map to dots 0..size-1. The copies
        // at either end leave the dot alone until the idle-state jump lands on the real page.
        // Tracking the position here lets auto-play continue from where a manual swipe left off.
        if (pagerAdapter.getCount() > 3) {
            currentPosition = position;
            if (position >= 1 && position <= indicators.size()) {
                selectIndicator(position - 1);
            }
        }
    }

    public void setBannerClickListener(BannerClickListener bannerClickListener) {
        this.clickListener = bannerClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-play resumes only for a padded list (more than two models) in a visible view, the
        // same condition under which handleMessage starts it.
        if (models != null && models.size() > 2 && getVisibility() == VISIBLE) {
            autoPlayHandler.scheduleNext();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Passing null removes every pending advance and first-item message, so none of them
        // touches the pager after the view leaves the window.
        autoPlayHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public void setInfo(CouponAndExhibitionResp couponAndExhibitionResp) {
        // A null or empty response hides the banner and stops auto-play; the adapter keeps its
        // previous pages.
        if (couponAndExhibitionResp == null || !couponAndExhibitionResp.isNotEmpty()) {
            autoPlayHandler.pauseAutoPlay();
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        List<BannerForLayoutModel> list = new ArrayList<>();
        // Type 0 marks a coupon page that carries coupon center info and is drawn with the coupon
        // layout in instantiateItem. Type 1 below is a plain image page.
        if (couponAndExhibitionResp.isHasCoupon()) {
            BannerForLayoutModel model = new BannerForLayoutModel();
            model.setType(0);
            model.setImageUrl(couponAndExhibitionResp.getCouponImageUrl());
            model.setCouponCenterInfoResp(couponAndExhibitionResp.getCouponCenterInfoResp());
            list.add(model);
        }

        if (couponAndExhibitionResp.isHasInStoreVisualsActive()) {
            BannerForLayoutModel model = new BannerForLayoutModel();
            model.setType(1);
            model.setImageUrl(couponAndExhibitionResp.getExhibitionImageUrl());
            list.add(model);
        }
        setVisibility(VISIBLE);

        // Any pending advance is stopped before the list is rebuilt, because handleMessage reads
        // currentPosition and the page count.
        autoPlayHandler.pauseAutoPlay();

        // The adapter holds a reference to this same list, so clearing and refilling it changes
        // the adapter's data in place. setModels below then adds page containers and notifies the
        // pager.
        if (models == null) {
            models = new LinkedList<BannerForLayoutModel>();
        } else {
            models.clear();
        }

        //自动滚动的时候 要在最前面和最后 多添加一项
        if (list.size() > 1) {
            // Example with list [A, B]: models becomes [B, A, B, A], with real pages at 1 and 2
            // and copies at 0 and 3 for onPageScrollStateChanged to wrap from. A single item is
            // used as is, with no copies, no dots and no auto-play.
            models.add(list.get(list.size() - 1));
            models.addAll(list);
            models.add(list.get(0));
        } else {
            models.addAll(list);
        }
        cornerLayout.setVisibility(GONE);
        indicatorLayout.setVisibility(GONE);
        // More than two models occurs only in the padded case, which gets one dot per real item.
        if (models.size() > 2) {
            indicatorLayout.setVisibility(VISIBLE);
            initIndicators();
        }
        pagerAdapter.setModels(models);
        // Reset to the start. The message posted next is handled later on the handler's thread and
        // moves to the first real page.
        currentPosition = 0;
        autoPlayHandler.showFirstItem();
    }

    private void initCornerLayout() {
        cornerLayout = new RelativeLayout(getContext());
        cornerLayout.setLayoutParams(new LayoutParams(getResources().getDimensionPixelSize(DimenRes.size_100dp), getResources().getDimensionPixelSize(DimenRes.size_40dp)));
        LayoutParams layoutParams = (LayoutParams) cornerLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cornerLayout.setLayoutParams(layoutParams);
    }

    private void initAutoPlayHandler() {
        autoPlayHandler = new AutoPlayHandler();
    }

    private void initViewPager() {
        viewPager = new BannerViewPager(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(params);
        addView(viewPager);
        viewPager.addOnPageChangeListener(this);
        pagerAdapter = new BannerPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to ten pages on each side of the current one attached, which covers the at most
        // four pages setInfo builds.
        viewPager.setOffscreenPageLimit(10);
    }

    /**
     * Order matters. The pager is added before the indicator container so the dots draw on top of
     * it, and the handler must exist before setInfo or a window attach uses it.
     */
    private void init() {
        initLayoutParams();
        initViewPager();
        initIndicatorContainer();
        initAutoPlayHandler();
        initCornerLayout();
    }

    private void initLayoutParams() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void initIndicators() {
        // One dot per real item. The padded list has two extra entries, so [B, A, B, A] gives two
        // dots.
        int indicatorCount = 1;
        if (models.size() > 2) {
            indicatorCount = models.size() - 2;
        }
        indicators.clear();
        indicatorLayout.removeAllViews();
        // The container is 14dp wide per dot. Each dot is 12dp by 4dp and sits 14dp further right
        // than the one before, leaving a 2dp gap. For two dots the container is 28dp and the dots
        // start at 0 and 14dp.
        LayoutParams indicatorLayoutParams = new LayoutParams(getResources().getDimensionPixelSize(DimenRes.size_14dp) * indicatorCount, LayoutParams.WRAP_CONTENT);
        indicatorLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorLayoutParams.bottomMargin = getResources().getDimensionPixelSize(DimenRes.size_8dp);
        indicatorLayout.setLayoutParams(indicatorLayoutParams);

        for (int i = 0; i < indicatorCount; i++) {
            SelectedImageView indicator = new SelectedImageView(getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(DimenRes.size_12dp), getResources().getDimensionPixelSize(DimenRes.size_4dp));
            params.leftMargin = getResources().getDimensionPixelSize(DimenRes.size_14dp) * i;
            // The first dot starts selected, matching the first real page that showFirstItem moves
            // to.
            if (i == 0) {
                indicator.setSelected(true);
            }
            indicator.setLayoutParams(params);

            indicator.setSelectorImages(DrawableIds.banner_select_red, DrawableIds.banner_select_not_gray);

            indicatorLayout.addView(indicator);
            indicators.add(indicator);
        }
    }

    private void initIndicatorContainer() {
        indicatorLayout = new RelativeLayout(getContext());
        indicatorLayout.setBackgroundColor(Color.TRANSPARENT);
        addView(indicatorLayout);
        indicators = new ArrayList<SelectedImageView>();
    }

    private void selectIndicator(int next) {
        // The bound check keeps a leftover selectedIndex from indexing past a rebuilt, shorter
        // list of dots.
        if (selectedIndex < indicators.size()) {
            SelectedImageView old = indicators.get(selectedIndex);
            old.setSelected(false);
        }

        SelectedImageView newSelect = indicators.get(next);
        newSelect.setSelected(true);
        selectedIndex = next;
    }

    /**
     * Each page is backed by one LinearLayout container per position, created once and reused.
     * Every instantiateItem call refills its container with fresh content.
     */
    class BannerPagerAdapter extends PagerAdapter {

        private List<BannerForLayoutModel> models = null;

        /**
         * Grows in setModels but never shrinks, so it can hold more containers than the current
         * page count.
         */
        private ArrayList<View> views = new ArrayList<View>();

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the container for this position. Its content stays until the next
            // instantiateItem for that position clears it.
            View view = views.get(position);
            container.removeView(view);
        }

        @Override
        public int getCount() {
            return models == null ? 0 : models.size();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // This container is also the page object returned below, which isViewFromObject
            // compares by identity.
            LinearLayout layout = (LinearLayout) views.get(position);
            BannerForLayoutModel model = models.get(position);

            if (model.getType() == 0) {
                View view = LayoutInflater.from(context).inflate(LayoutRes2.cell_coupon_exhibition_banner_loader, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                ImageView imageView = view.findViewById(ResourceIds.iv_cell_banner);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                TextView cellBannerTipsTv = view.findViewById(ResourceIds.tv_cell_banner_tips);
                TextView couponCountTv = view.findViewById(ResourceIds.tv_cell_banner_coupon_count);
                BestImageLoader.create(new CacheImageLoader(context)).loadWithPlaceholder(model.getImageUrl(), imageView, Drawable2.icon_coupon_default);
                // Without coupon center info, the tip and count views are left as inflated.
                if (model.getCouponCenterInfoResp()!=null){
                    CouponCenterInfoResp couponCenterInfoResp = model.getCouponCenterInfoResp();
                    // The tip text uses nextTime as its prefix when it is present and a fixed
                    // prefix otherwise. The count view shows num as text.
                    if (!TextUtils.isEmpty(couponCenterInfoResp.nextTime)){
                        cellBannerTipsTv.setText(couponCenterInfoResp.nextTime+"有");
                    }else {
                        cellBannerTipsTv.setText("您有");
                    }
                    couponCountTv.setText(couponCenterInfoResp.num+"");
                }

                layout.removeAllViews();
                layout.addView(view);
            } else {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                BestImageLoader.create(new CacheImageLoader(context)).loadWithPlaceholder(model.getImageUrl(), imageView, Drawable2.icon_exhibition_default);
                layout.removeAllViews();
                layout.addView(imageView);
            }
            container.addView(layout);

            // The listener is set on every instantiation and captures this position, so the
            // callback reports the pager position, copies included.
            layout.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    BannerForLayoutModel model = models.get(position);
                    if (clickListener != null) clickListener.onBannerClick(model, position);
                }
            });

            return layout;
        }

        public void setModels(List<BannerForLayoutModel> models) {
            if (models == null) {
                return;
            }
            this.models = models;

            int size = models.size();
            int count = views.size();
            // Only missing containers are added, from the current count up to the new size;
            // existing ones are kept for reuse.
            for (int i = count; i < size; i++) {
                LinearLayout view = new LinearLayout(getContext());
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                views.add(view);
            }
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and re-create every page on
            // notifyDataSetChanged, so refilled models always show with new content.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Runs on the looper of the thread that creates the view. Message 0 advances one page and
     * re-posts itself every 3000 ms. Message 1 moves to the first real page and starts that cycle.
     */
    @SuppressLint("HandlerLeak")
    private class AutoPlayHandler extends Handler {
        /**
         * Sets the hold flag and drops a pending advance. Only scheduleNext clears the flag again.
         */
        public void pauseAutoPlay() {
            userTouching = true;
            this.removeMessages(0);
        }

        /**
         * 设置第一个图片
         */
        public void showFirstItem() {
            this.sendEmptyMessage(1);
        }

        /**
         * Clears the hold and replaces any pending advance, so at most one is queued, then posts
         * the next one three seconds out.
         */
        public void scheduleNext() {
            userTouching = false;
            this.removeMessages(0);
            this.sendEmptyMessageDelayed(0, 3000);
        }

        public void holdAutoPlay() {
            userTouching = true;
            this.removeMessages(0);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (userTouching) return;
                // Wraps modulo the page count. With four pages, 1, 2, 3 reaches a copy, and the
                // idle-state jump returns the pager to 1 before the next tick.
                currentPosition = (currentPosition + 1) % pagerAdapter.getCount();
                viewPager.setCurrentItem(currentPosition, true);
                scheduleNext();
            } else if (msg.what == 1) {
                // Position 1 is the first real page in the padded list; a single item uses 0. Only
                // the padded case animates to it, selects dot 0 and starts auto-play.
                if (models.size() > 1) {
                    currentPosition = 1;
                } else {
                    currentPosition = 0;
                }

                if (models.size() > 2) {
                    viewPager.setCurrentItem(currentPosition, true);

                    selectIndicator(0);
                    scheduleNext();
                }
            }
        }
    }

    private class BannerViewPager extends ViewPager {
        public BannerViewPager(Context context) {
            super(context);
        }

        /**
         * Holds auto-play from finger down and restarts the three-second delay on up, cancel or
         * outside, so a swipe does not race an automatic advance. The event still reaches the
         * pager afterward.
         */
        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            PagerAdapter adapter = getAdapter();
            // With no pages the event goes to onTouchEvent, and the auto-play state is left alone.
            if (adapter == null || adapter.getCount() == 0) {
                return super.onTouchEvent(ev);
            }

            final int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    autoPlayHandler.holdAutoPlay();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    autoPlayHandler.scheduleNext();
                    break;
                default:
                    break;
            }
            return super.dispatchTouchEvent(ev);
        }
    }

}
