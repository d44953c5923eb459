/*
 * Shows a swipeable image gallery: a ViewPager fills this RelativeLayout, and a row of dot
 * indicators is pinned bottom-centre over it. setInfo passes the URL list to the inner adapter,
 * which inflates one page view per URL up front and loads each picture when its page is attached
 * to the pager; the same call rebuilds the dots. Page changes come back through onPageSelected,
 * which moves the selected dot and, when a name list is set, passes the matching name to the
 * SettingNameListener. The width type and out-of-stock flag are read when a page is attached, so
 * they only affect pages attached after they are set.
 */
package com.ixvoro.android.dianjia.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 这个是用于展示图片的ViewPager控件
 */
public class DJViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {

    /**
     * Each constructor stores the context before init, because the ViewPager, dot layout and
     * adapter pages are all built from mContext.
     */
    public DJViewPager(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public DJViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public DJViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private Context mContext;
    private ViewPager mViewPager = null;
    private MyPagerAdapter mViewAdapter = null;
    private LinearLayout mCircleLayout = null;
    /**
     * One dot per page, in page order, so a page position indexes its dot directly.
     */
    private ArrayList<SelectedImageView> mCircleViewArr = null;
    private List<String> mInfoList = null;
    private int mCurrentItem = 0;
    private int imageType;
    private boolean isDisplaying = false;
    private boolean isShowOutStock;
    /**
     * Index of the dot that is currently selected; changeCircleState clears it before selecting
     * the next one.
     */
    private int mCurrentCircle = 0;
    /**
     * While true, setInfo ignores every call, leaving the current pages and dots in place.
     */
    private boolean redrawCircles;

    /**
     * The ViewPager is added before the dot layout, so the dots are drawn on top of the pictures.
     */
    private void init() {
        // 设置基础布局
        setBaseLayoutParams();
        // 创建ViewPager视图
        createViewPager();
        // 创建圆点视图
        createCircleViews();
    }

    /**
     * 设置基础布局
     */
    private void setBaseLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
    }

    /**
     * 设置信息
     *
     * @param infoList 网络图片路径数组
     */
    public void setInfo(List<String> infoList, String activeUrl) {
        // infoList must be non-null here, since createCircles reads its size before the adapter's
        // own null check runs.
        if (!redrawCircles) {
            mInfoList = infoList;
            // 创建圆点
            createCircles();
            mViewAdapter.setInfo(mInfoList, activeUrl);
            mCurrentItem = 0;
        }
    }

    public void setRedrawCircles(boolean redrawCircles) {
        this.redrawCircles = redrawCircles;
    }

    /**
     * 创建ViewPager视图
     */
    private void createViewPager() {
        mViewPager = new ViewPager(mContext);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.alignWithParent = true;
        mViewPager.setLayoutParams(lp);
        addView(mViewPager);
        // Registering this view as listener is what lets onPageSelected keep the dots and names in
        // step with swipes.
        mViewPager.addOnPageChangeListener(this);
        mViewAdapter = new MyPagerAdapter();
        mViewPager.setAdapter(mViewAdapter);
    }

