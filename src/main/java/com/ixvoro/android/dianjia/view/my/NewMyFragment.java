/*
 * Shows a personal-center screen as a 12-column grid list whose rows come from one shared
 * MyFragmentModel. Once the view exists, initViews sets up the grid spans and a scroll listener
 * that switches the toolbar background, creates the model and calls sendRequestForNetData. That
 * method resets the reply counters, sets the unread dot, starts the member-info, order,
 * member-level and account requests, and fills the service items synchronously through
 * combinationData. Each listener writes its result into the model and calls getResponse, which
 * counts replies and hands the model's list to the adapter only at the fourth one. Cached user
 * data is read from Config and written back to it along the way.
 */
package com.ixvoro.android.dianjia.view.my;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.DetailAccountInfoModel;
import com.ixvoro.android.dianjia.model.response.MemberInfoModel;
import com.ixvoro.android.dianjia.model.response.MyFragmentModel;
import com.ixvoro.android.dianjia.model.response.MyInfoContainer;
import com.ixvoro.android.dianjia.model.response.OrderModel;
import com.ixvoro.android.dianjia.model.response.ServiceItemModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.service.GetDetailAccountInfoService;
import com.ixvoro.android.dianjia.service.GetMemberInfoService;
import com.ixvoro.android.dianjia.service.GetMemberLevelService;
import com.ixvoro.android.dianjia.service.GetOrderPageListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.MessageManager;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.my.message.MyMessageActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */
public class NewMyFragment extends Fragment {

