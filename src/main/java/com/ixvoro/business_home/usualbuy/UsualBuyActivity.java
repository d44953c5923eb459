/*
 * Hosts a tabbed pager of product lists and a floating cart button whose amount text the fragments
 * update. onStateChanged treats the presenter's state as the page count: state 2 builds two
 * visible tabs, and any other state keeps one hidden tab. It also sizes a fragment array that the
 * pager adapter fills on demand. Tab clicks move the pager, and an idle pager selects the matching
 * tab, keeping the two in step. Incoming bundles may set the toolbar title and pass a promote type
 * to the presenter, which the first page's fragment receives.
 */
package com.ixvoro.business_home.usualbuy;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import com.ixvoro.msgbus.page.ActivityStack;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_home.choosegoods.ViewPagerFixed;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.google.android.material.tabs.TabLayout;

/**
 * The route path is also the PositionCache key the recommendation fragment uses for its
 * fly-to-cart target.
 */
@Route(path = "/home/usual/buy")
public class UsualBuyActivity extends AbstractView<UsualBuyView, UsualBuyPresenter> implements UsualBuyView {

    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.activity_usual_buy_float_cart_tv_amount)
    TextView tvAmount;
    @BindView(ResourceIds.activity_usual_buy_float_cart_cl)
    ConstraintLayout clCart;
    @BindView(ResourceIds.activity_usual_buy_tl)
    TabLayout tabLayout;
    @BindView(ResourceIds.activity_usual_buy_vp)
    ViewPagerFixed vp;

    /**
     * Sized from the presenter state in onStateChanged; each slot is filled on its first getItem
     * call and reused after that.
     */
    private Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_usual_buy);
        ButterKnife.bind(this);

        // Called after binding, so the presenter works with views that already exist.
        mPresenter.init();
    }

    @Override
    protected void onMsgReceive(Bundle data) {

    }

    @Override
    protected void onBundleReceive(Bundle data) {
        if (data == null) {
            return;
        }

        if (data.containsKey("title")) {
            toolbar.setTitle(data.getString("title"));
        }

        // getItem reads this back through getPromotType when it creates the first page.
        if (data.containsKey("promoteType")) {
            //Call presenter to set type
            mPresenter.loadPromotType(data.getString("promoteType"));
        }
    }

    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });

        clCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Opens the cart with this page's label as the source.
                bundle.putString("source", PageName.I_OFTEN_BY_IT.label);
                ActivityStack.getInstance().navigateToRoute("/cart/framework/activity", bundle, false);
            }
        });
    }

    @Override
    public void onStateChanged() {
        // State 2 gives a second tab for the recommendation page. Otherwise the single tab is
        // added but hidden.
        if (2 == mPresenter.getState()) {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.addTab(tabLayout.newTab().setText("我常购买").setTag("我常购买"));
            tabLayout.addTab(tabLayout.newTab().setText("专属推荐").setTag("专属推荐"));//Add tab first, then add listener
        } else {
            tabLayout.setVisibility(View.GONE);
            tabLayout.addTab(tabLayout.newTab().setText("我常购买").setTag("我常购买"));
        }

        // Tabs are matched by their label text, not by index, and selecting the second label also
        // sends a tracking event.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().toString().contains("我常购买")) {
                    vp.setCurrentItem(0, true);
                } else if (tab.getText().toString().contains("专属推荐")) {
                    //诸葛
                    ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                    tracker.setEventParams(new PlainTitleEvent("点击我常购买-专属推荐"));
                    tracker.track();

                    vp.setCurrentItem(1, true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Both the array length and getCount come from the state, so when state isn't 2 only the
        // first position is asked for.
        fragments = new Fragment[mPresenter.getState()];
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mPresenter.getState();
            }

            @Override
            public Fragment getItem(int position) {
                // Position 1 gets the recommendation fragment; any other position gets
                // UsualBuyFragment with the presenter's promote type.
                if (fragments[position] == null) {
                    if (1 == position) {
                        fragments[position] = SpecialRecommendFragment.newInstance();
                    } else {
                        fragments[position] = UsualBuyFragment.newInstance(mPresenter.getPromotType());
                    }
                }
                return fragments[position];
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once a swipe settles, the tab for the current page is selected if it isn't
                // already. The checks skip reselecting and guard against a missing tab.
                if (state == ViewPager.SCROLL_STATE_IDLE) {//0
                    int currentItem = vp.getCurrentItem();
                    if (tabLayout.getSelectedTabPosition() != currentItem && tabLayout.getTabAt(currentItem) != null && !tabLayout.getTabAt(currentItem).isSelected()) {
                        tabLayout.getTabAt(currentItem).select();
                    }
                }
            }
        });
    }

    /**
     * Used by the recommendation fragment to measure where the fly-to-cart animation ends.
     */
    public TextView getTvAmount() {
        return tvAmount;
    }

    @Override
    public void showCartAmount(String amount) {
        // An empty amount hides the badge instead of showing blank text.
        if (TextUtils.isEmpty(amount)) {
            tvAmount.setVisibility(View.GONE);
        } else {
            tvAmount.setText(amount);
            tvAmount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected UsualBuyPresenter createPresenter() {
        return new UsualBuyPresenter();
    }

}
