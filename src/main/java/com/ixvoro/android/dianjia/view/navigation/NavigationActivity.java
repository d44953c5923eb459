/*
 * Shows a three-page swipeable introduction with a row of dot indicators and two text links that
 * lead to registration or login. onCreate sets the layout, binds views and calls init, which
 * builds the dots before installing the pager adapter and the page listener. Selecting a page
 * marks the matching dot and recolors both links; each pager page is inflated once and gets its
 * image when attached. A back press exits the app only if it comes within two seconds of the
 * previous one.
 */
package com.ixvoro.android.dianjia.view.navigation;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.user.login.LoginActivity;
import com.ixvoro.android.dianjia.view.user.register.RegisterSecondActivity;
import com.ixvoro.android.dianjia.widget.SelectedImageView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 引导页面
 */

public class NavigationActivity extends BaseActivity {

    @Bind(R.id.activity_navigation_view_pager)
    ViewPager activityNavigationViewPager;
    @Bind(R.id.activity_navigation_circle_layout)
    RelativeLayout activityNavigationCircleLayout;
    @Bind(R.id.activity_navigation_register_text)
    TextView activityNavigationRegisterText;
    @Bind(R.id.activity_navigation_login_text)
    TextView activityNavigationLoginText;

    /**
     * Holds the dot views in order, so index i is the dot for page i; filled only by
     * createCircleImages.
     */
    private List<View> viewList;
    /**
     * Image resources for the pages; its length sets both the number of pages and the number of
     * dots, here 3.
     */
    private int[] arr = {R.drawable.navigation_image_1, R.drawable.navigation_image_2, R.drawable.navigation_image_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set, and must come before init, which uses every bound field.
        ButterKnife.bind(NavigationActivity.this);
        init();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> object) {

    }

