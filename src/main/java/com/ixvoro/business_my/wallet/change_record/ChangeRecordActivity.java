/*
 * Shows the paged list of balance change records and a filter popup opened by tapping the
 * toolbar's filter text. When the recycler view is ready, the presenter loads the first page and
 * the query types. Page results return through getCells, which replaces the list, or showCells,
 * which appends to it, and the query types fill the popup. The activity keeps the last confirmed
 * category and status row positions, which the presenter writes back after each confirm and which
 * are pushed into the popup whenever it opens.
 */
package com.ixvoro.business_my.wallet.change_record;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsBaseActivity;
import com.ixvoro.reslibrary.resp.ChangeRecordQueryTypeResp;
import app.util.AppUtils;

import java.util.List;

@Route(path = "/my/wallet/change_record")
public class ChangeRecordActivity extends AbsBaseActivity<ChangeRecordView, ChangeRecordPresenter> implements ChangeRecordView {

    private TextView filterTitleView;

    /**
     * These are positions in the popup's item list, not in the server's category list: 1 is the
     * first category row, just after the leading title row. stateIndex stays -1 until it is
     * derived on first opening or set by a confirmed filter.
     */
    private int categoryIndex = 1;
    private int stateIndex = -1;

    private FilterPopup filterPopup;
    private ChangeRecordQueryTypeResp changeRecordQueryTypeResp;

    @Override
    protected ChangeRecordPresenter createPresenter() {
        return new ChangeRecordPresenter();
    }

    @Override
    protected void onBundleReceive(Bundle data) {

    }

    @Override
    protected void onMsgReceive(Bundle data) {
    }

    @Override
    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void getCells(List<Object> dataList) {
        // Used for first-page results and for the empty placeholder, while showCells appends the
        // cells of later pages.
        adapter.setCells(presenter.getCells(dataList));
        adapter.setLayoutHelpers(presenter.getLayoutHelpers(dataList));
    }

    public void initViews() {
        presenter.loadPage(1);
        filterTitleView.setText("筛选");

        initAdapter();
        swipeToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadPage(1);
            }
        });
        swipeToRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 2 is a mode, not a page number: the presenter increments its own counter, so
                // repeated load-more calls fetch pages 2, 3, 4 and so on.
                presenter.loadPage(2);
            }
        });

        // Must come after initAdapter, because showQueryTypes hands the response to filterPopup,
        // which has to exist by then.
        presenter.loadQueryTypes();
    }

    /**
     * 创建筛选弹窗，关闭时恢复窗口透明度
     */
    private void initAdapter() {
        filterPopup = presenter.createFilterPopup(this);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.4 alpha set when the popup opens, however the popup was closed.
                final WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
            }
        });
    }

    @Override
    public void setCategoryIndex(int categoryIndex) {
        this.categoryIndex = categoryIndex;
    }

    @Override
    public void setStateIndex(int stateIndex) {
        this.stateIndex = stateIndex;
    }

    @Override
    public void showCells(List<Object> adapters) {
        adapter.addCells(presenter.getCells(adapters));
    }

    @Override
    public void refreshComplete() {
        finishRefresh();
        finishLoadMore();
    }

    @Override
    public void showQueryTypes(ChangeRecordQueryTypeResp resp) {
        changeRecordQueryTypeResp = resp;
        filterPopup.showQueryTypes(resp);
    }

    /**
     * 显示或关闭筛选弹窗
     */
    private void initLayoutManager() {
        if (filterPopup == null) {
            return;
        }

        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        } else {
            // The status selection is derived on first opening. With N categories the item list is
            // a title, the N categories, a second title, then the statuses, so N + 2 is the first
            // status row; for example, 3 categories give 5.
            if (stateIndex == -1 && changeRecordQueryTypeResp != null && !changeRecordQueryTypeResp.list.isEmpty()
                    && changeRecordQueryTypeResp.list.get(0).statusList != null) {
                stateIndex = changeRecordQueryTypeResp.list.size() + 2;
            }
            // Without a status position the popup stays closed, as happens before the query types
            // arrive or when the first category has no status list.
            if (stateIndex == -1) {
                return;
            }
            // Restores the last confirmed selection and rebuilds that category's status rows, so
            // any choice left by a cancelled popup is dropped.
            filterPopup.selectIndexes(categoryIndex, stateIndex);

            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.alpha = 0.4f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(attributes);
            filterPopup.showAtLocation(swipeToRefreshLayout, Gravity.CENTER, AppUtils.dpToPx(100.0f), 0);
        }
    }

    private Toolbar toolbar;

    @Override
    public View addToolbar() {
        View view = LayoutInflater.from(this).inflate(LayoutIds.toolbar_right_title_layout, null);
        toolbar = view.findViewById(BusinessMyViewIds.toolbar_right_title_toolbar);
        filterTitleView = view.findViewById(BusinessMyViewIds.toolbar_right_title_tv_name);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onDestroyPage();
            }
        });

        filterTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLayoutManager();
            }
        });
        return view;
    }

    @Override
    public void onRecyclerViewInitialized() {
        // initViews uses filterTitleView, so addToolbar must have run before this callback.
        presenter.init();
        initViews();
    }
}
