/*
 * Shows a looping image carousel. setInfo pads the banner list with a copy of the last item in
 * front and a copy of the first item at the end, then hands that list to a ViewPager adapter. A
 * Handler advances the pager every three seconds, and when the pager settles on a padding copy,
 * onPageScrollStateChanged jumps without animation to the matching real page, so scrolling appears
 * endless. Depending on fromType, the position is shown as a row of dots or as an "n/total"
 * counter whose tap opens a dialog of all banners. Tapping an image routes by its linkType to a
 * target screen, posts a click record and sends an analytics event, while touches, window
 * attach/detach and display()/hide() pause and resume the timer.
 */
package com.ixvoro.android.dianjia.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.react.ReactActiveModel;
import com.ixvoro.android.dianjia.model.request.BannerRecordRequestModel;
import com.ixvoro.android.dianjia.model.response.BannerModel;
import com.ixvoro.android.dianjia.model.response.BrandModel;
import com.ixvoro.android.dianjia.model.response.CategoryModel;
import com.ixvoro.android.dianjia.model.response.GlideApp;
import com.ixvoro.android.dianjia.service.BannerNumRecordService;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.first.CouponCenterActivity;
import com.ixvoro.android.dianjia.view.first.FirstPageBannerHActivity;
import com.ixvoro.android.dianjia.view.first.FirstPagePropagandaActivity;
import com.ixvoro.android.dianjia.view.first.NewSubjectActivity;
import com.ixvoro.android.dianjia.view.first.NewYearActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.ixvoro.android.dianjia.view.product.list.ProductsGridActivity;
import com.ixvoro.android.dianjia.view.product.list.SameActiveProductsActivity;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;
import com.ixvoro.android.dianjia.view.react.ReactNativeActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view registers itself as its own pager's page listener so that indicator updates and the
 * wrap-around jump stay in one place.
 */