    /**
     * Built in onCreate and rebuilt in sendRequestForNetData if null. It is shown while a round of
     * requests runs and hidden by getResponse once four replies have arrived.
     */
    private WaitingView waitingView;
    /**
     * Filled by ButterKnife.bind in onCreateView and set to null by unbind in onDestroyView. Any
     * use after that must check for null, as setMessageNum does.
     */
    @Bind(R.id.tvUnreadNumber)
    View tvUnreadNumber;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.llPersonalCenter)
    LinearLayout llPersonalCenter;
    @Bind(R.id.mToolbar)
    Toolbar mToolbar;

    /**
     * The number of replies getResponse waits for. It matches the four requests started in
     * sendRequestForNetData, and the adapter receives data only when this count of replies is
     * reached.
     */
    private final int REQUEST_NUMBER = 4;//同时发起请求的数量
    /**
     * The grid's column count. The span sizes below are shares of it: a full-width row is 12 and a
     * service cell is 3.
     */
    private final int SPAN_SIZE = 12;
    /**
     * Replies received in the current round, whether they succeeded or failed.
     * sendRequestForNetData resets it.
     */
    private int requestNum;
    /**
     * Failed replies in the current round. getResponse shows the error toast only once this
     * reaches REQUEST_NUMBER, that is, when all four requests failed.
     */
    private int failedNum;
    private MyFragmentModel myFragmentModel;
    private NewMyFragmentAdapter adapter;

    //服务名称
    private String[] serviceNames = {"账户信息", "陈列任务", "意见反馈", "操作指南", "在线客服", "客服电话", "关于示例应用"};
    /**
     * Icons matched to services by index. The array holds nine entries against seven names, and
     * combinationData reaches one index past the name count for the switch-area item.
     */
    private int[] serviceResIds = {R.mipmap.new_my_fragment_mipmap_012d, R.mipmap.new_my_fragment_mipmap_0142, R.mipmap.new_my_fragment_mipmap_0133,
            R.mipmap.new_my_fragment_mipmap_0134, R.mipmap.new_my_fragment_mipmap_0136, R.mipmap.new_my_fragment_mipmap_0132, R.mipmap.new_my_fragment_mipmap_012c,
            R.mipmap.new_my_fragment_mipmap_0131, R.mipmap.new_my_fragment_mipmap_0141};

    /**
     * The rows most recently passed to the adapter. The span lookup indexes it by adapter
     * position, so it must be the same list the adapter shows.
     */
    private List<MyInfoContainer> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_my_fragment_layout_012b, container, false);
        // Binds the @Bind fields and the vgMessage click. initViews runs later, in onViewCreated,
        // so the fields are set by the time it uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Built here, from the activity, before any request is sent. sendRequestForNetData uses
        // this instance unless it is null.
        waitingView = new WaitingView(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * 初始化布局视图
     */
    private void initViews() {
        adapter = new NewMyFragmentAdapter(getActivity());
        //创建布局管理器
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_SIZE);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Types 1, 2, 3, 5, 6 and 8 fill all 12 columns. Type 7 service items take 3 columns each,
        // so four fit per row (4 × 3 = 12). Every other type, and every position while list is
        // null or empty, gets 0.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = 0;
                if (!CommonTools.isListEmpty(list)) {
                    MyInfoContainer container = list.get(position);
                    //整行显示的条目类型
                    if (container.type == 1 || container.type == 2 ||
                            container.type == 3 || container.type == 5 ||
                            container.type == 6 || container.type == 8) {
                        viewType = SPAN_SIZE;
                    } else {
                        //服务项每行四个
                        if (container.type == 7) {
                            viewType = 3;
                        }
                    }
                }
                return viewType;
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // Both backgrounds are loaded once here and reused by the scroll listener on every scroll
        // event.
        final Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.new_my_fragment_drawable_00e5);
        final Drawable transparentDrawable = ContextCompat.getDrawable(getActivity(), R.color.transparent);

        //为了实现滑动变换toolbar背景色
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                // When scrolling stops with position 2 or later fully visible, the personal-center
                // bar is forced visible. Once row 0 has scrolled out of the attached children,
                // onScrolled's check no longer runs, and this call covers that case.
                final int position = manager.findFirstCompletelyVisibleItemPosition();
                if (position >= 2) {
                    llPersonalCenter.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 获取第一个Item的View
                final View child = recyclerView.getChildAt(0);
                // 判断是第几个Item
                if (recyclerView.getChildAdapterPosition(child) == 0) {
                    // 获取滚动距离
                    final float f = child.getY();
                    // 变换颜色
                    float alpha = Math.abs(f);
                    final float maxAlpha = 80;
                    if (alpha > CommonTools.dpToPx(maxAlpha)) {
                        llPersonalCenter.setVisibility(View.VISIBLE);
                        mToolbar.setBackground(drawable);
                    } else {
                        llPersonalCenter.setVisibility(View.GONE);
                        mToolbar.setBackground(transparentDrawable);
                    }

                }
            }
        });

        myFragmentModel = new MyFragmentModel(serviceNames, serviceResIds);
        sendRequestForNetData();
    }

    /**
     * 请求接口数据重载
     */
    public void sendRequestForNetData() {
        // A WaitingView is built from the activity, so one is created only while an activity is
        // attached. It is then shown only if it exists.
        if (getActivity() != null && waitingView == null) {
            waitingView = new WaitingView(getActivity());
        }
        if (waitingView != null) {
            waitingView.display();
        }

        // Both counters restart before any request is sent, so this round's replies count up from
        // zero.
        requestNum = 0;
        failedNum = 0;
        // The unread count comes from MessageManager and is not one of the four counted requests.
        final int unReadMessageNum = MessageManager.getUnReadMessageNumber();
        setMessageNum(unReadMessageNum);

        GetMemberInfoService getMemberInfoService = new GetMemberInfoService(getMemberInfoListener);
        getMemberInfoService.sendRequest();

        //查询最近订单
        GetOrderPageListService getOrderPageListService = new GetOrderPageListService(orderListener);
        // orderListener keeps only the first order of the returned page.
        getOrderPageListService.sendRequest(1, 20, "createTime", "DESC", 1, -1);

        //服务相关信息
        combinationData();

        //请求会员等级
        final GetMemberLevelService levelService = new GetMemberLevelService(memberLevelListener);
        levelService.sendRequest();

        //账户信息
        final GetDetailAccountInfoService getService = new GetDetailAccountInfoService(getDetailListener);
        // This is the fourth counted request, and it completes the set that REQUEST_NUMBER
        // expects.
        getService.sendRequest();
    }

    /**
     * 设置消息红点是否显示
     */
    public void setMessageNum(int unReadMessageNum) {
        // Does nothing while the view is unbound. A zero count hides the dot and any other value
        // shows it; the number itself is never displayed.
        if (tvUnreadNumber != null) {
            if (unReadMessageNum == 0)
                tvUnreadNumber.setVisibility(View.GONE);
            else {
                tvUnreadNumber.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.vgMessage)
    public void onLayoutClick(View view) {
        //消息首页
        Bundle bundle = new Bundle();
        // Sends the personal-center source value under the key "sourcePage" to MyMessageActivity.
        bundle.putString("sourcePage", EnumBuriedPoint.PERSONAL_CENTER.source);
        ActivityManager.getInstance().junmpTo(MyMessageActivity.class, false, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which clears the four view fields so callbacks arriving later
        // find them null.
        ButterKnife.unbind(this);
    }

    /**
     * 获取响应数量
     */
    private void getResponse() {
        // Every success and failure path of the four listeners calls this exactly once.
        requestNum++;
        // Example: if member info, orders and level succeed and the account request fails,
        // requestNum goes 1, 2, 3, 4. The list is built on the fourth reply with no wallet set,
        // and since failedNum is 1 no toast appears.
        if (requestNum >= REQUEST_NUMBER) {
            if (waitingView != null)
                waitingView.hide();
            //更新recyclerView数据
            if (myFragmentModel == null)
                myFragmentModel = new MyFragmentModel(serviceNames, serviceResIds);
            // list is assigned before setData, so the span lookup and the adapter read the same
            // rows.
            list = myFragmentModel.getMyFragmentDataList();
            adapter.setData(list);
        }
        //失败
        if (failedNum >= REQUEST_NUMBER)
            CommonTools.showToast("获取数据失败，请稍后重试");
    }

    /**
     * 判断不同身份展示不同服务项
     */
    public void combinationData() {
        List<String> serviceNameList = new ArrayList<>();
        // The names are copied into an ArrayList because Arrays.asList returns a fixed-size list
        // that would reject the add below.
        serviceNameList.addAll(Arrays.asList(serviceNames));
        //获取不同身份数据
        final UserModel userModel = Config.getInstance().getUserModel();
        //特定会员额外展示切换区域
        if (userModel != null && userModel.isSupMember) {
            serviceNameList.add("切换区域");
        }

        List<ServiceItemModel> serviceList = new ArrayList<>();
        // Each item takes its name, its type from NewMyFragmentAdapter.serviceType and its icon
        // from serviceResIds, all at the same index.
        for (int i = 0; i < serviceNameList.size(); i++) {
            ServiceItemModel serviceItemModel = new ServiceItemModel();
            serviceItemModel.serviceName = serviceNameList.get(i);
            serviceItemModel.type = NewMyFragmentAdapter.serviceType[i];
            serviceItemModel.resourceId = serviceResIds[i];
            // The switch-area item is always last and takes the type and icon one index further
            // on. With eight names, i is 7, so it uses serviceResIds[8] and serviceType[8].
            if (i + 1 == serviceNameList.size() && ("切换区域").equals(serviceItemModel.serviceName)) {
                serviceItemModel.resourceId = serviceResIds[i + 1];
                serviceItemModel.type = NewMyFragmentAdapter.serviceType[i + 1];
            }
            serviceList.add(serviceItemModel);
        }
        if (myFragmentModel == null)
            myFragmentModel = new MyFragmentModel(serviceNames, serviceResIds);
        // Runs synchronously inside sendRequestForNetData, so the services are in the model before
        // any reply can reach getResponse.
        myFragmentModel.setServices(serviceList);
    }

    private GetDetailAccountInfoService.GetDetailAccountInfoListener getDetailListener = new GetDetailAccountInfoService.GetDetailAccountInfoListener() {
        @Override
        public void onSuccess(DetailAccountInfoModel result) {
            if (result != null) {
                UserModel userModel = Config.getInstance().getUserModel();
                // The wallet is set only when the cached user exists and organizationType is not
                // 3. A null result also skips it, but the reply still counts.
                if (userModel != null && userModel.organizationType != 3) {
                    if (myFragmentModel == null)
                        myFragmentModel = new MyFragmentModel(serviceNames, serviceResIds);
                    myFragmentModel.setWallet(result.accountAmount);
                }

            }
            getResponse();
        }

        @Override
        public void onFail(String errorMessage) {
            failedNum++;
            getResponse();
        }
    };

    private GetMemberLevelService.GetMemberLevelListener memberLevelListener = new GetMemberLevelService.GetMemberLevelListener() {
        @Override
        public void onSuccess(int memberLevel) {
            final UserModel userModel = Config.getInstance().getUserModel();
            if (userModel != null) {
                // The level is written into the cached UserModel and saved back through Config
                // before the model's base info is refreshed from it.
                userModel.memberLevel = memberLevel;
                Config.getInstance().setUserModel(userModel);
                if (myFragmentModel == null)
                    myFragmentModel = new MyFragmentModel(serviceNames, serviceResIds);
                myFragmentModel.setUserBaseInfo(userModel);
            }
            getResponse();
        }

        @Override
        public void onFail(String errorMessage) {
            failedNum++;
            getResponse();
        }
    };

    private GetMemberInfoService.GetMemberInfoListener getMemberInfoListener = new GetMemberInfoService.GetMemberInfoListener() {
        @Override
        public void onSuccess(MemberInfoModel memberInfoModel) {
            if (memberInfoModel != null) {
                UserModel userModel = Config.getInstance().getUserModel();
                if (userModel != null) {
                    // Only non-empty names overwrite the cached ones, so a blank field in the
                    // reply keeps the earlier value.
                    if (!TextUtils.isEmpty(memberInfoModel.memberName)) {
                        userModel.memberName = memberInfoModel.memberName;
                    }

                    if (!TextUtils.isEmpty(memberInfoModel.nameCN)) {
                        userModel.nameCN = memberInfoModel.nameCN;
                    }

                    Config.getInstance().setUserModel(userModel);
                    if (myFragmentModel == null)
                        myFragmentModel = new MyFragmentModel(serviceNames, serviceResIds);
                    myFragmentModel.setUserBaseInfo(userModel);
                    myFragmentModel.setUserMemberInfo(memberInfoModel);
                }

                // Coupon and point counts are stored as strings, and they are set even when no
                // cached user exists.
                if (myFragmentModel == null)
                    myFragmentModel = new MyFragmentModel(serviceNames, serviceResIds);
                myFragmentModel.setCouponNum(String.valueOf(memberInfoModel.canUseCouponNum));
                myFragmentModel.setPoints(String.valueOf(memberInfoModel.points));

                // Builds the analytics properties passed to ZhugeSDK.identify under memberName. If
                // a put throws, the error is printed and identify still runs with whatever was
                // added.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("店群", memberInfoModel.areaName);
                    obj.put("店加省份", memberInfoModel.province);
                    obj.put("店加城市", memberInfoModel.city);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().identify(BaseApplication.getAppContext(), memberInfoModel.memberName, obj);
            }
            getResponse();
        }

        @Override
        public void onFail(String errorMessage) {
            failedNum++;
            getResponse();
        }
    };

    private GetOrderPageListService.GetOrderPageListListener orderListener = new GetOrderPageListService.GetOrderPageListListener() {
        @Override
        public void onSuccess(OrderModel orderModel, int totalPageSize) {
            // The model is ensured before the check, so an empty order reply still leaves it
            // non-null.
            if (myFragmentModel == null)
                myFragmentModel = new MyFragmentModel(serviceNames, serviceResIds);
            // setLastOrder is called only for a non-null reply with a non-empty list, and then
            // only with its first element.
            if (orderModel != null && !CommonTools.isListEmpty(orderModel.list)) {
                myFragmentModel.setLastOrder(orderModel.list.get(0));
            }
            getResponse();
        }

        @Override
        public void onFail(String errorMessage, int errorCode) {
            // The errorCode is ignored; the failure only adds to failedNum before the reply is
            // counted.
            failedNum++;
            getResponse();
        }
    };
}
