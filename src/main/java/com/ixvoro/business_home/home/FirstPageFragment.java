/*
 * Home-page fragment that renders a multi-section list whose cells and layout helpers come from
 * FirstHomePresenter, and carries out the toolbar, scroll, dialog and animation requests that
 * presenter makes through FirstPageView. Scroll events go to the presenter first; when scrolling
 * settles, the first visible item's position and top offset are saved per selected tab and later
 * used by scrollToPosition. mStateLock is raised in onSaveInstanceState and cleared in onResume,
 * and the dialog methods check it. addSuspendToolbar must run before setAlpha or setBackground,
 * and onRecyclerViewInitialized must run before setBackground, because those calls use views and
 * drawables that are set up there. The scan button goes through a permission aspect before
 * jumpToScanBody runs.
 */
package com.ixvoro.business_home.home;

import app.core.res.ColorIds;
import app.drawable2.DrawableIds;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.SourceEvent;
import app.util.AppUtils;
import address.picker.AddressLoader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.business_home.widget.ConfirmDialogFragment;
import com.ixvoro.business_home.widget.HomeActiveDialogFragment;
import com.ixvoro.business_home.widget.ModifyPsdRemindDialog;
import com.ixvoro.business_home.widget.ProtocolDialog;
import com.ixvoro.msgbus.business.SearchHintManager;
import com.ixvoro.msgbus.framework.rv_base.AbsBaseFragment;
import com.ixvoro.msgbus.framework.rv_base.RVSimpleAdapter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.HomePopWindowResp;
import com.ixvoro.reslibrary.widget.UpdateVersionDialog;
import com.ixvoro.toolbox.common.animation.CurveAnimationView;
import com.ixvoro.toolbox.common.animation.LinearEvaluator;
import com.ixvoro.toolbox.common.animation.PositionCache;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class FirstPageFragment extends AbsBaseFragment<FirstPageView, FirstHomePresenter> implements
        FirstPageView {

    // jumpToScan 的连接点静态信息，供权限切面使用
    private static JoinPoint.StaticPart jumpToScanJoinPoint = null;

    // 工具栏控件
    private Toolbar mToolbar;

    private TextView tvSearchHint; // 搜索提示信息

    /**
     * Kept so showUserProtocolDialog can skip creating a second dialog while this one is still
     * shown.
     */
    private ProtocolDialog mProtocolDialog;

    /**
     * Gradient used by setBackground for any tag other than "transparent"; it stays null until
     * onRecyclerViewInitialized runs.
     */
    private Drawable drawable;
    private Drawable transparentDrawable;

    private UpdateVersionDialog mUpdateDialog;
    /**
     * Message badge view; setMsgRedPoint changes its visibility, and it is null until
     * addSuspendToolbar runs.
     */
    private View mNumText;

    private boolean isForceState;
    /**
     * True from onSaveInstanceState until the next onResume; while it is set, showModifyPsd and
     * showMonthActivity return without showing anything.
     */
    private boolean mStateLock;

    /**
     * Both maps are keyed by the presenter's selected tab index. A missing key reads as 0, and -1
     * marks a cleared entry; scrollToPosition treats both as nothing saved.
     */
    private SparseIntArray lastOffsets = new SparseIntArray();
    private SparseIntArray lastPositions = new SparseIntArray();

    /**
     * Fallback restore point, recorded once each time the list reaches its last item while the
     * presenter reports a stuck header.
     */
    private int defaultLastOffset;
    private int defaultLastPosition;
    /**
     * Re-armed whenever the list leaves that end-and-stuck state, so the fallback is recorded
     * again on the next arrival.
     */
    private boolean isRecordDefault = true;

    /**
     * Time of the last scrollToPosition call that went through, used to drop calls that arrive
     * within 10 ms of it.
     */
    private long lastClickTime = 0;
    private boolean lock = true;

    static {
        // Built once when the class loads, so every jumpToScan call reuses the same static
        // join-point description.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FirstPageFragment.java", FirstPageFragment.class);
        // Describes jumpToScan as a private no-argument void method of this class; the permission
        // aspect receives it inside each join point.
        jumpToScanJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "jumpToScan", "com.ixvoro.business_home.home.FirstPageFragment", "", "", "",
                        "void"), 415);
    }

    @Override
    protected FirstHomePresenter createPresenter() {

        return new FirstHomePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void getCells(List<Object> cells) {

        // Cells and layout helpers are both derived from the same incoming list, so their counts
        // and order line up.
        mBaseAdapter.setCells(mPresenter.getCells(cells));

        mBaseAdapter.setLayoutHelpers(mPresenter.getLayoutHelpers(cells));

        // Reads the count after the adapter is updated, so every item stays cached off screen and
        // is prefetched; for example, 12 items give a cache size and prefetch count of 13.
        mRecyclerView.setItemViewCacheSize(layoutManager.getItemCount() + 1);

        layoutManager.setInitialPrefetchItemCount(layoutManager.getItemCount() + 1);
    }

    @Override
    public void addCartAnimation(String imgUrl) {

        // When no position is cached under the main route, a bundle with an empty
        // storeTabCartLocation entry is delivered to that route before the animation starts.
        if (PositionCache.getInstance().getPosition("/app/main") == null) {
            Bundle bundle = new Bundle();
            bundle.putString("storeTabCartLocation", "");
            ActivityStack.getInstance().deliverMessageToRoute("/app/main", bundle);
        }

        // The animation is attached to the activity window's decor view, so it is skipped when
        // there is no activity or the activity is finishing or destroyed.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            PositionCache cache = PositionCache.getInstance();

            CurveAnimationView view = CurveAnimationView.create(getContext());

            view.loadImage(imgUrl);

            view.setCurve(new LinearEvaluator());

            // Using the decor view as the parent lets the flying image cross outside this
            // fragment's bounds on its way to the cached position.
            cache.startFlight(view, "/app/main", (ViewGroup) getActivity().getWindow().getDecorView());

        }
    }

    @Override
    public void onRecyclerViewInitialized() {

        AppUtils.setStatusBarTransparent(getActivity());

        // Loaded here rather than at construction because they need an attached activity;
        // setBackground depends on both.
        drawable = ContextCompat.getDrawable(getActivity(), DrawableIds.gradient_color);
        transparentDrawable = ContextCompat.getDrawable(getActivity(), ColorIds.transparent);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                mPresenter.onScrollStateChanged(recyclerView, newState);

                // Positions are saved only once scrolling settles, so mid-fling values never
                // overwrite a tab's restore point.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getPositionAndOffset();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mPresenter.onScrolled(recyclerView, dx, dy);

                // 滑到最后一项且吸顶时，记录一次默认位置
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                if (lastPosition == layoutManager.getItemCount() - 1 && mPresenter.isStickNow()) {
                    // Returns early so the default is taken once per stay at the end, not on every
                    // scroll frame while it lasts.
                    if (!isRecordDefault) {
                        return;
                    }
                    isRecordDefault = false;

                    // The first attached child's adapter position and top edge become the fallback
                    // point that scrollToPosition restores. The top is usually zero or negative
                    // when that item is partly scrolled off.
                    View itemView = layoutManager.getChildAt(0);
                    defaultLastPosition = layoutManager.getPosition(itemView);
                    defaultLastOffset = itemView.getTop();
                } else {
                    isRecordDefault = true;
                }

            }
        });

        // Presenter initialisation runs before the first data load.
        mPresenter.init();

        mPresenter.refreshData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Set after the superclass saves state; a DialogFragment shown from this point would
        // commit a fragment transaction after the state is saved.
        mStateLock = true;
    }

    @Override
    public VirtualLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public int getRightImageVisibility() {
        return mIvRightIcon.getVisibility();
    }

    @Override
    public void hideRV() {
        hideRvLayout();
    }

    public void checkHomePageWindow() {
        mPresenter.checkMonthActivities();
    }

    /**
     * Does nothing while mPresenter is null; otherwise it starts the version check, the coupon
     * count request and the address tree load.
     */
    public void checkVersion() {
        if (mPresenter != null) {
            mPresenter.checkVersion();
            mPresenter.getCouponCenterNum(true);

            AddressLoader.getInstance().loadAddressTree();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        // 刷新数据监听
        swipeToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The toolbar stays hidden during a pull refresh; refreshComplete makes it visible
                // again.
                mToolbar.setVisibility(View.GONE);

                mPresenter.refreshData();

                SearchHintManager.getInstance().loadSearchHints();
            }
        });

        swipeToRefreshLayout.setLoadMoreEnabled(false);

        mIvRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right icon sends the list back to its first item.
                mRecyclerView.scrollToPosition(0);
            }
        });

        swipeToRefreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The toolbar hides while the finger drags with the first item visible and
                // reappears on release or cancel. The listener returns false, so the refresh
                // layout still handles every touch.
                if (layoutManager.findFirstVisibleItemPosition() == 0 && event.getAction() == MotionEvent.ACTION_MOVE) {
                    mToolbar.setVisibility(View.GONE);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    mToolbar.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        mTvLoadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.refreshData();
            }
        });

    }

    @Override
    public View addSuspendToolbar() {
        // Inflated with no parent, so no layout params from a parent are applied here; the caller
        // receives the root view.
        View titleView = LayoutInflater.from(getActivity()).inflate(LayoutRes2.first_page_title, null);
        titleView.findViewById(ResourceIds.first_page_title_scan_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToScan();
            }
        });

        titleView.findViewById(ResourceIds.first_page_title_search_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("channel", PageName.HOME_PAGE.label);
                ActivityStack.getInstance().navigateToRoute("/category/search", bundle, true);
            }
        });

        // These lookups keep the views that displaySearchHint, setAlpha, setBackground and
        // setMsgRedPoint use later.
        tvSearchHint = titleView.findViewById(ResourceIds.first_page_title_tv_search);

        mToolbar = titleView.findViewById(ResourceIds.first_page_title_toolbar);

        FrameLayout msgLayout = titleView.findViewById(ResourceIds.first_page_title_message_layout);
        msgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.checkMessage();
            }
        });
        mNumText = titleView.findViewById(ResourceIds.first_page_title_message_num_text);

        return titleView;
    }

    @Override
    public void notifyCouponCenter(int position) {
        // Only positions above 0 are refreshed; position 0 and negative values such as -1 are
        // ignored.
        if (mBaseAdapter != null && position > 0) {
            mBaseAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void notifyFlashSale(int position) {
        if (mBaseAdapter != null && position > 0) {
            mBaseAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        mStateLock = false;

        mPresenter.refreshFlashSaleClock();

        mPresenter.getCouponCenterNum(true);
    }

    @Override
    public void refreshComplete() {
        finishRefresh();
        finishLoadMore();

        // Null-checked because mToolbar exists only after addSuspendToolbar has run.
        if (mToolbar !=null) {
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    // 通知adapter刷新
    public void notifyAdapter() {
        if (mBaseAdapter != null) {
            mBaseAdapter.notifyDataSetChanged();
        }
    }

    public void refreshData() {
        if (mPresenter != null) {
            mPresenter.refreshData();
        }
    }

    @Override
    public void setAlpha(float alpha) {
        // No null check here, so this requires addSuspendToolbar to have run first.
        mToolbar.setAlpha(alpha);
    }

    @Override
    public void setBackground(String tag) {
        // Only the exact string "transparent" selects the transparent drawable; null or any other
        // tag gets the gradient.
        if ("transparent".equals(tag) ) {
            mToolbar.setBackground(transparentDrawable);
        } else {
            mToolbar.setBackground(drawable);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        long currentTime = System.currentTimeMillis();
        // Throttle: after a call at t=0 that goes through, a call at t=5 ms returns immediately,
        // while one at t=11 ms goes through and resets the timer.
        if (currentTime - lastClickTime > 10) {
            lastClickTime = currentTime;
        } else {
            return;
        }

        // A saved value above 0 is restored together with that tab's saved offset. A missing key
        // (0) or a cleared one (-1) falls to the default branch.
        if (lastPositions.get(position) > 0) {
            layoutManager.scrollToPositionWithOffset(lastPositions.get(position),
                    lastOffsets.get(position));
        } else {
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            // The default point is restored only when the list is already at its last item with
            // the header stuck; otherwise the list is left where it is.
            if (lastPosition == layoutManager.getItemCount() - 1 && mPresenter.isStickNow()) {
                layoutManager.scrollToPositionWithOffset(defaultLastPosition, defaultLastOffset);
            }
        }
    }

    @Override
    public void setRightImageVisibility(int visibility) {

        setRightVisibility(visibility);
    }

    @Override
    public void showHomeActiveWindow(HomePopWindowResp homePopWindow) {
        // The cast requires the hosting activity to be an AppCompatActivity.
        HomeActiveDialogFragment.Builder builder =
                new HomeActiveDialogFragment.Builder((AppCompatActivity) getActivity());

        builder.setPopupData(homePopWindow);

        builder.setClickListener(new HomeActiveDialogFragment.PopupClickListener() {
            @Override
            public void onPopupClick(long id) {
                mPresenter.homeWindowAction(id);
            }
        });
        builder.setCloseListener(new HomeActiveDialogFragment.PopupCloseListener() {
            @Override
            public void onCancel() {

            }
        });
        builder.build();
    }

    @Override
    public void showModifyPsd(String content) {

        // Skipped while state is saved; the reminder is not queued to show later.
        if (mStateLock) {
            return;
        }

        final ModifyPsdRemindDialog modifyDialog = new ModifyPsdRemindDialog();
        modifyDialog.setContent(content);
        modifyDialog.setListener(new ModifyPsdRemindDialog.ModifyPsdRemindListener() {
            @Override
            public void onModify() {

                Bundle bundle = new Bundle();
                bundle.putString("sourcePage", PageName.PASSWORD_MODIFICTION_DIALOG.label);

                ActivityStack.getInstance().navigate("/my/account/modify_login", bundle);

                // Both buttons dismiss the dialog; only modify also navigates to the
                // login-password page first.
                modifyDialog.dismiss();
            }

            @Override
            public void onClose() {
                modifyDialog.dismiss();
            }
        });
        modifyDialog.show(getActivity().getFragmentManager(), "modifyPsd");
    }

    @Override
    public void showMonthActivity(String content) {
        if (mStateLock) {
            return;
        }

        final ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();

        confirmDialog.setListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onClose() {

            }
        });
        confirmDialog.setContent(content);
        confirmDialog.show(getActivity().getFragmentManager(), "activity");
    }

    @Override
    public void showRV() {
        showRvLayout();
    }

    public void showUserProtocolDialog() {

        // Returns early while a protocol dialog is still shown, so repeated calls never stack
        // dialogs.
        if (mProtocolDialog != null && mProtocolDialog.isShown()) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        mProtocolDialog = new ProtocolDialog(getActivity(), "示例商城用户协议", "file:///android_asset/protocol.html", "同意",
                new ProtocolDialog.ProtocolListener() {
                    @Override
                    public void onAgree() {
                        mPresenter.confirmProtocol();
                    }

                    @Override
                    public void onProtocolClick() {
                        mPresenter.seeProtocol();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

        // Made non-cancelable, so the dialog is left through its own buttons.
        mProtocolDialog.setCancel(false);
        mProtocolDialog.show();
    }

    public RVSimpleAdapter getAdapter() {
        return mBaseAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    // 扫描商品找货；先经权限切面检查相机权限，再执行 jumpToScanBody
    @PermissionRequired(permission = Manifest.permission.CAMERA,
            rationales = 1008,
            rejects = 1009)
    private void jumpToScan() {
        // The fragment and a join point for this call are packed into the closure state. The
        // aspect's requestPermission then decides whether the closure runs, and jumpToScanBody is
        // only reached through the closure's run method.
        JoinPoint joinPoint = Factory.makeJP(jumpToScanJoinPoint, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] state = {this, joinPoint};
        aspect.requestPermission(new JumpToScanClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static and given the fragment explicitly because JumpToScanClosure calls it from outside any
     * instance. It logs a scan event for the home page before starting the presenter's scan
     * search.
     */
    static final void jumpToScanBody(FirstPageFragment fragment, JoinPoint joinPoint) {
        ZhugeTracker tracker = ZhugeTracker.create(fragment.getActivity());
        tracker.setEventParams(new SourceEvent(PageName.HOME_PAGE.label, "扫码找货"));
        tracker.track();

        fragment.mPresenter.scanSearch();
    }

    private void getPositionAndOffset() {
        View topView = layoutManager.getChildAt(0); //获取可视的第一个view
        if (topView != null) {
            // The offset is saved for the current tab on every settle, whether or not a position
            // is saved with it.
            lastOffsets.put(mPresenter.getNowSelectedTab(), topView.getTop());

            int lastPosition = layoutManager.findLastVisibleItemPosition();
            if (lastPosition == layoutManager.getItemCount() - 1 && mPresenter.isStickNow()) {
                //list 最后位置
                lastPositions.put(mPresenter.getNowSelectedTab(), layoutManager.getPosition(topView));
            } else {
                // When not at the end with the header stuck, the current tab and keys 0 through
                // size()-1 are set to -1. With tab keys 0 to 2, for example, all three are
                // cleared.
                lastPositions.put(mPresenter.getNowSelectedTab(), -1);
                for (int i = 0; i < lastPositions.size(); i++) {
                    lastPositions.put(i, -1);
                }
            }
        }
    }

    public void displaySearchHint(String searchHint) {
        if (tvSearchHint != null) {
            // An empty or null hint shows the built-in default text; nothing happens before the
            // title view exists.
            String text = TextUtils.isEmpty(searchHint) ? "搜索你想要的商品" : searchHint;
            tvSearchHint.setText(text);
        }
    }

    public void setMsgRedPoint(int visibility) {
        if (mNumText != null) {
            mNumText.setVisibility(visibility);
        }
    }
}
