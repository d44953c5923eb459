/*
 * Builds and runs the home page: a pull-to-refresh grid whose items come from one home-page
 * request, later merged with coupon-centre data and a first page of daily recommendations, each
 * merge rebuilding the item list from the stored response. Scrolling fades the toolbar, pauses
 * image loading and shows a back-to-top button. checkVersion starts a chain of requests: forced
 * update, service-term agreement, optional daily update, then a monthly notice or a
 * password-change reminder. Each step starts the next from its success callback. Dialogs are
 * skipped once instance state has been saved, and a downloaded update is installed only if its
 * package name and signatures match the running app.
 */
package com.ixvoro.android.dianjia.view.first;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.request.RecordRequestModel;
import com.ixvoro.android.dianjia.model.response.BannerModel;
import com.ixvoro.android.dianjia.model.response.BrandActivityHomeModel;
import com.ixvoro.android.dianjia.model.response.CategoryModel;
import com.ixvoro.android.dianjia.model.response.CouponCenterInfo;
import com.ixvoro.android.dianjia.model.response.DisplayTaskModel;
import com.ixvoro.android.dianjia.model.response.FirstPageModel;
import com.ixvoro.android.dianjia.model.response.HeadLinesVoModel;
import com.ixvoro.android.dianjia.model.response.MemberInfoModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.PsdModifiryTipModel;
import com.ixvoro.android.dianjia.model.response.ServiceAppVersionModel;
import com.ixvoro.android.dianjia.model.response.SmallBannerModel;
import com.ixvoro.android.dianjia.model.response.SnapUpModel;
import com.ixvoro.android.dianjia.model.response.SubjectCombinationModel;
import com.ixvoro.android.dianjia.model.response.ToDayRecommendModel;
import com.ixvoro.android.dianjia.model.response.TodayPromotionModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.service.CheckAndUpdateAddressService;
import com.ixvoro.android.dianjia.service.CheckApkPatchService;
import com.ixvoro.android.dianjia.service.CheckAppVersionService;
import com.ixvoro.android.dianjia.service.CheckBundleService;
import com.ixvoro.android.dianjia.service.CheckPsdModifiryRemindService;
import com.ixvoro.android.dianjia.service.DownLoadNewVersionAppService;
import com.ixvoro.android.dianjia.service.FirstPageService;
import com.ixvoro.android.dianjia.service.GetCouponCenterNumService;
import com.ixvoro.android.dianjia.service.GetCumulativeNoticeService;
import com.ixvoro.android.dianjia.service.GetMemberInfoService;
import com.ixvoro.android.dianjia.service.GetServerCTimeService;
import com.ixvoro.android.dianjia.service.InsertNumRecordService;
import com.ixvoro.android.dianjia.service.ServiceTermConfirmService;
import com.ixvoro.android.dianjia.service.ToDayRecommendService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.MessageManager;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.my.message.MyMessageActivity;
import com.ixvoro.business_my.protocol.ProtocolActivity;
import com.ixvoro.android.dianjia.view.product.search.HotAndHistoryWordActivity;
import com.ixvoro.android.dianjia.view.user.password.MyModifyPasswordActivity;
import com.ixvoro.android.dianjia.widget.ActivitiesDialog;
import com.ixvoro.android.dianjia.widget.ModifyPsdDialog;
import com.ixvoro.android.dianjia.widget.ProtocolDialog;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.UpdateDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.bumptech.glide.Glide;
import com.google.zxing.client.android.CaptureActivity;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstPageFragment extends Fragment {

    public static String TAG = "FirstPageFragment";

    /**
     * Created in initView. Every rebuild of list is pushed to it through setObjectList.
     */
    private FirstGridAdapter adapter;

    /**
     * Flat list of mixed item objects, rebuilt from firstPageModel and couponInfo after each
     * successful response. The span lookup and the adapter both read it by position.
     */
    private List<Object> list;

    private boolean isShowEntry = false;
    /**
     * Last successful home response. While it is null the page counts as never loaded, so a failed
     * request shows the empty layout instead of keeping old content.
     */
    private FirstPageModel firstPageModel = null;

    /**
     * True while no download is running. A confirm tap sets it false, and both download callbacks
     * set it back to true, so repeated taps cannot start a second download.
     */
    private boolean lock = true;//下载是按还是暂时不能按

    /**
     * Set once the forced-update dialog has been shown, so later version responses do not show it
     * again. It is cleared when the download finishes or fails.
     */
    private boolean forceUpdate = false;//强制更新


    /**
     * Latest non-null version response. ordinaryUpdate reads it to decide on the optional update
     * prompt.
     */
    private ServiceAppVersionModel versionModel;
    private WaitingView waitingView;
    private ProtocolDialog mProtocolDialog;
    private UpdateDialog mUpdateDialog;
    /**
     * Kept so that later rebuilds, such as after recommendations arrive, still include the coupon
     * item.
     */
    private CouponCenterInfo couponInfo;
    private boolean mUpdateFlag;
    /**
     * Set in onSaveInstanceState and cleared in initView and onResume. While set, every show
     * method returns without showing its dialog, because committing a DialogFragment after state
     * is saved throws.
     */
    private boolean mStateLock;//保存状态后不再弹出dialogfragment

    @Bind(R.id.rv_home_list)
    RecyclerView recyclerView;// 首页列表

    @Bind(R.id.pull_refresh_layout)
    PullToRefreshLayout refreshLayout;// 下拉刷新父布局

    @Bind(R.id.ll_scan)
    LinearLayout scanLayout;//扫一扫

    @Bind(R.id.ll_search)
    LinearLayout searchLayout;//搜索

    @Bind(R.id.iv_message)
    ImageView messageIV;

    @Bind(R.id.iv_scan)
    ImageView ivScan;

    @Bind(R.id.tv_message_num)
    View messageTV;

    @Bind(R.id.fl_message)
    FrameLayout messageLayout;

    @Bind(R.id.layout_empty)
    RelativeLayout layoutEmpty;

    @Bind(R.id.tv_empty_refresh)
    TextView tvLoadAgain;
    @Bind(R.id.iv_back_to_top)
    ImageView ivBackToTop;

    @Bind(R.id.rl_home_info)
    RelativeLayout rlHomeInfo;

    @Bind(R.id.tv_scan)
    TextView mTvScan;
    @Bind(R.id.tv_message)
    TextView mTvMessage;
    @Bind(R.id.tb)
    Toolbar mToolbar;
    @Bind(R.id.tv_search)
    TextView mTvSearch;   //Toolbar上用的

    /**
     * Absolute offset of item 0 from the last scroll pass. It is only written in this file.
     */
    private float tempAbs;    //RecyclerView划出距离

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the container adds it
        // itself.
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        // Must run before initView, which dereferences the bound fields. The binding is undone in
        // onDestroyView.
        ButterKnife.bind(this, view);
        // 沉浸式标题栏
        CommonTools.fullScreen(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to come first because getDataRequest calls waitingView.display, and
        // waitingView is created in initView.
        initView(view);
        getDataRequest();

        // 首页创建路径记录存储
        RecordRequestModel recordRequestModel = new RecordRequestModel ();
        recordRequestModel.actionName = "Home page creation";
        InsertNumRecordService insertNumRecordService = new InsertNumRecordService ();
        insertNumRecordService.sendRequest (recordRequestModel);
    }

    private void initView(View view) {
        waitingView = new WaitingView(view.getContext());
        searchLayout.setOnTouchListener(onTouchListener);
        searchLayout.requestFocus();
        messageLayout.setOnClickListener(onClickListener);
        scanLayout.setOnClickListener(onClickListener);
        tvLoadAgain.setOnClickListener(onClickListener);

        // Sixty spans let the span lookup give whole rows of 1, 2, 3, 4 or 5 items (spans 60, 30,
        // 20, 15, 12).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getContext(), 60);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        MySpanSizeLookup mySpanSizeLookup = new MySpanSizeLookup();
        gridLayoutManager.setSpanSizeLookup(mySpanSizeLookup);
        recyclerView.setLayoutManager(gridLayoutManager);
        mUpdateFlag = false;
        adapter = new FirstGridAdapter(getActivity(), this);
        adapter.setLookSize(mySpanSizeLookup);
        // On first creation list is still null. The adapter gets real data in the first successful
        // response callback.
        adapter.setObjectList(list);
        recyclerView.setAdapter(adapter);

        refreshLayout.setFooterRefresh(false);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onHeaderRefresh(View view) {

                // 首页刷新路径记录存储
                RecordRequestModel recordRequestModel = new RecordRequestModel ();
                recordRequestModel.actionName = "Home page refresh";
                InsertNumRecordService insertNumRecordService = new InsertNumRecordService ();
                insertNumRecordService.sendRequest (recordRequestModel);

                // A pull re-runs the same request as the first load, and its callbacks end the
                // refresh animation.
                getDataRequest();
                adapter.setLoadTag(false);
                //更新搜索词
                SearchHintServiceManager.getInstance().getSearchHintData(0);
            }

            @Override
            public void onFooterRefresh(View view) {

            }
        });

        refreshLayout.setIsMoveListener(new PullToRefreshLayout.IsMoveListener() {
            @Override
            public void move(int isMove) {
                // A value of 1 means the layout is being pulled, so the toolbar is hidden while
                // the header is dragged.
                if (isMove == 1) {
                    mToolbar.setVisibility(View.GONE);
                } else {
                    mToolbar.setVisibility(View.VISIBLE);
                }
            }
        });

        ivBackToTop.setOnClickListener(onClickListener);
        final Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.background_header);
        final Drawable transDrawable = ContextCompat.getDrawable(getActivity(), R.color.transparent);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                View view = recyclerView.getChildAt(0);
                int position = recyclerView.getChildAdapterPosition(view);
                //第0个position的坐标的绝对值 除以最大值(120), 就是我们想要的alpha了
                if (position == 0) {
                    float instance = view.getY();
                    float tabResId = Math.abs(instance);
                    tempAbs = tabResId;

                    // Example at 60 px: alpha 0.5, transparent background, toolbar alpha 0.5. At
                    // 180 px the header drawable is used and alpha is |1 − 1.5| = 0.5. At 240 px
                    // alpha is 1. Past 240 px the toolbar is fully opaque.
                    if (tabResId >= 0 && tabResId <= 120) {      //透明背景
                        float alpha = tabResId / 120;
                        mToolbar.setBackground(transDrawable);
                        mToolbar.setAlpha(1 - alpha);
                    } else if (tabResId >= 120 && tabResId <= 240) {    //半透明
                        float alpha = tabResId / 120;
                        mToolbar.setBackground(drawable);
                        float alphas = Math.abs(1 - alpha);
                        mToolbar.setAlpha(alphas);
                    } else {          //完全不透明
                        mToolbar.setBackground(drawable);
                        mToolbar.setAlpha(1);
                    }
                }

                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                // This is -1 when no item is fully visible, which is why the hide branch requires
                // a value above -1 and does not hide the button mid-item.
                int topView = layoutManager.findFirstCompletelyVisibleItemPosition();
                // The button appears once the fifth item or later is the first fully visible one,
                // and hides again below that. The visibility checks avoid setting it on every
                // scroll event.
                if(topView >= 5 && ivBackToTop.getVisibility() == View.GONE){
                    ivBackToTop.setVisibility(View.VISIBLE);
                }else if (topView < 5 && topView > -1 && ivBackToTop.getVisibility() == View.VISIBLE){
                    ivBackToTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                // onScrolled only adjusts the toolbar while item 0 is attached. Once item 2 or
                // later is the first fully visible one, this sets the opaque state directly.
                if (position >= 2) {
                    mToolbar.setBackground(drawable);
                    mToolbar.setAlpha(1);
                }
                // Glide loads are paused while dragging or flinging and resumed when the list
                // settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    Glide.with(getActivity()).pauseRequests();
                }
            }
        });
        mStateLock = false;

    }

    /**
     * Tells the 60-span grid how wide each item is, based on the runtime type and fields of the
     * object at that position in list.
     */
    private class MySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final int SPAN_SIZE = 60;

        @Override
        public int getSpanSize(int position) {
            if (list == null) {
                return 0;
            }
            Object object = list.get(position);
            // Position 0 is full width whatever its type.
            if (position == 0) {
                return SPAN_SIZE;
            } else if (object instanceof String) {
                //标题
                return SPAN_SIZE;
            } else if (object instanceof CategoryModel) {
                //品类列表
                return SPAN_SIZE;
            } else if (object instanceof CouponCenterInfo) {
                  return SPAN_SIZE;
            } else if (object instanceof SnapUpModel) {
                //抢购
                return SPAN_SIZE;
            } else if (object instanceof TodayPromotionModel) {
                //今日促销
                return SPAN_SIZE;
            } else if (object instanceof DisplayTaskModel) {
                return SPAN_SIZE;
            } else if (object instanceof BrandActivityHomeModel) {
                //专场活动
                return ((BrandActivityHomeModel) object).homeSite == 1 ? SPAN_SIZE : SPAN_SIZE / 3;
            } else if (object instanceof ProductModel) {
                //商品信息
                ProductModel productModel = (ProductModel) object;
                // A product with a promotion title takes a full row. Otherwise two products share
                // a row.
                return productModel.promotTitle != null ? SPAN_SIZE : SPAN_SIZE / 2;
            } else if (object instanceof BannerModel) {
                //大图banner
                return SPAN_SIZE;
            } else if (object instanceof HeadLinesVoModel) {
                //头条
                return SPAN_SIZE;
            } else if (object instanceof SmallBannerModel) {
                //小banner图
                return SPAN_SIZE / 5;
            } else if (object instanceof SubjectCombinationModel) {
                SubjectCombinationModel subV2 = (SubjectCombinationModel) object;
                // A styleType of 1 puts two per row and 2 puts four per row. Any other value takes
                // a full row.
                if (subV2.styleType == 1) {
                    return SPAN_SIZE / 2;
                } else if (subV2.styleType == 2) {
                    return SPAN_SIZE / 4;
                } else {
                    return SPAN_SIZE;
                }
            } else {
                /**
                 * 其余类型的item
                 */
                return SPAN_SIZE / 2;
            }
        }
    }

    public void setMessageNum(int messageNum) {
        // messageTV is null after onDestroyView unbinds it, so a late call does nothing.
        if (messageTV != null) {
            // Only shows or hides the badge. The count itself is never displayed.
            if (messageNum == 0) {
                messageTV.setVisibility(View.GONE);
            } else {
                messageTV.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Refreshes the unread badge, sends the home request and shows the waiting view. Both request
     * callbacks hide the waiting view and end the pull-refresh animation.
     */
    public void getDataRequest() {
        setMessageNum(MessageManager.getUnReadMessageNumber());
        FirstPageService firstPageService = new FirstPageService(firstPageServiceListener);
        firstPageService.sendRequest();
        waitingView.display();
    }

    public void getToDayRecommend(int pageIndex,int pageSize,int displayPosition) {
        // The results go to recommendListener, which only merges them into the list once the home
        // response exists.
        ToDayRecommendService toDayRecommendService = new ToDayRecommendService(recommendListener);
        toDayRecommendService.sendRequest(pageIndex,pageSize,displayPosition);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_scan://点击扫一扫跳到扫码界面
                    // From Android M on, camera access needs a runtime grant. Without it this tap
                    // only sends the request, with request code 2, and does not open the scanner.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 2);
                            return;
                        }
                    }
                    Intent openCameraIntent = new Intent();
                    openCameraIntent.setClass(getActivity(), CaptureActivity.class);
                    startActivity(openCameraIntent);

                    // 扫码找货存储
                    RecordRequestModel recordRequestModel = new RecordRequestModel ();
                    recordRequestModel.actionName = "Scan code";
                    InsertNumRecordService insertNumRecordService = new InsertNumRecordService ();
                    insertNumRecordService.sendRequest (recordRequestModel);

                    // Analytics event for scanning, tagged with the home page as its source.
                    JSONObject trackProperties = new JSONObject();
                    try {
                        trackProperties.put("来源页面", EnumBuriedPoint.HOME_PAGE.source);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "扫码找货", trackProperties);

                    break;
                case R.id.fl_message:
                    Bundle bundle = new Bundle();
                    bundle.putString("sourcePage", EnumBuriedPoint.HOME_PAGE.source);
                    ActivityManager.getInstance().junmpTo(MyMessageActivity.class, true, bundle);
                    break;
                case R.id.tv_empty_refresh://加载失败，重新刷新
                    // 首页刷新路径记录存储
                    RecordRequestModel refreshRecordModel = new RecordRequestModel ();
                    refreshRecordModel.actionName = "Home page refresh";
                    InsertNumRecordService refreshRecordService = new InsertNumRecordService ();
                    refreshRecordService.sendRequest (refreshRecordModel);

                    // Same path as a pull refresh: a visit record, then the home request again.
                    getDataRequest();
                    break;
                case R.id.iv_back_to_top:
                    // Jumps without animation to the first item. The scroll listener then hides
                    // the button and resets the toolbar.
                    recyclerView.scrollToPosition(0);
                    break;

            }
        }
    };

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (v.getId()) {
                case R.id.ll_search:
                    switch (event.getAction()) {
                        // The search page opens on touch-down. Down returns false, while every
                        // other event reaches the final return true and is consumed.
                        case MotionEvent.ACTION_DOWN:
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("hasHotAndHistoryWord", true);
                            bundle.putString("channel", EnumBuriedPoint.HOME_PAGE.source);
                            ActivityManager.getInstance().junmpTo(HotAndHistoryWordActivity.class, false, bundle);
                            return false;

                    }
                    break;
            }
            return true;
        }
    };

    /**
     * 首页数据请求接口回调
     */
    FirstPageService.FirstPageServiceListener firstPageServiceListener = new FirstPageService.FirstPageServiceListener() {
        @Override
        public void onSuccess(FirstPageModel firstPageModel) {
            // The response can arrive after the fragment has left its activity, and then the views
            // are not touched.
            if (firstPageModel != null && getActivity() != null) {
                FirstPageFragment.this.firstPageModel = firstPageModel;
                // couponInfo may still be null here. The coupon callback started just below
                // rebuilds the list once the count arrives.
                list = firstPageModel.getFirstPageModelObjectList(couponInfo);
                adapter.setObjectList(list);
                layoutEmpty.setVisibility(View.GONE);
                rlHomeInfo.setVisibility(View.VISIBLE);
                //首页加载完成后check一下能领券数
                checkCouponNum();
                //今日推荐初始化拉一次
                getToDayRecommend(0,10,1);
                // The success path ends the refresh without the null check used below, because the
                // activity check above already holds.
                refreshLayout.onRefreshComplete();
                waitingView.hide();
            } else {
                waitingView.hide();
                if (refreshLayout != null) {
                    refreshLayout.onRefreshComplete();
                }
            }
        }

        @Override
        public void onFail(String message) {
            waitingView.hide();
            if (getActivity() != null) {
                // An earlier successful load keeps its content on screen. Only a page that never
                // loaded switches to the empty layout.
                if (firstPageModel == null) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    rlHomeInfo.setVisibility(View.GONE);
                }
                if (refreshLayout != null) {
                    refreshLayout.onRefreshComplete();
                }
                CommonTools.showToast(message);
            }
        }
    };

    private GetCumulativeNoticeService.GetCumulativeNoticeListener requestListener = new GetCumulativeNoticeService.GetCumulativeNoticeListener() {
        @Override
        public void onSuccess(String noticeContent) {
            if (getActivity() != null) {
                // An empty notice falls through to the password reminder, but only when the stored
                // login type is true. A non-empty notice shows the monthly dialog and clears the
                // login-type flag.
                if (StringUtil.isEmpty(noticeContent)) {
                    if (Config.getInstance().getLoginType()) {
                        checkPsdModifiry();
                    }
                } else {
                    showMonthActivity(noticeContent);
                    Config.getInstance().setLoginFromTypeIn(false);
                }
            }
        }

        @Override
        public void onFail(String message) {

        }
    };

    CheckPsdModifiryRemindService.CheckPsdModifiryRemindListener modifyPsdListener = new CheckPsdModifiryRemindService.CheckPsdModifiryRemindListener() {
        @Override
        public void onSuccess(PsdModifiryTipModel psdModifiryTipModel) {
            // The flag is cleared on every response, so the reminder is requested at most once per
            // such login.
            Config.getInstance().setLoginFromTypeIn(false);
            // The reminder is shown only when hasNotice is positive and the fragment is still
            // attached.
            if (psdModifiryTipModel != null && getActivity() != null && psdModifiryTipModel.hasNotice > 0) {
                showModifyPsd(psdModifiryTipModel.notice);
            }

        }

        @Override
        public void onFail(String message) {

        }
    };

    ToDayRecommendService.ToDayRecommendListener recommendListener = new ToDayRecommendService.ToDayRecommendListener() {
        @Override
        public void onSuccess(ToDayRecommendModel todayRecommendListModel) {
            // Ignored until the home response exists, because the list is rebuilt from
            // firstPageModel.
            if (todayRecommendListModel != null && firstPageModel != null && todayRecommendListModel.pageInfo != null) {
                firstPageModel.todaySalesSkus = todayRecommendListModel.pageInfo.list;
                list = firstPageModel.getFirstPageModelObjectList(couponInfo);
                // The recommendation response's next value is passed to the adapter before the
                // rebuilt list.
                adapter.setNext(todayRecommendListModel.next);
                adapter.setObjectList(list);
            }
        }

        @Override
        public void onFail(String message) {

        }
    };

    private void checkAddressVersion() {
        CheckAndUpdateAddressService checkAndUpdateAddressService = new CheckAndUpdateAddressService();
        // Sends the locally stored address version, so the service can compare it with the
        // server's.
        checkAndUpdateAddressService.sendRequest(Config.getInstance().getAddressVersion());
    }

    private void checkAppVersion() {
        CheckAppVersionService checkAppVersionService = new CheckAppVersionService(checkAppVersionServiceListener);
        checkAppVersionService.sendRequest(CommonTools.getInstance().getVersionCode());
        // waitingView is normally built in initView. If it is null, a new one is made only when an
        // activity is present.
        if (waitingView != null) {
            waitingView.display();
        } else if (getActivity() != null) {
            waitingView = new WaitingView(getActivity());
            waitingView.display();
        }
    }

    private void checkBundleVersion() {
        CheckBundleService checkBundleService = new CheckBundleService();
        checkBundleService.sendRequest();
    }

    /**
     * The bundle version check again, once the storage permission its download needs is granted.
     */
    public void checkBundleListenerVersion() {
        checkBundleVersion();
    }

    private void checkPatchVersion() {
        CheckApkPatchService checkApkPatchService = new CheckApkPatchService();
        checkApkPatchService.sendRequest();
    }

    private void checkCouponNum() {
        GetCouponCenterNumService getCouponCenterNumService = new GetCouponCenterNumService(getListener);
        getCouponCenterNumService.sendRequest();
    }

    GetCouponCenterNumService.GetCouponCenterNumListener getListener = new GetCouponCenterNumService.GetCouponCenterNumListener() {
        @Override
        public void onSuccess(CouponCenterInfo couponCenterInfo) {
            // list is non-null only after a home response, so firstPageModel is set whenever this
            // branch runs. The coupon info is kept for later rebuilds.
            if (list != null) {
                couponInfo = couponCenterInfo;
                list = firstPageModel.getFirstPageModelObjectList(couponCenterInfo);
                adapter.setObjectList(list);
            }
        }

        @Override
        public void onFail(String message) {
            CommonTools.showToast (message);
        }
    };

    private void checkMonthActivities() {
        GetCumulativeNoticeService getCumulativeNoticeService = new GetCumulativeNoticeService(requestListener);
        getCumulativeNoticeService.sendRequest();
    }


    private void showUpdateDialog(final String url, boolean isForceUpdate, final Bundle bundle) {
        // Nothing is shown after state was saved. The caller's own flags, such as forceUpdate, are
        // still updated by the caller.
        if (!mStateLock) {
            final UpdateDialog updateDialog = new UpdateDialog();
            if (isForceUpdate) {
                // Only the forced dialog is remembered, so checkProtocolDialog can dismiss it
                // later.
                mUpdateDialog = updateDialog;
            }
            String title = null;
            String content = null;
            // With no bundle the dialog keeps its own default text. A key missing from the bundle
            // passes null for that part.
            if (bundle != null) {
                if (bundle.containsKey("title")) {
                    title = bundle.getString("title");
                }
                if (bundle.containsKey("content")) {
                    content = bundle.getString("content");
                }
                updateDialog.setContent(title, content);
            }
            updateDialog.setState(isForceUpdate);
            updateDialog.setListener(new UpdateDialog.DialogSelectListener() {
                @Override
                public void onSureClick() {
                    // Without storage permission the dialog stays open and only the request with
                    // code 1 is sent. The download starts on a later confirm tap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkDownloadPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (checkDownloadPermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            return;
                        }
                    }

                    if (lock) {
                        lock = false;
                        CommonTools.showToast("开始下载");
                        waitingView.display();
                        DownLoadNewVersionAppService downLoadNewVersionAppService = new DownLoadNewVersionAppService(downLoadNewVersionAppServiceListener);
                        downLoadNewVersionAppService.sendRequest(url);
                        updateDialog.dismiss();
                        // Stores 0 as the address version, which is the value checkAddressVersion
                        // sends next.
                        Config.getInstance().setAddressVersion(0);
                    }
                }

                @Override
                public void onCancelClick() {
                    updateDialog.dismiss();
                }
            });
            updateDialog.show(getFragmentManager(), "update");
        }
    }

    DownLoadNewVersionAppService.DownLoadNewVersionAppServiceListener downLoadNewVersionAppServiceListener = new DownLoadNewVersionAppService.DownLoadNewVersionAppServiceListener() {
        @Override
        public void onSuccess(File file) {
            // Runs for both outcomes before anything else, so the confirm button can work again.
            waitingView.hide();
            lock = true;
            if (file != null) {
                // The file is opened for installation only after its signatures match the running
                // app's.
                if (!isSignedLikeThisApp(file)) {
                    CommonTools.showToast("安装包校验失败");
                    forceUpdate = false;
                    return;
                }
                Intent intent = new Intent();
                // Needed because the activity is started from the application context and not from
                // an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                BaseApplication.getAppContext().startActivity(intent);
                forceUpdate = false;
            }
        }

        @Override
        public void onFail(String message) {
            waitingView.hide();
            lock = true;
            CommonTools.showToast(message);
            forceUpdate = false;
        }
    };

    /**
     * Reads the signatures recorded in the downloaded archive and in the installed app. It returns
     * true only when the package names are equal and both signature arrays hold equal entries in
     * the same order. An unreadable or unsigned archive gives false.
     */
    private boolean isSignedLikeThisApp(File file) {
        PackageManager pm = BaseApplication.getAppContext().getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(BaseApplication.getAppContext().getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.packageName.equals(archive.packageName)
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package info cannot be found, the archive is treated as not
            // matching.
            return false;
        }
    }

    CheckAppVersionService.CheckAppVersionServiceListener checkAppVersionServiceListener = new CheckAppVersionService.CheckAppVersionServiceListener() {
        @Override
        public void onSuccess(ServiceAppVersionModel model) {
            // A null model means no upgrade applies, so the chain goes straight to the
            // service-term check.
            if (model == null) {
                //不需要升级
                checkProtocolDialog();
                return;
            }
            versionModel = model;
            //强制升级
            if (CommonTools.getInstance().getVersionCode() <= model.coding) {
                waitingView.hide();
                if (!forceUpdate) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", model.upgradeTitle);
                    bundle.putString("content", model.upgradeContent);
                    showUpdateDialog(model.appUrl, true, bundle);
                    forceUpdate = true;
                }
                Config.getInstance().setLoginFromTypeIn(false);
                return;
            }

            // This is reached only when the update is not forced. versionModel is kept so
            // ordinaryUpdate can still offer an optional update.
            checkProtocolDialog();
        }

        @Override
        public void onFail(String message) {
            waitingView.hide();
        }
    };

    /**
     * 检查协议
     */
    private void checkProtocolDialog() {
        // A forced dialog still on screen is closed before the rest of the chain runs.
        if (mUpdateDialog != null && mUpdateDialog.getDialog() != null && mUpdateDialog.getDialog().isShowing()) {
            mUpdateDialog.dismiss();
            mUpdateDialog = null;
        }

        UserModel userModel = Config.getInstance().getUserModel();
        // If the user already agreed, the member-info request is skipped and the chain goes
        // straight to the optional update step.
        if (userModel != null && userModel.isShowProcotolDialog) {
            //版本更新
            waitingView.hide();
            ordinaryUpdate();
        } else {
            GetMemberInfoService getMemberInfoService = new GetMemberInfoService(new GetMemberInfoService.GetMemberInfoListener() {
                @Override
                public void onSuccess(MemberInfoModel model) {
                    if (model == null) {
                        //版本更新
                        ordinaryUpdate();
                        waitingView.hide();
                        return;
                    }

                    //数据统计获取用户信息
                    JSONObject object = new JSONObject();
                    try {
                        object.put("店群", model.areaName);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    // Identifies the user to the analytics SDK by member name, with the store
                    // group as a property.
                    ZhugeSDK.getInstance().identify(BaseApplication.getAppContext(), model.memberName, object);

                    // A value of 0 means the terms are not yet agreed. The dialog is shown and
                    // ordinaryUpdate is not called on this path, so the update and notice steps do
                    // not run.
                    if (model.agreeServiceTerm == 0) {
                        // A second response while the dialog is already on screen does not stack
                        // another one.
                        if (mProtocolDialog != null && mProtocolDialog.isShown()) {
                            waitingView.hide();
                            return;
                        }
                        String content;
                        content = "file:///android_asset/protocol.html";
                        mProtocolDialog = new ProtocolDialog(getActivity(), "百世店加用户协议", content, "同意", new ProtocolDialog.AlertDialogListener() {
                            @Override
                            public void onSure() {
                                ServiceTermConfirmService confirmService = new ServiceTermConfirmService(new ServiceTermConfirmService.ServiceTermConfirmListener() {
                                    @Override
                                    public void onSuccess() {
                                        UserModel userModel = Config.getInstance().getUserModel();
                                        if (userModel != null) {
                                            // Marks the cached user as agreed, so the next
                                            // checkProtocolDialog skips the member-info request.
                                            userModel.isShowProcotolDialog = true;
                                        }
                                    }

                                    @Override
                                    public void onFail(String errMessage) {
                                    }
                                });
                                confirmService.sendRequest();
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onClickProtocol() {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", "https://www.storeplus.example/static/public/global/confirmuseragreement.html");
                                bundle.putString("title", "百世店加用户协议");
                                ActivityManager.getInstance().junmpTo(ProtocolActivity.class, false, bundle);
                            }
                        });
                        // The dialog cannot be dismissed without a choice.
                        mProtocolDialog.setCancel(false);
                        mProtocolDialog.show();
                    } else {
                        //版本更新
                        ordinaryUpdate();
                    }

                    waitingView.hide();
                }

                @Override
                public void onFail(String message) {
                    waitingView.hide();
                }
            });
            getMemberInfoService.sendRequest();
        }
    }

    /**
     * 一般版本更新
     */
    private void ordinaryUpdate() {
        // With no version response the update prompt is skipped and only the monthly notice is
        // checked.
        if (versionModel == null) {
            //月度活动
            checkMonthActivities();
        } else {
            //可升级,但不强制，每天都提示
            if (versionModel.appVersion > CommonTools.getInstance().getVersionCode()) {
                //升级一天一次
                String date = Config.getInstance().getDateString();
                // Shown at most once per day. When today's date string equals the stored one, the
                // prompt is skipped and the monthly notice check runs instead.
                if (date != null && CommonTools.getDateString().equals(date)) {
                    //月度活动
                    checkMonthActivities();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", versionModel.upgradeTitle);
                    bundle.putString("content", versionModel.upgradeContent);
                    showUpdateDialog(versionModel.appUrl, false, bundle);
                    // Today's date is recorded here, so the prompt does not appear again until the
                    // date string changes.
                    Config.getInstance().setDateString(CommonTools.getDateString());
                    Config.getInstance().setLoginFromTypeIn(false);
                }
            } else {
                //月度活动
                checkMonthActivities();
            }
        }
    }

    public void requestFocus() {
        // Moves focus back to the search bar and redraws every adapter item.
        searchLayout.requestFocus();
        adapter.notifyDataSetChanged();
    }

    /**
     * Fires five independent requests. Only the app-version request has a listener here, and it
     * starts the dialog chain.
     */
    public void checkVersion() {
        checkAppVersion();
        checkAddressVersion();
        checkBundleVersion();
        checkCouponNum();
        checkPatchVersion();
    }

    private void showMonthActivity(String content) {
        // The monthly notice dialog has empty button handlers, so it relies on its own dismissal.
        if (!mStateLock) {
            final ActivitiesDialog activitiesDialog = new ActivitiesDialog();
            activitiesDialog.setListener(new ActivitiesDialog.DialogSelectListener() {
                @Override
                public void onSureClick() {

                }

                @Override
                public void onCancelClick() {

                }
            });

            activitiesDialog.setContent(content);
            activitiesDialog.show(getFragmentManager(), "activity");
        }
    }

    private void checkPsdModifiry() {
        CheckPsdModifiryRemindService checkPsdModifiryRemindService = new CheckPsdModifiryRemindService(modifyPsdListener);
        checkPsdModifiryRemindService.sendRequest();
    }

    private void showModifyPsd(String content) {
        // Confirming opens the password change page and dismisses the dialog. Cancel only
        // dismisses it.
        if (!mStateLock) {
            final ModifyPsdDialog psdDialog = new ModifyPsdDialog();
            psdDialog.setContent(content);
            psdDialog.setListener(new ModifyPsdDialog.DialogSelectListener() {
                @Override
                public void onSureClick() {
                    Bundle bundle = new Bundle();
                    bundle.putString("sourcePage", EnumBuriedPoint.PASSWORD_MODIFICTION_DIALOG.source);
                    ActivityManager.getInstance().junmpTo(MyModifyPasswordActivity.class, false, bundle);
                    psdDialog.dismiss();
                }

                @Override
                public void onCancelClick() {
                    psdDialog.dismiss();
                }
            });
            psdDialog.show(getFragmentManager(), "modifyPsd");
        }
    }

    GetServerCTimeService.GetServerCTimeListener getTimeListener = new GetServerCTimeService.GetServerCTimeListener() {
        @Override
        public void onSuccess(long sysTime) {
            if (adapter != null) {
                // The adapter may not exist yet if the response comes back very early, so it is
                // only updated when present.
                adapter.updateSysTime(sysTime);
            }
        }

        @Override
        public void onFail(String message) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // State is writable again once resumed, so dialogs may be shown.
        mStateLock = false;
        adapter.display();
        //同步服务器时间
        GetServerCTimeService getServerCTimeService = new GetServerCTimeService(getTimeListener);
        // The server time is fetched again on every resume and passed to the adapter.
        getServerCTimeService.sendRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.hide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field, so any later code that touches them must check for null.
        ButterKnife.unbind(this);
    }

    public void setUpdateFlag(boolean updateFlag) {
        // This value is only stored and returned here, and initView resets it to false.
        mUpdateFlag = updateFlag;
    }

    public boolean getUpdateFlag() {
        return mUpdateFlag;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After this point any DialogFragment commit would throw, so the show methods check this
        // lock.
        mStateLock = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The protocol dialog is a plain dialog that would stay on screen over other pages, so it
        // is hidden when the fragment is hidden. Nothing here shows it again.
        if (hidden && mProtocolDialog != null) {
            mProtocolDialog.hide();
        }
    }

    public void refreshSearchHint(String hint) {
        // mTvSearch is null after onDestroyView, so callers must only use this while the view
        // exists.
        mTvSearch.setText(hint);
    }

}