    private void init() {
        // The list has to exist before createCircleImages adds dots to it, and changeCircleState
        // later indexes it by page position.
        viewList = new LinkedList<View>();
        createCircleImages();
        activityNavigationViewPager.setAdapter(new NavigationViewPagerAdapter());
        activityNavigationViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the three known positions recolor the links; any other position falls to
                // default and keeps the current colors.
                changeCircleState(position);
                switch (position) {
                    case 0: {
                        // The login link gets a fixed parsed color while the register link gets a
                        // color state list resource; the null check skips both when the resource
                        // lookup yields nothing.
                        ColorStateList csl = getResources().getColorStateList(R.color.common_pink);
                        if (null != csl) {
                            activityNavigationLoginText.setTextColor(Color.parseColor("#ff658a"));
                            activityNavigationRegisterText.setTextColor(csl);
                        }
                    }
                    break;
                    case 1: {
                        ColorStateList csl = getResources().getColorStateList(R.color.common_light_blue);
                        if (null != csl) {
                            activityNavigationLoginText.setTextColor(Color.parseColor("#6fbdf3"));
                            activityNavigationRegisterText.setTextColor(csl);
                        }
                    }
                    break;
                    case 2: {
                        ColorStateList csl = getResources().getColorStateList(R.color.common_purple);
                        if (null != csl) {
                            activityNavigationLoginText.setTextColor(Color.parseColor("#9a8ff3"));
                            activityNavigationRegisterText.setTextColor(csl);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        activityNavigationRegisterText.setOnClickListener(onClickListener);
        activityNavigationLoginText.setOnClickListener(onClickListener);
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both links share this listener, so the clicked view is told apart by comparing ids;
            // a view with neither id does nothing.
            if (v.getId() == activityNavigationRegisterText.getId()) {
                // Register and login both go through ActivityManager.junmpTo, differing only in
                // the target class and the false versus true second argument.
                ActivityManager.getInstance().junmpTo(RegisterSecondActivity.class, false, null);
            } else if (v.getId() == activityNavigationLoginText.getId()) {
                ActivityManager.getInstance().junmpTo(LoginActivity.class, true, null);
            }
        }
    };

    /**
     * Selects exactly the dot at targetIndex and clears the rest; for targetIndex 1 with three
     * dots, dots 0 and 2 end unselected and dot 1 selected. Assumes viewList already holds
     * arr.length dots.
     */
    private void changeCircleState(int targetIndex) {
        int length = arr.length;
        for (int index = 0; index < length; ++index) {
            if (targetIndex == index) {
                viewList.get(index).setSelected(true);
            } else {
                viewList.get(index).setSelected(false);
            }
        }
    }

    private void createCircleImages() {
        int viewAmount = arr.length;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activityNavigationCircleLayout.getLayoutParams();
        // Dots are 7 dp wide and start every 14 dp, so the last one ends at 14 × (n − 1) + 7 = 14n
        // − 7 dp; with 3 dots the container is 35 dp wide, leaving no gap after the last dot.
        layoutParams.width = CommonTools.dpToPx(14) * viewAmount - CommonTools.dpToPx(7);
        activityNavigationCircleLayout.setLayoutParams(layoutParams);
        for (int i = 0; i < viewAmount; ++i) {
            SelectedImageView imageView = new SelectedImageView(this);
            // add view programmically
            layoutParams = new RelativeLayout.LayoutParams(CommonTools.dpToPx(7), CommonTools.dpToPx(7));
            // Dot i sits at a left margin of 14i dp: 0, 14 and 28 dp for three dots.
            layoutParams.leftMargin = CommonTools.dpToPx(14) * i;
            imageView.setLayoutParams(layoutParams);
            activityNavigationCircleLayout.addView(imageView);
            viewList.add(imageView);
            // Each dot gets a normal and a selected image, so the selection state set by
            // changeCircleState switches its look.
            imageView.setImageResource(R.drawable.circle_image_normal, R.drawable.circle_image_selected);

            // set first selected
            if (0 == i) {
                // The first dot starts selected and the links take the same colors that
                // onPageSelected applies for position 0, so the initial screen matches a later
                // return to the first page.
                imageView.setSelected(true);
                ColorStateList csl = getResources().getColorStateList(R.color.common_pink);
                if (null != csl) {
                    activityNavigationLoginText.setTextColor(Color.parseColor("#ff658a"));
                    activityNavigationRegisterText.setTextColor(csl);
                }
            }
        }
    }

    /**
     * Keeps one page view per entry of arr, created up front and reused; the view itself serves as
     * the page key, which is why isViewFromObject compares by identity.
     */
    private class NavigationViewPagerAdapter extends PagerAdapter {
        private ArrayList<View> mViewArr = null;

        public NavigationViewPagerAdapter() {
            mViewArr = new ArrayList<View>();
            initView();
        }

        /**
         * 初始化控件
         */
        private void initView() {
            // The loop value is unused; the loop only inflates one page per entry of arr, keeping
            // the page count equal to the dot count.
            for (int i : arr) {
                View itemView = View.inflate(NavigationActivity.this, R.layout.viewpager_navigation_view, null);
                mViewArr.add(itemView);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return (null == mViewArr) ? 0 : mViewArr.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViewArr.get(position);
            // A view that still has a parent is returned as is, since a View can have only one
            // parent and adding it again would throw. Otherwise it is attached and its image and
            // background applied, so each reattachment after destroyItem loads the image again.
            if (null == view.getParent()) {
                container.addView(view);
                ImageTools.display(view.getContext(), arr[position], (ImageView) view.findViewById(R.id.viewpager_navigation_view_image));
                switch (position) {
                    case 0:
                        // Backgrounds are set only for positions 0 to 2; any further position
                        // would get none.
                        view.setBackgroundResource(R.drawable.navigation_circle_1);
                        break;
                    case 1:
                        view.setBackgroundResource(R.drawable.navigation_circle_2);
                        break;
                    case 2:
                        view.setBackgroundResource(R.drawable.navigation_circle_3);
                        break;
                }
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the stored view but keeps it in mViewArr, so instantiateItem can reattach
            // the same instance later.
            container.removeView(mViewArr.get(position));
        }
    }

    /**
     * Time of the last back press in ms; starting at 0 makes the first press always fall outside
     * the two-second window.
     */
    private long mLastBackPressedTime = 0L;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at time t shows the toast and stores t; a second press at t + 1500 ms
        // takes the else branch and quits, while one at t + 2500 ms shows the toast again and
        // restarts the window.
        if ((currentTime - mLastBackPressedTime) > 2 * 1000) {
            Toast.makeText(this, "再点击一次退出应用", Toast.LENGTH_SHORT).show();
            mLastBackPressedTime = currentTime;
        } else {
            // Before the process exits, the application's params are cleared if set and the
            // analytics SDK is flushed.
            if (BaseApplication.getInstance().getParams_2() != null) {
                BaseApplication.getInstance().clearParams();
            }
            ZhugeSDK.getInstance().flush(getApplicationContext());
            ActivityManager.getInstance().quitApp();
            System.exit(0);
        }
    }
}
