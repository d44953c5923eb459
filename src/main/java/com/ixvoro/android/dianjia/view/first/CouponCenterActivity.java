/*
 * Shows the coupon center. On creation it requests the coupon list behind a waiting view and, on
 * success, stores the returned items and hands them to the adapter. Pulling down reruns the same
 * request; pulling up is turned off. The adapter gets this activity's Handler, and messages
 * reaching it carry an item kind in what and a coupon id in arg1. The handler sends a take
 * request, whose success updates the matching coupon and whose failure shows a dialog that reloads
 * the list when dismissed. mList and checkingId are shared between these callbacks.
 */
package com.ixvoro.android.dianjia.view.first;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CenterBenefitModel;
import com.ixvoro.android.dianjia.model.response.CenterCouponModel;
import com.ixvoro.android.dianjia.service.GetCouponCenterListService;
import com.ixvoro.android.dianjia.service.TakeCouponService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.message.MyBenefitInfoActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponCenterActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_coupons)
    RecyclerView rvCoupons;
    @Bind(R.id.pull_to_refresh)
    PullToRefreshLayout pullToRefresh;

    private String TAG = getClass().getSimpleName();
    //适配器
    private CouponCenterAdapter adapter;
    //对象列表
    private List<Object> mList;
    //加载中界面
    private WaitingView waitingView;
    //优惠卷id
    private int checkingId;
    //列表类型
    private int itemType;
    //来源页面
    private String sourcePage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_center_old);
        ButterKnife.bind(this);
        initView();
        // Loading starts after initView, so the waiting view and the adapter already exist when a
        // callback uses them.
        getNetData();
    }

    private void initView() {
        waitingView = new WaitingView(CouponCenterActivity.this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        rvCoupons.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The Handler is the adapter's only route back to this activity for coupon taps.
        adapter = new CouponCenterAdapter(CouponCenterActivity.this,handler);
        rvCoupons.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(CouponCenterActivity.this);
        rvCoupons.setLayoutManager(mLayoutManager);
        // The whole list comes in one response, so there is no page to load on pull-up.
        pullToRefresh.setFooterRefresh(false);
        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {

            }

            @Override
            public void onHeaderRefresh(View view) {
                getNetData();
            }
        });
    }

    private void getNetData() {
        GetCouponCenterListService getService = new GetCouponCenterListService(getListener);
        getService.sendRequest();
        // Each listener callback hides the waiting view again.
        waitingView.display();
    }


    private void setData() {

        // A null list hides the whole pull-to-refresh area instead of showing an empty list.
        if (mList == null) {
            pullToRefresh.setVisibility(View.GONE);
        } else {
            pullToRefresh.setVisibility(View.VISIBLE);
            adapter.setList(mList);
        }
    }


    //数据接口
    GetCouponCenterListService.GetCouponCenterListListener getListener = new GetCouponCenterListService.GetCouponCenterListListener() {
        @Override
        public void onSuccess(CenterBenefitModel model) {
            waitingView.hide();
            // Only a non-null model ends the header refresh and replaces mList.
            if (model != null) {
                pullToRefresh.onHeaderRefreshComplete();
                mList = model.getModelList();
                setData();
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            pullToRefresh.onHeaderRefreshComplete();
            CommonTools.showToast(msg);
        }

    };

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("sourcePage")) {
                sourcePage = bundle.getString("sourcePage");
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    //列表点击后领取优惠券
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Only what values -1, 1, 2, 3 and 4 start a take request; any other value is ignored.
            switch (msg.what) {
            case -1:
            case 1:
            case 2:
            case 3:
            case 4:
                itemType = msg.what;
                // Both values are saved before the request so that the reply can find the coupon
                // by checkingId.
                checkingId = msg.arg1;
                TakeCouponService takeService = new TakeCouponService(takeListener);
                takeService.sendRequest(checkingId);
                waitingView.display();
                break;
            default:
                break;
            }
        }

    };


    //数据接口
    TakeCouponService.TakeCouponListener takeListener = new TakeCouponService.TakeCouponListener() {
        @Override
        public void onSuccess(int availableNumberChanged) {
            waitingView.hide();
            // The scan stops at the first coupon whose regulationId equals checkingId. It sets
            // canTake to 0, puts the returned count in canUse and redraws the adapter. Example:
            // with checkingId 42 and items [header, coupon 17, coupon 42], only coupon 42 changes.
            // If no coupon matches, nothing changes.
            for (Object item : mList){
                if (item instanceof CenterCouponModel) {
                    if(checkingId == ((CenterCouponModel) item).regulationId){
                        ((CenterCouponModel) item).canTake = 0;
                        ((CenterCouponModel) item).canUse = availableNumberChanged;
                        adapter.notifyDataSetChanged();
                        break;
                    }


                }
            }

        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            // Both button callbacks are empty; the reload comes from the dismiss listener set
            // below.
            AlertDialog alertDialog = new AlertDialog(CouponCenterActivity.this, msg, "", "知道了", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {

                }

                @Override
                public void onCancel() {

                }
            });
            alertDialog.setOnDismissListener(new AlertDialog.AlertDialogDismissListener() {
                @Override
                public void onDismiss() {
                    // Reloading after a failed take refreshes the whole list from the server.
                    getNetData();
                }
            });
            alertDialog.show();
        }

    };


    @OnClick({R.id.tv_coupon_records, R.id.iv_coupon_center_mine})
    public void onClick(View view) {
        Bundle bundle;
        // The mine icon opens MyBenefitInfoActivity with this screen as sourcePage. The records
        // text opens CouponRecordsActivity with no bundle.
        switch (view.getId()) {
        case R.id.iv_coupon_center_mine://我的优惠
            bundle = new Bundle();
            bundle.putString("sourcePage", EnumBuriedPoint.VOUCHER_CENTER.source);
            ActivityManager.getInstance().junmpTo(MyBenefitInfoActivity.class, true, bundle);
            break;
        case R.id.tv_coupon_records://领取记录
            ActivityManager.getInstance().junmpTo(CouponRecordsActivity.class, false, null);
            break;
        default:
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, not just the first, and only when a source page was received.
        if(!StringUtil.isEmpty(sourcePage)){
            JSONObject object = new JSONObject();
            try {
                object.put("来源",sourcePage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(getApplicationContext(), "领券中心", object);
        }
    }

}
