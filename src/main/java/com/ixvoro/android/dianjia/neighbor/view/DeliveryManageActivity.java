/*
 * Shows three delivery lists as tabs in a pager and keeps one shared filter: courier id, express
 * company id, start time, end time and a select-all flag. onReceiveMessage reacts to message keys.
 * It can update or delete one item in the first page, replace the filter, or reload pages. Each
 * reload goes through refreshFragmentData, which finds the page fragment by class and passes it
 * the current filter. The filter button sends the same filter fields to ScreenActivity in a
 * Bundle, using the keys that the startTime branch reads back.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.model.DeliveryWaitTakeAwayModel;
import com.ixvoro.android.dianjia.neighbor.model.PageModel;
import com.ixvoro.android.dianjia.neighbor.widget.DeliveryPagerAdapter;
import com.ixvoro.android.dianjia.neighbor.widget.NoScrollViewPager;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeliveryManageActivity extends BaseActivity {

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.pager)
    NoScrollViewPager pager;
    @Bind(R.id.ll_screen)
    LinearLayout mLlScreen;
    @Bind(R.id.tv_screen)
    TextView mTvScreen;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Page order matters: index 0 must hold the WaitTakeAwayFragment, because onReceiveMessage
     * reads pageList.get(0) directly.
     */
    List<PageModel> pageList = new ArrayList<>();
    /**
     * A value of -1 means no filter on that id, and empty strings mean no time bound; the colour
     * check in onReceiveMessage treats exactly these values as an unfiltered state.
     */
    private long courierId = -1, expressCompanyId = -1;
    private String startTime = "", endTime = "";
    private boolean selectAll = false;

    /**
     * The pages are built here, before onCreate, so pageList is already filled when initView hands
     * it to the adapter.
     */
    public DeliveryManageActivity() {
        pageList.add(new PageModel("未取", WaitTakeAwayFragment.getInstance()));
        pageList.add(new PageModel("已取", TokenAwayFragment.getInstance()));
        pageList.add(new PageModel("拒收", WithdrawalFragment.getInstance()));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_management);
        ButterKnife.bind(this);
        // initView must run after ButterKnife.bind, because it dereferences the bound views and
        // would throw a NullPointerException on them before binding.
        initView();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> msg) {
        if (msg != null) {
            // The value under "model" must be a String holding JSON, or the cast throws. A parse
            // failure is only printed and leaves async null, so the page is not touched.
            if (msg.containsKey("model")) {
                String model = (String) msg.get("model");
                DeliveryWaitTakeAwayModel async = null;
                try {
                    async = JsonUtil.fromJson(model, DeliveryWaitTakeAwayModel.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (async != null) {
                    PageModel pageModel = pageList.get(0);
                    Fragment fragment = pageModel.fragment;
                    if (fragment instanceof WaitTakeAwayFragment) {
                        WaitTakeAwayFragment waitTakeAwayFragment = (WaitTakeAwayFragment) fragment;
                        waitTakeAwayFragment.modifySingleData(async);
                    }
                }
            }
            if (msg.containsKey("refreshAllData")) {
                refreshFragmentData(0);
                refreshFragmentData(1);
                refreshFragmentData(2);
            }
            if (msg.containsKey("startTime")) {
                startTime = (String) msg.get("startTime");
                endTime = (String) msg.get("endTime");
                // Unboxing casts from Object need an actual Long or Boolean. An Integer value
                // throws ClassCastException, and a missing key gives null and a
                // NullPointerException.
                expressCompanyId = (long) msg.get("expressCompanyId");
                courierId = (long) msg.get("courierId");
                selectAll = (boolean) msg.get("selectAll");
                // The reloads run only after every filter field is assigned, so each fragment
                // receives the new filter and not a mix of old and new values.
                refreshFragmentData(0);
                refreshFragmentData(1);
                refreshFragmentData(2);
                // The check ignores selectAll. Example: startTime "", endTime "", and both ids -1
                // gives the first colour; setting courierId to 5 alone gives the second.
                if (StringUtil.isEmpty(startTime) && StringUtil.isEmpty(endTime) && expressCompanyId == -1 && courierId == -1) {
                    mTvScreen.setTextColor(Color.parseColor("#333333"));
                } else {
                    mTvScreen.setTextColor(Color.parseColor("#E94746"));
                }
            }
            // A deletion removes the parsed item from the first page, then reloads the last page
            // only when that page is a DeletedFragment.
            if (msg.containsKey("deleteExpress")) {
                String model = (String) msg.get("deleteExpress");
                DeliveryWaitTakeAwayModel async = null;
                try {
                    async = JsonUtil.fromJson(model, DeliveryWaitTakeAwayModel.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (async != null) {
                    PageModel pageModel = pageList.get(0);
                    Fragment fragment = pageModel.fragment;
                    if (fragment instanceof WaitTakeAwayFragment) {
                        WaitTakeAwayFragment waitTakeAwayFragment = (WaitTakeAwayFragment) fragment;
                        waitTakeAwayFragment.delete(async);
                    }
                    PageModel pageModel1 = pageList.get(pageList.size() - 1);
                    if (pageModel1.fragment instanceof DeletedFragment) {
                        DeletedFragment deletedFragment = (DeletedFragment) pageModel1.fragment;
                        deletedFragment.refreshData(startTime, endTime, expressCompanyId, courierId, this);
                    }
                }
            }
        }
        // From here on, keys are checked independently, so a message carrying several keys runs
        // every matching branch in order.
        if (msg == null) {
            return;
        }
        if (msg.containsKey("RefreshTokenAway")) {
            refreshFragmentData(1);
        }
        if (msg.containsKey("RefreshWithdrawal")) {
            refreshFragmentData(2);
        }
        // Unlike the "model" branch, this one scans the whole list and passes the parsed item to
        // every WaitTakeAwayFragment found, wherever it sits.
        if (msg.containsKey("RefreshWaitTakeAway")) {
            String async = (String) msg.get("RefreshWaitTakeAway");
            DeliveryWaitTakeAwayModel model = null;
            try {
                model = JsonUtil.fromJson(async, DeliveryWaitTakeAwayModel.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (model != null) {
                for (PageModel pageModel : pageList) {
                    Fragment fragment = pageModel.fragment;
                    if (fragment instanceof WaitTakeAwayFragment) {
                        WaitTakeAwayFragment waitTakeAwayFragment = (WaitTakeAwayFragment) fragment;
                        waitTakeAwayFragment.refreshListModel(model);
                    }
                }
            }
        }
    }

    /**
     * Type codes pick a fragment class: 0 wait-take-away, 1 token-away, 2 withdrawal, 3 deleted;
     * any other code does nothing. Pages are matched by class, not position. For example, type 1
     * calls refreshData on each TokenAwayFragment with the current filter and this activity.
     */
    private void refreshFragmentData(int type) {
        for (PageModel pageModel : pageList) {
            Fragment fragment = pageModel.fragment;
            if (type == 0 && fragment instanceof WaitTakeAwayFragment) {
                WaitTakeAwayFragment waitTakeAwayFragment = (WaitTakeAwayFragment) fragment;
                waitTakeAwayFragment.refreshData(startTime, endTime, expressCompanyId, courierId, this);
            } else if (type == 1 && fragment instanceof TokenAwayFragment) {
                TokenAwayFragment tokenAwayFragment = (TokenAwayFragment) fragment;
                tokenAwayFragment.refreshData(startTime, endTime, expressCompanyId, courierId, this);
            } else if (type == 2 && fragment instanceof WithdrawalFragment) {
                WithdrawalFragment withdrawalFragment = (WithdrawalFragment) fragment;
                withdrawalFragment.refreshData(startTime, endTime, expressCompanyId, courierId, this);
            } else if (type == 3 && fragment instanceof DeletedFragment) {
                DeletedFragment deletedFragment = (DeletedFragment) fragment;
                deletedFragment.refreshData(startTime, endTime, expressCompanyId, courierId, this);
            }
        }
    }

    private void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        // Packs the current filter under the same keys that the startTime message branch reads, so
        // the next screen starts from the active filter.
        mLlScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("courierId", courierId);
                bundle.putLong("expressCompanyId", expressCompanyId);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putBoolean("selectAll", selectAll);
                ActivityManager.getInstance().junmpTo(ScreenActivity.class, false, bundle);
            }
        });
        DeliveryPagerAdapter adapter = new DeliveryPagerAdapter(getSupportFragmentManager());
        adapter.setmList(pageList);
        pager.setAdapter(adapter);
        pager.setNoScroll(true);
        pager.setCurrentItem(0);
        // With three pages, a limit of 2 keeps every page alive, so a reload request reaches
        // fragments whose views stay created even when they are off screen.
        pager.setOffscreenPageLimit(2);
        // Links tab selection to pager pages, so choosing a tab switches the page.
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
