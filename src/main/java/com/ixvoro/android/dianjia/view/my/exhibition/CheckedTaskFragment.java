/*
 * Shows the paged list of exhibition tasks awaiting review, with pull-to-refresh, an empty-state
 * panel and a waiting animation. initViews configures the list, hooks up the refresh listener and
 * loads page 1. Header pulls reload from page 1 and footer pulls request the next page through
 * getNetWork, which stores the load type and page number before each request. listListener then
 * sets or appends the adapter's list, shows the empty panel, or rolls the page number back on an
 * empty page or a failure.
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
import com.ixvoro.android.dianjia.model.response.MyExhibitionInfosModel;
import com.ixvoro.android.dianjia.model.response.MyExhibitionListInfosModel;
import com.ixvoro.android.dianjia.service.GetMyExhibitionListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.List;

/**
 * @description: 待审核
 */

public class CheckedTaskFragment extends Fragment {

    @Bind(R.id.rl_check_recyclerview)
    RecyclerView recyclerview;//列表信息
    @Bind(R.id.pull_to_refresh_layout)
    PullToRefreshLayout pullToRefreshLayout;//下拉刷新控件
    @Bind(R.id.ll_parent_empty)
    LinearLayout llParentEmpty;//空白列表面信息
    @Bind(R.id.tv_check_reward_content)
    TextView tvContent;//空白列表提示信息

    private MyExhibitionAdapter adapter;//适配器
    private WaitingView waitingView;// 提示动画
    /**
     * Stays at 0 until the first request sets it to 1.
     */
    private int pageNumber;//当前页码
    /**
     * Page number in effect before the current refresh, restored when that refresh fails.
     */
    private int previousPageNumber;
    /**
     * Holds the type of the latest getNetWork call: 1 for a reload and 3 for the next page. Both
     * callbacks branch on it.
     */
    private int loadType;//加载的类型

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        //xml加载
        View rootView = inflater.inflate(R.layout.fragment_checked_task, container, false);
        //初始化butterknife
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound fields used by initViews are already set.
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
        adapter = new MyExhibitionAdapter(getActivity());
        // The form type is set before the adapter is attached to the list.
        adapter.setFormType(2);
        recyclerview.setAdapter(adapter);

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
        // Initial load: the page becomes 1 and the earlier 0 is kept, so a failure returns to 0
        // and the next footer pull asks for page 1.
        getNetWork(1);
    }

    /**
     * @description 请求的网络接口
     */
    private void getNetWork(int type) {
        loadType = type;
        // Example: with pageNumber 2, type 1 saves 2 and requests page 1, while type 3 requests
        // page 3.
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
        // Only the page number varies, and the other two arguments are constant.
        getMyExhibitionListService.sendRequest(20, pageNumber, 1);
        waitingView.display();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, and listListener checks for that before using them.
        ButterKnife.unbind(this);
    }

    //回调函数
    GetMyExhibitionListService.GetMyExhibitionListListener listListener =
            new GetMyExhibitionListService.GetMyExhibitionListListener() {
                @Override
                public void onSuccess(MyExhibitionListInfosModel model) {
                    // The view is gone when this is null, so only the waiting view is hidden.
                    if (pullToRefreshLayout == null) {
                        waitingView.hide();
                        return;
                    }
                    pullToRefreshLayout.onRefreshComplete();
                    if (model != null) {
                        List<MyExhibitionInfosModel> list = model.list;
                        switch (loadType) {
                            case 1:
                                //无数据
                                if (list == null || list.isEmpty()) {
                                    // An empty first page swaps the refresh layout for the empty
                                    // panel and leaves the adapter's rows untouched.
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
                                    // Steps back from the page that came back empty, so the next
                                    // footer pull retries it, for example from 4 back to 3.
                                    pageNumber = pageNumber - 1;
                                } else {
                                    adapter.addList(list);
                                }
                                break;
                        }
                    } else {
                        // A null model is handled like an empty list, even for a footer load.
                        llParentEmpty.setVisibility(View.VISIBLE);
                        pullToRefreshLayout.setVisibility(View.GONE);
                    }
                    waitingView.hide();
                }

                @Override
                public void onFail(String message) {
                    // Null once onDestroyView has unbound the views.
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
                            // Reverses the increment made by getNetWork for the footer load that
                            // failed.
                            pageNumber = pageNumber - 1;
                            break;
                    }
                    waitingView.hide();
                    CommonTools.showToast(message);
                }
            };
}
