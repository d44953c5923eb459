/*
 * Shows a page-by-page list of exhibition tasks in a RecyclerView, with pull-to-refresh, an
 * empty-state panel and a waiting animation. initViews wires up the list and the refresh listener,
 * then loads page 1. A header pull reloads from page 1 and a footer pull fetches the next page,
 * both through getNetWork, which records the load type and the page before sending the request.
 * The shared listListener then replaces or extends the adapter's list, or undoes the page change
 * when the reply is empty or fails. The hosting activity pushes task and sign-in updates into the
 * adapter through refreshData and refreshSign.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.GetTaskDetailsModel;
import com.ixvoro.android.dianjia.model.response.MyExhibitionInfosModel;
import com.ixvoro.android.dianjia.model.response.MyExhibitionListInfosModel;
import com.ixvoro.android.dianjia.service.GetMyExhibitionListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.List;

/**
 * @description: 全部任务
 */

public class AllTaskFragment extends Fragment {

    @Bind(R.id.rl_display_recyclerview)
    RecyclerView recyclerview;//列表信息
    @Bind(R.id.ll_parent_empty)
    LinearLayout llParentEmpty;//空白列表面信息
    @Bind(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;//下拉刷新控件
    @Bind(R.id.tv_display_reward_content)
    TextView tvContent;//空白列表提示信息

    private MyExhibitionAdapter adapter;//适配器
    private WaitingView waitingView;// 提示动画
    /**
     * Starts at 0, so the first refresh saves 0 as the page to fall back to.
     */
    private int pageNumber;//当前页码
    /**
     * Page number in effect before the current refresh, restored when that refresh fails.
     */
    private int previousPageNumber;
    /**
     * 1 means a reload from the first page and 3 means the next page. getNetWork sets it before
     * every request and the callbacks read it, so it reflects the most recent request.
     */
    private int loadType;//加载的类型

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        //xml加载
        View rootView = inflater.inflate(R.layout.fragment_all_task, container, false);
        //初始化butterknife
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews needs the views bound in onCreateView, so it runs here and not earlier.
        initViews();
    }

    /**
     * @description 控件初始化
     */
    private void initViews() {
        waitingView = new WaitingView(getActivity());
        //recyclerview 列表的控件初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        //适配
        adapter = new MyExhibitionAdapter(getActivity());
        recyclerview.setAdapter(adapter);
        //设置表单类型
        adapter.setFormType(1);
        //下拉刷新监听
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                getNetWork(3);
            }

            @Override
            public void onHeaderRefresh(View view) {
                getNetWork(1);
            }
        });
        // First load when the view is created: pageNumber goes from 0 to 1, and 0 is kept as the
        // fallback if the request fails.
        getNetWork(1);
    }

    /**
     * @description 请求的网络接口
     */
    private void getNetWork(int type) {
        loadType = type;
        // Example: after two footer loads pageNumber is 3. A header pull saves 3 and requests page
        // 1, while a footer pull requests page 4. Any other type leaves the page unchanged.
        switch (type) {
            case 1:
                previousPageNumber = pageNumber;
                pageNumber = 1;
                break;
            case 3:
                pageNumber = pageNumber + 1;
                break;
        }
        GetMyExhibitionListService getMyExhibitionListService = new GetMyExhibitionListService(
                listListener);
        // The first and third arguments are fixed, so only the page number changes between calls.
        getMyExhibitionListService.sendRequest(20, pageNumber, 2);
        // The waiting view is shown after the request is sent and hidden by whichever callback
        // runs.
        waitingView.display();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so a reply that arrives later takes the early return in
        // onSuccess.
        ButterKnife.unbind(this);
    }

    //回调函数
    GetMyExhibitionListService.GetMyExhibitionListListener listListener =
            new GetMyExhibitionListService.GetMyExhibitionListListener() {
                @Override
                public void onSuccess(MyExhibitionListInfosModel model) {
                    // The views are unbound once onDestroyView has run. The reply is then dropped,
                    // apart from hiding the waiting view.
                    if (pullToRefreshLayout == null) {
                        waitingView.hide();
                        return;
                    }
                    // Stops the pull animation before the list or visibility changes.
                    pullToRefreshLayout.onRefreshComplete();
                    if (model != null) {
                        List<MyExhibitionInfosModel> list = model.list;
                        switch (loadType) {
                            case 1:
                                //无数据
                                if (list == null || list.isEmpty()) {
                                    // An empty first page hides the whole refresh layout and shows
                                    // the empty panel instead, and the adapter keeps its old rows.
                                    llParentEmpty.setVisibility(View.VISIBLE);
                                    pullToRefreshLayout.setVisibility(View.GONE);
                                } else {
                                    adapter.setList(list);
                                    llParentEmpty.setVisibility(View.GONE);
                                    pullToRefreshLayout.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 3:
                                //无更多数据
                                if (list == null || list.isEmpty()) {
                                    CommonTools.showToast("已经是最后一页了！");
                                    // Example: a footer load raised the page from 2 to 3 and got
                                    // nothing back, so the page returns to 2 and the next footer
                                    // pull asks for 3 again.
                                    pageNumber = pageNumber - 1;
                                } else {
                                    adapter.addList(list);
                                }
                                break;
                        }
                    } else {
                        // A null model shows the empty panel whatever the load type, including
                        // during a footer load.
                        llParentEmpty.setVisibility(View.VISIBLE);
                        pullToRefreshLayout.setVisibility(View.GONE);
                    }
                    waitingView.hide();
                }

                @Override
                public void onFail(String message) {
                    // This is null once the view has been destroyed.
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.onRefreshComplete();
                    }
                    switch (loadType) {
                        case 1:
                            // A failed refresh restores the page number of the list that is still
                            // shown, so the next footer load continues after it.
                            pageNumber = previousPageNumber;
                            break;
                        case 3:
                            // Undoes the increment from getNetWork, so the next footer pull
                            // requests the same page again.
                            pageNumber = pageNumber - 1;
                            break;
                    }
                    waitingView.hide();
                    CommonTools.showToast(message);
                }
            };


    /**
     * @description 刷新任务状态
     */
    public void refreshData(GetTaskDetailsModel model) {
        if (model != null) {
            adapter.refreshData(model);
        }
    }

    /**
     * @description 刷新列表  签到
     */
    public void refreshSign(Bundle bundle) {
        // Skipped until initViews has run, since adapter is only created there.
        if (adapter != null) {
            adapter.refreshSign(bundle);
        }
    }


}
