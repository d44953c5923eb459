/*
 * Shows the user's coupons on three swipeable pages (available, used, overdue) under a tab row
 * whose text and underline views are kept in selected state to match the current page. onCreate
 * builds the three fragments and then requests the top-level coupon data. On success the model
 * goes to the available page only; if the model reports a new coupon, the red dot is shown and a
 * read mark is sent to the server, and then the pager is attached and the content replaces the
 * failure panel. On failure the failure panel is shown, and its reload button or an
 * exchange-success message repeats the request.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.BenefitModel;
import com.ixvoro.android.dianjia.service.ChangeHasNewCouponService;
import com.ixvoro.android.dianjia.service.GetCouponPageListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的优惠
 */
public class MyBenefitInfoActivity extends BaseActivity {


    /**
     * These views are injected by ButterKnife.bind in onCreate and stay null until then.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_available)
    TextView tvAvailable;
    @Bind(R.id.v_available_new)
    View vAvailableNew;
    @Bind(R.id.v_available_line)
    View vAvailableLine;
    @Bind(R.id.tv_used)
    TextView tvUsed;
    @Bind(R.id.v_used_new)
    View vUsedNew;
    @Bind(R.id.v_used_line)
    View vUsedLine;
    @Bind(R.id.tv_overdue)
    TextView tvOverdue;
    @Bind(R.id.v_overdue_new)
    View vOverdueNew;
    @Bind(R.id.v_overdue_line)
    View vOverdueLine;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.ll_my_benefits)
    LinearLayout llMyBenefits;
    @Bind(R.id.rl_base)
    RelativeLayout rlBase;
    @Bind(R.id.tv_load_again)
    TextView tvLoadAgain;


    /**
     * Holds the pages in tab order, with index 0 available, 1 used and 2 overdue; the adapter, the
     * tab clicks and the page listener all depend on this order.
     */
    private ArrayList<Fragment> fragmentList;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Filled from the incoming bundle; when non-empty, onResume sends it as the source property of
     * the page-view analytics event.
     */
    private String sourcePage;
    private WaitingView waitingView;
    /**
     * Kept in its own field because it is the only page that receives the downloaded model.
     */
    private AvailableBenefitFragment available;
    /**
     * Last non-null response; changeListener clears its hasNewCoupon flag once the server accepts
     * the read mark.
     */
    private BenefitModel mModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_benefit_info);
        // Binding must come before initView, which uses the toolbar.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because the response listener uses the waiting view and the
        // available fragment that initView creates.
        getNetData();
    }


    /**
     * 初始化
     */
    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().back();
            }
        });
        //要添加的数据集合
        fragmentList = new ArrayList<>();
        available = new AvailableBenefitFragment();
        UsedBenefitFragment used = new UsedBenefitFragment();
        OverdueBenefitFragment overdue = new OverdueBenefitFragment();
        fragmentList.add(available);
        fragmentList.add(used);
        fragmentList.add(overdue);

    }


    /**
     * 获取优惠顶层数据
     */
    private void getNetData() {
        GetCouponPageListService service = new GetCouponPageListService(listener);
        service.sendRequest();
        // The waiting view is hidden again in both onSuccess and onFail.
        waitingView.display();
    }

    /**
     * 优惠顶层数据
     */
    private GetCouponPageListService.GetCouponPageListListener listener = new GetCouponPageListService.GetCouponPageListListener() {
        @Override
        public void onSuccess(BenefitModel couponModel) {
            waitingView.hide();
            // A null model hides the waiting view but switches neither panel, so the screen keeps
            // its previous state.
            if (couponModel != null) {
                mModel = couponModel;
                available.setBenefitData(couponModel);
                // The dot is only made visible here and is never hidden on this path; only
                // onReceiveMessage can hide it.
                if (mModel.hasNewCoupon) {
                    vAvailableNew.setVisibility(View.VISIBLE);
                    //执行设置小红点为已读
                    ChangeHasNewCouponService changeService = new ChangeHasNewCouponService(changeListener);
                    // Marks the new coupon as read on the server; the dot stays visible until a
                    // message clears it.
                    changeService.sendRequest(1, 1);
                }
                // Runs on every successful load, including reloads after an exchange, so each run
                // sets a fresh adapter and resets the tab state to the first page.
                initViewPager();
                llMyBenefits.setVisibility(View.VISIBLE);
                // Hides the failure panel that onFail may have shown.
                rlBase.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            llMyBenefits.setVisibility(View.GONE);
            rlBase.setVisibility(View.VISIBLE);
        }
    };


    /**
     * 修改已读标识接口监听
     */
    private ChangeHasNewCouponService.ChangeHasNewCouponListener changeListener = new ChangeHasNewCouponService.ChangeHasNewCouponListener() {
        @Override
        public void onSuccess() {
            // mModel is assigned before this request is sent, so it is not null here.
            mModel.hasNewCoupon = false;
        }

        @Override
        public void onFail(String msg) {
            // On failure the flag in mModel stays true.
            CommonTools.showToast(msg);
        }
    };


    /**
     * 加载viewPager
     */
    private void initViewPager() {
        // The new adapter wraps the same fragment instances from fragmentList on every reload.
        viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList));
        //默认选中可用
        vAvailableLine.setSelected(true);
        vUsedLine.setSelected(false);
        vOverdueLine.setSelected(false);
        tvAvailable.setSelected(true);
        tvUsed.setSelected(false);
        tvOverdue.setSelected(false);
        //设置当前页码
        viewpager.setCurrentItem(0);
        //设置缓存
        viewpager.setOffscreenPageLimit(2);
        //设置滚动监听
        viewpager.clearOnPageChangeListeners();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 to 2 leaves the tab state unchanged; the adapter only
                // has three pages.
                switch (position) {
                    case 0:
                        vAvailableLine.setSelected(true);
                        vUsedLine.setSelected(false);
                        vOverdueLine.setSelected(false);
                        tvAvailable.setSelected(true);
                        tvUsed.setSelected(false);
                        tvOverdue.setSelected(false);
                        break;
                    case 1:
                        vAvailableLine.setSelected(false);
                        vUsedLine.setSelected(true);
                        vOverdueLine.setSelected(false);
                        tvAvailable.setSelected(false);
                        tvUsed.setSelected(true);
                        tvOverdue.setSelected(false);
                        break;
                    case 2:
                        vAvailableLine.setSelected(false);
                        vUsedLine.setSelected(false);
                        vOverdueLine.setSelected(true);
                        tvAvailable.setSelected(false);
                        tvUsed.setSelected(false);
                        tvOverdue.setSelected(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * 设置viewpager的适配器
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * Returns the size of the shared fragment list, three for this activity.
         */
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        /**
         * Refers to the activity's own fragmentList, the same object passed to the constructor.
         */
        private ArrayList<Fragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }

    }


    @Override
    public void onBackPressed() {
        // Back goes through ActivityManager, the same route as the toolbar arrow.
        ActivityManager.getInstance().back();
    }


    @Override
    public void onReceiveBundle(Bundle bundle) {
        // A null bundle keeps any earlier sourcePage.
        if (bundle == null){
            return;
        }
        if (bundle.containsKey("sourcePage")){
            sourcePage = bundle.getString("sourcePage");
        }
    }


    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        if (params == null) {
            return;
        }
        //小红点标识重新设置
        if (params.containsKey("hasNewCoupon")) {
            // The value is cast to boolean, so this key must carry a Boolean.
            if ((boolean) params.get("hasNewCoupon")) {
                vAvailableNew.setVisibility(View.VISIBLE);
            } else {
                vAvailableNew.setVisibility(View.GONE);
            }
        }
        //兑换成功后刷新本页
        if (params.containsKey("exchangeSuccess")){
            // Re-fetches the data, and onSuccess then rebuilds the pager.
            getNetData();
        }
    }


    /**
     * Tab clicks set the selected state directly and then switch the page; the page listener
     * applies the same state when the page actually changes.
     */
    @OnClick({R.id.tv_available, R.id.tv_used, R.id.tv_overdue, R.id.ll_change, R.id.tv_load_again})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_available:
                vAvailableLine.setSelected(true);
                vUsedLine.setSelected(false);
                vOverdueLine.setSelected(false);
                tvAvailable.setSelected(true);
                tvUsed.setSelected(false);
                tvOverdue.setSelected(false);
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_used:
                vAvailableLine.setSelected(false);
                vUsedLine.setSelected(true);
                vOverdueLine.setSelected(false);
                tvAvailable.setSelected(false);
                tvUsed.setSelected(true);
                tvOverdue.setSelected(false);
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_overdue:
                vAvailableLine.setSelected(false);
                vUsedLine.setSelected(false);
                vOverdueLine.setSelected(true);
                tvAvailable.setSelected(false);
                tvUsed.setSelected(false);
                tvOverdue.setSelected(true);
                viewpager.setCurrentItem(2);
                break;
            case R.id.ll_change:
                // Opens the exchange screen; an exchangeSuccess message received later reloads
                // this page.
                ActivityManager.getInstance().junmpTo(ChangeForBenefitActivity.class, false, null);
                break;
            case R.id.tv_load_again:
                // Retries the request after a failure.
                getNetData();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Tracks the page view only when a source page was received, for example sourcePage "home"
        // sends {"来源":"home"}.
        if (!StringUtil.isEmpty(sourcePage)){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("来源",sourcePage);
            } catch (JSONException e) {
                // If put fails, the event is still tracked with an empty object.
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(this, "我的优惠页面",jsonObject);
        }
    }
}