public class BannerView extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private BannerViewPager mViewPager = null;            //创建viewpager显示图片
    private BannerViewAdapter mViewAdapter = null;  //viewpager对应的adapter

    private RelativeLayout mCircleLayout = null;    //图片上的小圆点,标示图片的个数和位置
    /**
     * Holds one dot per real banner, in order; its indices are the real-banner indices that
     * changeCircleState works with.
     */
    private ArrayList<SelectedImageView> mCircleViewArr = null;    // view中小圆点的列表

    /**
     * The padded list. The same instance is passed to the adapter, so the adapter and the handler
     * read one shared list.
     */
    private List<BannerModel> mInfoList = null;                // view中的数据
    /**
     * Index into the padded list. The timer advances it, onPageSelected updates it after a swipe,
     * and onPageScrollStateChanged rewrites it when wrapping around.
     */
    private int mCurrentItem = -1;                      //滚动的索引
    private TimerHandler mTimerHandler = null;      //自动轮播handler
    /**
     * Guards display() and hide() so that repeated calls neither restart nor re-stop the timer.
     */
    private boolean isDisplaying = false;            //true:当前页面正在显示,false:页面被隐藏

    /**
     * Dot that is currently marked as selected. createCircles does not reset it, which is why
     * changeCircleState bounds-checks it first.
     */
    private int mCurrentCircle = 0;                 //当前显示的圆点索引号
    /**
     * Set by stopTimer and destroy so that an advance message that still arrives does nothing;
     * cleared by startTimer.
     */
    private boolean stopAnimation = false;           //是否停止动画
    // What onDetachedFromWindow stopped, so onAttachedToWindow starts it again.
    private boolean initOnAttach = false;
    private boolean timerOnAttach = false;

    private TextView mTvCountInfo;
    private TextView mTvSize;
    private RelativeLayout countInfoTouch;
    /**
     * Used for image loading, the permission check (where it is cast to Activity) and the banner
     * dialog, so it must be an Activity for link type 5.
     */
    private Context mContext;
    /**
     * A value of 2 selects dots and the "RecommendBanner" reporting; any other value shows the
     * counter. A value of 1 also makes link types 11 and 12 ignore taps.
     */
    private int fromType;

    /**
     * Must be set through setFragment before the counter is tapped, because its click handler
     * calls getFragmentManager on it.
     */
    private Fragment mFragment;


    public BannerView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * The pager is added before the dot layout and the counter, and RelativeLayout draws later
     * children on top, so the indicators overlay the images.
     */
    private void init() {
        setBaseLayoutParams();
        createViewPager();
        createCircleLayout();
        createTimer();
        createCountInfoPad();
    }

    private void setBaseLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
    }

    /**
     * 外部调用:显示当前页面
     */
    public void display() {
        if (!isDisplaying) {
            isDisplaying = true;
            // An unpadded single banner gives a count of 1, so it never auto-scrolls from here.
            // Padded lists always have at least 4 items.
            if (mViewAdapter.getCount() > 1) {
                mTimerHandler.startTimer();
            }
        }
    }

    /**
     * 外部调用:隐藏当前页面
     */
    public void hide() {
        if (isDisplaying) {
            isDisplaying = false;
            mTimerHandler.stopTimer();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (initOnAttach) {
            // initDisplay's message starts the timer itself in the paths that show a page, so it
            // takes priority over a plain timer restart.
            mTimerHandler.initDisplay();
        } else if (timerOnAttach) {
            mTimerHandler.startTimer();
        }
        // Both flags are cleared so that a later attach does not replay state that was already
        // restored.
        initOnAttach = false;
        timerOnAttach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // These must be read before destroy and removeMessages below, because those calls empty
        // the queues being inspected.
        initOnAttach = mTimerHandler.hasMessages(1);
        timerOnAttach = mTimerHandler.hasMessages(0);
        mTimerHandler.destroy();
        // destroy only removes the advance message (0), so a pending initial-display message (1)
        // is dropped here separately.
        mTimerHandler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    /**
     * 外部调用:设置图片信息
     */
    public void setInfo(List<BannerModel> infoList, int fromType) {
        this.fromType = fromType;
        // On an empty or null list, INVISIBLE keeps the layout space. The previous list and
        // adapter pages are left untouched.
        if (infoList == null || infoList.size() == 0) {
            mTimerHandler.destroy();
            setVisibility(INVISIBLE);
            return;
        } else {
            setVisibility(VISIBLE);
            // Cancels any scheduled advance before the shared list is rebuilt, since the handler
            // reads its size.
            mTimerHandler.destroy();
        }
        if (mInfoList == null) {
            mInfoList = new LinkedList<>();
        } else {
            // Cleared in place because the adapter holds this same instance. The pager only
            // notices the change at notifyDataSetChanged in the adapter's setInfo.
            mInfoList.clear();
        }
        // Example: [A,B,C] becomes [C,A,B,C,A], where positions 1–3 are the real pages. A single
        // banner stays unpadded, so the padded size is either 1 or at least 4. That is why later
        // checks of >1, >2 and >3 all mean "two or more real banners".
        if (infoList.size() > 1) {
            mInfoList.add(infoList.get(infoList.size() - 1));
            mInfoList.addAll(infoList);
            mInfoList.add(infoList.get(0));
        } else {
            mInfoList.addAll(infoList);
        }
        // For fromType 2 the counter is always hidden, and dots appear only when there are at
        // least two real banners.
        if (fromType == 2) {
            countInfoTouch.setVisibility(GONE);
            mCircleLayout.setVisibility(GONE);
            if (mInfoList.size() > 2) {
                mCircleLayout.setVisibility(VISIBLE);
                createCircles();//创建小圆点
            }
        } else {
            mCircleLayout.setVisibility(GONE);
            countInfoTouch.setVisibility(VISIBLE);
        }
        //ViewPager赋值
        mViewAdapter.setInfo(mInfoList);
        // Reset here, but the real starting page 1 is set by message 1. That message is posted, so
        // it runs after the adapter has been refreshed.
        mCurrentItem = 0;
        mTimerHandler.initDisplay();
    }

    private void createTimer() {
        mTimerHandler = new TimerHandler();
    }

    /**
     * 自动轮播控制器
     */
    @SuppressLint("HandlerLeak")
    private class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://自动轮播动画执行
                    if (!stopAnimation) {
                        // Example with count 5: from item 3 it moves to 4, the padding copy of A.
                        // Once the scroll goes idle, onPageScrollStateChanged jumps to 1. With a
                        // count of 1, (0+1)%1 keeps it at 0.
                        mCurrentItem = (mCurrentItem + 1) % mViewAdapter.getCount();
                        mViewPager.setCurrentItem(mCurrentItem, true);
                        // Reschedules itself, so the advance repeats every 3000 ms until stopTimer
                        // or destroy removes the message.
                        startTimer();
                    }
                    break;
                case 1://初始化展示
                    // Page 1 is the first real banner in a padded list. An unpadded single banner
                    // has only page 0.
                    if (mInfoList.size() > 1) {
                        mCurrentItem = 1;
                    } else {
                        mCurrentItem = 0;
                    }
                    // A single banner with fromType 2 gets no page change, no dot and no timer.
                    if (fromType == 2) {
                        if (mInfoList.size() > 2) {
                            mViewPager.setCurrentItem(mCurrentItem, true);
                            // Selects the first dot directly rather than relying on
                            // onPageSelected, which only updates when the count exceeds 3.
                            changeCircleState(0);
                            startTimer();
                        }
                    } else {
                        mViewPager.setCurrentItem(mCurrentItem, true);
                        if (mInfoList.size() > 1) {
                            // The total excludes the two padding copies. For example, a padded
                            // size of 5 shows "/3".
                            mTvSize.setText("/" + (mInfoList.size() - 2));
                        } else {
                            mTvSize.setText("/" + mInfoList.size());
                        }
                        mTvCountInfo.setText("1");
                        // The timer runs even for a single banner; case 0 then keeps re-selecting
                        // item 0.
                        startTimer();
                    }
                    break;
                default:
                    break;
            }
        }

        //初始化展示
        public void initDisplay() {
            sendEmptyMessage(1);
        }

        //开启自动轮播动画
        public void startTimer() {
            stopAnimation = false;
            // Removing first means that repeated calls, such as one per ACTION_UP, leave exactly
            // one pending advance.
            removeMessages(0);
            sendEmptyMessageDelayed(0, 3000);
        }

        //暂停自动轮播动画
        public void stopTimer() {
            // Differs from destroy only in logging. Neither method touches message 1.
            stopAnimation = true;
            removeMessages(0);
            Log.d("bannerview", "stop timer");
        }

        //停止自动轮播并清除消息
        public void destroy() {
            stopAnimation = true;
            removeMessages(0);
        }
    }

    /**
     * 创建viewpager
     */
    private void createViewPager() {
        mViewPager = new BannerViewPager(getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mViewPager.setLayoutParams(lp);
        addView(mViewPager);
        // Page callbacks come back to this view to move indicators and perform the wrap-around
        // jump.
        mViewPager.addOnPageChangeListener(this);		//设置页面切换滚动的监听器
        //图片布局的adapter,主要写viewpager要显示的每个条目和销毁的方法
        mViewAdapter = new BannerViewAdapter();
        mViewPager.setAdapter(mViewAdapter);
    }

    /**
     * 创建小圆点布局专用layout
     */
    private void createCircleLayout() {
        // Its size and position are set in createCircles, which runs only for fromType 2 with two
        // or more banners.
        mCircleLayout = new RelativeLayout(getContext());
        mCircleLayout.setBackgroundColor(Color.TRANSPARENT);
        addView(mCircleLayout);
        mCircleViewArr = new ArrayList<>();
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    /*** 图片数量信息布局**/
    private void createCountInfoPad() {
        countInfoTouch = new RelativeLayout(getContext());
        // The 100×40 dp touch area is larger than the 18 dp pill inside it, which makes the
        // counter easier to tap.
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(CommonTools.dpToPx(100), CommonTools.dpToPx(40));
        parentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        countInfoTouch.setLayoutParams(parentParams);
        countInfoTouch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets only the real banners. For example, [C,A,B,C,A] yields [A,B,C].
                List<BannerModel> banners=new ArrayList<>();
                if (mInfoList.size()>1){
                    for (int i = 1; i < mInfoList.size()-1; i++) {
                        banners.add(mInfoList.get(i));
                    }
                }
                else {
                    // A single unpadded banner is passed as the shared list instance itself.
                    banners=mInfoList;
                }
                BannerDialog window = new BannerDialog();
                window.setBanners(banners,mContext);
                window.show(mFragment.getFragmentManager(),"banners");
            }
        });
        LinearLayout countInfoLayout = new LinearLayout(getContext());
        countInfoLayout.setBackgroundResource(R.drawable.bg_home_banner_count);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, CommonTools.dpToPx(18));
        params.rightMargin = CommonTools.dpToPx(10);
        params.bottomMargin = CommonTools.dpToPx(10);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(ALIGN_PARENT_RIGHT);
        countInfoLayout.setLayoutParams(params);
        countInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
        countInfoLayout.setGravity(Gravity.CENTER);


        LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        childParams.leftMargin = CommonTools.dpToPx(4);
        mTvCountInfo = new TextView(getContext());
        // Handler message 1 sets this to "1" again whenever data is applied.
        mTvCountInfo.setText("1");
        mTvCountInfo.setTextSize(11);
        mTvCountInfo.setTextColor(Color.parseColor("#e94746"));
        mTvCountInfo.setLayoutParams(childParams);
        countInfoLayout.addView(mTvCountInfo);

        childParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTvSize = new TextView(getContext());
        mTvSize.setTextSize(11);
        mTvSize.setTextColor(Color.parseColor("#3f3f3f"));
        mTvSize.setLayoutParams(childParams);
        countInfoLayout.addView(mTvSize);

        childParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ImageView mIvExpend = new ImageView(getContext());
        mIvExpend.setImageResource(R.drawable.home_icon_expend);
        childParams.leftMargin = CommonTools.dpToPx(4);
        childParams.rightMargin = CommonTools.dpToPx(2);
        mIvExpend.setLayoutParams(childParams);
        countInfoLayout.addView(mIvExpend);

        countInfoTouch.addView(countInfoLayout);
        addView(countInfoTouch);
    }

    /**
     * 根据图片数目创建圆点
     */
    private void createCircles() {
        // One dot per real banner. For example, a padded size of 5 gives 3 dots.
        int size = 1;
        if (mInfoList.size() > 2)
            size = mInfoList.size() - 2;
        mCircleViewArr.clear();
        //重新设置容器的大小
        mCircleLayout.removeAllViews();
        // Each dot slot is 10 dp wide, so the container width matches the row. Three dots give a
        // 30 dp container, centred at the bottom.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonTools.dpToPx(10) * size, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = CommonTools.dpToPx(10);
        mCircleLayout.setLayoutParams(params);

        for (int i = 0; i < size; i++) {
            SelectedImageView circleItem = new SelectedImageView(getContext());
            RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(CommonTools.dpToPx(6), CommonTools.dpToPx(6));
            // Dots are 6 dp wide and placed 10 dp apart: for three dots, at 0, 10 and 20 dp.
            dotParams.leftMargin = CommonTools.dpToPx(10) * i;
            // The first dot starts selected to match initial page 1.
            if (i == 0) {
                circleItem.setSelected(true);
            }
            circleItem.setLayoutParams(dotParams);
            circleItem.setImageResource(R.drawable.bg_home_circle_unselected, R.drawable.bg_home_circle);
            mCircleLayout.addView(circleItem);
            mCircleViewArr.add(circleItem);
        }
    }

    /**
     * 改变当前图片下面小圆点
     *
     * @param targetCircleIndex 要跳转到的目的图片的索引
     */
    private void changeCircleState(int targetCircleIndex) {
        //取消上一次图片下的圆点选中状态
        if (mCurrentCircle < mCircleViewArr.size()) {
            // The previous index can point past a shorter, rebuilt dot list, so it is only cleared
            // when it is still in range.
            mCircleViewArr.get(mCurrentCircle).setSelected(false);
        }
        // Callers keep the target in range: onPageSelected checks it against the dot count, and
        // handler message 1 passes 0 only after dots were created.
        mCircleViewArr.get(targetCircleIndex).setSelected(true);
        mCurrentCircle = targetCircleIndex;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    //滑动到指定的条目后，设置圆点的状态，
    @Override
    public void onPageSelected(int position) {
        //只有一张图片的话，不需要滚动动画
        if (mViewAdapter.getCount() > 3) {
            // A count above 3 means two or more real banners. Storing the position here makes the
            // timer continue from wherever the user swiped.
            mCurrentItem = position;
            if (fromType == 2) {
                // Padding positions (0 and dots+1) are skipped so the dot does not jump early. For
                // example, with three banners, landing on 4 leaves the last dot selected until the
                // jump to 1 selects dot 0.
                if (position >= 1 && position <= mCircleViewArr.size()) {
                    changeCircleState(position - 1);
                }
            } else {
                if (position > 0 && position < mViewAdapter.getCount() - 1) {
                    // In the padded list, a real page's position equals its 1-based banner number,
                    // so it is shown directly.
                    mTvCountInfo.setText(String.valueOf(position));
                }
            }
        }
    }

    //滚动停止在首尾的辅助条目时，无动画跳转到倒数第二个或第二个页面，实现循环轮播
    @Override
    public void onPageScrollStateChanged(int state) {
        // Waits for the idle state so the jump never interrupts a running scroll. Example with
        // count 5: item 0, a copy of C, jumps to 3; item 4, a copy of A, jumps to 1. The
        // non-animated jump also triggers onPageSelected, which refreshes the indicators.
        if (state == ViewPager.SCROLL_STATE_IDLE && mViewAdapter.getCount() > 3) {
            if (mCurrentItem < 1) {
                mCurrentItem = mViewAdapter.getCount() - 2;
                mViewPager.setCurrentItem(mCurrentItem, false);
            } else if (mCurrentItem > mViewAdapter.getCount() - 2) {
                mCurrentItem = 1;
                mViewPager.setCurrentItem(mCurrentItem, false);
            }
        }
    }

    /**
     * 图片适配器
     */
    class BannerViewAdapter extends PagerAdapter {
        /**
         * Shadows the outer field. It is assigned the same list object that BannerView fills.
         */
        private List<BannerModel> mInfoList = null;
        /**
         * Grow-only pool with one ImageView per padded position, reused across setInfo calls. A
         * later, shorter list leaves extra views unused.
         */
        private ArrayList<View> mViewArr = new ArrayList<>();

        public BannerViewAdapter() {
        }

        //赋值图片控件集合
        public void setInfo(List<BannerModel> bannerArr) {
            if (bannerArr != null) {
                mInfoList = bannerArr;
                int size = mInfoList.size();
                // Starting at the current pool size creates only the views that are still missing.
                for (int i = mViewArr.size(); i < size; i++) {
                    ImageView imageView = new ImageView(getContext());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    mViewArr.add(imageView);
                }
                notifyDataSetChanged();
            }
        }


        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes ViewPager destroy and re-instantiate every page on
            // notifyDataSetChanged, so new images and click handlers are bound.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mInfoList == null ? 0 : mInfoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Always returns the pooled view for this position, which is also what destroyItem
            // removes and what isViewFromObject compares against.
            final ImageView view = (ImageView) mViewArr.get(position);
            container.addView(view);
            GlideApp.with(mContext).load(mInfoList.get(position).imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
            // The listener is replaced on each instantiation and captures the padded position.
            // Tapping a padding copy therefore reports its own position, for example 4 rather than
            // 1 for a copy of A.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The source tag depends on fromType and is passed to the target screens for
                    // link types 2, 4, 7, 10, 11 and 12.
                    String source = "";
                    BannerModel model = mInfoList.get(position);
                    BannerRecordRequestModel requestModel = new BannerRecordRequestModel();
                    if (fromType == 2) {
                        requestModel.actionName = "RecommendBanner click";
                        source = EnumBuriedPoint.HOT_RECOMMEND.source;
                    } else {
                        requestModel.actionName = "Banner click";
                        source = EnumBuriedPoint.HOME_BIG_BANNER.source;
                    }
                    // This is the padded-list position, so real banners report as 1..n.
                    requestModel.indexs = position;
                    requestModel.links = model.linkType;
                    // Online times are copied only when positive; otherwise the request keeps its
                    // defaults.
                    if (model.onlineBeginTime > 0)
                        requestModel.onlineTimeBegin = model.onlineBeginTime;
                    if (model.onlineEndTime > 0)
                        requestModel.onlineTimeEnd = model.onlineEndTime;
                    // Each case opens a screen through ActivityManager and then posts a click
                    // record. Case 10 posts no record. Cases 5, 11 and 12 can return early, which
                    // also skips the analytics call below.
                    switch (model.linkType) {
                        case -1: { //无跳转
                            requestModel.linksname = "不跳转";
                            BannerNumRecordService bannerNumRecordService = new BannerNumRecordService();
                            bannerNumRecordService.sendRequest(requestModel);
                        }
                        break;
                        case 0: { //跳转url
                            Bundle bundle = new Bundle();
                            bundle.putString("title", model.title);
                            bundle.putString("url", model.hurl);
                            ActivityManager.getInstance().junmpTo(FirstPageBannerHActivity.class, false, bundle);
                            if (!StringUtil.isEmpty(model.hurl))
                                requestModel.linksname = model.hurl;
                            else
                                requestModel.linksname = "H5页面";
                            BannerNumRecordService bannerNumRecordService = new BannerNumRecordService();
                            bannerNumRecordService.sendRequest(requestModel);
                        }
                        break;
                        case 1: {  //跳转活动
                            Bundle bundle = new Bundle();
                            bundle.putLong("ActiveId", model.regulationId);
                            bundle.putString("ActiveName", model.title);
                            ActivityManager.getInstance().junmpTo(SameActiveProductsActivity.class, false, bundle);
                            requestModel.linksname = "活动";
                            BannerNumRecordService bannerNumRecordService = new BannerNumRecordService();
                            bannerNumRecordService.sendRequest(requestModel);
                        }
                        break;
                        case 2: {  //跳转商品详情
                            Bundle bundle = new Bundle();
                            // The id is inserted unquoted. For example, a skuId of 123 gives
                            // {"skuId":123}.
                            String itemJson = String.format("{\"skuId\":%s}", model.skuId);
                            bundle.putString("ProductRequest", itemJson);
                            bundle.putString("source", source);
                            ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
                            requestModel.linksname = "商品详情";
                            BannerNumRecordService bannerNumRecordService = new BannerNumRecordService();
                            bannerNumRecordService.sendRequest(requestModel);
                        }
                        break;
                        case 3: {  //跳转推荐
                            Bundle bundle = new Bundle();
                            bundle.putString("promoteType", model.homePageRecommType);//传入推荐id
                            bundle.putString("title", model.title);
                            ActivityManager.getInstance().junmpTo(ProductsGridActivity.class, false, bundle);
                            requestModel.linksname = model.title;
                            BannerNumRecordService bannerNumRecordService = new BannerNumRecordService();
                            bannerNumRecordService.sendRequest(requestModel);
                        }
                        break;
                        case 4: {  //跳转搜索结果列表
                            Bundle bundle = new Bundle();
                            bundle.putString("keyWord", model.keywords);
                            bundle.putString("sourcePage", source);
                            ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, bundle);
                            requestModel.linksname = model.keywords;
                            BannerNumRecordService bannerNumRecordService = new BannerNumRecordService();
                            bannerNumRecordService.sendRequest(requestModel);
                        }
                        break;
                        case 5: { //React Native 活动页
                            // On Android 6.0 and later, a missing storage permission is requested
                            // (request code 1) and the tap ends there with no navigation or
                            // record, so the user has to tap again.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int checkWriteStorage = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (checkWriteStorage != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            1);
                                    return;
                                }
                            }

                            // The page needs its script bundle on local storage. If the file is
                            // missing, the user sees a toast and nothing is opened.
                            File file = new File(ReactNativeActivity.JS_BUNDLE_LOCAL_PATH_FILE);
                            if (!file.exists()) {
                                CommonTools.showToast("资源加载中，请稍后再试");
                                return;
                            }

                            ReactActiveModel reactActiveModel = new ReactActiveModel();
                            // The token stays unset when no user model exists.
                            if (Config.getInstance().getUserModel() != null)
                                reactActiveModel.token = Config.getInstance().getUserModel().token;
                            String num = ShoppingCarManagerService.getInstance().getShoppingCarAmount();
                            if (StringUtil.isEmpty(num)) {
                                num = "";
                            } else {
                                try {
                                    // A non-numeric amount makes Double.valueOf throw
                                    // NumberFormatException, which is caught below and leaves the
                                    // label empty.
                                    double amount = Double.valueOf(num);// 购物车金额
                                    // Branch order matters, because each test only sees amounts
                                    // the earlier tests rejected. The 0, 100 and 9999 bounds
                                    // choose between the raw string, an empty label, a floored
                                    // integer and the capped "¥9999+".
                                    if (CommonTools.compareMoney(0, amount) < 0
                                            && CommonTools.compareMoney(100, amount) > 0) {
                                        num = "¥" + num;
                                    } else if (CommonTools.compareMoney(0, amount) >= 0) {
                                        num = "";
                                    } else if (CommonTools.compareMoney(9999, amount) >= 0) {
                                        // Floors before truncating. For example, 256.7 reaching
                                        // this branch shows "¥256".
                                        num = "¥" + (int) Math.floor(amount);
                                    } else {
                                        num = "¥9999+";
                                    }
                                } catch (Exception e) {
                                    num = "";
                                    e.printStackTrace();
                                }
                            }

                            reactActiveModel.num = num;
                            reactActiveModel.subjectActivityId = model.subjectActivityId;
                            Bundle bundle = new Bundle();
                            bundle.putString("data", JsonUtil.toJson(reactActiveModel));
                            ActivityManager.getInstance().junmpTo(ReactNativeActivity.class, false, bundle);
                            requestModel.activityID = (long) model.subjectActivityId;
                            requestModel.linksname = model.subjectActivityName;
                            BannerNumRecordService bannerNumRecordService = new BannerNumRecordService();
                            bannerNumRecordService.sendRequest(requestModel);
                        }
                        break;
                        case 6: {  //跳转宣传页面
                            Bundle bundle = new Bundle();
                            bundle.putString("title", model.title);
                            bundle.putString("shareUrl", model.shareUrl);
                            bundle.putString("appImageUrl", model.appImageUrl);
                            bundle.putLong("id", model.propagandisticPageId);
                            ActivityManager.getInstance().junmpTo(FirstPagePropagandaActivity.class, false, bundle);
                            requestModel.linksname = model.propagandisticTitle;
                            BannerNumRecordService bannerNumRecordService = new BannerNumRecordService();
                            bannerNumRecordService.sendRequest(requestModel);
                        }
                        break;
                        case 7: { //领券中心
                            Bundle bundle = new Bundle();
                            bundle.putString("sourcePage", source);
                            ActivityManager.getInstance().junmpTo(CouponCenterActivity.class, false, bundle);
                            requestModel.linksname = "领券中心";
                            BannerNumRecordService bannerNumRecordService = new BannerNumRecordService();
                            bannerNumRecordService.sendRequest(requestModel);
                        }
                        break;
                        case 8:
                        case 9: //新年活动
                            // This bundle is declared at switch scope without braces, so cases
                            // 10–12 reuse the variable by assigning to it. Wrapping this
                            // declaration in braces would leave those cases without a variable.
                            Bundle bundle = new Bundle();
                            bundle.putString("name", model.festivalActivityName);
                            bundle.putString("url", model.festivalActivityUrl);
                            // Passes the link type itself so that the target can tell type 8 from
                            // type 9.
                            bundle.putInt("activeType", model.linkType);
                            ActivityManager.getInstance().junmpTo(NewYearActivity.class, false, bundle);
                            requestModel.linksname = "新年活动";
                            BannerNumRecordService bannerNumRecordService = new BannerNumRecordService();
                            bannerNumRecordService.sendRequest(requestModel);
                            break;
                        // No click record is sent for this type, and zhugeIo also skips it.
                        case 10://新主题活动
                            bundle = new Bundle();
                            bundle.putString("name", model.newSubjectActivityName);
                            bundle.putString("url", model.newSubjectActivityUrl);
                            bundle.putString("activityId", model.subjectActivityId + "");
                            if (model.onlineEndTime > 0 && model.onlineBeginTime > 0) {
                                // The date range is added only when both online times are
                                // positive.
                                bundle.putString("time", TimeUtil.getTime(model.onlineBeginTime, TimeUtil.DATE_FORMAT_DATE) + "-" + TimeUtil.getTime(model.onlineEndTime, TimeUtil.DATE_FORMAT_DATE));
                            }
                            bundle.putString("source", source);
                            bundle.putString("position", requestModel.indexs + "");
                            bundle.putLong("onlineEndTime", model.onlineEndTime);
                            bundle.putLong("onlineBeginTime", model.onlineBeginTime);
                            ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, bundle);
                            break;
                        case 11: //限定品牌
                            // With fromType 1 the tap is ignored entirely, including analytics.
                            if (fromType == 1) return;
                            if (!CommonTools.isListEmpty(model.brandIdList)) {
                                bundle = new Bundle();
                                BrandModel brandModel = new BrandModel();
                                // Only the first brand id is used, narrowed to int.
                                brandModel.id = model.brandIdList.get(0).intValue();
                                bundle.putString("BrandJson", JsonUtil.toJson(brandModel));
                                bundle.putString("sourcePage", source);
                                ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, bundle);
                                requestModel.linksname = "限定品牌";
                                BannerNumRecordService brandRecordService = new BannerNumRecordService();
                                brandRecordService.sendRequest(requestModel);
                            }
                            break;
                        case 12: //限定类目
                            if (fromType == 1) return;
                            if (!CommonTools.isListEmpty(model.categoryIdList)) {
                                bundle = new Bundle();
                                CategoryModel categoryModel = new CategoryModel();
                                // An empty CategoryModel is passed; the actual category ids travel
                                // separately as a JSON array.
                                bundle.putString("CategoryJson", JsonUtil.toJson(categoryModel));
                                bundle.putString("categoryIds3Level", JsonUtil.toJson(model.categoryIdList));
                                bundle.putString("sourcePage", source);
                                ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, bundle);
                                requestModel.linksname = "限定类目";
                                BannerNumRecordService categoryRecordService = new BannerNumRecordService();
                                categoryRecordService.sendRequest(requestModel);
                            }
                            break;
                        default:
                            break;
                    }

                    // Reached for every link type unless a case returned early.
                    zhugeIo(model, position);
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the pooled view for this position, matching what instantiateItem added.
            container.removeView(mViewArr.get(position));
        }

        /**
         * 诸葛io埋点--首页轮播图点击位置
         *
         * @param model 轮播图对象
         * @param index 点击的位置
         */
        private void zhugeIo(BannerModel model, int index) {
            // Taken together, the two conditions send an event for link types -1..12 except 10
            // when fromType is 2, and for -1..11 except 10 otherwise. For example, fromType 1 with
            // type 12 sends nothing.
            if (fromType == 2 || (model.linkType >= -1 && model.linkType != 10 && model.linkType <= 11)) {//其它的不埋点
                if (fromType != 2 || (model.linkType >= -1 && model.linkType != 10 && model.linkType <= 12)) {
                    org.json.JSONObject obj = new JSONObject();
                    try {
                        // The position is the padded-list index, the same value as
                        // requestModel.indexs.
                        obj.put("位置", index);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        // Types 1, 2, 3, 5, 8 and 9 match no case below, so their events carry
                        // only the position.
                        switch (model.linkType) {
                            case 7:
                                obj.put("跳转链接", "领券中心");
                                obj.put("链接名称", "领券中心");
                                break;
                            case 0:
                                String hurl = StringUtil.isEmpty(model.hurl) ? "H5页面" : model.hurl;
                                obj.put("跳转链接", "url跳转");
                                obj.put("链接名称", hurl);
                                break;
                            case -1: //无跳转
                                obj.put("链接名称", "无跳转");
                                obj.put("跳转链接", "无跳转");
                                break;
                            case 4:
                                String keyword = StringUtil.isEmpty(model.keywords) ? "关键字" : model.keywords;
                                obj.put("跳转链接", "关键字");
                                obj.put("链接名称", keyword);
                                break;
                            case 6:
                                String title = StringUtil.isEmpty(model.propagandisticTitle) ? "宣传页面" : model.propagandisticTitle;
                                obj.put("跳转链接", "宣传页面跳转");
                                obj.put("链接名称", title);
                                break;
                            case 11:
                                // Type 11 gets different labels depending on fromType.
                                if (fromType == 2) {
                                    obj.put("链接名称", "限定品牌");
                                    obj.put("跳转链接", "限定品牌");
                                } else {
                                    obj.put("链接名称", "加盟百世邻里");
                                    obj.put("跳转链接", "加盟百世邻里");
                                }
                                break;
                            case 12:
                                obj.put("链接名称", "限定类目");
                                obj.put("跳转链接", "限定类目");
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The event name depends on fromType, so the two carousels are counted
                    // separately.
                    String banner = fromType == 2 ? "热门推荐轮播图" : "首页大图";
                    ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), banner, obj);// 诸葛io埋点--首页轮播图点击位置
                }
            }
        }
    }

    /**
     * 触摸时暂停自动轮播，抬起或取消后恢复
     */
    private class BannerViewPager extends ViewPager {

        public BannerViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // With no pages, the event goes straight to onTouchEvent and bypasses the normal
            // dispatch, so the timer is not touched.
            PagerAdapter adapter = getAdapter();
            boolean handled;
            if (adapter == null || adapter.getCount() == 0) {
                handled = super.onTouchEvent(ev);
            } else {
                // getAction is compared unmasked, so only primary-pointer actions match a case;
                // secondary-pointer events change nothing.
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // A press pauses auto-scroll. Release, cancel or outside each restart it
                        // with a full 3000 ms delay.
                        mTimerHandler.stopTimer();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mTimerHandler.startTimer();
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        mTimerHandler.startTimer();
                        break;
                    case MotionEvent.ACTION_UP:
                        mTimerHandler.startTimer();
                        break;
                }
                // The event still goes through normal dispatch so that swiping and image taps keep
                // working.
                handled = super.dispatchTouchEvent(ev);
            }
            return handled;
        }
    }
}
