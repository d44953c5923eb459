/*
 * Shows a paged, filterable list of orders with pull-to-refresh, a status filter popup and a
 * search entry, and sends express-bill bindings for the adapter's current bind order. onCreate
 * binds the views, and initView registers with EventBus and wires the toolbar, popup and refresh
 * callbacks. onReceiveBundle then sets the reward image source and isOrder, and calls initData,
 * which builds the shared listRequestModel and sends the first list request and the status-list
 * request. Every list request goes through getNetData with a type (1 initial, 2 refresh or filter,
 * 3 next page) that comes back in getListListener. That type decides whether the answer replaces
 * the list, appends to it, or chooses among the list, the reward image and the no-order layout.
 * EventBus maps keyed "ylx" trigger a bind request whose outcome is posted back as another map,
 * and "ylxRefresh" updates the current row locally.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.EditYlxBindCodeRequestModel;
import com.ixvoro.android.dianjia.model.request.YlxOrderListRequestModel;
import com.ixvoro.android.dianjia.model.response.EditYlxBindCodeModel;
import com.ixvoro.android.dianjia.model.response.YlxImagesModel;
import com.ixvoro.android.dianjia.model.response.YlxOrderListModel;
import com.ixvoro.android.dianjia.model.response.YlxOrderModel;
import com.ixvoro.android.dianjia.model.response.YlxOrderStatusListModel;
import com.ixvoro.android.dianjia.model.response.YlxOrderStatusModel;
import com.ixvoro.android.dianjia.service.EditYlxBindCodeService;
import com.ixvoro.android.dianjia.service.YlxGetImagesService;
import com.ixvoro.android.dianjia.service.YlxGetOrderListService;
import com.ixvoro.android.dianjia.service.YlxOrderStatusListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.LinkedList;

public class YlxOrderManageActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    // 当前选中的筛选状态位置
    private int statusPosition = 1;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_filter)
    TextView mTvFilter;

    @Bind(R.id.rl_refresh)
    PullToRefreshLayout refreshLayout;

    @Bind(R.id.rv_order_list)
    RecyclerView rvOrderList;

    @Bind(R.id.ll_order_layout)
    LinearLayout mOrderLayout;//订单列表格

    @Bind(R.id.imageView_rewardRule)
    ImageView mIvRewardRule;//奖励规则图片

    @Bind(R.id.linearLayout_no_order_list)
    LinearLayout mNoOrderListLayout;//无订单展示布局

    /**
     * 列表为空时:0显示奖励规则图片,其他显示无订单布局
     */
    private int isOrder;

    // 等待控件
    private WaitingView waitingView;

    // 过滤框
    private YlxPopFilter popFilter;

    /**
     * Holds the order rows. Its getCurrentBindModel supplies the order that the EventBus bind and
     * refresh events act on.
     */
    private YlxOrderAdapter adapter;

    private YlxGetOrderListService getListService;

    /**
     * One request object reused for every list call. getNetData moves pageNumber, the filter popup
     * changes orderStatus, and the listener rolls pageNumber back after an empty or failed next
     * page. It is null until initData runs, so the popup and refresh callbacks depend on
     * onReceiveBundle having run first.
     */
    private YlxOrderListRequestModel listRequestModel;

    /**
     * The last loaded list. A non-empty page-1 answer replaces it and later pages grow it. While
     * it is still null, a failed request shows the reward image or the no-order layout.
     */
    private YlxOrderListModel listModel;

    /**
     * Reward image address, taken from the bundle's rewardUrl or from the images service. It is
     * passed to ImageTools.display whenever the reward image is shown.
     */
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ylx_order_manage);

        // Must come after setContentView so the ids are found in the inflated layout. initView
        // then relies on the bound toolbar, list and refresh layout.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        // Pairs with the unregister in onDestroy. From here on, posted HashMaps reach
        // onEventMainThread.
        EventBus.getDefault().register(this);

        waitingView = new WaitingView(this);

        // 导航返回交给ActivityManager处理
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        // 筛选框
        popFilter = new YlxPopFilter(this, new YlxPopFilter.PopListener() {
            @Override
            public void onSure(YlxOrderStatusModel model, int position) {
                // Keeps the popup's position so the next opening marks the same row, then reloads
                // page 1 with the chosen status code.
                statusPosition = position;
                listRequestModel.orderStatus = model.orderStatus;
                getNetData(2);
            }
        });

        // Restores full window alpha whenever the popup closes, undoing setBackgroundDark from
        // onClick.
        popFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundLight();
            }
        });

        // 数据adapter
        adapter = new YlxOrderAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvOrderList.setLayoutManager(mLayoutManager);
        rvOrderList.setAdapter(adapter);

        // 刷新
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                // A footer pull asks for the next page; a header pull reloads page 1.
                getNetData(3);
            }

            @Override
            public void onHeaderRefresh(View view) {
                getNetData(2);
            }
        });
    }

    /**
     * Runs only from onReceiveBundle. It sets a page size of 20, status -1 and page 1, then sends
     * the type-1 list request and, separately, the status list that fills the filter popup.
     */
    private void initData() {
        // 这里执行初始化请求
        getListService = new YlxGetOrderListService(getListListener);
        listRequestModel = new YlxOrderListRequestModel();
        listRequestModel.objectsPerPage = 20;
        listRequestModel.orderStatus = -1;
        listRequestModel.pageNumber = 1;

        getNetData(1);

        YlxOrderStatusListService orderStatusService = new YlxOrderStatusListService(orderStatusListener);
        orderStatusService.sendRequest();
    }

    // type: 1初始化, 2刷新/筛选, 3加载更多
    private void getNetData(int type) {
        // Types 1 and 2 reset to page 1, and type 3 steps one page on, for example from page 2 to
        // 3. Any other value resends the current page. The type travels with the request so
        // getListListener knows how to apply the answer, and the waiting view shown below is
        // hidden by either listener callback.
        switch (type) {
            case 1:
            case 2:
                listRequestModel.pageNumber = 1;
                break;
            case 3:
                listRequestModel.pageNumber += 1;
                break;
            default:
                break;
        }

        getListService.sendRequest(listRequestModel, type);
        waitingView.display();
    }

    /**
     * 这里加载订单列表数据
     */
    private void loadData(YlxOrderListModel model, int type) {
        // Called only with a non-empty list. Types 1 and 2 replace listModel and the adapter's
        // rows. Type 3 appends the page to both, and it relies on listModel having been set by an
        // earlier non-empty page-1 load.
        switch (type) {
            case 1:
            case 2:
                // 这里设置数据
                listModel = model;
                adapter.setList(listModel.list);
                break;
            case 3:
                listModel.list.addAll(model.list);
                adapter.addList(model.list);
                break;
            default:
                break;
        }
    }

    YlxGetOrderListService.YlxGetOrderListListener getListListener = new YlxGetOrderListService.YlxGetOrderListListener() {
        @Override
        public void onSuccess(YlxOrderListModel model, int type) {
            waitingView.hide();

            switch (type) {
                case 1:
                case 2:
                    refreshLayout.onHeaderRefreshComplete();

                    // An empty first page hides the list, and the filter too unless a status was
                    // chosen, so that another can be picked. isOrder then chooses between the
                    // reward image (0) and the no-order layout.
                    if (model.list == null || model.list.isEmpty()) {

                        mOrderLayout.setVisibility(View.GONE);
                        mTvFilter.setVisibility(listRequestModel.orderStatus == -1 ? View.GONE : View.VISIBLE);
                        if (isOrder == 0) {//isOrder为0时显示奖励规则图片,否则显示无订单布局
                            mNoOrderListLayout.setVisibility(View.GONE);
                            mIvRewardRule.setVisibility(View.VISIBLE);
                            ImageTools.display(YlxOrderManageActivity.this, mUrl, mIvRewardRule);
                        } else {
                            mNoOrderListLayout.setVisibility(View.VISIBLE);
                            mIvRewardRule.setVisibility(View.GONE);
                        }

                    } else {

                        // The list views are switched back on before loadData, undoing any
                        // empty-state layout shown earlier.
                        mOrderLayout.setVisibility(View.VISIBLE);
                        mTvFilter.setVisibility(View.VISIBLE);
                        mIvRewardRule.setVisibility(View.GONE);
                        mNoOrderListLayout.setVisibility(View.GONE);
                        loadData(model, type);
                    }
                    break;
                case 3:
                    refreshLayout.onFooterRefreshComplete();
                    // An empty next page undoes the increment from getNetData, for example page 4
                    // back to 3, so the next pull asks for page 4 again.
                    if (model.list == null || model.list.isEmpty()) {
                        CommonTools.showToast("已经是最后一页了!");
                        listRequestModel.pageNumber -= 1;
                    } else {
                        loadData(model, type);
                        // dpToPx turns 70 dp into the pixel distance that scrollBy expects.
                        rvOrderList.scrollBy(0, CommonTools.dpToPx(70));
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFail(String msg, int type) {
            waitingView.hide();
            CommonTools.showToast(msg);

            switch (type) {
                case 1:
                case 2:
                    refreshLayout.onHeaderRefreshComplete();
                    break;
                case 3:
                    // Undoes the page step after a failed next page but never goes below 1. For
                    // example, a failed page 3 leaves pageNumber at 2.
                    if (listRequestModel.pageNumber > 1) {
                        listRequestModel.pageNumber -= 1;
                    }
                    refreshLayout.onFooterRefreshComplete();
                    break;
                default:
                    break;
            }

            if (listModel == null) {//尚未加载过列表时,按isOrder显示奖励规则图片或无订单布局
                mOrderLayout.setVisibility(View.GONE);
                mTvFilter.setVisibility(View.GONE);
                if (isOrder == 0) {
                    mNoOrderListLayout.setVisibility(View.GONE);
                    mIvRewardRule.setVisibility(View.VISIBLE);
                    ImageTools.display(YlxOrderManageActivity.this, mUrl, mIvRewardRule);
                } else {
                    mNoOrderListLayout.setVisibility(View.VISIBLE);
                    mIvRewardRule.setVisibility(View.GONE);
                }
                ImageTools.display(YlxOrderManageActivity.this, mUrl, mIvRewardRule);
            }
        }
    };

    /**
     * The status list feeds only the filter popup. A failure is ignored and leaves the popup
     * without data.
     */
    YlxOrderStatusListService.YlxOrderStatusListListener orderStatusListener = new YlxOrderStatusListService.YlxOrderStatusListListener() {
        @Override
        public void onSuccess(YlxOrderStatusListModel model) {
            // 初始化过滤框
            popFilter.setData(model);
        }

        @Override
        public void onFail(String msg) {

        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if(null == bundle){
            //异步获取奖励规则网址
            YlxGetImagesService imageService = new YlxGetImagesService(imageListener);
            imageService.sendRequest();
            isOrder = 1;
        }else {
            mUrl = bundle.getString("rewardUrl");
            isOrder = bundle.getInt("isOrder");
        }
        initData();
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> hashMap) {

    }

    /**
     * Dims the activity window to 0.4 alpha while the filter popup is open. setBackgroundLight
     * restores alpha 1.
     */
    private void setBackgroundDark() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void setBackgroundLight() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.tv_filter, R.id.ib_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                if (popFilter != null) {
                    if (popFilter.isShowing()) {
                        popFilter.dismiss();
                    } else {
                        setBackgroundDark();
                        popFilter.setAdapterPosition(statusPosition);
                        popFilter.showAsDropDown(toolbar, CommonTools.dpToPx(200), CommonTools.dpToPx(-70));
                    }
                }
                break;
            case R.id.ib_search:
                ActivityManager.getInstance().junmpTo(YlxOrderSearchActivity.class, false, null);
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2://相机权限
                // Only the first result is checked, and an empty results array shows nothing.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CommonTools.showToast("请到应用管理修改百世店加的相机权限!");
                }
                break;
            case 3://打电话权限
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CommonTools.showToast("请到应用管理修改百世店加的打电话权限!");
                }
                break;
            default:
                //交给系统去处理
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through ActivityManager instead of super, the same as the toolbar's navigation
        // button.
        ActivityManager.getInstance().back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 处理绑定快递单及刷新订单状态的事件
    @SuppressWarnings("unchecked")
    public void onEventMainThread(HashMap<String, Object> data) {

        if (data.containsKey("ylx")) {

            // The "ylx" value must be a LinkedList. Its element type is not checked here.
            LinkedList<String> list = (LinkedList<String>) data.get("ylx");

            EditYlxBindCodeRequestModel requestModel = new EditYlxBindCodeRequestModel();
            requestModel.expressBillList = list;

            YlxOrderModel currentBindModel = adapter.getCurrentBindModel();
            // Without a current bind model the request is still sent, carrying only the bill list.
            if (currentBindModel != null) {
                requestModel.guid = currentBindModel.guid;
                requestModel.orderStatus = currentBindModel.orderStatus;
                requestModel.transDate = currentBindModel.transDate;
                requestModel.version = currentBindModel.version;
            }

            EditYlxBindCodeService bindService = new EditYlxBindCodeService(bindListener);
            bindService.sendRequest(requestModel);
        }
        if (data.containsKey("ylxRefresh")) {

            // 这里直接本地修改状态了!
            YlxOrderModel currentBindModel = adapter.getCurrentBindModel();
            // No list request is sent. Only the adapter's current bind row is rewritten with fixed
            // status and pay values, then all rows are redrawn.
            if (currentBindModel != null) {
                currentBindModel.orderStatus = 20;
                currentBindModel.orderStatusName = "已绑定";
                currentBindModel.payStatus = 5;
                currentBindModel.payStatusName = "已付款";
                adapter.notifyDataSetChanged();
            }
        }
    }

    EditYlxBindCodeService.EditYlxBindCodeListener bindListener = new EditYlxBindCodeService.EditYlxBindCodeListener() {
        @Override
        public void onSuccess(EditYlxBindCodeModel result) {
            HashMap<String, String> resultParmes = new HashMap<>();
            if (result != null) {
                if (result.status == 200) {
                    resultParmes.put("ylxResult", "success");
                } else {
                    resultParmes.put("ylxResult", "fail");
                    resultParmes.put("orderCode", result.orderGuid);
                    resultParmes.put("expressBill", result.expressBill);
                }
                EventBus.getDefault().post(resultParmes);
            }
        }

        @Override
        public void onFail(String msg) {
            HashMap<String, String> parmes = new HashMap<>();
            parmes.put("ylxResult", "fail");
            parmes.put("failMsg", msg);
            EventBus.getDefault().post(parmes);
        }
    };
    /**
     * 获取图片回调函数
     */
    YlxGetImagesService.YlxGetImagesListener imageListener = new YlxGetImagesService.YlxGetImagesListener() {
        @Override
        public void onSuccess(YlxImagesModel result) {
            waitingView.hide();
            if (null != result && !StringUtil.isEmpty(result.rewardDetailsImage4App)) {
                mUrl = result.rewardDetailsImage4App;
            }
        }

        @Override
        public void onFail(String msg) {

        }
    };

}
