/*
 * Builds a looping image banner from a ViewPager, overlaid by either a row of dots or a
 * current/total text. setData pads the list with the last item in front and the first at the end,
 * so A, B, C becomes C, A, B, C, A. When the pager settles on a padded copy, it jumps without
 * animation to the matching real page, which makes swiping look endless. AutoPlayHandler advances
 * one page every 3 seconds, and a touch pauses it until release. Detaching from the window cancels
 * auto-play but remembers what to replay on reattach.
 */
package com.ixvoro.reslibrary.widget.banner;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.reslibrary.DimenRes;
import com.ixvoro.reslibrary.Drawable2;
import com.ixvoro.reslibrary.resp.BannerModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BannerView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private BannerViewPager viewPager = null;
    private BannerPagerAdapter adapter  = null;
    private RelativeLayout dotContainer = null;
    private RelativeLayout numberIndicator;
    private ArrayList<SelectedImageView> dots = null;
    private TextView currentIndexText;
    private TextView totalText;
    
    private List<BannerModel> models  = null;
    /**
     * Adapter index of the shown page in the padded list; -1 until data arrives.
     */
    private int currentPosition       = -1;
    // 2: 指示点样式
    private int mode;
    
    private AutoPlayHandler handler = null;
    /**
     * Set by stop and pause and cleared by resume; a tick that arrives while it is set is dropped.
     */
    private boolean paused = false;
    /**
     * These record whether a scheduled tick (message 0) or a start (message 1) was pending at
     * detach, so attach can replay it.
     */
    private boolean resumeOnAttach = false;
    private boolean startOnAttach = false;
    private int selectedDot   = 0;
    private ImageLoader        imageLoader;
    
    public BannerView(Context context) {
        super(context);
        init();
    }
    
    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public void setBannerClickListener(OnBannerClickListener listener) {
        this.bannerClickListener = listener;
    }
    
    public void setFragment(Fragment fragment) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Start takes priority over resume because it also resets the position and indicators.
        if (startOnAttach) {
            handler.startAutoPlay();
        } else if (resumeOnAttach) {
            handler.resumeAutoPlay();
        }
        startOnAttach = false;
        resumeOnAttach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending messages are sampled before they are removed below; reversing the order would
        // always record false.
        startOnAttach = handler.hasMessages(1);
        resumeOnAttach = handler.hasMessages(0);
        handler.stopAutoPlay();
        handler.removeMessages(1);
        super.onDetachedFromWindow();
    }
    
    
    @Override
    public void onPageScrollStateChanged(int state) {
        // Only lists of two or more real items are padded, giving a count above 3. With pages C,
        // A, B, C, A, settling on 0 jumps to 3 (the real C) and settling on 4 jumps to 1 (the real
        // A).
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (adapter.getCount() > 3) {
                if (currentPosition < 1) {
                    currentPosition = adapter.getCount() - 2;
                    viewPager.setCurrentItem(currentPosition, false);
                } else if (currentPosition > adapter.getCount() - 2) {
                    currentPosition = 1;
                    viewPager.setCurrentItem(1, false);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onPageSelected(int position) {
        // The dot index is the position minus 1, so page 3 lights dot 2. The copies at 0 and
        // count-1 are skipped because the idle jump follows them. The number text shows the
        // position directly, since the padding makes it 1-based.
        if (adapter.getCount() > 3) {
            currentPosition = position;
            if(mode == 2) {
                if(position >=1 && position <=dots.size()) {
                    selectDot(position -1);
                }
            } else {
                if(position >0 && position <adapter.getCount()-1) {
                    currentIndexText.setText(String.valueOf(position));
                }
            }
        }
    }
    
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
    
    private void initIndicator() {
        numberIndicator = new RelativeLayout(getContext());
        // A fixed 100dp by 40dp box anchored bottom-right; its two text views sit side by side,
        // the current index first, then the total.
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(getResources().getDimensionPixelSize(DimenRes.size_100dp), getResources().getDimensionPixelSize(DimenRes.size_40dp));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        numberIndicator.setLayoutParams(layoutParams);
        LinearLayout textRow = new LinearLayout(getContext());
        textRow.setOrientation(LinearLayout.HORIZONTAL);
        currentIndexText = new TextView(getContext());
        totalText = new TextView(getContext());
        textRow.addView(currentIndexText);
        textRow.addView(totalText);
        numberIndicator.addView(textRow);
        addView(numberIndicator);
    }
    
    private void initHandler() {
        handler = new AutoPlayHandler();
    }
    
    private void initViewPager() {
        viewPager = new BannerViewPager(getContext());
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(layoutParams);
        addView(viewPager);
        viewPager.addOnPageChangeListener(this);
        adapter = new BannerPagerAdapter();
        viewPager.setAdapter(adapter);
        // Keeps up to 10 pages on each side alive, so loaded images persist while paging.
        viewPager.setOffscreenPageLimit(10);
    }

    /**
     * Order matters: the pager is added first, so the dot container and number overlay added later
     * draw on top of it. The handler must also exist before setData or attach use it.
     */
    private void init() {
        initLayout();
        initViewPager();
        initDotContainer();
        initHandler();
        initIndicator();
    }

    private void initLayout() {
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    private void initDotContainer() {
        dotContainer = new RelativeLayout(getContext());
        dotContainer.setBackgroundColor(Color.TRANSPARENT);
        addView(dotContainer);
        dots = new ArrayList<SelectedImageView>();
    }
    
    private void initDots() {
        // models is the padded list, so its size minus 2 is the real count; 5 padded pages give 3
        // dots. The container is 10dp wide per dot, and each 6dp dot is offset by 10dp times its
        // index.
        int size = 1;
        if(models.size()>2) {
            size = models.size() -2;
        }
        dots.clear();
        dotContainer.removeAllViews();
        LayoutParams pointContainerLayoutParams = new LayoutParams(getResources().getDimensionPixelSize(DimenRes.size_10dp)*size, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pointContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pointContainerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pointContainerLayoutParams.bottomMargin = getResources().getDimensionPixelSize(DimenRes.size_10dp);
        dotContainer.setLayoutParams(pointContainerLayoutParams);
        for(int i=0;i<size;i++) {
            SelectedImageView dot = new SelectedImageView(getContext());
            LayoutParams pointLayoutParams = new LayoutParams(getResources().getDimensionPixelSize(DimenRes.size_6dp), getResources().getDimensionPixelSize(DimenRes.size_6dp));
            pointLayoutParams.leftMargin = getResources().getDimensionPixelSize(DimenRes.size_10dp)*i;
            if(i==0) {
                dot.setSelected(true);
            }
            dot.setLayoutParams(pointLayoutParams);
            dot.setSelectorImages(Drawable2.banner_circle_selected_image, Drawable2.banner_circle_unselected_image);
            dotContainer.addView(dot);
            dots.add(dot);
        }
    }

    private OnBannerClickListener bannerClickListener;

    /**
     * 设置广告数据
     */
    public void setData(List<BannerModel> models, int mode) {
        this.mode = mode;
        // Null or empty data stops auto-play and hides the view while keeping its space.
        if(models == null || models.isEmpty()) {
            handler.stopAutoPlay();
            setVisibility(View.INVISIBLE);
            return;
        }
        setVisibility(View.VISIBLE);
        handler.stopAutoPlay();
        // The list object is reused, and the adapter keeps the same reference, so the list is
        // refilled in place and then handed over through setModels.
        if (this.models == null) {
            this.models = new LinkedList<>();
        } else {
            this.models.clear();
        }
        // A single item stays unpadded, giving a count of 1, which the looping code leaves alone.
        if(models.size()>1) {
            this.models.add(models.get(models.size()-1));
            this.models.addAll(models);
            this.models.add(models.get(0));
        } else {
            this.models.addAll(models);
        }
        if(mode == 2) {
            numberIndicator.setVisibility(View.GONE);
            dotContainer.setVisibility(View.GONE);
            // Dots appear only for two or more real items; in mode 2 a single item shows no
            // indicator.
            if(this.models.size()>2) {
                dotContainer.setVisibility(View.VISIBLE);
                initDots();
            }
        } else {
            dotContainer.setVisibility(View.GONE);
            numberIndicator.setVisibility(View.VISIBLE);
        }
        adapter.setModels(this.models);
        // Reset before the start message, which moves to page 1 when the list is padded.
        currentPosition = 0;
        handler.startAutoPlay();
    }
    
    private void selectDot(int position) {
        // The guard covers a dot list rebuilt shorter than the last selected index.
        if(selectedDot<dots.size()) {
            dots.get(selectedDot).setSelected(false);
        }
        dots.get(position).setSelected(true);
        selectedDot = position;
    }

    class BannerPagerAdapter extends PagerAdapter {
        
        private List<BannerModel> models = null;
        private ArrayList<View> views = new ArrayList<>();

        public BannerPagerAdapter() {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each position owns one ImageView in views, so removal takes out exactly the view
            // that instantiateItem added.
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return models == null ? 0 : models.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView view = (ImageView) views.get(position);
            container.addView(view);
            if (imageLoader != null) {
                // Image loading is delegated; with no loader set, the page stays blank.
                imageLoader.load(models.get(position).imageUrl, view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is looked up at click time. The reported position is in the padded
                    // list, so when padding applies, real item k (0-based) arrives as k+1.
                    BannerModel adInfo = models.get(position);
                    if (bannerClickListener != null) {
                        bannerClickListener.onBannerClick(adInfo, position);
                    }
                }
            });
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page, so new data replaces
            // the old images.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        
        public void setModels(List<BannerModel> models) {
            if (models == null) {
                return;
            }
            this.models = models;
            int size = models.size();
            // The view pool only grows, up to the largest list seen; extra views stay unused when
            // a shorter list follows.
            for (int i = views.size(); i < size; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                views.add(imageView);
            }
            notifyDataSetChanged();
        }
    }
    
    private class BannerViewPager extends ViewPager {
        
        public BannerViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            PagerAdapter adapter = getAdapter();
            // With no pages, the event goes to the pager's own onTouchEvent and auto-play is left
            // as it is.
            if (adapter == null || adapter.getCount() == 0) {
                return super.onTouchEvent(ev);
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A finger on the banner halts auto-play; lifting it restarts the full
                    // 3-second delay.
                    handler.pauseAutoPlay();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    handler.resumeAutoPlay();
                    break;
                case MotionEvent.ACTION_UP:
                    handler.resumeAutoPlay();
                    break;
                case MotionEvent.ACTION_OUTSIDE:
                    handler.resumeAutoPlay();
                    break;
                default:
                    break;
            }
            return super.dispatchTouchEvent(ev);
        }
    }
    
    @SuppressLint("HandlerLeak")
    private class AutoPlayHandler extends Handler {
        public void stopAutoPlay() {
            // Same effect as pauseAutoPlay; only a resume clears the flag. A pending start message
            // (1) is not removed here.
            paused = true;
            removeMessages(0);
        }

        public void startAutoPlay() {
            // Sent without delay, so the first page is set up on the next loop turn and ticks
            // begin 3 seconds after that.
            sendEmptyMessage(1);
        }

        public void resumeAutoPlay() {
            paused = false;
            removeMessages(0);
            sendEmptyMessageDelayed(0, 3000);
        }

        public void pauseAutoPlay() {
            paused = true;
            removeMessages(0);
        }

        @Override
        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (paused) {
                    return;
                }
                // Advances one page and wraps by the padded count; reaching a padded copy then
                // triggers the idle jump back to the real page. A single image still ticks, since
                // (0 + 1) % 1 stays 0.
                currentPosition = (currentPosition + 1) % adapter.getCount();
                viewPager.setCurrentItem(currentPosition, true);
                resumeAutoPlay();
            } else if (msg.what == 1) {
                if(models.size()>1) {
                    // Page 1 is the first real item when the list is padded; otherwise it is page
                    // 0.
                    currentPosition = 1;
                } else {
                    currentPosition = 0;
                }
                if(mode == 2) {
                    // In dot mode, a single item is shown without scheduling any ticks, so it
                    // never auto-plays.
                    if(models.size()>2) {
                        viewPager.setCurrentItem(currentPosition, true);
                        selectDot(0);
                        resumeAutoPlay();
                    }
                } else {
                    viewPager.setCurrentItem(currentPosition, true);
                    if(models.size()>1) {
                        // The total is the padded size minus 2, for example "/3" for three real
                        // images; a single image shows "/1".
                        totalText.setText("/"+(models.size()-2));
                    } else {
                        totalText.setText("/"+models.size());
                    }
                    currentIndexText.setText("1");
                    resumeAutoPlay();
                }
            }
        }
    }
}