    /**
     * 创建圆点视图
     */
    private void createCircleViews() {
        mCircleLayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = CommonTools.dpToPx(10);
        mCircleLayout.setLayoutParams(params);
        mCircleLayout.setBackgroundColor(Color.TRANSPARENT);
        mCircleLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mCircleLayout);
        mCircleViewArr = new ArrayList<>();
    }

    /**
     * 创建圆点
     */
    private void createCircles() {
        // Dots are rebuilt from scratch on every call, and selection restarts at dot 0.
        int size = mInfoList.size();
        mCircleViewArr.clear();
        mCircleLayout.removeAllViews();
        mCurrentCircle = 0;
        // A single picture hides the dots but keeps their space; an empty list leaves the layout
        // visible with no dots in it.
        if (size == 1) {
            mCircleLayout.setVisibility(View.INVISIBLE);
        } else {
            mCircleLayout.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < size; i++) {
            SelectedImageView circleItem = new SelectedImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonTools.dpToPx(10), CommonTools.dpToPx(10));
            params.leftMargin = CommonTools.dpToPx(8);
            circleItem.setLayoutParams(params);
            circleItem.setImageResource(R.drawable.check_color, R.drawable.check_default);
            mCircleLayout.addView(circleItem);
            mCircleViewArr.add(circleItem);
            // The first dot starts selected to match mCurrentCircle being reset to 0.
            if (i == 0) {
                circleItem.setSelected(true);
            }
        }
    }

    /**
     * 改变圆点状态
     *
     * @param targetCircleIndex 目标索引
     */
    private void changeCircleState(int targetCircleIndex) {
        // Both indices must be within mCircleViewArr. For example, moving from page 0 to page 2
        // deselects dot 0, selects dot 2 and stores 2.
        mCircleViewArr.get(mCurrentCircle).setSelected(false);
        mCircleViewArr.get(targetCircleIndex).setSelected(true);
        mCurrentCircle = targetCircleIndex;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurrentItem = position;
        changeCircleState(mCurrentItem);
        // Names are matched to pages by position, so a name list shorter than the page list throws
        // when a later page is selected.
        if (listName != null && !listName.isEmpty()) {
            settingName(listName.get(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setImageWidthType(int type) {
        imageType = type;
    }

    public void setIsShowOutStock(boolean isShowOutStock) {
        this.isShowOutStock = isShowOutStock;
    }

    private List<String> listName;

    public void setListName(List<String> listName) {
        this.listName = listName;
        // The first name is sent immediately, because no page-selected event arrives for the page
        // shown at start.
        if (listName != null && !listName.isEmpty()) {
            settingName(listName.get(0));
        }
    }

    private void settingName(String name) {
        // Without a listener, the name is dropped.
        if (mSettingNamelistener != null) {
            mSettingNamelistener.setSettingName(name);
        }
    }

    private SettingNameListener mSettingNamelistener;

    public void setNameListner(SettingNameListener listener) {
        mSettingNamelistener = listener;
    }

    public interface SettingNameListener {
        void setSettingName(String name);
    }


    /**
     * Pages are created once per setInfo and reused, instead of being inflated on each
     * instantiateItem.
     */
    class MyPagerAdapter extends PagerAdapter {
        private List<String> mInfoList = null;
        /**
         * Holds the inflated page for each URL at the same index; getItemPosition relies on this
         * list to tell current pages from stale ones.
         */
        private ArrayList<View> mViewArr = null;

        public MyPagerAdapter() {
            mViewArr = new ArrayList<>();
        }

        /**
         * 设置信息
         *
         * @param imageUrls 网络图片路径数组
         */
        public void setInfo(List<String> imageUrls, String activeUrl) {
            // A null list is ignored, so the previous pages stay.
            if (imageUrls != null) {
                mInfoList = imageUrls;
                if (mViewArr == null) {
                    mViewArr = new ArrayList<>();
                } else {
                    mViewArr.clear();
                }
                int size = mInfoList.size();
                // 加缓存
                for (int i = 0; i < size; i++) {
                    View view = View.inflate(mContext, R.layout.item_viewpager_image, null);
                    final ImageView activeIV = (ImageView) view.findViewById(R.id.iv_active);
                    // The same overlay image is applied to every page, and it is hidden when
                    // activeUrl is empty.
                    if (StringUtil.isEmpty(activeUrl)) {
                        activeIV.setVisibility(View.GONE);
                    } else {
                        activeIV.setVisibility(View.VISIBLE);
                        ImageTools.display(mContext, activeUrl, activeIV);
                    }
                    mViewArr.add(view);
                }
                // This makes the pager call getItemPosition for its attached pages, which drops
                // the ones from the previous list.
                notifyDataSetChanged();
            }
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
        public Object instantiateItem(ViewGroup container, int position) {
            // A view that still has a parent is returned unchanged, so it is not added twice and
            // its image is not loaded again.
            View view = mViewArr.get(position);
            if (view.getParent() == null) {
                container.addView(view);
                // 加载图片
                final ImageView ivPic = (ImageView) view.findViewById(R.id.pic);
                final ImageView mIvDefault = (ImageView) view.findViewById(R.id.default_location);
                // Only type 1 changes the size, to a 150dp square; any other value keeps the
                // layout's size.
                if (imageType == 1) {
                    ViewGroup.LayoutParams linearParams = ivPic.getLayoutParams();
                    linearParams.width = CommonTools.dpToPx(150);
                    linearParams.height = CommonTools.dpToPx(150);
                    ivPic.setLayoutParams(linearParams);
                }
                // The placeholder is shown only when the URL is empty, yet display is still called
                // with that URL.
                mIvDefault.setVisibility(View.GONE);
                String imagUrl = mInfoList.get(position);
                if (StringUtil.isEmpty(imagUrl)) {
                    mIvDefault.setVisibility(View.VISIBLE);
                }
                ImageTools.display(mContext, imagUrl, ivPic);
                // The out-of-stock block follows the flag's value at the moment the page is
                // attached.
                if (isShowOutStock) {
                    view.findViewById(R.id.rl_stock).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.rl_stock).setVisibility(View.GONE);
                }
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached; it stays in mViewArr so it can be attached again when the
            // user swipes back.
            View view = (View) object;
            if (view.getParent() != null) {
                container.removeView(view);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // After setInfo clears mViewArr, a page from the old list is not found and gets
            // POSITION_NONE, so the pager removes it. A current page returns its own index.
            int index = mViewArr.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }
    }
}
