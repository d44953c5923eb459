/*
 * Shows a list built from a header with counts, a title with a total, and records loaded in pages
 * of 50 from GetLinLiHomeDataService, with pull-down to reload and pull-up to fetch the next page.
 * Each network reply switches which of the list, the empty-service panel and the error panel is
 * visible. A continue-entry click in the adapter queries ContinueEntryService and, when records
 * remain, opens RecordActivity after a camera permission check. startPosition, mList and
 * mCompleteModel are shared across these callbacks. Views are bound in onCreateView before
 * initViews runs, and initViews sets up the waiting view, adapter and listeners before the first
 * load.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.Manifest;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.GlideApp;
import com.ixvoro.android.dianjia.neighbor.model.LinLiHeaderModel;
import com.ixvoro.android.dianjia.neighbor.model.LinLiNoCompleteModel;
import com.ixvoro.android.dianjia.neighbor.model.LinLiNumberModel;
import com.ixvoro.android.dianjia.neighbor.model.LinLiTitleModel;
import com.ixvoro.android.dianjia.neighbor.service.ContinueEntryService;
import com.ixvoro.android.dianjia.neighbor.service.GetLinLiHomeDataService;
import com.ixvoro.android.dianjia.service.GetImageUrlService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class LingLiFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.ll_administration)
    LinearLayout mLlAdministration;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.iv_information_management)
    ImageView mIvInformationManagement;
    @Bind(R.id.sv_empty)
    ScrollView mSvEmpty;
    @Bind(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefresh;
    @Bind(R.id.rl_error)
    RelativeLayout mRlError;
    @Bind(R.id.tv_load_again)
    TextView mTvLoadAgain;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ivNoService)
    ImageView mIvNoService;

    private LingLiAdapter adapter;
    /**
     * Rows for the adapter in order: a LinLiHeaderModel, a LinLiTitleModel, then either the
     * records or the string marker "showEmpty". That mix is why the element type is Object.
     */
    private List<Object> mList;
    private WaitingView waitingView;
    /**
     * Kept between the ContinueEntryService reply and onRequestPermissionsResult, so a camera
     * grant that arrives later can still pass this model to RecordActivity.
     */
    private LinLiNoCompleteModel mCompleteModel;
    /**
     * Offset sent with the latest page request. It is reset to 0 on reload, grows by 50 per footer
     * pull and shrinks by 50 when a footer page fails or comes back with no list.
     */
    private int startPosition;
    /**
     * Code passed to GetImageUrlService to fetch the picture shown in mIvNoService.
     */
    private final String IMGECODE = "APPLINLIDSXC";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_linlifragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Order matters here. waitingView, the layout manager, the adapter and the click listeners
     * must exist before the closing getNetData(1), because its callbacks use them.
     */
    private void initViews() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        waitingView = new WaitingView(getActivity());

        // A header pull reloads from offset 0 with type 1; a footer pull asks for the next page
        // with type 2.
        mPullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                getNetData(2);
            }

            @Override
            public void onHeaderRefresh(View view) {
                getNetData(1);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);

        mList = new ArrayList<>();
        // Glide.with(this) ties the adapter's image requests to this fragment's lifecycle.
        adapter = new LingLiAdapter(getActivity(), Glide.with(this));
        mRecyclerview.setAdapter(adapter);

        mLlAdministration.setOnClickListener(this);
        mIvInformationManagement.setOnClickListener(this);
        mTvLoadAgain.setOnClickListener(this);

        // Footer pull is enabled; type 2 loads come through onFooterRefresh.
        mPullToRefresh.setFooterRefresh(true);

        // Sends the clicked task's taskId and shows the waiting view until a reply arrives. A null
        // reply only hides the waiting view.
        adapter.setContinueEntryListener(new LingLiAdapter.ContinueEntryClickListener() {
            @Override
            public void onClick(final LinLiNoCompleteModel model) {

                ContinueEntryService service = new ContinueEntryService(new ContinueEntryService.ContinueEntryListener() {
                    @Override
                    public void onSuccess(LinLiNoCompleteModel noCompleteModel) {
                        waitingView.hide();
                        if (noCompleteModel != null) {
                            // Opens recording only while the task still has records left. With
                            // recordNum 3 and totalNum 5 it proceeds, but with 5 and 5 it reloads
                            // the first page instead.
                            if (model.recordNum < noCompleteModel.totalNum) {
                                mCompleteModel = noCompleteModel;
                                // Below Android M the camera permission is granted at install
                                // time, so the app jumps straight to RecordActivity.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (ActivityCompat.checkSelfPermission(getActivity(),
                                            Manifest.permission.CAMERA)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        // mCompleteModel is already saved, and request code 17 is
                                        // matched in onRequestPermissionsResult to finish the
                                        // jump.
                                        requestPermissions(new String[]{Manifest.permission.CAMERA},
                                                17);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        // The model travels as JSON under the key
                                        // "LinLiNoCompleteModel"; all three jump paths use this
                                        // same key.
                                        bundle.putString("LinLiNoCompleteModel", JsonUtil.toJson(mCompleteModel));
                                        ActivityManager.getInstance().junmpTo(RecordActivity.class, false, bundle);
                                    }
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("LinLiNoCompleteModel", JsonUtil.toJson(mCompleteModel));
                                    ActivityManager.getInstance().junmpTo(RecordActivity.class, false, bundle);
                                }
                            } else {
                                //刷新数据
                                getNetData(1);
                            }
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        waitingView.hide();
                        if (!StringUtil.isEmpty(errMsg)) {
                            CommonTools.showToast(errMsg);
                        }
                    }
                });
                service.sendRequest(model.taskId);
                waitingView.display();
            }
        });
        getNetData(1);

    }

    /**
     * 网络请求
     */
    public void getNetData(final int type) {
        // Type 1 reloads from offset 0, type 2 requests the next page, and any other type builds
        // the listener but sends nothing. The listener captures type so the reply can tell a
        // rebuild from an append.
        GetLinLiHomeDataService getLinLiHomeDataService = new GetLinLiHomeDataService(new GetLinLiHomeDataService.GetLinLiHomeDataListener() {
            @Override
            public void onSuccess(LinLiNumberModel linLiNumberModel) {
                if (waitingView != null) {
                    waitingView.hide();
                }
                // Any success shows the list and the administration row, hides the empty and error
                // panels, and stops the refresh indicator for either type.
                mPullToRefresh.setVisibility(View.VISIBLE);
                mRlError.setVisibility(View.GONE);
                mLlAdministration.setVisibility(View.VISIBLE);
                mSvEmpty.setVisibility(View.GONE);
                mPullToRefresh.onRefreshComplete();
                // A null model leaves the list as it was, even though the panels and the indicator
                // were already reset above.
                if (linLiNumberModel != null) {
                    if (type == 1) {
                        // Rebuilds the rows from scratch. With 3 records the list holds 5 rows
                        // (header, title and 3 records); with none it holds 3 (header, title and
                        // "showEmpty").
                        mList.clear();
                        LinLiHeaderModel linLiHeaderModel = new LinLiHeaderModel();
                        linLiHeaderModel.thisMonthAccumulativeTotal = linLiNumberModel.monthTakeNum;
                        linLiHeaderModel.toDayCollect = linLiNumberModel.dailyReceiptNum;
                        linLiHeaderModel.toDayHasTaken = linLiNumberModel.dailyTakeNum;
                        linLiHeaderModel.toDayNotTake = linLiNumberModel.dailyNotTakeNum;
                        mList.add(linLiHeaderModel);

                        LinLiTitleModel linLiTitleModel = new LinLiTitleModel();
                        linLiTitleModel.titleNum = linLiNumberModel.recordsTotal;
                        mList.add(linLiTitleModel);

                        if (linLiNumberModel.list != null && !linLiNumberModel.list.isEmpty()) {
                            mList.addAll(linLiNumberModel.list);
                        } else {
                            //显示空页面
                            mList.add("showEmpty");
                        }
                        adapter.setmList(mList);
                    } else if (type == 2) {
                        if (linLiNumberModel.list != null) {
                            adapter.addAllList(linLiNumberModel.list);
                        } else {
                            // Rolls the offset back so the next footer pull asks for the same page
                            // again. For example, 100 goes back to 50, and the next pull sends 100
                            // once more.
                            startPosition = startPosition - 50;
                        }
                    }
                }

            }

            @Override
            public void onFail(String errMsg) {
                if (waitingView != null) {
                    waitingView.hide();
                }
                // String.valueOf turns a null errMsg into "null", so the comparisons cannot throw.
                // Only these two codes lead to the empty-service panel instead of the error panel.
                if ("10011001".equals(String.valueOf(errMsg)) || "10011002".equals(String.valueOf(errMsg))) {

                    mRlError.setVisibility(View.GONE);
                    mSvEmpty.setVisibility(View.VISIBLE);
                    mPullToRefresh.setVisibility(View.GONE);
                    mLlAdministration.setVisibility(View.GONE);

                    mPullToRefresh.onRefreshComplete();
                    // Fetches the image for the empty panel. The getActivity() check skips loading
                    // once the fragment is detached, and skipMemoryCache makes each load bypass
                    // Glide's memory cache.
                    new GetImageUrlService(new GetImageUrlService.GetImageUrlListener() {
                        @Override
                        public void onSuccess(String url) {
                            if (getActivity() != null && !StringUtil.isEmpty(url)) {
                                GlideApp.with(LingLiFragment.this)
                                        .load(url)
                                        .apply(new RequestOptions()
                                                .skipMemoryCache(true))
                                        .into(mIvNoService);
                            }
                        }

                        @Override
                        public void onFail(String errMsg) {
                            if (!StringUtil.isEmpty(errMsg)) {
                                CommonTools.showToast(errMsg);
                            }
                        }
                    }).sendRequest(IMGECODE);

                } else {
                    // Any other failure shows the error panel, whose tv_load_again reloads through
                    // onClick.
                    mRlError.setVisibility(View.VISIBLE);
                    mSvEmpty.setVisibility(View.GONE);
                    mPullToRefresh.setVisibility(View.GONE);
                    mPullToRefresh.onRefreshComplete();
                    mLlAdministration.setVisibility(View.GONE);
                    if (!StringUtil.isEmpty(errMsg)) {
                        CommonTools.showToast(errMsg);
                    }
                }
                // Undoes the advance made before a footer request, so retrying fetches the same
                // page. For example, 50 returns to 0. The guard keeps the offset from going
                // negative after a reload has reset it.
                if (type == 2 && startPosition > 0) {
                    startPosition = startPosition - 50;
                }
            }
        });
        // Sends nothing until the bound views exist, because both callbacks change their
        // visibility.
        if (mPullToRefresh != null && mRlError != null && mLlAdministration != null && mSvEmpty != null) {
            // Recreates the waiting view if it is missing, but only while the fragment is attached
            // to an activity.
            if (getActivity() != null && waitingView == null) {
                waitingView = new WaitingView(getActivity());
            }
            if (type == 1) {
                startPosition = 0;
                getLinLiHomeDataService.sendRequest(50, 0);
                if (waitingView != null) {
                    waitingView.display();
                }
            } else if (type == 2) {
                // Advances before sending, so successive footer pulls request offsets 50, 100, 150
                // and so on, each with a page size of 50.
                startPosition = startPosition + 50;
                getLinLiHomeDataService.sendRequest(50, startPosition);
                if (waitingView != null) {
                    waitingView.display();
                }
            }
        }

    }

    /**
     * Shared by three views. tv_load_again reloads the first page, while both the administration
     * row and the information image open InformationManagementActivity.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_load_again) {
            getNetData(1);
        } else {
            ActivityManager.getInstance().junmpTo(InformationManagementActivity.class, false, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the permission request is interrupted, so its length is
        // checked before reading the first result. The jump only happens if a model was saved
        // before the request.
        if (requestCode == 17) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//用户同意使用CAMERA
                if (mCompleteModel != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("LinLiNoCompleteModel", JsonUtil.toJson(mCompleteModel));
                    ActivityManager.getInstance().junmpTo(RecordActivity.class, false, bundle);
                }
            } else {
                //用户不同意
                CommonTools.showToast("请开启相机权限");
            }
        }
    }

    /**
     * 隐藏主界面各视图
     */
    public void setViewLayout() {

        // Leaves no panel visible; only a later getNetData reply shows one again.
        mPullToRefresh.setVisibility(View.GONE);
        mSvEmpty.setVisibility(View.GONE);
        mRlError.setVisibility(View.GONE);
        mLlAdministration.setVisibility(View.GONE);

    }

    /**
     * Reloads the first page on every resume, so the counts and records are rebuilt after
     * returning from RecordActivity or InformationManagementActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        getNetData(1);
    }
}
