/*
 * Screen that lists the brands of one area in a single column. onCreate binds the views and builds
 * the list. onReceiveBundle then starts a GetBrandsDetailService request for the areaId it finds
 * and shows a waiting view until getDetailListener hides it. The listener either shows the empty
 * layout or fills the adapter with brands that have a banner image, and a failure only shows a
 * toast. Both the toolbar and the back key navigate back through ActivityManager, and each resume
 * sends an analytics event.
 */
package com.ixvoro.android.dianjia.view.first;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.BrandMuseumModel;
import com.ixvoro.android.dianjia.model.response.BrandSmallModel;
import com.ixvoro.android.dianjia.service.GetBrandsDetailService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.DJRecyclerView;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.bumptech.glide.Glide;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BrandHouseActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_brands)
    DJRecyclerView mRvBrands;
    @Bind(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefresh;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    private BrandHouseAdapter mAdapter;
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand_house_activity_layout_0022);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        waitingView = new WaitingView(this);
        // A grid with one span lays items out as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new BrandHouseAdapter(this, Glide.with(this));
        mRvBrands.setLayoutManager(gridLayoutManager);
        mRvBrands.setAdapter(mAdapter);
        // Pull-to-refresh is switched off at both ends, so the list loads only once per received
        // bundle.
        mPullToRefresh.setFooterRefresh(false);
        mPullToRefresh.setHeaderRefresh(false);
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Without an areaId nothing is requested and the list stays empty. waitingView must
        // already exist, so initView has to run before this.
        if (bundle != null && bundle.containsKey("areaId")) {
            GetBrandsDetailService getDetaiService = new GetBrandsDetailService(getDetailListener);
            getDetaiService.sendRequest(bundle.getLong("areaId"));
            waitingView.display();
        }
    }


    @Override
    public void onReceiveMessage(HashMap<String, Object> stringObjectHashMap) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    /**
     * Created as a field, so it exists before onReceiveBundle hands it to the service.
     */
    GetBrandsDetailService.GetBrandsDetailListener getDetailListener = new GetBrandsDetailService.GetBrandsDetailListener() {
        @Override
        public void onSuccess(BrandMuseumModel brands) {
            waitingView.hide();
            // A null response or a putWay of 0 shows the empty layout instead of the list.
            if (brands == null || brands.putWay == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                mPullToRefresh.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.GONE);
                mPullToRefresh.setVisibility(View.VISIBLE);
                // When brandList is null or empty, the adapter keeps whatever data it already had.
                if (brands.brandList == null || brands.brandList.isEmpty()) {
                    //暂无品牌
                } else {
                    // Brands without an appBanner are dropped. For example, three brands where one
                    // has an empty appBanner give the adapter two items.
                    List<BrandSmallModel> tempList = new ArrayList<>();
                    for (BrandSmallModel model : brands.brandList) {
                        if (!StringUtil.isEmpty(model.appBanner)) {
                            tempList.add(model);
                        }
                    }
                    mAdapter.setData(tempList);
                }

            }

        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        JSONObject object = new JSONObject();
        // Sent with an empty JSON object on every resume, including the first.
        ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "品牌馆-更多", object);
    }
}
